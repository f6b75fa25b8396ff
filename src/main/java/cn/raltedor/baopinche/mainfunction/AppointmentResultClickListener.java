package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.R;

class AppointmentResultClickListener implements View.OnClickListener {
    final AppointmentResultActivity activity;

    AppointmentResultClickListener(AppointmentResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.check_treaty:
                Intent intent = new Intent();
                intent.setClass(this.activity, MyRouteActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            case R.id.return_home:
                this.activity.finish();
                break;
            case R.id.appointment_cancel:
                this.activity.showCancelDialog();
                break;
            case R.id.content_return_home:
                this.activity.showCancelDialog();
                break;
        }
    }
}
