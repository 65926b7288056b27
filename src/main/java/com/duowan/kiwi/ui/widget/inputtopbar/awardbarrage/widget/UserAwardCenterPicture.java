/*
 * A level badge whose background and text share one color picked from the level, and which scales
 * in each time it is attached to a window. updateLevelAndColor is the only entry point: it maps
 * the level to a color, applies that color, and sets the level text. Out-of-range levels are
 * clamped before the color is looked up.
 */
package com.duowan.kiwi.ui.widget.inputtopbar.awardbarrage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;

public class UserAwardCenterPicture extends RelativeLayout {
    private TextView mTvLevel;

    public UserAwardCenterPicture(Context context) {
        super(context);
        initView(context);
    }

    public UserAwardCenterPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserAwardCenterPicture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors; it must run before updateLevelAndColor uses mTvLevel.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.user_award_center_picture, this);

        mTvLevel = findViewById(R.id.tv_user_award_center_level);
    }

    public void updateLevelAndColor(int level) {
        int color = getLevelColor(level);
        // The background and the level text get the same color, so the text stands out only
        // through the layout's own styling.
        setBackgroundColor(color);
        mTvLevel.setTextColor(color);
        // The level is formatted into the level_text_show string resource as it is, without
        // clamping, so a level of 55 still shows 55.
        mTvLevel.setText(BaseApp.gContext.getString(R.string.level_text_show, level));
    }

    private int getLevelColor(int level) {
        int currentLevel;
        int color;
        // Clamps the level to 1..40, so a level of 0 or below gets the color for 1–4, and a level
        // of 45 gets the color for 36–40.
        if (level < 1) {
            currentLevel = 1;
        } else if (level > 40) {
            currentLevel = 40;
        } else {
            currentLevel = level;
        }
        // Levels fall into bands of four, except 29–30, which has two, and 31–35 and 36–40, which
        // have five.
        switch (currentLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
                color = 0xff8de2d3;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                color = 0xff4cd7bf;
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                color = 0xffa8d2f7;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                color = 0xff7db9ec;
                break;
            case 17:
            case 18:
            case 19:
            case 20:
                color = 0xffffaab7;
                break;
            case 21:
            case 22:
            case 23:
            case 24:
                color = 0xffff899b;
                break;
            case 25:
            case 26:
            case 27:
            case 28:
                color = 0xffe99df2;
                break;
            // This band covers only levels 29 and 30.
            case 29:
            case 30:
                color = 0xffde7aeb;
                break;
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                color = 0xffff8a55;
                break;
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
                color = 0xffffae00;
                break;
            default:
                color = ColorUtils.getColor(R.color.kiwi_text_white_color);
                break;
        }

        return color;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scales from 0 to 1.2 on both axes around the view's center.
        Animation animation = new ScaleAnimation(0f, 1.2f, 0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        // Runs on every attach, so the scale-in plays again each time the view is added back to a
        // window.
        setAnimation(animation);
        startAnimation(animation);
    }
}
