/*
 * Builds a confirm dialog with a title and two buttons but no message or neutral button. It checks
 * which of the dialog's views show, then clicks the negative button and checks what the listener
 * received and that the dialog is gone.
 */
package com.duowan.kiwi.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.duowan.biz.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The app's confirm dialog: unset parts stay hidden, a press is reported and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiAlertTest {

    @Test
    public void confirmDialogReportsThePressedButtonAndCloses() {
        // A real started activity gives the dialog a window to show in, and the list collects each
        // which value the listener is called with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> pressed = new ArrayList<>();

        KiwiAlert alert = new KiwiAlert.Builder(activity)
                .setTitle("Quit the game?")
                .setNegativeButton("Stay")
                .setPositiveButton("Quit")
                .setOnButtonClickListener((dialog, which) -> pressed.add(which))
                .show();

        assertTrue(alert.isShowing());
        assertEquals("Quit the game?", ((TextView) alert.findViewById(R.id.title)).getText().toString());
        // No message was set, so the message view is expected to be GONE rather than shown empty;
        // the neutral button is checked the same way.
        assertEquals(View.GONE, alert.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, alert.getNeutralButtonView().getVisibility());
        assertEquals("Quit", ((TextView) alert.getPositiveButtonView()).getText().toString());

        alert.getNegativeButtonView().performClick();

        // Exactly one call carrying BUTTON_NEGATIVE shows the click reached the listener once, and
        // the last check shows the same click dismissed the dialog.
        assertEquals(1, pressed.size());
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) pressed.get(0));
        assertFalse(alert.isShowing());
    }
}
