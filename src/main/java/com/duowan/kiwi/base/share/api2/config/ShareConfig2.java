/*
 * Options for one share board: platforms, share type, uid, rank support and source. The private
 * constructor means instances come only from Builder.build, which copies the builder's fields
 * across.
 */
package com.duowan.kiwi.base.share.api2.config;

import com.duowan.kiwi.base.share.api2.KiwiShareType;

import java.util.List;

public class ShareConfig2 {

    public List<KiwiShareType> platforms;
    public KiwiShareType shareType;
    public long uid;
    public boolean supportShareRank = false;
    public int sourceFrom;

    private ShareConfig2() {

    }

    public static class Builder {

        public List<KiwiShareType> platforms;
        public ShareBoardTheme theme = ShareBoardTheme.THEME_DEFAULT;
        public KiwiShareType shareType;
        public long uid;
        public boolean supportShareRank = false;
        public int sourceFrom;

        public Builder setPlatforms(List<KiwiShareType> platforms) {
            this.platforms = platforms;
            return this;
        }

        /**
         * theme is not carried over, as the config has no field for it, and platforms is assigned
         * by reference, so later changes to the builder's list show in the built config.
         */
        public ShareConfig2 build() {
            ShareConfig2 shareConfig = new ShareConfig2();
            shareConfig.platforms = platforms;
            shareConfig.shareType = shareType;
            shareConfig.uid = uid;
            shareConfig.supportShareRank = supportShareRank;
            shareConfig.sourceFrom = sourceFrom;
            return shareConfig;
        }
    }

}
