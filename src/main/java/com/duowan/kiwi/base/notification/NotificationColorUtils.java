/*
 * Finds the text colours the system uses in a default notification. detectNotificationColors
 * builds a throwaway notification with known marker texts and inflates its content view. It then
 * finds the title and content TextViews by id or by their text, using traverseViews, and stores
 * the colours in one cached SystemNotificationBean that later calls return unchanged.
 * isSimilarColor turns the title colour into a dark-background flag.
 */
package com.duowan.kiwi.base.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.lang.reflect.Method;

public class NotificationColorUtils {
    /**
     * Stays null until the first detectNotificationColors call, which sets it before detecting.
     */
    public static SystemNotificationBean cachedBean;

    static {
        // Runs the reflective lookup once at class load and discards the Method it returns.
        getContentViewMethod();
    }

    public static SystemNotificationBean getCachedBean() {
        return cachedBean;
    }

    public static SystemNotificationBean detectNotificationColors(Context context) {
        if (cachedBean != null) {
            return cachedBean;
        }
        // Cached before detection finishes. If no content view is obtained, a bean with colours 0 and
        // hasDarkBackground false is returned from then on.
        cachedBean = new SystemNotificationBean();

        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle("huya_title");
        builder.setContentText("huya_content");
        Notification notication = builder.build();

        RemoteViews rv = notication.contentView;
        // When the built notification carries no content view, API 24 and later can build one on
        // demand from the builder.
        if (rv == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rv = builder.createContentView();
        }
        if (rv == null) {
            return cachedBean;
        }

        // The RemoteViews are inflated with the application context, not the context argument,
        // into a FrameLayout parent, which gives a real view tree to search.
        ViewGroup viewGroup = (ViewGroup) rv.apply(BaseApp.gContext, new FrameLayout(BaseApp.gContext));

        if (viewGroup.findViewById(android.R.id.title) != null) {
            cachedBean.titleColor = ((TextView)viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            // With no view of id android.R.id.title, the tree is searched for a TextView whose
            // text is the marker "huya_title"; if none matches, titleColor stays 0.
            traverseViews(viewGroup, new Filter() {
                @Override
                public void onView(View child) {
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        if (textView.getText() == null) {
                            return;
                        }
                        String text = textView.getText().toString();
                        if ("huya_title".equals(text)) {
                            getCachedBean().titleColor = textView.getCurrentTextColor();
                        }
                    }
                }
            });
        }

        traverseViews(viewGroup, new Filter() {
            @Override
            public void onView(View child) {
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    if (textView.getText() == null) {
                        return;
                    }
                    String text = textView.getText().toString();
                    if ("huya_content".equals(text)) {
                        getCachedBean().contentColor = textView.getCurrentTextColor();
                    }
                }
            }
        });

        // Example: a white title is about 441 from black, which is not similar, so
        // hasDarkBackground is true; a 0x333333 title is about 88, which is similar, so it is
        // false.
        cachedBean.hasDarkBackground = !isSimilarColor(Color.BLACK, cachedBean.titleColor);

        return cachedBean;
    }

    public static boolean isSimilarColor(int color1, int color2) {
        // Alpha is forced to opaque so that only red, green and blue count in the Euclidean
        // distance, which is compared with 180.
        color1 |= 0xff000000;
        color2 |= 0xff000000;

        int d = Color.red(color1) - Color.red(color2);
        int sq = d * d;
        d = Color.green(color1) - Color.green(color2);
        sq += d * d;
        d = Color.blue(color1) - Color.blue(color2);
        sq += d * d;

        return Math.sqrt(sq) < 180.0;
    }

    /** behave like preorder tree traversal */
    public static void traverseViews(View view, Filter filter) {
        // A null view or filter ends the walk silently; the recursion goes as deep as the view
        // tree.
        if (view == null || filter == null) {
            return;
    }

    filter.onView(view);
    if (view instanceof ViewGroup) {
        ViewGroup pv = (ViewGroup) view;
        final int childCount = pv.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = pv.getChildAt(i);
            traverseViews(child, filter);
        }
    }
}

    public interface Filter {
        void onView(View view);
    }

    public static class SystemNotificationBean {
        public boolean hasDarkBackground;
        public int titleColor;
        public int contentColor;
    }


    public static Method getContentViewMethod() {
        // Below API 26 no lookup is tried and null is returned. Otherwise makePublicContentView is
        // tried first, then makeContentView, each made accessible, and null is returned if neither
        // is declared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        Method method = null;
        try {
            method = Notification.Builder.class.getDeclaredMethod("makePublicContentView");
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method == null) {
            try {
                method = Notification.Builder.class.getDeclaredMethod("makeContentView");
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return method;
    }
}
