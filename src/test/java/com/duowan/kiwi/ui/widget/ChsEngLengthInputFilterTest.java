package com.duowan.kiwi.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Text that replaces a part of the field counts against the limit without the part it replaces. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChsEngLengthInputFilterTest {

    @Test
    public void replacedTextIsNotCounted() {
        // A keyboard composing a word swaps "hell" for "hello" in a field of 8 units.
        CharSequence kept = new ChsEngLengthInputFilter(8)
                .filter("hello", 0, 5, new SpannedString("hell"), 0, 4);
        assertEquals("hello", kept.toString());
    }
}
