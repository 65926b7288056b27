package com.duowan.ark.bind;

import android.os.Looper;

import androidx.annotation.NonNull;

public abstract class ViewBinder<V, VO> {

    public Looper mDeliverLooper;

    public ViewBinder(){
        this(false);
    }

    public ViewBinder(boolean deliverSyncRunning){
        // true leaves the looper null; false, the default, delivers on the main looper.
        this(deliverSyncRunning ? null : Looper.getMainLooper());
    }

    public ViewBinder(Looper deliverLooper){
        mDeliverLooper = deliverLooper;
    }

    /**
     * convert ViewBinder<V, VO> to ViewBinder<V, BO>
     * @param converter DataConverter 将 BO 转换成 VO
     * @param <BO> business object
     * @return a binder that converts BO to VO before binding
     */
    public <BO> ViewBinder<V, BO> convert(@NonNull final DataConverter<VO, BO> converter) {
        // The wrapper's own looper field goes unused by getDeliverLooper, so setDeliverLooper on
        // this binder also changes where the wrapper delivers.
        return new ViewBinder<V, BO>() {
            @Override
            public boolean bindView(V view, BO businessObject) {
                // The converted value is passed on unchecked, even when null.
                VO viewObject = converter.convert(businessObject);
                return ViewBinder.this.bindView(view, viewObject);
            }

            @Override
            public Looper getDeliverLooper() {
                return ViewBinder.this.getDeliverLooper();
            }
        };
    }

    /**
     * bind data to view
     *
     * @param view The view to display the data.
     * @param vo The data object.
     * @return True if the value was bound to the {@code view}.
     */
    public abstract boolean bindView(V view, VO vo);

    public Looper getDeliverLooper(){
        return mDeliverLooper;
    }

    public void setDeliverLooper(Looper deliverLooper){
        mDeliverLooper = deliverLooper;
    }
}
