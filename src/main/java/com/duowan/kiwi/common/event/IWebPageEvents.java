/*
 * Events for opening a web page with display options and for closing it. OpenWebPage is a plain
 * holder whose public fields are all set by its one constructor.
 */
package com.duowan.kiwi.common.event;

public interface IWebPageEvents {
    class OpenWebPage {
        public String webUrl;
        public boolean fullScreen;
        public String ratio;
        public boolean showDialog; //是否以dialog的模式显示
        public boolean showTitle;//是否显示标题栏
        public boolean isBgTransparent;//背景是否透明
        public String webId;

        /**
         * Arguments map one to one onto the same-named fields with no checks, so a null url, ratio
         * or webId is stored as is.
         */
        public OpenWebPage(String webUrl,boolean fullScreen,String ratio,boolean showDialog,boolean showTitle,boolean isBgTransparent,String webId){
            this.webUrl = webUrl;
            this.fullScreen = fullScreen;
            this.ratio = ratio;
            this.showDialog = showDialog;
            this.showTitle = showTitle;
            this.isBgTransparent = isBgTransparent;
            this.webId = webId;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and booleans are printed bare.
            return "OpenWebPage{" +
                    "webUrl='" + webUrl + '\'' +
                    ", fullScreen=" + fullScreen +
                    ", ratio='" + ratio + '\'' +
                    ", showDialog=" + showDialog +
                    ", showTitle=" + showTitle +
                    ", isBgTransparent=" + isBgTransparent +
                    ", webId='" + webId + '\'' +
                    '}';
        }
    }

    class CloseWebPageEvent{};
}
