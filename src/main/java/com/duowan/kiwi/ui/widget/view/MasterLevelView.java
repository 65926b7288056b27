/*
 * Full-size version of the level badge: the number is shown in a bold typeface over a background
 * image chosen from five level bands, normal or gray depending on precise. Unlike the small tag
 * view it sets no stroke color and never hides itself. Negative levels are clamped to zero.
 */
package com.duowan.kiwi.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.FontUtil;
import com.duowan.kiwi.ui.widget.AbsLevelView;

public class MasterLevelView extends AbsLevelView {

    private static final int[] normalDrawableIdArray = {R.drawable.bg_master_normal_level_1,
            R.drawable.bg_master_normal_level_2, R.drawable.bg_master_normal_level_3,
            R.drawable.bg_master_normal_level_4, R.drawable.bg_master_normal_level_5};
    private static final int[] grayDrawableIdArray = {R.drawable.bg_master_gray_level_1,
            R.drawable.bg_master_gray_level_2, R.drawable.bg_master_gray_level_3,
            R.drawable.bg_master_gray_level_4, R.drawable.bg_master_gray_level_5};

    public MasterLevelView(@NonNull Context context) {
        super(context);
    }

    public MasterLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_level_item_normal;
    }

    @Override
    public void initView(Context context) {
        // This override keeps the base initialisation and only adds the typeface on top of it, so
        // tvLevel must already be set when super.initView returns.
        super.initView(context);
        FontUtil.setTextCommonBoldTypeface(tvLevel);
    }

    @Override
    public void setLevel(int level, boolean precise) {
        // Because of the clamp, a negative level displays as "0" and, like 0, takes the first
        // band.
        if (level <= 0) {
            level = 0;
        }
        tvLevel.setText(String.valueOf(level));
        // The banding matches the tag view: level 45, for example, fails every test up to 40 and
        // lands in the else branch at index 4.
        if (level <= 10) {
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[0] : grayDrawableIdArray[0]);
        } else if (level <= 20) {
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[1] : grayDrawableIdArray[1]);
        } else if (level <= 30) {
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[2] : grayDrawableIdArray[2]);
        } else if (level <= 40) {
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[3] : grayDrawableIdArray[3]);
        } else {
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[4] : grayDrawableIdArray[4]);
        }
    }
}
