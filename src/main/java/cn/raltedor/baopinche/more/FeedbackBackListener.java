/*
 * Finishes the feedback activity when the back_text view is clicked; clicks on any other view are
 * ignored.
 */
package cn.raltedor.baopinche.more;

import android.view.View;

import cn.raltedor.baopinche.R;

class FeedbackBackListener implements View.OnClickListener{
	final FeedbackActivity activity;
	FeedbackBackListener(FeedbackActivity  activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_text:
			//quit
			activity.finish();
			break;
		}
		
	}

}
