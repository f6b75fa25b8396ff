/*
 * Keeps the appraisal screen's stored rating in step with the rating bar, for user and
 * programmatic changes alike, so a later submit sends the latest value.
 */
package cn.raltedor.baopinche.mainfunction;

import android.widget.RatingBar;

class AppraiseRatingListener implements RatingBar.OnRatingBarChangeListener {

    final AppraiseActivity activity;

    AppraiseRatingListener(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.setRating(rating);
    }
}
