/*
 * Turns a share request from JavaScript, given as a parameter Map, into KiwiShareParams. Each text
 * field is copied only when it is non-empty, so otherwise the values set by the KiwiShareParams
 * constructor stay in place. The platform defaults to KiwiShareType.Circle, inline Base64 image
 * data is decoded to a bitmap, and the content type comes from mediaType or, when that is empty,
 * from the isShareImage flag. Non-Map input gives null.
 */
package com.dallevex.fig.web.utils;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.dallevex.mtp.utils.Base64;
import com.brisaria.social.share.ShareParams;

import java.util.Map;

public class JsShareHelper {

    public static KiwiShareParams buildShareParams(Object data) {
        if (!(data instanceof Map)) {
            return null;
        }

        String platform = JsParamsHelper.parseString(data, "platform");
        if (TextUtils.isEmpty(platform)) {
            platform = KiwiShareType.Circle.value;
        }
        // The platform decides the share type at construction; an empty or missing platform falls
        // back to the Circle value.
        KiwiShareParams shareParams = new KiwiShareParams(KiwiShareType.fromValue(platform));

        String title = JsParamsHelper.parseString(data, "title");
        if (!TextUtils.isEmpty(title)) {
            shareParams.title = title;
        }

        String content = JsParamsHelper.parseString(data, "content");
        if (!TextUtils.isEmpty(content)) {
            shareParams.message = content;
        }

        String shareUrl = JsParamsHelper.parseString(data, "shareUrl");
        if (!TextUtils.isEmpty(shareUrl)) {
            shareParams.url = shareUrl;
        }

        String imageUrl = JsParamsHelper.parseString(data, "imageUrl");
        if (!TextUtils.isEmpty(imageUrl)) {
            shareParams.imageUrl = imageUrl;
        }

        String miniprogramUrl = JsParamsHelper.parseString(data, "miniprogramUrl");
        if (!TextUtils.isEmpty(miniprogramUrl)) {
            shareParams.miniProgramPath = miniprogramUrl;
        }

        String imageData = JsParamsHelper.parseString(data, "imageData");
        if (!TextUtils.isEmpty(imageData)) {
            // The Base64 text is decoded to bytes and then to a Bitmap, which is held in
            // shareParams.image alongside any imageUrl.
            byte[] buffer = Base64.decodeString(imageData);
            shareParams.image = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        }

        String mediaType = JsParamsHelper.parseString(data, "mediaType");
        if (TextUtils.isEmpty(mediaType)) {
            // isShareImage is read only when mediaType is absent or empty; false leaves
            // contentType as constructed.
            boolean isShareImage = JsParamsHelper.parseBoolean(data, "isShareImage");
            if (isShareImage) {
                shareParams.contentType = ShareParams.ContentType.PIC;
            }
        } else {
            switch (mediaType) {
                case "1" :
                    shareParams.contentType = ShareParams.ContentType.LINK;
                    break;
                case "2" :
                    shareParams.contentType = ShareParams.ContentType.PIC;
                    break;
                case "5" :
                    shareParams.contentType = ShareParams.ContentType.MIN;
                    break;
                // An unmatched mediaType, such as "3", is logged and leaves contentType as
                // constructed.
                default:
                    KLog.debug("JsShareHelper", "not support type");
            }
        }
        return shareParams;
    }



}
