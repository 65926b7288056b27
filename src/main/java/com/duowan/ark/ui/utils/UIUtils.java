/*
 * Thin static wrappers over LayoutInflater, ViewGroup and InputMethodManager for inflating
 * layouts, detaching views and showing or hiding the soft keyboard; the view and keyboard helpers
 * return quietly on a null argument.
 */
package com.duowan.ark.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers the screens share: inflating, detaching and the soft keyboard.
 */
public class UIUtils {

    public static View inflate(Context context, int layoutId) {
        // With no parent, the layout's own layout_ attributes have nothing to apply to, and the
        // view comes back unattached.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Inflates into root and returns root.
     */
    public static View inflate(Context context, int layoutId, ViewGroup root) {
        // A non-null root means attach, so the result is root, not the inflated view; a null root
        // behaves like the two-argument form.
        return LayoutInflater.from(context).inflate(layoutId, root);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToParent);
    }

    /**
     * Alias of the two-argument inflate; inflateInto below likewise equals the three-argument one.
     */
    public static View inflateView(Context context, int layoutId) {
        return inflate(context, layoutId);
    }

    public static View inflateInto(Context context, int layoutId, ViewGroup root) {
        return inflate(context, layoutId, root);
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that isn't a ViewGroup, is left alone.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first because the soft input is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token names the window whose keyboard is closed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            // With nothing focused, the decor view stands in, since any view of the window gives
            // the same token.
            hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
        }
    }
}
