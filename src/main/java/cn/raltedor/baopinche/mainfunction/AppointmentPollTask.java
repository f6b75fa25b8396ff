/*
 * Does one polling step for the appointment result screen. When the status is 4, it announces that
 * an owner took the order and moves to the order screen. Otherwise it updates the waiting text,
 * schedules the activity's poll runnable again in 4000 ms and queries the server. The status read
 * here is the one AppointmentStateHandler stores after each query, so a reply takes effect on the
 * next step.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

class AppointmentPollTask implements Runnable {

    final AppointmentResultActivity activity;

    AppointmentPollTask(AppointmentResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // state 4: a car owner has taken the order
        if (activity.getStatus() == 4)  {
            Toast toast = Toast.makeText(activity.getBaseContext(), "已有车主抢单", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();

            Intent intent = new Intent();
            intent.setClass(activity, OrderActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Log.d("appointment_result","start_task");
            activity.statusText.setText("正在向" + Integer.toString(activity.randomOwnerCount()) + "位车主");
            // Rescheduling comes before the query, so polling continues every 4 s until a step
            // sees state 4.
            activity.handler.postDelayed(activity.pollRunnable,4000);
            activity.queryStatus(activity.lineId);
        }
    }
}
