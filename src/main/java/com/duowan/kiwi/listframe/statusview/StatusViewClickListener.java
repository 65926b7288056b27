/*
 * Callback fired when a status view is clicked, passing its status id.
 */
package com.duowan.kiwi.listframe.statusview;

import android.view.View;

public interface StatusViewClickListener {

    void onStatusViewClick(View v, String statusId);

}
