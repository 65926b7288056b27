/*
 * Shows up to a configurable number of circular avatar images in a row, each one partly
 * overlapping its neighbour. Construction reads the count from XML attributes, sizes this layout
 * to fit the whole stack, and builds every avatar view hidden. refreshImage later loads URLs into
 * the avatars and shows only as many as were given. mAvatars and mAvatarParams hold the avatars in
 * reverse creation order, so index 0 is the leftmost one.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.ViewBindConstant;
import com.dallevex.mtp.utils.DensityUtil;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class OverlapAvatar extends RelativeLayout {
    //最大头像个数，一个头像所占宽度
    private final int DEFAULT_MAX_AVATAR_NUMBER = 3;
    private final int DEFAULT_MAX_AVATAR_BORDER_WIDTH = 1;
    private final int DEFAULT_MAX_AVATAR_RADIUS = 24;
    //相邻头像重叠像素比例为(1 - DEFAULT_PERCENT）
    private final float DEFAULT_PERCENT = 0.80f;
    /**
     * Equals 24 × (1 + 2 × 0.8), the width formula in initAttributes taken with the default size
     * and count; it is kept only when no styled attributes are returned.
     */
    private final float DEFAULT_MAX_OVERLAP_AVATAR_WIDTH = 62.4f;

    private List<CircleImageView> mAvatars;
    private List<LayoutParams> mAvatarParams;
    private LayoutParams mOverlapParams;
    private int mMaxAvatarNumber = DEFAULT_MAX_AVATAR_NUMBER;
    private int mOverlapWidth = (int)DEFAULT_MAX_OVERLAP_AVATAR_WIDTH;
    //每个头像的半径
    private int mAvatarRadius;
    private int mAvatarBorderWidth;

    public OverlapAvatar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public OverlapAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public OverlapAvatar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        mAvatarRadius = DensityUtil.dip2px(context, DEFAULT_MAX_AVATAR_RADIUS);
        mAvatarBorderWidth = DensityUtil.dip2px(context, DEFAULT_MAX_AVATAR_BORDER_WIDTH);
        mAvatars = new ArrayList<>();
        mAvatarParams = new ArrayList<>();

        LayoutInflater.from(context).inflate(R.layout.overlap_avatar, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OverlapAvatar);
        if (ta != null) {
            mMaxAvatarNumber = ta.getInteger(R.styleable.OverlapAvatar_maxAvatarNum, DEFAULT_MAX_AVATAR_NUMBER);
            // The width holds one full avatar plus 0.8 of an avatar for each further one; with a
            // 48 px size and three avatars, 48 × (1 + 2 × 0.8) = 124.8, cast to 124.
            mOverlapWidth = (int)(mAvatarRadius * (1.0f + (mMaxAvatarNumber - 1) * DEFAULT_PERCENT));
            ta.recycle();
        }

        createAvatars(context);
    }

    /**
     * 创建可配置数量的头像
     * @param context
     */
    private void createAvatars(Context context) {
        mOverlapParams = new LayoutParams((int)mOverlapWidth, LayoutParams.WRAP_CONTENT);
        setLayoutParams(mOverlapParams);

        for (int i = 0; i < mMaxAvatarNumber; i++) {
            // add Avatar circleImageView view
            CircleImageView avatar = new CircleImageView(context);
            // Avatar i is shifted right by 0.8 of the size for every avatar created after it, so
            // the first one created is rightmost; with size 48 and three avatars the margins are
            // 76, 38 and 0, and the first avatar spans 76 to 124.
            float leftMargin = mAvatarRadius * DEFAULT_PERCENT * (mMaxAvatarNumber - 1 - i);
            LayoutParams avatarParams = new LayoutParams(mAvatarRadius, mAvatarRadius);
            avatarParams.setMargins((int)leftMargin, 0, 0, 0);
            avatar.setLayoutParams(avatarParams);
            avatar.setBorderColor(context.getResources().getColor(R.color.kiwi_page_bg_white_color));
            avatar.setBorderWidth(mAvatarBorderWidth);
            avatar.setImageResource(R.drawable.deault_background_shape);
            // Inserting at index i puts the avatars ahead of any children inflated from the
            // layout, and later children draw on top, so each avatar covers the one to its right.
            addView(avatar, i);
            // Prepending reverses the creation order, so mAvatars.get(0) is the leftmost avatar
            // and receives the first URL in refreshImage.
            ListEx.add(mAvatars, 0, avatar);
            ListEx.add(mAvatarParams, 0, avatarParams);
            avatar.setVisibility(GONE);
        }
    }

    public void refreshImage(String ... imageUrls) {
        if (imageUrls != null && imageUrls.length > 0) {
            setVisibility(VISIBLE);
            // URLs past mMaxAvatarNumber are ignored, and avatars past the URL count are hidden in
            // the loop below.
            int imgLength = imageUrls.length >= mMaxAvatarNumber ? mMaxAvatarNumber : imageUrls.length;
            for (int i = 0; i < mMaxAvatarNumber; i++) {
                CircleImageView imageView = ListEx.get(mAvatars, i, null);
                if (i <= imgLength - 1) {
                    ImageLoader.getInstance().displayImage(ArrayEx.get(imageUrls, i, ""),
                            imageView, ViewBindConstant.DisplayOptions.AVATAR, null);
                    if (imageView != null) {
                        imageView.setVisibility(VISIBLE);
                    }
                    continue;
                }
                if (imageView != null) {
                    imageView.setVisibility(GONE);
                }
            }
        } else {
            // Null or no URLs hides the whole view; a later call with URLs sets the container back
            // to VISIBLE.
            setVisibility(GONE);
        }
    }
}
