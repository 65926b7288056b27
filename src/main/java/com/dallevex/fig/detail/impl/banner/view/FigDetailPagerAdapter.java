/*
 * Pages through a game-detail banner of preview items, showing each picture or video cover and
 * driving video playback and analytics reporting. The pager first calls getCount and getItemType,
 * then createHolder and bindHolder. It then calls setPrimaryItem as the selected page changes,
 * which stops the previous holder and starts the new one. onVisible restarts playback on the
 * holder that is currently selected. The static flag isPlaying and the two static player listeners
 * are shared by every adapter and holder, so the flag reflects whichever video started or stopped
 * most recently.
 */
package com.dallevex.fig.detail.impl.banner.view;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.CloudGamePreviewInfo;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.fig.detail.impl.banner.FigBannerState;
import com.dallevex.fig.detail.impl.banner.base.FigAbstractPagerAdapter;
import com.dallevex.fig.detail.impl.banner.base.FigViewPagerHolder;
import com.dallevex.fig.gamedetail.impl.R;
import com.dallevex.fig.report.FigReportConst;
import com.dallevex.fig.report.FigReportEvent;
import com.dallevex.fig.report.FigReportManager;
import com.dallevex.fig.report.ReportGameDetailEventEnum;
import com.dallevex.fig.video.FigListPlayerHelper;
import com.dallevex.fig.video.FigListPlayerItem;
import com.dallevex.mtp.utils.NetworkUtils;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: FigDetailPagerAdapter 游戏详情页 游戏视频banner 适配器
 */
public class FigDetailPagerAdapter extends FigAbstractPagerAdapter {

