/*
 * Names a video style by id and name. Equality uses only styleId, so two styles with the same id
 * but different names are equal, while toString shows the name.
 */
package com.duowan.kiwi.liveinfo.api;

public class VideoStyle {
    private long styleId;
    private String styleName;

    public long getStyleId() {
        return styleId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof VideoStyle)) {
            return false;
        } else {
            VideoStyle other = (VideoStyle) o;
            return other.getStyleId() == this.getStyleId();
        }
    }

    // consistent with equals, which compares only the style id
    @Override
    public int hashCode() {
        return (int) (styleId ^ (styleId >>> 32));
    }

    @Override
    public String toString(){
        // Returns null while styleName is unset.
        return styleName;
    }
}
