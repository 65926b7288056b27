/*
 * Describes one downloadable resource: id, URL, priority, prop type and target directory name,
 * with a JSON-like text form used for logging.
 */
package com.duowan.kiwi.base.resinfo.api;

public class ResDownloadItem {

    /**
     * 资源下载优先级
     */
    @DownloadTaskPriority
    private int priority;
    private int itemId;
    private String url;
    private PropType propType;
    private String propDirName;

    @Override
    public String toString() {
        // Builds the text by hand: url, priority and dir name are wrapped in quotes, while
        // propType is inserted through its own toString, which already forms a nested object.
        return "{"
                + "\"mId\":" + itemId
                + ", \"mUrl\":" + "\"" + url + "\""
                + ", \"mPriority\":" + "\"" + priority + "\""
                + ", \"mPropType\":" + propType
                + ", \"mPropDirName\":"
                + "\"" + propDirName + "\""
                + "}";
    }

    /**
     * Each prop type carries a suffix; BASIC has an empty one.
     */
    public enum PropType {
        BASIC(""),
        EXTEND("ex");

        private String suffix;

        PropType(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public String toString() {
            return "{\"mSuffix\":\"" + suffix + "\"}";
        }
    }
}
