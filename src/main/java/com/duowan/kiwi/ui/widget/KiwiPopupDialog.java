/*
 * Shows a dialog whose content frame fills the dialog and holds a subclass-chosen layout, then
 * places that layout's root at a pixel position taken from an anchor view by rewriting the root's
 * margins. The constructor runs initView, which inflates getLayoutId into the frame and keeps its
 * first child as mView. Each show goes through showAt: positionAt sets the margins,
 * DialogHelper.prepareDialog runs unless a subclass turns it off, and then show is called.
 * positionAt uses the size from getPopupWidth and getPopupHeight when a subclass overrides them,
 * and otherwise measures mView.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.duowan.ark.ui.DialogHelper;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.raldavex.collections.ArrayEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Dialog-based popup that can be positioned relative to an anchor view.
 */
public abstract class KiwiPopupDialog extends Dialog {
    private static final String TAG = "KiwiPopupDialog";

    /**
     * Root of the inflated layout and the only view that positionAt moves; its layout params are
     * cast to MarginLayoutParams, which FrameLayout children have.
     */
    protected View mView;

    public KiwiPopupDialog(@NonNull Context context) {
        this(context, R.style.Theme_Dialog_Selection);
    }

    public KiwiPopupDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // initView runs inside the superclass constructor, so an override of getLayoutId runs
        // before the subclass's own fields are set; it must not depend on them.
        initView(context);
    }


    protected void initView(Context context) {
        FrameLayout decorated = new FrameLayout(context);
        decorated.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        UIUtils.inflateInto(context, getLayoutId(), decorated);
        // Only the first child is kept, so the layout is expected to have a single root view.
        mView = decorated.getChildAt(0);

        setContentView(decorated);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Taps that no child view consumes reach this full-size frame and dismiss the dialog;
        // setCanceledOnTouchOutside covers touches outside the dialog window.
        decorated.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                KLog.debug(TAG, "click blank area");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * A null anchor makes positionAt return at once, so mView keeps whatever position its layout
     * or an earlier show gave it.
     */
    public void showUp(Context context) {
        showAt(context, null, 0, 0, 0);
    }

    public final void showAsAbove(Context context, View beside, int widthOffset) {
        showAt(context, beside, Gravity.TOP | Gravity.CENTER_HORIZONTAL, widthOffset, 0);
    }

    /**
     * The third argument goes into horizontalOffset, which positionAt adds to the vertical
     * coordinate, so it moves the popup up or down.
     */
    public final void showAsDropDown(Context context, View beside, int horizontalOffset) {
        showAt(context, beside, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, horizontalOffset);
    }

    public final void showAsDropDown(Context context, View beside, int widthOffset, int horizontalOffset) {
        showAt(context, beside, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, widthOffset, horizontalOffset);
    }

    /**
     * Margins are set before show, so the first layout pass already uses the computed position.
     */
    public final void showAt(Context context, @Nullable View beside, int gravity, int widthOffset, int horizontalOffset) {
        positionAt(context, beside, gravity, widthOffset, horizontalOffset);
        if (shouldUseDialogHelper()) {
            DialogHelper.prepareDialog(this, context);
        }
        show();
    }

    protected boolean shouldUseDialogHelper() {
        return true;
    }

    protected void positionAt(Context context, View beside, int gravity, int widthOffset, int horizontalOffset) {
        // Returning here leaves earlier margins in place, so a reused dialog shown without an
        // anchor keeps its last anchored position.
        if (beside == null || gravity == Gravity.NO_GRAVITY) {
            return;
        }

        int vWidth = getPopupWidth(context);
        int vHeight = getPopupHeight(context);

        // If either size is 0, both are replaced by a measure with spec 0 (unspecified), which
        // gives mView's natural size.
        if (vHeight == 0 || vWidth == 0) {
            mView.measure(0, 0);
            vHeight = mView.getMeasuredHeight();
            vWidth = mView.getMeasuredWidth();
        }

        //position relative to the anchor view
        int anchorWidth = beside.getWidth();
        int anchorheight = beside.getHeight();

        //get location of the anchor view
        int[] location = new int[2];
        beside.getLocationInWindow(location);

        // ArrayEx.get falls back to 0 if the index can't be read.
        int leftX = ArrayEx.get(location, 0, 0);
        int topY = ArrayEx.get(location, 1, 0);

        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                break;
            case Gravity.RIGHT:
                // Lines up the right edges. Anchor x=100, width 50, popup 80: leftX = 100 - (80 -
                // 50) = 70, so the popup spans 70 to 150 and ends where the anchor ends.
                leftX -= vWidth - anchorWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                // Anchor x=100, width 50, popup 80: 100 + 25 - 40 = 85, which centres the popup on
                // the anchor's midpoint at 125.
                leftX = leftX + anchorWidth / 2 - vWidth / 2;
                break;
            default:
                break;
        }

        leftX += widthOffset;

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                // Places the popup's bottom edge on the anchor's top edge.
                topY -= vHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                topY = topY + anchorheight / 2 - vHeight / 2;
                break;
            case Gravity.BOTTOM:
                topY += anchorheight;
                break;
            default:
                break;
        }

        // This offset is added to the vertical coordinate; a positive value moves the popup down.
        topY += horizontalOffset;

        ViewGroup.MarginLayoutParams newLP = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
        // The anchor's y comes from window coordinates, and the status-bar offset is subtracted
        // from it. Anchor top 400, BOTTOM gravity, anchor height 60, status bar 72: topMargin =
        // 460 - 72 = 388.
        newLP.topMargin = topY - getStatusBarOffset(context);
        newLP.leftMargin = leftX;
        mView.setLayoutParams(newLP);
    }

    protected int getPopupWidth(Context context) {
        return 0;
    }

    protected int getPopupHeight(Context context) {
        return 0;
    }

    protected int getStatusBarOffset(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Any orientation other than portrait returns 0, so no status-bar correction is made.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return getStatusBarHeight(context);
        }
        return 0;
    }

    private int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int statusHeightId = res.getIdentifier("status_bar_height", "dimen", "android");
        // Returns -1 when the system dimen can't be found; in portrait this makes the top margin
        // one pixel larger than topY.
        return statusHeightId > 0 ? res.getDimensionPixelSize(statusHeightId) : -1;
    }
}
