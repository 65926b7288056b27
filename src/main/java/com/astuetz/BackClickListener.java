/*
 * Click listener that passes its activity field, which may be null, to
 * SlidingTitleHelper.onBackClick.
 */
package com.astuetz;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
    Activity activity;

    @Override
    public void onClick(View v) {
        SlidingTitleHelper.onBackClick(activity);
    }
}
