/*
 * Rebuilds its children from saved accounts. It sorts them by UserAccount's natural order, keeps
 * up to five that do not duplicate an account already kept, and adds a LoginRecordItem for each
 * kept account with a positive uid. It then always appends one item with no account.
 */
package com.duowan.kiwi.base.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.data.UserAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import support.ListHelper;

public class LoginRecordContainer extends LinearLayout {

    private static final int ONE_WHOLE_ROW_COUNT = 5;

    public LoginRecordContainer(Context context) {
        super(context);
    }

    public LoginRecordContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecords(List<UserAccount> records) {
        removeAllViews();

        // Sorts the caller's list in place; a null list throws here.
        Collections.sort(records);
        List<UserAccount> onWholeRowList = new ArrayList<>();
        // The scan stops once five accounts are kept, so later records are never checked.
        for (int i = 0; i < records.size() && onWholeRowList.size() < ONE_WHOLE_ROW_COUNT; i++) {
            UserAccount item = ListHelper.get(records, i, new UserAccount());
            if (!isDuplicateAccount(item, onWholeRowList)) {
                ListHelper.add(onWholeRowList, item);
            }
        }

        for (UserAccount userAccount : onWholeRowList) {
            if (null != userAccount && userAccount.uid > 0) {
                addView(new LoginRecordItem(getContext(), userAccount));
            } else {
                // Entries with a uid of 0 or less are logged and skipped, but they still used up
                // one of the five slots.
                KLog.error(this, "[setRecords] error, info:" + userAccount);
            }
        }
        // The account-less entry is always last, even when the list is empty.
        addView(new LoginRecordItem(getContext()));
    }

    /**
     * Two accounts count as the same when either one's yy, as a string, equals the other's
     * username; for example yy 123 matches username "123". uid is not compared.
     */
    private boolean isDuplicateAccount(UserAccount account, List<UserAccount> list) {
        if(list != null) {
            for (UserAccount itemData : list) {
                if (itemData != null) {
                    if (String.valueOf(account.yy).equals(itemData.username)
                            || String.valueOf(itemData.yy).equals(account.username)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

}
