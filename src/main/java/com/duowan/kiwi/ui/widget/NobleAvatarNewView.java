/*
 * An avatar that, for noble levels 1 to 6, pads the avatar image and places a level-specific
 * background frame behind it and a badge over it. For any other level it hides the badge and falls
 * back to a plain border. It works on NobleAvatarView's mAvatarView, mBadgeView and border fields.
 * setBorder clears the frame padding and background unless resetPaddingAndBackground is false in
 * XML, so the frame style and the border style replace each other.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;
import com.raldavex.collections.ArrayEx;

public class NobleAvatarNewView extends NobleAvatarView {

    /**
     * Indexed by level minus 1, so its six entries cover levels 1 to 6.
     */
    private static final int[] BACKGROUND_RES_ID = new int[]{
            R.drawable.bg_avatar_noble_jianshi,
            R.drawable.bg_avatar_noble_qishi,
            R.drawable.bg_avatar_noble_lingzhu,
            R.drawable.bg_avatar_noble_gongjue,
            R.drawable.bg_avatar_noble_junwang,
            R.drawable.bg_avatar_noble_dadi
    };

    private static final int CHAO_SHEN_BG = R.drawable.bg_avatar_noble_chaoshen;
    private static final int CHAO_SHEN_ICON = R.drawable.ic_noble_level_chaoshen;

    /**
     * Frame padding as a fraction of mAvatarWidth; for example, a 100 px avatar gets 5 px of
     * padding on every side.
     */
    private static final float FRAME_WIDTH_RATIO = 0.05050505f;

    /**
     * Read from the resetPaddingAndBackground attribute; it defaults to true.
     */
    private boolean mResetPaddingAndBackGround = true;

    public NobleAvatarNewView(Context context) {
        super(context);
    }

    public NobleAvatarNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NobleAvatarNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void readStyledAttributes(TypedArray a) {
        super.readStyledAttributes(a);
        mResetPaddingAndBackGround = a.getBoolean(R.styleable.NobleAvatarView_resetPaddingAndBackground, true);
    }

    @Override
    public void setNobleLevel(int level, int nt, boolean noticeBorder) {
        // 等级从1开始, 转成数组下标
        int index = level - 1;

        // Levels below 1 or above 6 take this path. The badge is hidden but keeps its space
        // (INVISIBLE). A white border of mBorderWidth is used only when the base view shows
        // borders and the caller asked for one; otherwise the border is zero-width and
        // transparent.
        if (index < 0 || index >= BACKGROUND_RES_ID.length) {
            mBadgeView.setVisibility(INVISIBLE);
            if (mShowBorder && noticeBorder) {
                setBorder(mBorderWidth, ColorUtils.getColor(R.color.kiwi_page_bg_white_color));
            } else {
                setBorder(0, ColorUtils.getColor(R.color.kiwi_transparent));
            }
            return;
        }

        mBadgeView.setVisibility(VISIBLE);

        // Clears any border before the frame drawable is set, so the frame and a border are not
        // drawn together.
        setupBorderResPadding();

        // Level 6 with nt 66 uses the CHAO_SHEN_ background and icon instead of the table entries.
        if (level == 6 && nt == 66) {
            mAvatarView.setBackgroundResource(CHAO_SHEN_BG);
            mBadgeView.setImageResource(CHAO_SHEN_ICON);
        } else {
            // The index is already in range for BACKGROUND_RES_ID; the 0 default matters only if
            // BADGE_RES_ID is shorter.
            mAvatarView.setBackgroundResource(ArrayEx.get(BACKGROUND_RES_ID, index, 0));
            mBadgeView.setImageResource(ArrayEx.get(BADGE_RES_ID, index, 0));
        }
    }

    @Override
    public void setBorder(int borderWidth, int borderColor) {
        // With the flag on, switching to a border also drops any frame padding and background left
        // from an earlier in-range level.
        if (mResetPaddingAndBackGround) {
            mAvatarView.setPadding(0, 0, 0, 0);
            mAvatarView.setBackground(null);
        }
        mAvatarView.setBorderWidth(borderWidth);
        mAvatarView.setBorderColor(borderColor);
    }

    public void setupBorderResPadding() {
        mAvatarView.setBorderColor(Color.TRANSPARENT);
        mAvatarView.setBorderWidth(0);
        // The product is truncated to int and applied to all four sides after the border is
        // zeroed.
        int padding = (int) (mAvatarWidth * FRAME_WIDTH_RATIO);
        mAvatarView.setPadding(padding, padding, padding, padding);
    }
}
