/*
 * An edit box that rewrites its text after every change into space-separated phone number groups,
 * using PhoneNumberHelper both to add and to strip the spaces. Input length is capped at
 * PhoneNumberHelper.MAX_LENGTH, and getPhoneText returns the digits without spaces.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A EditText which auto insert space
 */
public class PhoneNumberEditText extends EditText {
    public int getMaxLength() {
        return PhoneNumberHelper.MAX_LENGTH;
    }

    public PhoneNumberEditText(Context context) {
        super(context);
        init();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Replaces any filters set from XML; the cap of 13 covers 11 digits plus the two separator
        // spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneNumberHelper.MAX_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            private boolean updating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if(updating){
                    return;
                }
                // Spaces are stripped before formatting, so the groups are rebuilt from scratch
                // after an insert or delete in the middle; typing "1381234" gives "138 1234".
                String formatResult = PhoneNumberHelper.formatPhone(PhoneNumberHelper.removeSpaces(s.toString()));
                // Skips the rewrite when the text is already formatted, so edits that keep the
                // layout leave the content untouched.
                if(formatResult.equals(s.toString())){
                    return;
                }
                // clear and append fire this watcher again, and the flag makes those nested calls
                // return at once.
                updating = true;
                s.clear();
                s.append(formatResult);
                updating = false;
            }
        });
    }

    public String getPhoneText() {
        String text = getText().toString();
        return PhoneNumberHelper.removeSpaces(text);
    }
}
