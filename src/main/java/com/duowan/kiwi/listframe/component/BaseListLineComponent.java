/*
 * Base for list row components: it holds the row's LineItem and position, and bindViewHolder
 * drives each bind. It checks the activity, casts the generic ViewHolder to the subclass's holder
 * type, pulls the view object and line event from the item, and then hands off to the subclass's
 * bindViewHolderInner. ListLineContext calls updateData with the current item before handing the
 * component out, and every later read goes through mListLineItem. After each bind, the row's
 * height is read later through the view's message queue and kept in mMeasureHeight.
 */
package com.duowan.kiwi.listframe.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.watcher.ListWatcherFactory;
import com.dallevex.mtp.utils.FP;

import java.util.List;

/**
 * 列表组件基类
 */
public abstract class BaseListLineComponent<VH extends ViewHolder, VO extends Parcelable, E extends BaseLineEvent> implements IListLineComponent {
    /**
     * Uses the runtime class, so each subclass logs under its own simple name rather than this
     * base name.
     */
    public final String TAG = getClass().getSimpleName();
    public final Bundle mExtraBundle = new Bundle();
    @Nullable
    public VH mViewHolder;//该组件的viewholder
    @NonNull
    public LineItem<VO, E> mListLineItem;
    /**
     * Set by the constructor and overwritten on every bind with the position passed in.
     */
    public int mComponentPosition;
    /**
     * Stays 0 until the first measurement posted after a bind has run; see updateHolderHeight.
     */
    public int mMeasureHeight;
    public Object mCompactListParams;

    public BaseListLineComponent(@NonNull LineItem<VO, E> item, int position) {
        mListLineItem = item;
        mComponentPosition = position;
    }

    public Object getCompactListParams() {
        return mCompactListParams;
    }

    /**
     * 在bindViewHolderInner内可以携带一些兼容性的参数，来操作额外的一些属性（例如数据totalCount）
     *
     * @param compactListParams 兼容性参数
     */
    @Override
    public void putCompactListParams(Object compactListParams) {
        this.mCompactListParams = compactListParams;
    }

    /**
     * 子类拓展数据
     *
     * @return
     */
    @NonNull
    public Bundle getExtraBundle() {
        return mExtraBundle;
    }

    @Nullable
    public E getLineEvent() {
        return mListLineItem.getLineEvent();
    }

    public ViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * 防止ViewType变化
     *
     * @return
     */
    @Override
    public int getViewTypeFromLineItem() {
        return mListLineItem.getViewType();
    }

    /**
     * Returns null when the item holds no view object or the read throws; a thrown failure is
     * reported through ArkUtils.crashIfDebug before null is returned.
     */
    public VO obtainViewObject() {
        VO viewObject = null;
        try {
            viewObject = mListLineItem.getViewObject();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("obtainViewObject error:" + e);
        }
        return viewObject;
    }

    /**
     * 子类释放占用的资源（事件推送，数据回调等等）
     */
    public void recycle() {

    }

    /**
     * 组件释放
     */
    public void onDestroy() {
        // Subclasses that register with ArkUtils should keep this super call so the component is
        // unregistered when destroyed.
        ArkUtils.unregister(this);
    }

    @Override
    public void updateData(LineItem item) {
        // Replaces the item wholesale; the cached holder and position are left for the next bind
        // to refresh.
        this.mListLineItem = item;
    }

    @Override
    public void bindViewHolder(@Nullable Activity activity, @NonNull ViewHolder viewHolder, final int position, @Nullable ListLineCallback clickCallback) {
        bindViewHolder(activity, viewHolder, position, clickCallback, null);
    }

    @Override
    public void bindViewHolder(@Nullable Activity activity, @NonNull ViewHolder viewHolder, final int position, @Nullable ListLineCallback clickCallback, List<Object> payloads) {
        // A missing or finishing activity skips the whole bind, leaving the previous holder,
        // position and content as they were.
        if (activity == null || activity.isFinishing()) {
            KLog.error(TAG, "bindViewHolder error because activity is null or is finishing");
            return;
        }
        mViewHolder = obtainViewHolder(viewHolder);
        if (this.mViewHolder == null) {
            KLog.error(TAG, "view holder not match type");
            return;
        }
        // Position is refreshed before the line event is told, so onBindViewHolder receives this
        // bind's position.
        this.mComponentPosition = position;
        VO objectValue = obtainViewObject();
        ListLineCallback finalCallback = obtainClickCallback(clickCallback);
        if (getLineEvent() != null) {
            getLineEvent().onBindViewHolder(mComponentPosition);
        }
        // onBindViewHolderEntry and onBindViewHolderExit must stay paired around both bind branches.
        ListWatcherFactory.getWatcher().onBindViewHolderEntry(mListLineItem.getViewType());
        // A non-empty payload list takes the partial-update path; a subclass that doesn't override
        // the five-argument bindViewHolderInner draws nothing for such binds, because the base
        // version is empty.
        if (!FP.empty(payloads)) {
            bindViewHolderInner(activity, mViewHolder, objectValue, finalCallback, payloads);
        } else {
            bindViewHolderInner(activity, mViewHolder, objectValue, finalCallback);
        }
        ListWatcherFactory.getWatcher().onBindViewHolderExit(mListLineItem.getViewType(), viewHolder.getClass().getSimpleName());
        //异步获得高度
        updateHolderHeight(viewHolder);
    }

    /**
     * Substitutes a callback that only logs and returns false when none is given, so
     * bindViewHolderInner always receives a non-null callback; a fresh one is made on every such
     * bind.
     */
    @NonNull
    private ListLineCallback obtainClickCallback(ListLineCallback clickCallback) {
        //防止callback为空
        return clickCallback == null ? new ListLineCallback() {
            @Override
            public boolean onClick(ClickCallBackParam clickCallBackParam) {
                KLog.info(TAG, "on DEFAULT list clicked");
                return false;
            }
        } : clickCallback;
    }

    @SuppressWarnings("unchecked")
    private VH obtainViewHolder(@NonNull ViewHolder viewHolder) {
        return (VH) viewHolder;
    }

    /**
     * Posting to itemView defers the height read to a later turn of the main thread's queue
     * instead of reading it mid-bind; a holder without an itemView leaves mMeasureHeight
     * untouched.
     */
    private void updateHolderHeight(final ViewHolder viewHolder) {
        if (viewHolder.itemView != null) {
            viewHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    BaseListLineComponent.this.mMeasureHeight = viewHolder.itemView.getMeasuredHeight();
                }
            });
        }
    }

    /**
     * 进行数据的绑定，由子类实现
     *
     * @param activity
     * @param viewHolder
     * @param objectValue
     * @param clickCallback
     */
    abstract public void bindViewHolderInner(@NonNull Activity activity, @NonNull VH viewHolder, @NonNull VO objectValue, @NonNull ListLineCallback clickCallback);

    /**
     * Default for partial binds does nothing; override it to apply payload updates without a full
     * rebind.
     */
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull VH viewHolder, @NonNull VO objectValue, @NonNull ListLineCallback clickCallback, List<Object> payloads) {
    }

}
