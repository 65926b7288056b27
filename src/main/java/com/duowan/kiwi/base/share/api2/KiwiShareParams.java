/*
 * Mutable holder for one share request: the target platform is fixed by the constructor and every
 * other field is assigned directly by callers. Content type starts as LINK and imageResId as 0,
 * and toString prints all fields under the label ShareParams.
 */
package com.duowan.kiwi.base.share.api2;

import android.graphics.Bitmap;

import com.brisaria.social.share.ShareParams;

public class KiwiShareParams {

    public ShareParams.ContentType contentType = ShareParams.ContentType.LINK;

    public String title;

    public String message;

    public String url;

    public String imageUrl;

    public Bitmap image;

    public int imageResId = 0;

    public String miniProgramPath;
    public String miniProgramId;

    /**
     * Set by the constructor, but public, so callers can still reassign it.
     */
    public KiwiShareType type;


    public KiwiShareParams(KiwiShareType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShareParams{" +
                "type=" + type +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", image=" + image +
                ", imageResId=" + imageResId +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                '}';
    }
}
