/*
 * A level badge that shows the level number in bold and picks a background image by level band,
 * from either the normal or the gray set. tvLevel and mIvLevel come from AbsLevelView; this
 * subclass adds only the font, the band lookup and its layout resource.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.FontUtil;
import com.raldavex.collections.ArrayEx;

public class PresenterLevelView extends AbsLevelView {

    /**
     * 普通等级特效图
     */
    private static final int[] normalDrawableIdArray =
            new int[]{
                    //1-10
                    R.drawable.bg_normal_level_1,
                    //11-20
                    R.drawable.bg_normal_level_2,
                    //21-30
                    R.drawable.bg_normal_level_3,
                    //31-40
                    R.drawable.bg_normal_level_4,
                    //41-max
                    R.drawable.bg_normal_level_5

            };
    /**
     * 灰色色等级特效图
     */
    private static final int[] grayDrawableIdArray =
            new int[]{
                    //1-10
                    R.drawable.bg_gray_level_1,
                    //11-20
                    R.drawable.bg_gray_level_2,
                    //21-30
                    R.drawable.bg_gray_level_3,
                    //31-40
                    R.drawable.bg_gray_level_4,
                    //41-max
                    R.drawable.bg_gray_level_5
            };


    public PresenterLevelView(@NonNull Context context) {
        super(context);
    }

    public PresenterLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PresenterLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void initView(Context context) {
        super.initView(context);
        FontUtil.setTextCommonBoldTypeface(tvLevel);
    }

    @Override
    public void setLevel(int level, boolean isNormalLevel) {
        // 等级拿不到时，等级取之默认为0。
        if (level <= 0) {
           // Zero and negative levels are shown as 0 and fall into the first band.
           level = 0;
        }
        tvLevel.setText(String.valueOf(level));
        // Bands are chosen by upper bound, each band index matching the same position in both
        // drawable arrays: 25 fails the 10 and 20 checks and passes at 30, taking index 2, which
        // is bg_normal_level_3 or bg_gray_level_3.
        if (level <= 10) {
            //1-10
            mIvLevel.setImageResource(ArrayEx.get(isNormalLevel ? normalDrawableIdArray : grayDrawableIdArray, 0, 0));
        } else if (level <= 20) {
            //11-20
            mIvLevel.setImageResource(ArrayEx.get(isNormalLevel ? normalDrawableIdArray : grayDrawableIdArray, 1, 0));
        } else if (level <= 30) {
            //21-30
            mIvLevel.setImageResource(ArrayEx.get(isNormalLevel ? normalDrawableIdArray : grayDrawableIdArray, 2, 0));
        } else if (level <= 40) {
            //31-40
            mIvLevel.setImageResource(ArrayEx.get(isNormalLevel ? normalDrawableIdArray : grayDrawableIdArray, 3, 0));
        } else {
            //41-max
            mIvLevel.setImageResource(ArrayEx.get(isNormalLevel ? normalDrawableIdArray : grayDrawableIdArray, 4, 0));
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout resource supplied to AbsLevelView through this override.
        return R.layout.layout_level_item_normal;
    }
}
