/*
 * Data-binding helper that starts an ImageLoader request for a Fresco view only when the url
 * differs from the last one bound to that view, remembering it in the view's R.id.url tag.
 */
package com.duowan.kiwi.ui.widget;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

public class BindCommon {
    /**
     * Loads the url into the view unless the same url is already bound to it.
     */
    public static void bindImageUrl(String url, SimpleDraweeView view, IImageLoaderStrategy.ImageDisplayConfig config , IImageLoaderStrategy.ImageLoadListener listener) {
        // The tag is written before the load starts and no matter how the load ends. A later call
        // with the same url therefore returns early and does not reload.
        final Object src = view.getTag(R.id.url);
        if (FP.eq(url, src)) {
            return;
        }
        view.setTag(R.id.url, url);
        ImageLoader.getInstance().displayImage(url, view, config, listener);
    }

}
