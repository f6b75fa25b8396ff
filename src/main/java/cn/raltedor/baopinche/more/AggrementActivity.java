/*
 * Shows the usage-agreement screen with the shared header. The title text is set to the protocol
 * string, and the back label is made visible and wired to a listener that closes the activity.
 */
package cn.raltedor.baopinche.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.raltedor.baopinche.R;

public class AggrementActivity extends Activity {
	/**
	 * Built during field initialization, before onCreate, so the listener holds the activity from
	 * the start.
	 */
	private View.OnClickListener backListener=new AggrementBackListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aggrement);
		TextView titleText=(TextView)this.findViewById(R.id.head_title_text);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(this.getString(R.string.use_protocol));
		TextView backText=(TextView)this.findViewById(R.id.back_text);
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(backListener);
	}

}
