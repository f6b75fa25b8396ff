/*
 * Closes the BlankActivity it was built with whenever the view it is attached to is clicked.
 */
package cn.raltedor.baopinche;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final BlankActivity activity;

	FinishClickListener(BlankActivity blankActivity) {
		this.activity = blankActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
