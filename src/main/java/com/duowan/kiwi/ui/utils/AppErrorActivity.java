/*
 * Shows one alert explaining a fatal condition and then ends the process whichever way the user
 * leaves: OK, cancel, or the activity pausing. An int extra picks the storage-space or sandbox
 * wording. start() builds the launching intent and is the only place in the class that sets that
 * extra.
 */
package com.duowan.kiwi.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AppErrorActivity extends Activity {
    private static final String EXTRA_ERR_TYPE = "ERR_TYPE";

    public static final int ERR_TYPE_ROMSPACE = 0;
    public static final int ERR_TYPE_SANDBOX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int title = 0;
        int desc = 0;

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to ROMSPACE, and any value other than ROMSPACE, including
            // unknown ones, takes the sandbox branch.
            int errType = getIntent().getIntExtra(EXTRA_ERR_TYPE, ERR_TYPE_ROMSPACE);
            if (errType == ERR_TYPE_ROMSPACE) {
                title = R.string.romspace_title;
                desc = R.string.romspace_desc;
            } else {
                title = R.string.sandbox_title;
                desc = R.string.sandbox_desc;
            }
        }

        KiwiAlert.Builder builder = new KiwiAlert.Builder(this)
                .title(title)
                .message(desc)
                .positive(R.string.kw_ok)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        System.exit(0);
                    }
                });
        builder.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also ends the process, so switching away from the dialog exits the app just like
        // pressing OK.
        System.exit(0);
    }

    public static void start(Context ctx, int errType) {
        Intent intent = new Intent(ctx, AppErrorActivity.class);
        // NEW_TASK lets a non-Activity context start the activity, and EXCLUDE_FROM_RECENTS keeps
        // this screen out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ERR_TYPE, errType);
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            // A failed launch does not propagate: crashIfDebug reports it and the caller
            // continues.
            ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null);
        }
    }
}
