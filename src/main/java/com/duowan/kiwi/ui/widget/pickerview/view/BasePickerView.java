/*
 * Builds a dialog in its constructor whose content is a vertical layout: a bar holding cancel, the
 * title and confirm, above a horizontal row. Subclasses fill that row left to right through
 * addWheel and addLabel. Cancel only dismisses, while confirm first calls the subclass's onConfirm
 * and then dismisses. show and dismiss both act on that one dialog.
 */
package com.duowan.kiwi.ui.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A picker shown in a dialog: a title, a row of wheels and cancel / confirm buttons. The dialog
 * sits at the bottom of the screen unless it is built as a centred dialog.
 */
public abstract class BasePickerView {

    /** Text size of a wheel's items, in sp. */
    private static final float ITEM_TEXT_SIZE = 18f;

    protected final Context mContext;
    protected final LinearLayout mWheels;
    private final Dialog mDialog;
    private final int mItemVisibleCount;
    private final float mLineSpacingMultiplier;
    protected final boolean mCyclic;

    protected BasePickerView(Context context, String title, int backgroundRes, boolean isDialog,
                             boolean outSideCancelable, int itemVisibleCount, float lineSpacingMultiplier,
                             boolean cyclic) {
        mContext = context;
        mItemVisibleCount = itemVisibleCount;
        mLineSpacingMultiplier = lineSpacingMultiplier;
        mCyclic = cyclic;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Zero means no resource, so the layout keeps its default background.
        if (backgroundRes != 0) {
            root.setBackgroundResource(backgroundRes);
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space left between the two buttons.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(mWheels);

        mDialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A centred window when isDialog is set, otherwise a sheet at the bottom; in both
            // cases the width matches the parent.
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        // The subclass reads its wheels and calls its listener while the dialog is still open.
        confirm.setOnClickListener(v -> {
            onConfirm(v);
            dismiss();
        });
    }

    /**
     * Adds a wheel, as tall as the visible item count times the spaced line height.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mContext);
        // Blocking descendant focus keeps the NumberPicker's inner text field from taking focus,
        // so items are picked by scrolling rather than typed.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // For example, 18 sp at a display scale of 2 gives 36 px × 1.6 = 57.6 px per line, and
        // three visible items give (int) 172.8 = 172 px.
        float line = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ITEM_TEXT_SIZE,
                mContext.getResources().getDisplayMetrics()) * mLineSpacingMultiplier;
        int height = (int) (line * mItemVisibleCount);
        // Zero width with weight 1 splits the row's width equally among the wheels, while labels
        // from addLabel keep only their text width.
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        return wheel;
    }

    protected void addLabel(String label) {
        TextView view = new TextView(mContext);
        view.setText(label);
        mWheels.addView(view);
    }

    protected abstract void onConfirm(View confirmButton);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
