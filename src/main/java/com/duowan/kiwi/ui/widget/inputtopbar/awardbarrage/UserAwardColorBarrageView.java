/*
 * A banner that announces a user's new level. It inflates a fixed layout and binds its title text,
 * level icon and center picture. setCurrentLevel then fills all three from one level number. The
 * center picture picks its own color for that level.
 */
package com.duowan.kiwi.ui.widget.inputtopbar.awardbarrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.utils.ViewBindUtil;
import com.duowan.kiwi.ui.widget.inputtopbar.awardbarrage.widget.UserAwardCenterPicture;

public class UserAwardColorBarrageView extends FrameLayout {

    /**
     * An instance field, but it always holds the same class name for every instance.
     */
    private final String TAG = UserAwardColorBarrageView.class.getSimpleName();

    private UserAwardCenterPicture mUacpCenter;
    private ImageView mTitlePic;
    private TextView mTvTitle;

    public UserAwardColorBarrageView(@NonNull Context context) {
        super(context);
        // Each constructor calls initView directly instead of chaining, so inflation happens once
        // whichever constructor runs.
        initView(context);
    }

    public UserAwardColorBarrageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserAwardColorBarrageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating into `this` attaches the layout's views as children, which the findViewById
        // calls below depend on.
        inflater.inflate(R.layout.user_award_color_barrage, this);

        mTvTitle = findViewById(R.id.tv_title);
        mTitlePic = findViewById(R.id.level_img_title);
        mUacpCenter = findViewById(R.id.uacp_center);
    }

    /**
     * @param level 当前提示的等级
     */
    public void setCurrentLevel(int level) {
        KLog.info(TAG, "level: " + level);
        // The title text is the same for every level; only the icon and the center picture change
        // with the level.
        mTvTitle.setText(BaseApp.gContext.getString(R.string.update_to_level));
        int imgRes = ViewBindUtil.getUserLevelIcon(level);
        mTitlePic.setImageResource(imgRes);
        // Hands the raw level on; the clamping to the supported range happens inside the center
        // picture.
        mUacpCenter.updateLevelAndColor(level);
    }
}
