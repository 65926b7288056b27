/*
 * Routes data bindings to a lifecycle-scoped manager when the target can yield one, and otherwise
 * to one shared static BindingManager. Each bind or unbind looks the manager up again through
 * getLifeCycleManager2, so an unbind reaches the same manager as its bind only while that lookup
 * gives the same result for the target.
 */
package com.duowan.kiwi;

import android.app.Activity;
import android.view.View;

import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.ui.LifeCycleHolder;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.biz.util.AppUtils;

/**
 *
 * 数据绑定的封装类。
 * 能取到LifeCycleManager的目标通过它绑定，否则使用全局的BindingManager。
 *
 */
public class BindUtil {

    /**
     * Shared by every target that has no lifecycle manager, across the whole process.
     */
    public static BindingManager bindingManager = new BindingManager();

    public static LifeCycleManager getLifeCycleManager2(Object target) {
        // View is checked first and resolved through its context to an Activity; a View whose
        // Activity is not a BaseActivity yields null, as do a null target and any other type, and
        // null sends the call to the shared bindingManager.
        if (target instanceof View) {
            Activity activity = AppUtils.getActivity(((View) target).getContext());
            if (activity instanceof BaseActivity) {
                return ((BaseActivity) activity).getLifeCycleManager();
            }
        } else if (target instanceof BaseActivity) {
            return ((BaseActivity) target).getLifeCycleManager();
        } else if (target instanceof BaseFragment) {
            return ((BaseFragment) target).getLifeCycleManager();
        } else if (target instanceof LifeCycleHolder) {
            return ((LifeCycleHolder) target).getLifeCycleManager();
        }
        return null;
    }

    /**
     * 绑定数值到控件上
     *
     * @param target     View
     * @param entity     数据
     * @param <V>        View 泛型
     * @param <Data>     数据 泛型
     */
    public static <V, Data> void bind(V target, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> viewBinder) {
        LifeCycleManager mgr = getLifeCycleManager2(target);
        if (mgr != null) {
            mgr.bind(target, entity, viewBinder);
        } else {
            bindingManager.bind(target, entity, viewBinder);
        }
    }

    /**
     * 绑定数值到控件上
     *
     * @param target         View
     * @param value          数据
     * @param <V>            View 泛型
     * @param <Data>         数据 泛型
     */
    public static <V, Data> void bind(V target, DependencyProperty<Data> value, ViewBinder<V, Data> viewBinder) {
        // Unwraps the property to its entity so both overloads share one routing path.
        bind(target, value.getEntity(), viewBinder);
    }


    public static void unbind(Object target, DependencyProperty.Entity<?> entity) {
        LifeCycleManager mgr = getLifeCycleManager2(target);
        if (mgr != null) {
            mgr.unbind(target, entity);
        } else {
            bindingManager.unbind(target, entity);
        }
    }

    public static void unbind(Object target, DependencyProperty<?> value) {
        unbind(target, value.getEntity());
    }

}
