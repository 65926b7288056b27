/*
 * Shows a small level badge: the number is drawn as stroked text over a background image, and both
 * the stroke color and the image come from one of five level bands (up to 10, 11–20, 21–30, 31–40,
 * above 40). The precise flag picks the normal or the gray variant of each band. tvLevel and
 * mIvLevel come from AbsLevelView and are filled from the layout named by getLayoutId.
 * changToMicMode swaps the color tables and moves the text, so it only affects setLevel calls made
 * after it.
 */
package com.duowan.kiwi.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.widget.AbsLevelView;
import com.duowan.kiwi.ui.widget.BaseStrokedTextView;

public class MasterLevelTagView extends AbsLevelView {

    private static final int[] normalDrawableIdArray = {R.drawable.bg_small_level_1,
            R.drawable.bg_small_level_2, R.drawable.bg_small_level_3,
            R.drawable.bg_small_level_4, R.drawable.bg_small_level_5};

    private static final int[] grayDrawableIdArray = {R.drawable.bg_small_gary_level_1,
            R.drawable.bg_small_gary_level_2, R.drawable.bg_small_gary_level_3,
            R.drawable.bg_small_gary_level_4, R.drawable.bg_small_gary_level_5};

    private static final int[] normalColorArray = {Color.parseColor("#31C37C"),
            Color.parseColor("#1B8CF6"), Color.parseColor("#EB6900"),
            Color.parseColor("#8F2DD6"), Color.parseColor("#D30C00")};

    private static final int[] grayColorArray = {Color.parseColor("#A4B6B1"),
            Color.parseColor("#8D9CAD"), Color.parseColor("#BA9F75"),
            Color.parseColor("#9F8AB0"), Color.parseColor("#9F8582")};

    /**
     * Both start out pointing at the shared static tables, and changToMicMode repoints them to the
     * mic tables. Only the colors have mic variants; the drawables are the same in both modes.
     */
    private int[] normalColors = normalColorArray;
    private int[] grayColors = grayColorArray;

    private static final int[] micNormalColorArray = {Color.parseColor("#168944"),
            Color.parseColor("#407ECB"), Color.parseColor("#C75225"),
            Color.parseColor("#8F2DD6"), Color.parseColor("#D30C00")};

    private static final int[] micGrayColorArray = {Color.parseColor("#5F7769"),
            Color.parseColor("#66788F"), Color.parseColor("#845748"),
            Color.parseColor("#715783"), Color.parseColor("#91644F")};

    public MasterLevelTagView(@NonNull Context context) {
        super(context);
    }

    public MasterLevelTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterLevelTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_level_item_small;
    }

    @Override
    public void setLevel(int level, boolean precise) {
        // A level of zero or below hides the view, but execution goes on, so the text, stroke
        // color and image are still set.
        if (level <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        tvLevel.setText(String.valueOf(level));
        // The cast requires the layout's level text to be a BaseStrokedTextView; any other
        // TextView throws ClassCastException here.
        BaseStrokedTextView baseStrokedTextView = (BaseStrokedTextView) tvLevel;
        // Bands are tested in ascending order, so each branch covers the range just above the
        // previous one. For example, level 25 with precise false fails the first two tests,
        // matches level <= 30, and takes the gray color and gray drawable at index 2. Levels of 0
        // or below fall into the first band.
        if (level <= 10) {
            baseStrokedTextView.setStrokeColor(precise ? normalColors[0] : grayColors[0]);
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[0] : grayDrawableIdArray[0]);
        } else if (level <= 20) {
            baseStrokedTextView.setStrokeColor(precise ? normalColors[1] : grayColors[1]);
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[1] : grayDrawableIdArray[1]);
        } else if (level <= 30) {
            baseStrokedTextView.setStrokeColor(precise ? normalColors[2] : grayColors[2]);
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[2] : grayDrawableIdArray[2]);
        } else if (level <= 40) {
            baseStrokedTextView.setStrokeColor(precise ? normalColors[3] : grayColors[3]);
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[3] : grayDrawableIdArray[3]);
        } else {
            baseStrokedTextView.setStrokeColor(precise ? normalColors[4] : grayColors[4]);
            mIvLevel.setImageResource(precise ? normalDrawableIdArray[4] : grayDrawableIdArray[4]);
        }
    }


    public void changToMicMode() {
        // Changes the existing layout params in place, and the cast assumes tvLevel sits in a
        // FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvLevel.getLayoutParams();
        params.leftMargin = 0;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // A level that is already shown keeps its old stroke color until setLevel runs again.
        normalColors = micNormalColorArray;
        grayColors = micGrayColorArray;
    }
}
