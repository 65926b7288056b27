/*
 * Inflates a tag layout into this FrameLayout and binds a FilterTagNode to it. The tag's name goes
 * into the text view. Its image and type choose which one of several icon views is shown, loaded
 * through ImageLoader, and set a matching left padding. Icon choice goes through a bitmask, so
 * each update sets the visibility of every icon view at once. Callers can also restyle the
 * background and text, toggle the red point view, and select the view, which bolds the text.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;

import com.duowan.HUYA.FilterTag;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.ViewBindConstant;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 标签的view
 */
public class TagItemView extends FrameLayout {

    /**
     * Bit flags combined by updateTagIcon and read by setIconVisibility; each flag owns exactly
     * one view, and 8 and 16 are the next free bits after 0x4.
     */
    private static final int SHOW_SMALL_ICON = 0x1;
    private static final int SHOW_BIG_ICON = 0x2;
    private static final int SHOW_PLACEHOLDER = 0x4;
    private static final int SHOW_VIDEO_ICON = 8;
    private static final int SHOW_NORMAL_ICON = 16;
    private SimpleDraweeView mSmallIcon;
    private SimpleDraweeView normalIcon;
    private SimpleDraweeView mBigIcon;
    private SimpleDraweeView mVideoIcon;
    private Space mPlaceholderSpace;
    private TextView mTagNameTv;
    private View mRedPoint;
    private LinearLayout tagBg;


    public TagItemView(@NonNull Context context) {
        this(context, null);
    }

    public TagItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so the child views are found before any setter can touch
     * them.
     */
    public TagItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tag_item, this, true);
        mSmallIcon = findViewById(R.id.small_icon);
        this.normalIcon = findViewById(R.id.normal_icon);
        mBigIcon = findViewById(R.id.big_icon);
        mVideoIcon = findViewById(R.id.video_tag_img);
        mPlaceholderSpace = findViewById(R.id.placeholder_view);
        mTagNameTv = findViewById(R.id.tag_name);
        mRedPoint = findViewById(R.id.red_point);
        tagBg = findViewById(R.id.tag_bg);
    }

    public void setTagBackground(@DrawableRes int resId) {
        tagBg.setBackgroundResource(resId);
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels (sp), not raw pixels.
     */
    public void setTextSize(int size){
        mTagNameTv.setTextSize(size);
    }
    /**
     * Uses a ColorStateList, so a selector color resource can change with states such as
     * selection.
     */
    public void setTextColor(@ColorRes int colorId){
        mTagNameTv.setTextColor(ContextCompat.getColorStateList(getContext(),colorId));
    }

    public void showRedPoint(boolean show) {
        mRedPoint.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A null node, or a node without a FilterTag, leaves the view unchanged, so content from an
     * earlier bind stays visible.
     */
    public void updateTag(FilterTagNode tagNode) {
        if (tagNode == null) {
            return;
        }
        FilterTag filterTag = tagNode.getFilterTag();
        if (filterTag == null) {
            return;
        }
        mTagNameTv.setText(filterTag.sName);
        updateTagIcon(filterTag.sImage, filterTag.iType);
    }

    @Override
    public void setSelected(boolean selected) {
        // Exceptions from the superclass are logged and swallowed, so the bold change on the text
        // paint still runs.
        try {
            super.setSelected(selected);
        } catch (Exception e) {
            KLog.error("TagItemView",e);
        }

        //选中标签，则文字加粗
        mTagNameTv.getPaint().setFakeBoldText(selected);
    }

    /**
     * Only types 0, 1, 2 and 10 show an image; any other type, or an empty URL, falls back to the
     * placeholder alone. An empty URL leaves the current left padding untouched, while the default
     * branch resets it to 0.
     */
    private void updateTagIcon(String iconUrl, int iconType) {
        if (!TextUtils.isEmpty(iconUrl)) {
            switch (iconType) {
                case 0:
                    setIconVisibility(SHOW_SMALL_ICON);
                    ImageLoader.getInstance().displayImage(iconUrl, mSmallIcon, ViewBindConstant.DisplayOptions.ay);
                    setLeftPadding(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp2));
                    break;
                case 1:
                    setIconVisibility(SHOW_BIG_ICON);
                    setLeftPadding(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp5));
                    ImageLoader.getInstance().displayImage(iconUrl, mBigIcon, ViewBindConstant.DisplayOptions.az);
                    break;
                case 2:
                    setLeftPadding(0);
                    // 8|4 = 12, so the video icon and the placeholder space are both visible while
                    // the three other icons are hidden.
                    setIconVisibility(SHOW_VIDEO_ICON|SHOW_PLACEHOLDER);
                    ImageLoader.getInstance().displayImage(iconUrl, mVideoIcon, ViewBindConstant.DisplayOptions.q);
                    break;
                case 10:
                    setIconVisibility(SHOW_NORMAL_ICON);
                    // 显示icon
                    ImageLoader.getInstance().displayImage(iconUrl, normalIcon, ViewBindConstant.DisplayOptions.ay);
                    // 显示padding
                    setLeftPadding(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp2));
                    break;
                default:
                    setLeftPadding(0);
                    setIconVisibility(SHOW_PLACEHOLDER);
                    break;
            }
        } else {
            setIconVisibility(SHOW_PLACEHOLDER);
        }
    }

    /**
     * Also zeroes the top, right and bottom padding, replacing any padding set elsewhere.
     */
    private void setLeftPadding(int paddingLeft) {
        setPadding(paddingLeft, 0, 0, 0);
    }

    /**
     * Each view's visibility comes from its own bit, so every view whose bit is absent becomes
     * GONE; for example, SHOW_SMALL_ICON alone shows only the small icon.
     */
    private void setIconVisibility(int flag) {
        try {
            mSmallIcon.setVisibility((flag & SHOW_SMALL_ICON) == SHOW_SMALL_ICON ? VISIBLE : GONE);
            normalIcon.setVisibility((flag&SHOW_NORMAL_ICON) == SHOW_NORMAL_ICON?VISIBLE:GONE);
            mBigIcon.setVisibility((flag & SHOW_BIG_ICON) == SHOW_BIG_ICON ? VISIBLE : GONE);
            mPlaceholderSpace.setVisibility((flag & SHOW_PLACEHOLDER) == SHOW_PLACEHOLDER ? VISIBLE : GONE);
            mVideoIcon.setVisibility((flag&SHOW_VIDEO_ICON) == SHOW_VIDEO_ICON?VISIBLE:GONE);
        } catch (Exception e) {
            KLog.error("TagItemView" ,e);
        }
    }
}
