/*
 * Copies the system-UI visibility flags of an Activity's decor view onto a dialog's decor view.
 * The four public entry points all end in the same copy; the two that take a Context first unwrap
 * it to its Activity.
 */
package com.duowan.ark.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

/**
 * Keeps a dialog in the look of the screen under it: the dialog's window takes the screen's
 * system-UI visibility (full screen, hidden bars), so showing it brings no bars back.
 */
public class DialogHelper {

    public static void applyContextSystemVisibility(Dialog dialog, Activity activity) {
        if (dialog == null || activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            View screen = activity.getWindow().getDecorView();
            // The flags are copied as they are at call time; later changes on the screen are not
            // followed.
            window.getDecorView().setSystemUiVisibility(screen.getSystemUiVisibility());
        }
    }

    public static void prepareDialog(Dialog dialog, Context context) {
        applyContextSystemVisibility(dialog, activityOf(context));
    }

    public static void beforeShow(Dialog dialog, Context context) {
        applyContextSystemVisibility(dialog, activityOf(context));
    }

    public static void adjustDialog(Dialog dialog, Activity activity) {
        applyContextSystemVisibility(dialog, activity);
    }

    public static void setupDialog(Dialog dialog, Activity activity) {
        applyContextSystemVisibility(dialog, activity);
    }

    private static Activity activityOf(Context context) {
        // Walks the ContextWrapper chain through getBaseContext until an Activity turns up; an
        // application context ends the walk with null, and then nothing is copied.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
