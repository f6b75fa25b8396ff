/*
 * Finishes the help activity when the view with the back_text id is clicked; all other clicks do
 * nothing.
 */
package cn.raltedor.baopinche.more;

import android.view.View;

import cn.raltedor.baopinche.R;

class CustomerQuestionBackListener implements View.OnClickListener{
	final CustomerQuestionActivity activity;
	CustomerQuestionBackListener(CustomerQuestionActivity activity){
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
