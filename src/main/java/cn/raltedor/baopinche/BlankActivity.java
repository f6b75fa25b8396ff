package cn.raltedor.baopinche;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.ant.liao.GifView.GifImageType;

/**
 * Screen that shows the call progress animation; the title back button closes it.
 */
public class BlankActivity extends Activity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blank);

		GifView gifView = (GifView) findViewById(R.id.call_progress_gif);
		gifView.setGifImage(R.drawable.call_progress);
		// COVER is the GifView display type used for the call progress animation.
		gifView.setGifImageType(GifImageType.COVER);

		// make back button responsive
		TextView backButton = (TextView) findViewById(R.id.title_back_button);
		backButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_blank, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no further action; other items fall through to
			// the default handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
