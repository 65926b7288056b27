/*
 * Shows one bubble menu of text titles next to an anchor, with the popup, its container frame and
 * the list view held in static fields so that only one exists at a time. Each show closes any
 * current popup, inflates a fresh popup_feed_more layout, fills in the titles and click listener,
 * then measures the content to choose whether the bubble opens above or below. On dismissal the
 * caller's listener runs and then all three static fields are cleared.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;

public class KiwiSimpleListBubble {

    /**
     * Private constructor; the class is used only through static methods.
     */
    private KiwiSimpleListBubble() {

    }
    /**
     * These static view references keep the Activity's views reachable until onDismissed clears
     * them.
     */
    @SuppressLint("StaticFieldLeak")
    private static BubblePopupWindow popupWindow;
    @SuppressLint("StaticFieldLeak")
    private static FrameLayout popupContainer;
    @SuppressLint("StaticFieldLeak")
    private static PopupCustomView customView;
    private static final int backgroundUpResId = R.drawable.background_feed_more_up;
    private static final int backgroundDownResId = R.drawable.background_feed_more_down;

    public static void show(Activity activity, View targetAnchor, String[] titles, PopupCustomView.ItemClickListener listener) {
        showWithDismissListener(activity, targetAnchor, titles, listener, null);
    }

    public static void showWithDismissListener(Activity activity, View targetAnchor, String[] titles,
                                               PopupCustomView.ItemClickListener listener,
                                               final PopupWindow.OnDismissListener dismissListener) {
        // The previous bubble is closed before new views are created, so two bubbles never show
        // together.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        createPopup(activity);

        customView.setContentList(titles);
        customView.setItemClickListener(listener);

        showArrowAt(targetAnchor, 0, 0, dismissListener);
    }

    private static void showArrowAt(View targetAnchor, int offsetX, int offsetY, final PopupWindow.OnDismissListener dismissListener) {
        // The size limits come from the whole display's metrics, not from the activity window.
        int maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        Rect rcAnchor = BubblePopupWindow.getRectInWindow(targetAnchor);
        // AT_MOST lets the content shrink to fit the titles while capping it at the screen size;
        // the measured height decides the arrow direction below.
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        int w = popupWindow.getContentView().getMeasuredWidth();
        int h = popupWindow.getContentView().getMeasuredHeight();


        // The listener is set on each show, so every popup carries the callback its caller passed
        // in.
        popupWindow.setOnDismissListener(() -> onDismissed(dismissListener));

        KLog.debug("KiwiSimpleListBubble", "w:%d, h:%d", w, h);


        // not enough room below the anchor: show the bubble above it
        if (maxHeight - rcAnchor.top < h + 100) {
            popupContainer.setBackgroundResource(backgroundDownResId);
            popupWindow.showArrowTo(targetAnchor, BubbleStyle.ArrowDirection.Down, offsetX, offsetY);
        } else {
            popupContainer.setBackgroundResource(backgroundUpResId);
            popupWindow.showArrowTo(targetAnchor, BubbleStyle.ArrowDirection.Up, offsetX, offsetY);
        }
    }

    /**
     * Clears the static references after the caller's callback, which releases the views and the
     * Activity they hold.
     */
    private static void onDismissed(PopupWindow.OnDismissListener dismissListener) {
        KLog.debug("dddismisss!!!");
        if(dismissListener != null){
            dismissListener.onDismiss();
        }

        popupWindow = null;
        popupContainer = null;
        customView = null;
    }

    private static void createPopup(Activity activity) {
        popupContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.popup_feed_more, null);
        customView = popupContainer.findViewById(R.id.custom_view);
        popupWindow = new BubblePopupWindow(activity, popupContainer, null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public static class BubbleParams {

    }

    public static class BubbleParamsBuilder {

    }

    public static void dismissPopup(){
        // Does nothing once the popup is gone, because onDismissed has set it to null.
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

}
