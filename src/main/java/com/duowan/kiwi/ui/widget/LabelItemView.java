/*
 * Renders one filter tag as a labelled item. updateData sets the title, shows a big icon, a small
 * icon or none depending on the node's icon type, and shifts the content's left margin to match.
 * It also shows a red dot when the helper reports one for the node's direct children.
 * handleOnClick reports a click on the node stored by the last updateData and hides the dot
 * straight away.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.ViewBindConstant;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;
import com.duowan.kiwi.ui.widget.tag.TagRedDotHelper;
import com.facebook.drawee.view.SimpleDraweeView;

public class LabelItemView extends RelativeLayout {

    private SimpleDraweeView mBigIcon;
    private SimpleDraweeView mSmallIcon;
    private TextView mLabelTitle;
    private ViewGroup mContentLayout;
    private ImageView mRedDot;

    private FilterTagNode mFilterTagNode;

    public LabelItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so label_item's views become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.label_item, this, true);
        mBigIcon = findViewById(R.id.big_icon);
        mSmallIcon = findViewById(R.id.small_icon);
        mLabelTitle = findViewById(R.id.label_title);
        mContentLayout = findViewById(R.id.content);
        mRedDot = findViewById(R.id.label_red_point);
    }

    public void updateData(FilterTagNode tagNode) {
        // The node and its filter tag are used directly, so neither may be null.
        mFilterTagNode = tagNode;

        mLabelTitle.setText(mFilterTagNode.getFilterTag().getName());

        // Any icon type other than 1 or 2 hides both icons.
        switch (mFilterTagNode.getTagIconType()) {
            case 1:
                // big icon
                mBigIcon.setVisibility(VISIBLE);
                mSmallIcon.setVisibility(GONE);
                ImageLoader.getInstance().displayImage(mFilterTagNode.getFilterTag().getIconUrl(), mBigIcon, ViewBindConstant.DisplayOptions.LABEL_BIG_ICON);
                // The cast requires the content view to sit directly inside a FrameLayout in
                // label_item.
                FrameLayout.LayoutParams bigContentLayoutParams = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
                // Margin = big_icon_size - (label_horizontal_padding - label_img_divider_size).
                // With 40, 12 and 4 px this gives 40 - 8 = 32, which moves the content past the
                // big icon.
                bigContentLayoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.big_icon_size)
                        - (getContext().getResources().getDimensionPixelSize(R.dimen.label_horizontal_padding)
                            - getContext().getResources().getDimensionPixelSize(R.dimen.label_img_divider_size));
                break;
            case 2:
                // small icon
                mBigIcon.setVisibility(GONE);
                mSmallIcon.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(mFilterTagNode.getFilterTag().getIconUrl(), mSmallIcon, ViewBindConstant.DisplayOptions.LABEL_SMALL_ICON);
                FrameLayout.LayoutParams smallContentLayoutParams = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
                // Every branch resets the margin, so a view rebound from a big-icon node doesn't
                // keep its old offset.
                smallContentLayoutParams.leftMargin = 0;
                break;
            default:
                mBigIcon.setVisibility(GONE);
                mSmallIcon.setVisibility(GONE);
                FrameLayout.LayoutParams noneIconContentLayoutParams = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
                //no need margin
                noneIconContentLayoutParams.leftMargin = 0;
                break;
        }

        // The dot is recomputed on every bind, so a rebound view doesn't keep the previous node's
        // dot.
        mRedDot.setVisibility(TagRedDotHelper.getInstance().needShowRedDotByDirectChildren(mFilterTagNode) ? VISIBLE : GONE);
    }

    public void handleOnClick() {
        TagRedDotHelper.getInstance().handleNodeClicked(mFilterTagNode);
        // The dot is hidden at once, without waiting for updateData to run again.
        if (mRedDot.getVisibility() == VISIBLE) {
            mRedDot.setVisibility(GONE);
        }
    }

}
