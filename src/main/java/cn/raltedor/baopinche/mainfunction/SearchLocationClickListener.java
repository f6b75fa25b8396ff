/*
 * Handles clicks on the search screen. Each click id first goes to callUpdateRadioChecks, which
 * keeps only the clicked radio among the three checked. The return view then closes the activity.
 */
package cn.raltedor.baopinche.mainfunction;

import android.view.View;

import cn.raltedor.baopinche.R;

class SearchLocationClickListener implements View.OnClickListener {
    final SearchLocationServerActivity activity;
    SearchLocationClickListener(SearchLocationServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int targetId = v.getId();
        // Runs for every click, including the return button; ids that are not radios match no case
        // there and change nothing.
        SearchLocationServerActivity.callUpdateRadioChecks(this.activity, targetId);
        switch(targetId) {
            case R.id.content_return_home:
                this.activity.finish();
                break;
        }
    }
}
