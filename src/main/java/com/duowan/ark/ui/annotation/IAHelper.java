package com.duowan.ark.ui.annotation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.utils.UILog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills a screen's ArkView fields once its layout is in place: each field, in the screen's
 * classes down to the framework base class, gets the view whose id is named like the field
 * ("mTitle" finds R.id.mTitle, else R.id.title).
 */
public class IAHelper {

    public static void inject(Object target, Object root, String baseClassName) {
        Context context = root instanceof View ? ((View) root).getContext() : (Context) root;
        for (Class<?> c = target.getClass(); c != null && !c.getName().equals(baseClassName); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() != ArkView.class || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                int id = idOf(context, field.getName());
                if (id == 0) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, root instanceof View ? new ArkView<>((View) root, id) : new ArkView<>((Activity) root, id));
                } catch (IllegalAccessException e) {
                    UILog.logLifeCycle("inject " + field.getName() + " failed: " + e, target);
                }
            }
        }
    }

    private static int idOf(Context context, String name) {
        String pkg = context.getPackageName();
        int id = context.getResources().getIdentifier(name, "id", pkg);
        if (id == 0 && name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))) {
            String bare = Character.toLowerCase(name.charAt(1)) + name.substring(2);
            id = context.getResources().getIdentifier(bare, "id", pkg);
        }
        return id;
    }
}
