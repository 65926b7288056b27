/*
 * Carries one ad's parsed settings: ids, platform tag, media type, landing and gdt URLs, and the
 * tracking URL lists used for views, impressions, exposure, clicks, RTB, MMA, deep links and
 * downloads. Fields are public and mutable, and the is*Type predicates classify the ad by its
 * platform string. AdClickManager reads it to choose a click handler, build destination URLs and
 * tag error and tracking reports.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 广告对象
 */
public class AdConfig implements Serializable {

    /**
     * Sent as TrackReq.e with the internal click and passed to every AdManager.reportError call.
     */
    public String requestId;
    public String adSource;
    public String adId;
    /**
     * Placement id attached to error reports; it can be set through the public field or the
     * setter.
     */
    public String adPlacementId;
    /**
     * Value 2 is what isSecondMediaType checks. In AdClickManager, mediaType 2 is the only value
     * for which a gdt click can use JSON mode instead of following the redirect.
     */
    public int mediaType;
    public String sourceId;
    /**
     * Base URL for the gdt click request, and also the input from which a DF click URL is built.
     */
    public String gdtUrl;
    public String landingUrl;
    public String downloadUrl;
    public String callbackParam;
    /**
     * Tag compared exactly and case-sensitively by every predicate below; null or an unknown value
     * makes all of them false.
     */
    public String platform;
    public String slotId;
    public List<String> viewUrls;
    public List<String> clickUrls;
    public List<String> impressionUrls;
    public List<String> exposureUrls;
    /**
     * Key for InMobi click de-duplication and for recording a gdt clickId.
     */
    public String uuid;
    public String viewId;
    public String trackId;
    /**
     * For "rtb" ads, each entry is requested on click with an orientation header; empty entries
     * are skipped.
     */
    public List<String> rtbClickUrls;
    public List<String> toutiaoUrls;
    public List<String> mmaTrackUrls;
    public List<String> deepLinkUrls;
    public List<String> pendingUrls;
    public List<String> downloadTrackUrls;
    public List<String> gdtTrackUrls;

    public static class ThirdUrl {
    }

    /**
     * The isEmpty guard and TextUtils.equals in the later predicates give the same result: null or
     * empty platform yields false.
     */
    public boolean isToutiaoType() {
        return !TextUtils.isEmpty(platform) && platform.equals("tt");
    }

    public boolean isRtbType() {
        return !TextUtils.isEmpty(platform) && platform.equals("rtb");
    }

    public boolean isGdtType() {
        return !TextUtils.isEmpty(platform) && platform.equals("gdt");
    }

    public boolean isBsType() {
        return !TextUtils.isEmpty(platform) && platform.equals("bs");
    }

    public boolean isDfType() {
        return TextUtils.equals(platform, "df");
    }

    public boolean isInMobiType() {
        return TextUtils.equals(platform, "imb");
    }

    /**
     * True only when mediaType is exactly 2.
     */
    public boolean isSecondMediaType() {
        return mediaType == 2;
    }

    /**
     * No branch of AdClickManager.dispatchClick matches this platform, so such an ad gets no click
     * handling there.
     */
    public boolean isPresenterAdType() {
        return TextUtils.equals(platform, "presenterAd");
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public void setViewUrls(List<String> viewUrls) {
        this.viewUrls = viewUrls;
    }

    public void setExposureUrls(List<String> exposureUrls) {
        this.exposureUrls = exposureUrls;
    }

    public void setCallbackParam(String callbackParam) {
        this.callbackParam = callbackParam;
    }

    public void setGdtUrl(String gdtUrl) {
        this.gdtUrl = gdtUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setRtbClickUrls(List<String> rtbClickUrls) {
        this.rtbClickUrls = rtbClickUrls;
    }

    public void setMmaTrackUrls(List<String> mmaTrackUrls) {
        this.mmaTrackUrls = mmaTrackUrls;
    }

    public void setToutiaoUrls(List<String> toutiaoUrls) {
        this.toutiaoUrls = toutiaoUrls;
    }

    public void setGdtTrackUrls(List<String> gdtTrackUrls) {
        this.gdtTrackUrls = gdtTrackUrls;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setImpressionUrls(List<String> impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getCallbackParam() {
        return callbackParam;
    }

    public String getAdId() {
        return adId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Used as the destination URL for Toutiao, RTB, bs and InMobi clicks, and as the base that the
     * gdt JSON path appends a download link to.
     */
    public String getLandingUrl() {
        return landingUrl;
    }

    public String getGdtUrl() {
        return gdtUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getViewId() {
        return viewId;
    }

    public String getTrackId() {
        return trackId;
    }

    public List<String> getViewUrls() {
        return viewUrls;
    }

    public List<String> getExposureUrls() {
        return exposureUrls;
    }

    public List<String> getRtbClickUrls() {
        return rtbClickUrls;
    }

    public List<String> getMmaTrackUrls() {
        return mmaTrackUrls;
    }

    public List<String> getToutiaoUrls() {
        return toutiaoUrls;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public void resetMediaType(int mediaType) {
    }

    public void resetUrls(List<String> impressionUrls) {
    }

    public void resetImpressionUrls(List<String> impressionUrls) {
    }

    public void resetClickUrls(List<String> clickUrls) {
    }

    public AdConfig withMediaUrls(List<String> mediaUrls) {
        return this;
    }

    public AdConfig withTrackUrls(List<String> trackUrls) {
        return this;
    }

    public AdConfig withPendingUrls(List<String> pendingUrls) {
        return this;
    }

    public List<String> getPendingUrls() {
        return pendingUrls;
    }

    public void setPendingUrls(List<String> pendingUrls) {
        this.pendingUrls = pendingUrls;
    }

    public List<String> getDeepLinkUrls() {
        return deepLinkUrls;
    }

    public void setDeepLinkUrls(List<String> deepLinkUrls) {
        this.deepLinkUrls = deepLinkUrls;
    }

    public List<String> getDownloadTrackUrls() {
        return downloadTrackUrls;
    }

    public void setDownloadTrackUrls(List<String> downloadTrackUrls) {
        this.downloadTrackUrls = downloadTrackUrls;
    }

    public List<String> getGdtTrackUrls() {
        return gdtTrackUrls;
    }
}