    /**
     * Decodes banner images as RGB_565, which takes two bytes per pixel instead of the four used
     * by ARGB_8888, and shows them without a fade. A set error image and default colour appear
     * when loading fails or is still in progress.
     */
    IImageLoaderStrategy.ImageDisplayConfig displayConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
            .errorImage(R.drawable.fig_game_detail_banner_error_icon)
            .defaultColor(R.color.color_aaaaaa)
            .setDecodeOptions(new ImageDecodeOptions(
                    new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)))
            .setFadeDuration(0)
            .build();
    /**
     * Holds the holder last passed to setPrimaryItem, so the next page change knows which holder
     * to recycle and onVisible knows which one to replay.
     */
    private FigViewPagerHolder currentHolder;
    /**
     * Holds the position that goes with currentHolder; onVisible uses it to look up the video URL.
     */
    private int currentPosition;

    /**
     * Owned by the adapter; replacePreviewInfos fills it, and every position the pager passes in
     * indexes it directly.
     */
    private ArrayList<CloudGamePreviewInfo> previewInfos = new ArrayList<>();
    /**
     * Starts as LOADING; setBannerState overwrites it.
     */
    private FigBannerState bannerState = FigBannerState.LOADING;

    /**
     * Redraws the pager only when update is true, so a caller can change the state without a
     * redraw.
     */
    public void setBannerState(FigBannerState bannerState, boolean update) {
        this.bannerState = bannerState;
        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the list and refills it in place, so the adapter never shares the caller's list, then
     * asks the pager to rebuild its pages.
     */
    public void replacePreviewInfos(List<CloudGamePreviewInfo> previewInfos) {
        ListEx.clear(this.previewInfos);
        ListEx.addAll(this.previewInfos,previewInfos,false);
        notifyDataSetChanged();
    }

    /**
     * 获取itemType
     */
    @Override
    public int getItemType(int position) {
        // The iType value is compared against the DetailType constants in createHolder.
        return previewInfos.get(position).iType;
    }

    /**
     * 创建holder
     */
    @Override
    public FigViewPagerHolder createHolder(ViewGroup container, int viewType, int position) {
        FigViewPagerHolder holder;
        // Any type other than VIDEO, unknown values included, gets the picture layout and an image
        // holder.
        switch (viewType) {
            case DetailType.PIC: {
                holder = new FigDetailImgHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.fig_detail_banner_pic, container, false));
            }
            break;
            case DetailType.VIDEO: {
                holder = new FigDetailVideoHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.fig_detail_banner_video, container, false));
            }
            break;
            default: {
                holder = new FigDetailImgHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.fig_detail_banner_pic, container, false));
            }
        }
        return holder;
    }

    /**
     * bindData
     */
    @Override
    public void bindHolder(FigViewPagerHolder holder, int position) {
        // Both holder kinds load sPicUrl; for a video it serves as the cover shown before playback
        // starts.
        CloudGamePreviewInfo model = previewInfos.get(position);
        String imgUrl = model.sPicUrl;
        if (holder instanceof FigDetailImgHolder) {
            ImageLoader.getInstance().displayImage(imgUrl, ((FigDetailImgHolder) holder).picImage, displayConfig);

        } else if (holder instanceof FigDetailVideoHolder) {
            ImageLoader.getInstance().displayImage(imgUrl, ((FigDetailVideoHolder) holder).coverImage, displayConfig);
            // A tap on a video page starts playback directly, skipping the Wi-Fi check that
            // bindUrl applies to automatic playback.
            holder.view.setOnClickListener(v -> playVideoOnClick(holder, model, v));
        }
    }

    /**
     * Starts the tapped video in the holder's own view and reports a click event.
     */
    private static void playVideoOnClick(FigViewPagerHolder holder, CloudGamePreviewInfo model, View view) {
        // Clearing the flag before start makes the next onPlaying report is_play as 0. Playback
        // started by bindUrl sets the flag to true first, so its report carries 1.
        isPlaying = false;
        FigListPlayerHelper.INSTANCE.startPlayVideo(
                (ViewGroup) holder.view,
                -1,
                model.sVideoUrl,
                new FigListPlayerHelper.Builder().build(),
                vodPlayStatusListener,
                playerItemListener);
        FigReportManager.INSTANCE.reportEvent(
                FigReportEvent.Companion
                        .newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_CLICK_VIDEO.getFigReportEntity())
        );
    }


    /**
     * Shared by every adapter and holder. bindUrl sets it to true, a click sets it to false, and
     * the status listener sets it on each play, pause, end or error.
     */
    private static Boolean isPlaying = true;

    /**
     * Turns player control actions into analytics events: play or stop, mute, and entering or
     * leaving fullscreen.
     */
    private static FigListPlayerItem.FigListPlayerItemListener playerItemListener = new FigListPlayerItem.FigListPlayerItemListener() {
        @Override
        public void setPlay(boolean isPlay) {
            //开始、停止播放
            if (isPlay) {
                FigReportManager.INSTANCE.reportEvent(
                        FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_CLICK_START.getFigReportEntity())
                );
            } else {
                FigReportManager.INSTANCE.reportEvent(
                        FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_CLICK_STOP.getFigReportEntity())
                );
            }
        }

        // voice_status is reported as 0 when the player is muted and 1 when sound is on.
        @Override
        public void setMute(boolean isMute) {
            //设置静音
            FigReportManager.INSTANCE.reportEvent(
                    FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_CLICK_VOICE.getFigReportEntity())
                            .addProperty("voice_status", String.valueOf(isMute ? 0 : 1))
            );
        }

        @Override
        public void setFullscreen(boolean isFullscreen) {
            //设置全屏
            if (isFullscreen) {
                FigReportManager.INSTANCE.reportEvent(
                        FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_CLICK_FULLSCREEN.getFigReportEntity())
                );
            } else {
                FigReportManager.INSTANCE.reportEvent(
                        FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_CLICK_EXIT_FULLSCREEN.getFigReportEntity())
                );
            }
        }
    };


    /**
     * Tracks playback state through isPlaying and reports when a video starts playing and when it
     * ends; metadata, time and waiting callbacks do nothing.
     */
    private static IVodPlayStatusListener vodPlayStatusListener = new IVodPlayStatusListener() {
        @Override
        public void onPause() {
            isPlaying = false;
        }

        @Override
        public void onCanPlay() {
            //播放器准备完成
        }

        @Override
        public void onPlaying() {
            // The report reads the flag before it is set to true, so it records how playback was
            // started: 1 for automatic start, 0 for a tap.
            FigReportManager.INSTANCE.reportEvent(
                    FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_START_VIDEO.getFigReportEntity())
                            .addProperty("is_play", String.valueOf(isPlaying ? 1 : 0))
            );
            isPlaying = true;
        }

        @Override
        public void onEnded() {
            // The flag is cleared before the end event is reported; the end event itself does not
            // carry the flag.
            isPlaying = false;
            FigReportManager.INSTANCE.reportEvent(
                    FigReportEvent.Companion.newEvent(ReportGameDetailEventEnum.PAGE_GAME_DETAIL_PLAYER_PLAY_END_VIDEO.getFigReportEntity())
            );
        }

        @Override
        public void onError() {
            // An error leaves the flag false, just as pause and end do.
            isPlaying = false;
        }

        @Override
        public void onLoadedMetadata(long duration) {

        }

        @Override
        public void onTimeUpdate(long currentTime, long duration) {

        }

        @Override
        public void onWaiting() {

        }

    };

    /**
     * 获取数量
     */
    @Override
    public int getCount() {
        return previewInfos.size();
    }

    /**
     * 当设置primaryItem
     *
     * @param position 当前选中的position
     * @param object   当前的选中的holder
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly for the same page, so the body acts only when the
        // selected holder actually changes.
        FigViewPagerHolder holder = (FigViewPagerHolder) object;
        if (holder != currentHolder) {
            //如果PrimaryItem已经修改  则改变当前holder
            if (null != currentHolder) {
                //如果之前的holder不为空 回收holder
                currentHolder.recycle();
                // Called only on a real page change away from an existing holder, not on the first
                // selection.
                FigReportConst.INSTANCE.detailBannerTouch();
            }
            // For an image holder bindUrl does nothing, so only video pages start playing here.
            if (null != holder) {
                //如果当前holder不为空  绑定holder
                holder.bindUrl(previewInfos.get(position).sVideoUrl);
            }
            // The position and holder are updated together so that onVisible pairs the right
            // holder with the right URL.
            currentPosition = position;
            currentHolder = holder;
        }
    }

    /**
     * 滑动到该界面时执行 播放视频
     */
    public void onVisible() {
        if (currentHolder != null) {
            KLog.debug("FigDetailPagerAdapter", "FigBannerAdapter onVisible");
            // Replays the selected page's video URL, still subject to the Wi-Fi check inside a
            // video holder's bindUrl.
            currentHolder.bindUrl(previewInfos.get(currentPosition).sVideoUrl);
        }
    }

    public interface OnDetailItemClickListener {

    }

    /**
     * These are the iType values that getItemType returns and that createHolder switches on.
     */
    public interface DetailType {
        int PIC = 1;
        int VIDEO = 2;
    }

    /**
     * Image page holder; its recycle and bindUrl do nothing, so page changes only matter for video
     * pages.
     */
    static final class FigDetailImgHolder extends FigViewPagerHolder {

        SimpleDraweeView picImage;

        public FigDetailImgHolder(View view) {
            super(view);
            picImage = view.findViewById(R.id.fig_detail_banner_pic_img);
        }

        @Override
        public void recycle() {
            //PicHolder不需要回收逻辑
        }

        @Override
        public void bindUrl(String mPreviewUrl) {
            //PicHolder不需要处理任何视频播放的逻辑
        }
    }


    /**
     * Video page holder; bindUrl plays the video inside the holder's root view, which is cast to
     * ViewGroup, and recycle removes the player from it.
     */
    static final class FigDetailVideoHolder extends FigViewPagerHolder {

        SimpleDraweeView coverImage;

        public FigDetailVideoHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.fig_detail_banner_video_img);
        }

        /**
         * 绑定Url为当前VideoHolder设置视频播放
         * @param mPreviewUrl url
         */
        @Override
        public void bindUrl(String mPreviewUrl) {

            // Automatic playback needs an active Wi-Fi connection; otherwise the cover stays on
            // screen and isPlaying is left unchanged.
            if (!NetworkUtils.isWifiActive()){
                KLog.debug("FigDetailPagerAdapter","详情页banner 当前非wifi环境，不播放");
                return;
            }
            // Set before start so that the next onPlaying reports this as an automatic start.
            isPlaying = true;
            FigListPlayerHelper.INSTANCE.startPlayVideo(
                    (ViewGroup) this.view,
                    -1,
                    mPreviewUrl,
                    new FigListPlayerHelper.Builder().build(),
                    vodPlayStatusListener,
                    playerItemListener);
        }

        /**
         * 回收播放View,停止播放
         */
        @Override
        public void recycle() {
            // Stops the player that startPlayVideo placed in this holder's view, so leaving a page
            // does not let its video keep playing.
            FigListPlayerHelper.INSTANCE.stopPlayVideoFromParent((ViewGroup) this.view,true);
        }
    }
}
