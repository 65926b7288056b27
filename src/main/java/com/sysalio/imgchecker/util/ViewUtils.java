/*
 * Reads a view's drawables through private framework fields, computes view area, and builds the
 * TreeNode mirror of an activity's view hierarchy. buildTree starts from the window's decor view
 * and recursively attaches each ViewGroup child in index order.
 */
package com.sysalio.imgchecker.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysalio.imgchecker.model.TreeNode;

import java.lang.reflect.Field;

public class ViewUtils {

    public static Drawable getBackground(View view) {
        try {
            // Uses reflection on View's private background field. Any lookup or cast failure
            // prints a stack trace and returns null.
            Field drawableF = View.class.getDeclaredField("mBackground");
            drawableF.setAccessible(true);

            return (Drawable) drawableF.get(view);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null when the activity or its window is null, so callers must check the result.
     */
    public static View getDecorView2(Activity activity) {
        if (activity == null) {
            return null;
        }

        if (activity.getWindow() == null) {
            return null;
        }

        return activity.getWindow().getDecorView();
    }

    public static Drawable getImageDrawable(ImageView imageView) {
        try {
            // Uses the same reflective approach on ImageView's private drawable field.
            Field drawableF = ImageView.class.getDeclaredField("mDrawable");
            drawableF.setAccessible(true);

            return (Drawable) drawableF.get(imageView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns zero when either side is 0, as before layout. Otherwise it returns height × width in
     * pixels, padding included.
     */
    public static int getArea(View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return 0;
        }

        return view.getHeight() * view.getWidth();
    }

    /**
     * Recursion depth equals the depth of the view hierarchy. A null root is returned unchanged,
     * and views that are not ViewGroups stay leaves.
     */
    public static TreeNode attachChildren(TreeNode root) {
        if (root == null) {
            return root;
        }

        if (root.getView() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root.getView();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                TreeNode node = new TreeNode(root, view);
                root.addChild(node);
                attachChildren(node);
            }
        }

        return root;
    }

    public static TreeNode buildTree(Activity activity) {
        View decorView = ViewUtils.getDecorView2(activity);
        // A null decor view still yields a single root node whose view is null.
        TreeNode root = new TreeNode(null, decorView);
        ViewUtils.attachChildren(root);
        return root;
    }

}
