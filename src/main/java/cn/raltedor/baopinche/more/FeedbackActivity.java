/*
 * Shows the feedback screen's layout under the shared header. The title is set to the feedback
 * string, and the back label is made visible and wired to a listener that closes the activity.
 */
package cn.raltedor.baopinche.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

public class FeedbackActivity extends Activity {
	private View.OnClickListener backListener=new FeedbackBackListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		TextView titleText=(TextView)this.findViewById(R.id.head_title_text);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(this.getString(R.string.user_feedback_text));
		TextView backText=(TextView)this.findViewById(R.id.back_text);
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(backListener);
	}

}
