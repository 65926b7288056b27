/*
 * Abstract, process-wide provider of list component plumbing: it maps component names to view
 * types, creates list and RecyclerView holders, and creates the component for a LineItem.
 * getInstance loads one concrete implementation lazily by a fixed class name through reflection
 * and caches it in a static field, so every caller shares it once it is loaded.
 */
package com.duowan.kiwi.listframe.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.widget.ViewHolder;

/**
 * Description:特定平台的Context上下文对象，持有ListLine容器需要的特定参数和常量
 */

public abstract class IViewComponentContext {
    /**
     * Stays null while loading fails, so each later getInstance call retries the reflective load.
     */
    public static IViewComponentContext instance;
    public static final int EMPTY_POSITION = -1946;
    /**
     * LineLineHelper treats this code as meaning that the component name is looked up with no
     * suffix appended.
     */
    public static final int DEFAULT_CREATE_CODE = 7234927;

    /**
     * Synchronized so concurrent first calls create only one instance; each of the three caught
     * reflective failures is printed and leaves null, which is reported via ArkUtils.crashIfDebug
     * and then returned.
     */
    public static synchronized IViewComponentContext getInstance() {
        if (instance != null) {
            return instance;
        }

        try {
            instance = (IViewComponentContext) Class.forName("com.dallevex.fig.viewcomponent.ComponentContext").newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (instance == null) {
            ArkUtils.crashIfDebug("IViewComponentContext get instance is null");
        }
        return instance;
    }

    /**
     * 通过组件名称获取组件在框架内的type
     *
     * @param lineComponentName
     * @return
     */
    public abstract int getTypeFromName(String lineComponentName);

    /**
     * 创建一个在List上面的viewHolder容器
     *
     * @param view     LAYOUT布局创建的view
     * @param viewType 通过{@link #getTypeFromName } 获取
     * @return viewholder
     */
    @Nullable
    public abstract ViewHolder createListViewHolder(View view, int viewType);


    /**
     * 创建一个在Recyclerview上面的viewHolder容器
     *
     * @param viewType 通过{@link #getTypeFromName } 获取
     * @param context
     * @return viewholder
     */
    @Nullable
    public abstract ViewHolder createRecycleViewHolder(Context context, ViewGroup parent, int viewType);

    /**
     * 传入lineitem，返回对应的组件,进行holder的数据绑定
     *
     * @param item    数据item
     * @param viewObj 一般为framwork层的position
     */
    @Nullable
    public abstract IListLineComponent createLineItemStrategy(LineItem item, int viewObj);

    public abstract int[] getListResourceIds();

}
