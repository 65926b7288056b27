/*
 * Base frame layout for level badges. Every constructor inflates the subclass's layout into this
 * view and caches three children by id, which subclasses then fill in their setLevel. adjustHeight
 * resizes only the inner container and leaves this view's own parameters alone.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.ui.R;

public abstract class AbsLevelView extends FrameLayout {

    protected FrameLayout flContainer;
    protected TextView tvLevel;
    protected ImageView mIvLevel;

    public AbsLevelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AbsLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AbsLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        // getLayoutId runs during construction, before subclass field initialisers, so
        // implementations must return a constant and must not read their own fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        flContainer = findViewById(R.id.fl_container);
        tvLevel = findViewById(R.id.tv_level);
        mIvLevel = findViewById(R.id.iv_presenter_level);
    }

    protected abstract int getLayoutId();

    public abstract void setLevel(int level, boolean isFollowView);

    public void adjustHeight(float height) {
        // The cast needs fl_container to sit directly in a FrameLayout. adjustHeight also needs
        // the layout to contain that id.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) flContainer.getLayoutParams();
        // The float is truncated, so 23.8 becomes a height of 23 px.
        layoutParams.height = (int) height;
        flContainer.setLayoutParams(layoutParams);
    }

}
