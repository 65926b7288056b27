/*
 * Binds a list of cloud-game banner entries to pager pages and coordinates inline video playback
 * on them. getType sorts each entry into a common game card, a video game card or a web card.
 * createHolder inflates the matching layout, and bindHolder fills it and wires clicks that open
 * game detail, game recommend or an H5 route and notify an optional report listener. The hosting
 * FigBannerViewPager calls setPager, setCurrentPosition and the visibility and video-enable hooks,
 * and setPrimaryItem stops video on the page being left and starts it on the new one. State shared
 * across these calls is the weak pager reference, the visible flag, currentPosition and the base
 * class's current primary holder and position.
 */
package com.dallevex.fig.home.widget.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.system.SystemUiUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.dallevex.fig.home.report.FigReportConst;
import com.dallevex.fig.home.widget.viewpager.FigAbstractPagerAdapter;
import com.dallevex.fig.home.widget.viewpager.FigViewPagerHolder;
import com.dallevex.fig.video.FigListPlayerHelper;
import com.dallevex.fig.video.FigListPlayerItem;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FigBannerAdapter extends FigAbstractPagerAdapter<CloudGameViewCardGameSubModuleDataBase> implements FigListPlayerHelper.IFigBannerVideoController {

    /**
     * Shared by every image load in bindHolder: images decode as RGB_565, which uses two bytes per
     * pixel and has no alpha, and are forced static, so animated sources show a single frame.
     */
    public IImageLoaderStrategy.ImageDisplayConfig displayConfig;

    public FigBannerAdapter(ArrayList<CloudGameViewCardGameSubModuleDataBase> dataList) {
        super(dataList);
        IImageLoaderStrategy.ImageDisplayConfigBuilder configBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        configBuilder.setDecodeOptions(
                new ImageDecodeOptions(
                        new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true)));
        displayConfig = configBuilder.build();
    }

    @Override
    public void bindHolder(FigViewPagerHolder holder, int position) {
        final int index = position;
        CloudGameViewCardGameSubModuleDataBase data = getData(index);
        // A null entry returns before any view, text or listener is set on the holder.
        if (data == null) {
            return;
        }

        // Which branch runs depends on the holder class that createHolder produced for this page's
        // getType code.
        if (holder instanceof FigBannerVideoHolder) {
            ImageLoader.getInstance().displayImage(data.sMobilePic, ((FigBannerVideoHolder) holder).image, displayConfig);
            ((FigBannerVideoHolder) holder).scoreText.setText(getFinalScore(data.dIGNScore));
            ((FigBannerVideoHolder) holder).nameText.setText(data.sGameName);
            ((FigBannerVideoHolder) holder).detailText.setText(data.sEvaluation);
            ((FigBannerVideoHolder) holder).playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Registering the pager's VOD status listener before playback lets it turn the
                    // page when this video ends or fails.
                    if (pager != null) {
                        FigBannerViewPager viewPager = pager.get();
                        if (viewPager != null) {
                            viewPager.registerVideoStateListener();
                        }
                    }
                    // Playback uses the adapter's currentPosition as set by setCurrentPosition,
                    // the same value that startVideo, isCurrentPlaying and isPlayingLandscape
                    // compare against the helper's playing position.
                    FigListPlayerHelper.INSTANCE.startPlayVideo(((FigBannerVideoHolder) holder).container, currentPosition, data.sVideoUrl, new FigListPlayerHelper.Builder().build(), null, null);
                    if (reportListener != null) {
                        reportListener.onBannerShown();
                    }
                }
            });
            ((FigBannerVideoHolder) holder).itemView.setOnClickListener(v -> {
                openGameDetail(index, data.sGameId, data.sGameName);
                if (reportListener != null) {
                    reportListener.onVideoBannerClick();
                    reportListener.onGameBannerClick(data.sGameId, data.sGameName, data.iGameType == 2);
                }
            });
            ((FigBannerVideoHolder) holder).startButton.setOnClickListener((view) -> {
                openGameRecommend(index, data);
            });
        } else if (holder instanceof FigBannerWebHolder) {
            ImageLoader.getInstance().displayImage(data.sMobilePic, ((FigBannerWebHolder) holder).image, displayConfig);
            ((FigBannerWebHolder) holder).itemView.setOnClickListener(v -> {
                // Web cards route the entry's sH5Action through KRouter from the application
                // context and show only the image, with no text or buttons.
                KRouter.build(data.sH5Action).navigate(BaseApp.gContext);
                if (reportListener != null) {
                    reportListener.onWebBannerClick();
                }
            });
        } else if (holder instanceof FigBannerCommonHolder) {
            ImageLoader.getInstance().displayImage(data.sMobilePic, ((FigBannerCommonHolder) holder).image, displayConfig);
            ((FigBannerCommonHolder) holder).scoreText.setText(getFinalScore(data.dIGNScore));
            ((FigBannerCommonHolder) holder).nameText.setText(data.sGameName);
            ((FigBannerCommonHolder) holder).detailText.setText(data.sDesc);
            ((FigBannerCommonHolder) holder).itemView.setOnClickListener(v -> {
                // Common cards without a game id only log on tap. With one, they open detail and
                // report the click with module code 7 and the zero-based index.
                if (!FP.empty(data.sGameId)) {
                    openGameDetail(index, data.sGameId, data.sGameName);
                    FigReportConst.reportHomePageGameCardClick(7, index, data.sGameId, data.sGameName);
                    if (reportListener != null) {
                        reportListener.onGameBannerClick(data.sGameId, data.sGameName, data.iGameType == 2);
                    }
                } else {
                    KLog.debug("FigBannerAdapter", "banner gameid为空？？");
                }
            });
            ((FigBannerCommonHolder) holder).startButton.setOnClickListener((view) -> {
                openGameRecommend(index, data);
            });
        }
    }

    /**
     * holderType is expected to be a BannerStype code from getType. Any other value gets the
     * common layout, so the method never returns null.
     */
    @Override
    public FigViewPagerHolder createHolder(ViewGroup container, int holderType, int depth) {
        FigViewPagerHolder holder = null;
        switch (holderType) {
            case BannerStype.GAME_COMMON:
                holder = new FigBannerCommonHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.fig_banner_game_item_common, container, false));
                break;
            case BannerStype.GAME_VIDEO:
                holder = new FigBannerVideoHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.fig_banner_game_item_video, container, false));
                break;
            case BannerStype.WEB:
                holder = new FigBannerWebHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.fig_banner_game_item_web, container, false));
                break;
            default:
                holder = new FigBannerCommonHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.fig_banner_game_item_common, container, false));
                break;
        }
        return holder;
    }

    /**
     * Values at or above FigGameListPresenter.FIG_MAX_SCORE print as whole numbers rounded by
     * DecimalFormat. Lower values are truncated, not rounded, to one decimal: 8.76 becomes (int)
     * 87.6 = 87, then 8.7f, printed "8.7".
     */
    public final String getFinalScore(Double score) {
        KLog.debug("FigBannerAdapter", "FigBannerAdapter getFinalScore %s" ,score);
        if (score >= FigGameListPresenter.FIG_MAX_SCORE) {
            return new DecimalFormat("0").format(score);
        } else {
            return new DecimalFormat("0.0").format((int) (10 * score) / 10f);
        }
    }


    @Override
    public int getType(int position) {
        // A game id wins over an H5 action: sGameId plus sVideoUrl gives GAME_VIDEO, sGameId alone
        // gives GAME_COMMON, only sH5Action gives WEB, and none of them gives GAME_COMMON.
        // position indexes mDataList directly, so it must be a real data index.
        CloudGameViewCardGameSubModuleDataBase bannerItem = mDataList.get(position);
        if (!FP.empty(bannerItem.sGameId)) {
            if (!FP.empty(bannerItem.sVideoUrl)) {
                return BannerStype.GAME_VIDEO;
            } else {
                return BannerStype.GAME_COMMON;
            }
        } else if (!FP.empty(bannerItem.sH5Action)) {
            return BannerStype.WEB;
        } else {
            return BannerStype.GAME_COMMON;
        }
    }

    /**
     * Per-page dwell time, returned as is by FigBannerViewPager.getPagerWaitTime: 10000 for video
     * cards and 2000 for every other code, including any outside BannerStype.
     */
    public long getWaitTime(int position) {
        final int type = getType(position);
        if (type == BannerStype.GAME_VIDEO) {
            KLog.debug("FigBannerAdapter", "get video wait time");
            return 10000;
        } else if (type == BannerStype.WEB) {
            KLog.debug("FigBannerAdapter", "get web wait time");
            return 2000;
        } else if (type == BannerStype.GAME_COMMON) {
            KLog.debug("FigBannerAdapter", "get pic wait time");
            return 2000;
        }
        KLog.debug("FigBannerAdapter", "get no idea wait time");
        return 2000;
    }

    /**
     * Holder for web cards, which carries only the banner image.
     */
    public static class FigBannerWebHolder extends FigViewPagerHolder {
        public SimpleDraweeView image;

        public FigBannerWebHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.fig_banner_web_img);
        }
    }

    /**
     * Holder for game cards without video: image, score, name, description and start-game button.
     */
    public static class FigBannerCommonHolder extends FigViewPagerHolder {
        public SimpleDraweeView image;
        public TextView scoreText;
        public TextView nameText;
        public TextView detailText;
        public Button startButton;

        public FigBannerCommonHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.fig_banner_common_img);
            scoreText = (TextView) itemView.findViewById(R.id.fig_banner_common_score_tv);
            nameText = (TextView) itemView.findViewById(R.id.fig_banner_common_name_tv);
            detailText = (TextView) itemView.findViewById(R.id.fig_banner_common_detail_tv);
            startButton = (Button) itemView.findViewById(R.id.start_game);
        }
    }

    /**
     * Holder for video game cards; container receives the player view, and shadow shows while a
     * player is attached.
     */
    public static class FigBannerVideoHolder extends FigViewPagerHolder {
        public SimpleDraweeView image;
        public TextView scoreText;
        public TextView nameText;
        public TextView detailText;
        public ImageButton playButton;
        //占位容器，用于播放
        public FrameLayout container;
        //阴影，播放器播放时展示
        public View shadow;
        public Button startButton;

        /**
         * 用于记录当前holder所展示的播放器，通过监听holder下挂载的view类型变化
         */
        public WeakReference<View> playerView = new WeakReference<>(null);

        public FigBannerVideoHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.fig_banner_video_img);
            scoreText = (TextView) itemView.findViewById(R.id.fig_banner_video_score_tv);
            nameText = (TextView) itemView.findViewById(R.id.fig_banner_video_name_tv);
            detailText = (TextView) itemView.findViewById(R.id.fig_banner_video_detail_tv);
            playButton = (ImageButton) itemView.findViewById(R.id.fig_banner_video_play_video_action);
            container = (FrameLayout) itemView.findViewById(R.id.fig_banner_video_container);
            shadow = itemView.findViewById(R.id.fig_banner_video_play_shadow);
            startButton = (Button) itemView.findViewById(R.id.start_game);

            // The top guideline is placed at SystemUiUtils.getStatusBarHeight() plus the dp44 dimension, in pixels.
            final Guideline topGuideLine = itemView.findViewById(R.id.guideline1);
            topGuideLine.setGuidelineBegin(
                    SystemUiUtils.getStatusBarHeight()
                            + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp44)
            );

            // Adding a FigListPlayerItem records it in playerView and shows the shadow, and
            // removing one hides the shadow. playerView keeps the last player after removal, so
            // isPlayingLandscape also checks that view's parent. Other child types are ignored.
            container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof FigListPlayerItem) {
                        playerView = new WeakReference<>(child);
                        setShadowVisible(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    if (child instanceof FigListPlayerItem) {
                        setShadowVisible(false);
                    }
                }
            });
        }

        /**
         * A page counts as playing when the helper's playing position matches and the VOD player's
         * isEnded() returns false.
         */
        public final boolean isCurrentPlaying(int position) {
            KLog.debug("FigBannerAdapter", "当前播放pos %s，当前banner所处位置 %s，是否播放完毕 %s",
                    FigListPlayerHelper.INSTANCE.getPlayingPosition(),
                    position,
                    ServiceCenter.getService(IHYPlayerComponent.class).getVodPlayer().isEnded());
            // Both conditions come from shared singletons, not from this holder, so any holder
            // asked with the same position gets the same answer.
            return FigListPlayerHelper.INSTANCE.getPlayingPosition() == position
                    && !ServiceCenter.getService(IHYPlayerComponent.class).getVodPlayer().isEnded();
        }

        /**
         * True only when a player was recorded, it still has a ViewGroup parent, the helper's
         * playing position equals position, and the container holds at most one child. Unlike
         * isCurrentPlaying, it does not consult whether the video has ended.
         */
        public final boolean isPlayingLandscape(int position) {
            KLog.debug("FigBannerAdapter", "isPlayingLandscape 当前播放pos %s，当前banner所处位置 %s，是否播放完毕 %s，播放区域子view数量 %s",
                    FigListPlayerHelper.INSTANCE.getPlayingPosition(),
                    position,
                    ServiceCenter.getService(IHYPlayerComponent.class).getVodPlayer().isEnded(),
                    container.getChildCount());

            View player = playerView.get();
            if (player == null) {
                return false;
            }
            return (player.getParent() instanceof ViewGroup)
                    && FigListPlayerHelper.INSTANCE.getPlayingPosition() == position
                    && container.getChildCount() <= 1;
        }

        public final void setShadowVisible(boolean visible) {
            if (visible) {
                shadow.setVisibility(View.VISIBLE);
            } else {
                shadow.setVisibility(View.GONE);
            }
        }

        /**
         * Playback proceeds only if FigListPlayerHelper's playing position equals currentPosition
         * and Wi-Fi is active; otherwise nothing is registered or played. The pager's status
         * listener is registered before play so that an end or error can turn the page.
         */
        public void startVideo(FigBannerViewPager pager, boolean actionAutoStart, int currentPosition, String videoUrl) {
            if (FigListPlayerHelper.INSTANCE.getPlayingPosition() != currentPosition) {
                return;
            }
            if (!NetworkUtils.isWifiActive()) {
                KLog.debug("FigBannerAdapter", "首页banner 当前非wifi环境，不播放");
                return;
            }
            KLog.debug("FigBannerAdapter", "开始播放%s", videoUrl);
            if (pager != null) {
                pager.registerVideoStateListener();
            }
            FigListPlayerHelper.INSTANCE.startPlayVideo(container, currentPosition, videoUrl, new FigListPlayerHelper.Builder().build(), null, null);
        }

        /**
         * Stopping runs on any network. The flag passed to stopPlayVideoFromParent is true without
         * Wi-Fi and false with it. The pager's status listener is then removed, so a stopped video
         * no longer drives page changes.
         */
        public void stopVideo(FigBannerViewPager pager, boolean actionAutoStart, int currentPosition, String videoUrl) {
            KLog.debug("FigBannerAdapter", "停止播放%s", videoUrl);
            if (!NetworkUtils.isWifiActive()) {
                FigListPlayerHelper.INSTANCE.stopPlayVideoFromParent(container, true);
            } else {
                FigListPlayerHelper.INSTANCE.stopPlayVideoFromParent(container, false);
            }
            if (pager != null) {
                pager.unRegisterVideoStateListener();
            }
        }

        /**
         * Static wrappers used by isVideoPlaying and isVideoLandscape on the current primary
         * holder.
         */
        public static boolean isHolderPlaying(FigBannerVideoHolder holder, int currentPosition) {
            return holder.isCurrentPlaying(currentPosition);
        }

        public static boolean isHolderPlayingLandscape(FigBannerVideoHolder holder, int currentPosition) {
            return holder.isPlayingLandscape(currentPosition);
        }
    }

    /**
     * fromChannel is one-based, so index 0 gives "banner/1"; fromModule is a fixed label.
     */
    public final void openGameDetail(int index, String gameId, String gameName) {
        String fromModule = "推荐页";
        String fromChannel = "banner/" + (index + 1);
        FigGameListPresenter.Companion.startGameDetail(gameId, gameName, fromChannel, fromModule);
    }

    /**
     * The activity comes from BaseApp's stack. If the top entry is not an Activity or is
     * finishing, the request is dropped silently.
     */
    public final void openGameRecommend(int index, CloudGameViewCardGameSubModuleDataBase bannerItem) {
        final Context topActivity = BaseApp.gStack.topActivity();
        if (topActivity instanceof Activity) {
            if (!((Activity)topActivity).isFinishing()) {
                FigGameListPresenter.Companion.startGameRecommend((Activity) topActivity, bannerItem.sGameId, bannerItem.sGameName, bannerItem.iGameType);
            }
        }
    }

    /**
     * Held weakly and read through getAttachedPager, which yields null when setPager was never
     * called or the pager has been collected.
     */
    public WeakReference<FigBannerViewPager> pager;
    /**
     * gallery可见性，只有当可见的时候，才会去主动控制显示和隐藏
     */
    public boolean visible = false;
    /**
     * Stays -1 until setCurrentPosition runs. It is the position handed to the player helper and
     * compared with its playing position, and it is separate from mCurrentPos, which selects the
     * video URL.
     */
    public int currentPosition = -1;
    /**
     * visible is set before the null check, so later setVideoEnable calls act even if no page was
     * primary yet. A primary video holder then tries startVideo, which still needs a matching
     * playing position and Wi-Fi.
     */
    public void onAdapterVisible() {
        visible = true;
        if (mCurrentPrimaryItem == null){
            return;
        }
        KLog.debug("FigBannerAdapter", "FigBannerAdapter onVisible");
        if (mCurrentPrimaryItem instanceof FigBannerVideoHolder) {
            ((FigBannerVideoHolder) mCurrentPrimaryItem).startVideo(getAttachedPager(), false, currentPosition, mDataList.get(mCurrentPos).sVideoUrl);
        }
    }

    /**
     * Clearing visible makes setVideoEnable ignore requests until onAdapterVisible runs. A primary
     * video holder is stopped and the pager listener removed.
     */
    public void onAdapterInvisible() {
        visible = false;
        if (mCurrentPrimaryItem == null){
            return;
        }
        KLog.debug("FigBannerAdapter", "FigBannerAdapter onInvisible");
        if (mCurrentPrimaryItem instanceof FigBannerVideoHolder) {
            ((FigBannerVideoHolder) mCurrentPrimaryItem).stopVideo(getAttachedPager(), false, currentPosition, mDataList.get(mCurrentPos).sVideoUrl);
        }
    }


    /**
     * Returns null when no pager is attached; startVideo and stopVideo then skip listener
     * registration and removal.
     */
    public final FigBannerViewPager getAttachedPager() {
        return this.pager != null ? this.pager.get() : null;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public void setPager(FigBannerViewPager pager) {
        this.pager = new WeakReference<FigBannerViewPager>(pager);
    }

    /**
     * 记录当前展示的主要holder
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // 如果一样，就不需要重复
        FigViewPagerHolder lastPrimaryItem = mCurrentPrimaryItem;
        // The previous holder is captured before super.setPrimaryItem replaces
        // mCurrentPrimaryItem, which lets the stop call reach the page being left. A repeat call
        // with the same object does nothing here. Both stop and start read the URL at mCurrentPos
        // after super has run, and stopVideo uses it only for logging.
        super.setPrimaryItem(container, position, object);
        // 有效的，不一致
        if (object != lastPrimaryItem) {
            //处理之前对象需要停止播放的问题
            if (lastPrimaryItem instanceof FigBannerVideoHolder) {
                ((FigBannerVideoHolder) lastPrimaryItem).stopVideo(getAttachedPager(), false, currentPosition, mDataList.get(mCurrentPos).sVideoUrl);
            }
            //处理播放的问题
            if (mCurrentPrimaryItem instanceof FigBannerVideoHolder) {
                ((FigBannerVideoHolder) mCurrentPrimaryItem).startVideo(getAttachedPager(), false, currentPosition, mDataList.get(mCurrentPos).sVideoUrl);
            }
            KLog.debug("FigBannerAdapter", "setPrimaryItem "+mCurrentPrimaryItem);

        }
    }

    /**
     * 设置视频播放的可见性
     */
    @Override
    public void setVideoEnable(boolean visible, int filterPosition) {
        KLog.debug("FigBannerAdapter", "banner 播放 enable=%s position=%s", visible, filterPosition);
        // Requests are ignored until onAdapterVisible has run. The visible argument chooses between
        // startVideo and stopVideo, and filterPosition is only logged.
        if (!this.visible) {
            return;
        }
        // Only video holders respond, and the visible argument is also passed along as
        // actionAutoStart.
        if (mCurrentPrimaryItem instanceof FigBannerVideoHolder) {
            if (visible) {
                ((FigBannerVideoHolder) mCurrentPrimaryItem).startVideo(getAttachedPager(), visible, currentPosition, mDataList.get(mCurrentPos).sVideoUrl);
            } else {
                ((FigBannerVideoHolder) mCurrentPrimaryItem).stopVideo(getAttachedPager(), visible, currentPosition, mDataList.get(mCurrentPos).sVideoUrl);
            }
        }
    }

    /**
     * Consulted by FigBannerViewPager.gotoNextItem to hold interval-driven page turns while the
     * primary video page is playing.
     */
    public boolean isVideoPlaying() {
        if (mCurrentPrimaryItem instanceof FigBannerVideoHolder) {
            return FigBannerVideoHolder.isHolderPlaying((FigBannerVideoHolder) mCurrentPrimaryItem, currentPosition);
        }
        return false;
    }

    /**
     * Consulted by FigBannerViewPager.gotoNextItem to hold user-started page turns, including
     * those issued by the video end and error callbacks.
     */
    public boolean isVideoLandscape() {
        if (mCurrentPrimaryItem instanceof FigBannerVideoHolder) {
            return FigBannerVideoHolder.isHolderPlayingLandscape((FigBannerVideoHolder) mCurrentPrimaryItem, currentPosition);
        }
        return false;
    }

    /**
     * Optional. Every report call in bindHolder is null-checked, so leaving it unset only drops
     * reporting.
     */
    public FigBannerReportListener reportListener;

    public void setReportListener(FigBannerReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Callbacks fire from bindHolder's click handlers: onBannerShown on a play tap,
     * onWebBannerClick on a web card tap, onVideoBannerClick then onGameBannerClick on a video
     * card tap, and onGameBannerClick on a common card tap with a game id.
     */
    public static interface FigBannerReportListener {
        public void onBannerShown();
        public void onWebBannerClick();
        public void onVideoBannerClick();
        public void onGameBannerClick(String gameId,String gameName, Boolean isSpecial);
    }

    /**
     * Codes returned by getType and switched on in createHolder and getWaitTime.
     */
    public interface BannerStype {
        int GAME_COMMON = 0;
        int GAME_VIDEO = 1;
        int WEB = 2;
    }
}
