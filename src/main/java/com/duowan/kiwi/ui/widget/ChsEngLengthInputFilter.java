/*
 * Input filter that caps text by a weighted length, counting chars below 128 as 1 and every other
 * char as 2. The existing text outside the replaced range is measured first. The inserted text is
 * then cut at the char that would exceed the limit.
 */
package com.duowan.kiwi.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class ChsEngLengthInputFilter implements InputFilter {
    private int maxLength;

    public ChsEngLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int len = 0;
        int temp = 0;
        // The loop exits as soon as len passes maxLength, because the exact total is no longer
        // needed.
        for (; len <= maxLength && temp < dest.length(); temp++) {
            if (temp >= dstart && temp < dend) {
                // The chars being replaced don't count.
                continue;
            }
            char c = dest.charAt(temp);
            if (c < 128) {
                len++;
            } else {
                len += 2;
            }
        }
        int keep = 0;
        if (len > maxLength) {
            // The existing text already passes the limit, so the input is rejected.
            return "";
        } else {
            // keep counts chars accepted so far; the char that pushes len over the limit is still
            // counted in keep.
            for (int i = 0; len <= maxLength && i < source.length(); i++) {
                char c = source.charAt(i);
                if (c < 128) {
                    len++;
                } else {
                    len += 2;
                }
                keep++;
            }
        }

        // Example with maxLength 4, dest "ab" and source of two 2-weight chars: len goes 2, 4, 6
        // and keep reaches 2; since 6 > 4, only the first char is kept.
        return source.subSequence(0, len > maxLength ? keep - 1 : keep);
    }

}
