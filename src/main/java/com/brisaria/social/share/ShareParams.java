/*
 * Mutable description of one share request. The target platform is set by the constructor and
 * contentType defaults to LINK. Text, link and mini-program fields sit alongside images given as
 * URL, path, lists, bitmap or resource id. HYShareHelper reads type to pick a strategy and checks
 * for PIC to decide on storage permission; the remaining fields go to the strategy unchanged.
 */
package com.brisaria.social.share;

import android.graphics.Bitmap;

import java.util.List;

public class ShareParams {
    public Type type;
    public ContentType contentType = ContentType.LINK;
    public String title;
    public String message;
    public String url;
    public String miniProgramId;
    public String miniProgramPath;
    public String miniProgramUserName;

    public String imageUrl;
    public List<String> imageUrls;

    public String imagePath;
    public List<String> imagePaths;
    public Bitmap image;

    public int imageResId = 0;

    public Bitmap thumbnail;

    public ShareParams(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Omits imagePath, imageUrls, imagePaths, thumbnail and miniProgramUserName.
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

    public enum Type {
        Unknown("unknown"),
        WeiXin("weixin"), // 微信好友
        Circle("circle"), // 朋友圈
        WXCollect("WXCollect"), // 微信收藏
        QQ("qq"),  // QQ好友
        QZone("qzone"), // QQ空间
        SinaWeibo("sinaweibo"), // 新浪微博
        DouYin("douyin"),;

        /**
         * The string argument is discarded, so constants carry only their name and ordinal.
         */
        Type(@SuppressWarnings("unused") String str) {
        }
    }

    public enum ContentType{
        LINK,
        PIC,
        MIN,
        VIDEO
    }
}
