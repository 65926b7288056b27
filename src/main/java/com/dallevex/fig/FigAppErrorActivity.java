/*
 * Shows a one-button alert for a fatal startup condition and ends the process however the user
 * leaves it. start packs the error type into an intent extra. onCreate maps type 0 to the
 * ROM-space strings and any other value to the sandbox strings. It then shows a FigKiwiAlert whose
 * button and cancel, like the activity's pause, each call System.exit(0).
 */
package com.dallevex.fig;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;

public class FigAppErrorActivity extends Activity {
    public static final int ERR_TYPE_ROMSPACE = 0;
    public static final int ERR_TYPE_SANDBOX = 1;
    public static final String EXTRA_ERR_TYPE = "ERR_TYPE";

    public static void start(Context context, int errType) {
        Intent intent = new Intent(context, FigAppErrorActivity.class);
        // NEW_TASK lets a non-Activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ERR_TYPE, errType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int title;
        int message;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0, so it gets the ROM-space text like ERR_TYPE_ROMSPACE;
            // any nonzero type, not just ERR_TYPE_SANDBOX, selects the sandbox text.
            int errType = getIntent().getIntExtra(EXTRA_ERR_TYPE, 0);
            if (errType == 0) {
                title = R.string.romspace_title;
                message = R.string.romspace_desc;
            } else {
                title = R.string.sandbox_title;
                message = R.string.sandbox_desc;
            }
        } else {
            // Both ids must be assigned before use; without an intent they are set to 0, the value
            // Android reserves for no resource.
            int noResource = 0;
            title = noResource;
            message = noResource;
        }
        FigKiwiAlert.Builder builder = new FigKiwiAlert.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositive(R.string.kw_ok);
        builder.setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exiting the process rather than finishing the activity stops the app from
                // carrying on after this error.
                System.exit(0);
            }
        });
        builder.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                System.exit(0);
            }
        });
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any route that pauses this screen, such as Home or another activity on top, also ends
        // the process, so the screen cannot sit in the background.
        System.exit(0);
    }
}
