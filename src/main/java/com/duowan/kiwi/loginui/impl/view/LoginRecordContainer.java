/*
 * A vertical list of login records: setRecords clears the old rows, adds one item per account in
 * list order, then always appends one final item with no record.
 */
package com.duowan.kiwi.loginui.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.duowan.kiwi.base.login.data.AuthUserAccount;

import java.util.List;

public class LoginRecordContainer extends LinearLayout {

    public LoginRecordContainer(Context context) {
        super(context);
    }

    public LoginRecordContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecords(List<AuthUserAccount> records) {
        // records must not be null, and an empty list still leaves the single trailing item.
        removeAllViews();
        for (AuthUserAccount record : records) {
            addView(new LoginRecordItem(getContext(), record));
        }
        addView(new LoginRecordItem(getContext()));
    }
}
