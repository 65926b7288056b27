/*
 * Activity that plays an ad video above an ad web page. onCreate reads the play URL and web id
 * from the intent, inflates the layout and configures the video view, and sets a black window
 * background. It then places an AdWebFragment with the web id into the web container and sizes the
 * video to the screen's short side at about 16:9. Last, it starts playback, or hides the video
 * when the URL is empty. initView must run before setUpVideoPortraitHeight and initData, because
 * both use mVideoView. Back presses go to the video view first.
 */
package com.duowan.kiwi.ad.page.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ad.impl.R;
import com.duowan.kiwi.hyvideoview.HYVideoConfig;
import com.duowan.kiwi.hyvideoview.HYVideoView;
import com.dallevex.fig.activity.FigBaseActivity;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.draviria.krouter.annotation.RouterPath;

/**
 * 广告带播放视频的活动
 *
 */
@RouterPath(value = "ad/HyadVideo")
public class AdWithVideoActivity extends FigBaseActivity {

    public HYVideoView mVideoView;

    public HYWebFragment mWebFragment;

    public String mAdPlayUrl;

    public static final String TAG = "AdWithVideoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() == null){
            KLog.debug(TAG, "intent is null");
            // Returns before any view setup when there is no intent, so no layout is set.
            return;
        }
        mAdPlayUrl = getIntent().getStringExtra("HyadVideo_playUrl");
        initView();
        initWindowflags();
        initFragment(getIntent().getStringExtra("HyadVideo_WebId"));
        setUpVideoPortraitHeight();
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.debug(TAG, "onNewIntent");

    }

    private void initData() {
        // A null or empty URL hides the video area instead of starting playback.
        if (TextUtils.isEmpty(mAdPlayUrl)) {
            mVideoView.setVisibility(View.GONE);
            KLog.debug(TAG, "playUrl is empty");
            return;
        }
        mVideoView.start(mAdPlayUrl);
    }

    private void initFragment(String webId) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            mWebFragment = AdWebFragment.newInstanceWithWebId(webId);
            // commitAllowingStateLoss lets the replace run even after state has been saved, though
            // the transaction may then be lost on restore.
            fragmentManager.beginTransaction().replace(R.id.ad_fl_web_view, mWebFragment, TAG).commitAllowingStateLoss();
        } else {
            KLog.error(TAG, "getFragmentManager is null!!!!!!!!!!!");
        }
    }

    private void initView() {
        setContentView(R.layout.activity_ad_with_video);

        mVideoView = findViewById(R.id.ad_fl_video_container);
        HYVideoConfig hyVideoConfig = new HYVideoConfig();
        hyVideoConfig.setBizContainerNode(HYVideoView.buildDefaultMediaController());
        mVideoView.updateHyConfig(hyVideoConfig);
    }

    private void initWindowflags() {
        Window window = getWindow();
        //黑色背景
        window.setBackgroundDrawable(new ColorDrawable(0xff000000));
    }

    public void setUpVideoPortraitHeight() {
        ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
        if (layoutParams == null) {
            KLog.debug(TAG, "layout params is null");
            return;
        }
        // Example: with a short side of 1080 px, the height becomes (int)(1080 / 1.77) = 610.
        int width = ArkValue.gShortSide;
        // 按约 16:9 的比例计算视频高度
        layoutParams.height = (int) (width / 1.77F);
        layoutParams.width = width;
    }

    @Override
    public void onBackPressed() {
        if (mVideoView != null) {
            // When the video view consumes the back press, the activity stays open.
            if (mVideoView.onBackPress()) {
                KLog.info(TAG, "videoView onBackPress");
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
