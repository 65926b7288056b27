/*
 * Shows one wheel for a list of items. Once a list of sub-lists is also given, it shows a second
 * wheel holding the sub-list at the first wheel's index. fillSecond refills that second wheel
 * whenever setPicker runs, the first wheel moves (resetting the second to index 0) or
 * setSelectOptions is called. On confirm the listener gets both indices and 0 as the third.
 */
package com.duowan.kiwi.ui.widget.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.duowan.kiwi.ui.widget.pickerview.builder.OptionsPickerBuilder;
import com.duowan.kiwi.ui.widget.pickerview.listener.OnOptionsSelectListener;
import com.duowan.kiwi.ui.widget.wheelview.interfaces.IPickerViewData;

import java.util.List;

/**
 * Picks one item from a list, or an item and one of its sub-items from linked lists: the second
 * wheel shows the sub-list of the item selected on the first.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private List<T> mOptions1;
    private List<? extends List<T>> mOptions2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.title, builder.backgroundRes, builder.isDialog, builder.outSideCancelable,
                builder.itemVisibleCount, builder.lineSpacingMultiplier, false);
        mListener = builder.listener;
        mWheel1 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(0));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
        fill(mWheel1, options1, 0);
        // The second wheel is added only once; a later call with a null second list leaves it in
        // place, showing a single blank item.
        if (options2 != null && mWheel2 == null) {
            mWheel2 = addWheel();
        }
        fillSecond(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        // Before setPicker, or with an empty first list, the call does nothing, and the second
        // index is ignored too.
        if (mOptions1 == null || mOptions1.isEmpty()) {
            return;
        }
        // The index is clamped into range: with five items, 7 selects 4 and -2 selects 0.
        mWheel1.setValue(Math.min(Math.max(option1, 0), mOptions1.size() - 1));
        fillSecond(option2);
    }

    private void fillSecond(int selected) {
        if (mWheel2 == null) {
            return;
        }
        int first = mWheel1.getValue();
        // No second list, or a first index past its end, fills the second wheel with one blank
        // item.
        fill(mWheel2, mOptions2 != null && first < mOptions2.size() ? mOptions2.get(first) : null, selected);
    }

    private static <T> void fill(NumberPicker wheel, List<T> items, int selected) {
        int size = items == null ? 0 : items.size();
        // A NumberPicker needs at least one value, so a null or empty list becomes a single blank
        // entry. For example, 3 items give values 0 to 2, while none gives only 0.
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The displayed values must never be shorter than the range, so the range shrinks first.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(Math.max(selected, 0), texts.length - 1));
    }

    @Override
    protected void onConfirm(View confirmButton) {
        if (mListener == null || mOptions1 == null || mOptions1.isEmpty()) {
            return;
        }
        // A first item with no sub-items has nothing to pick on the second wheel.
        List<T> second = mWheel2 == null || mOptions2 == null || mWheel1.getValue() >= mOptions2.size()
                ? null : mOptions2.get(mWheel1.getValue());
        // With a second wheel, the listener is called only when the chosen first item has a
        // non-empty sub-list. With sub-lists [[a1], []], confirming on the second first item just
        // closes the dialog.
        if (mWheel2 == null || (second != null && !second.isEmpty())) {
            mListener.onOptionsSelect(mWheel1.getValue(), mWheel2 == null ? 0 : mWheel2.getValue(), 0, confirmButton);
        }
    }
}
