/*
 * Loads images into SimpleDraweeView widgets through the shared ImageLoader and remembers, per
 * caller-supplied tag, the last URL that loaded successfully. Completed loads write each tag into
 * urlCache. findCachedUrl reads it back, so a later request for the same tag can show the earlier
 * image first while the new one loads. The view tag R.id.url holds the URL a view is meant to
 * show. displayImageIfChanged compares against it to skip repeat loads, and the listeners reset it
 * to "" on failure or cancel so that the same URL can be retried.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.BitmapUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.zero.util.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class ImageBindUtil {

    /**
     * Maps tag to image URL with at most 200 entries; when a new put goes past that, LruCache
     * evicts the least recently used entry.
     */
    public static LruCache<String, String> urlCache = new LruCache<>(200);

    static {
        // Runs once when the class is loaded, so the loader singleton exists before the first
        // display call.
        ImageLoader.getInstance();
    }

    public static LruCache getUrlCache() {
        return urlCache;
    }

    /**
     * Forwards to displayImageAndCacheTags, passing hasNet as its final cacheTag argument.
     */
    public static void displayImageWithTags(final String[] tags,
                                            final String imgUrl,
                                            final SimpleDraweeView imageView,
                                            IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder,
                                            IImageLoaderStrategy.ImageLoadListener l,
                                            boolean hasNet) {
        displayImageAndCacheTags(tags, imgUrl, imageView, displayOptionsBuilder, l, hasNet);
    }

    public static void displayImageSimple(String imgUrl,
                                          final SimpleDraweeView imageView,
                                          IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder) {
        displayImageWithSize(imgUrl, imageView, displayOptionsBuilder, 0, 0, null);
    }

    /**
     * Wraps the caller's listener so that each callback is forwarded when l is non-null. The
     * wrapper also adds two side effects: it clears the view's URL tag when a load fails or is
     * cancelled, and it records the URL under every tag when a load completes.
     */
    public static void displayImageAndCacheTags(final String[] tags,
                                                final String url,
                                                final SimpleDraweeView v,
                                                IImageLoaderStrategy.ImageDisplayConfig displayOptions,
                                                final IImageLoaderStrategy.ImageLoadListener l,
                                                boolean cacheTag) {
        ImageLoader.getInstance().displayImage(url, v, displayOptions, new IImageLoaderStrategy.ImageLoadListener() {

            @Override
            public void onLoadingStarted(String imageUri, WeakReference<View> viewWeak, boolean hasNet) {
                if (l != null) {
                    l.onLoadingStarted(imageUri, viewWeak, hasNet);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, WeakReference<View> viewWeak, Throwable throwable, boolean hasNet) {

                // The view is held weakly and may already be collected, hence the null check.
                final View view = viewWeak.get();
                if(view != null) {
                    // Clearing the tag stops displayImageIfChanged from treating this URL as
                    // already shown on the next attempt.
                    view.setTag(R.id.url, "");
                }

                if (l != null) {
                    l.onLoadingFailed(imageUri, viewWeak, throwable, hasNet);
                }
                KLog.error("ImageBindUtil", "imageUri %s failReason %s", imageUri, throwable);
            }

            @Override
            public void onLoadingComplete(String imageUri, WeakReference<View> v, boolean hasNet) {
                // Each tag now points at the URI the loader reports, so later findCachedUrl calls
                // for any of these tags return it.
                if(!FP.empty(tags)) for(String tag: tags)  {
                    getUrlCache().put(tag, imageUri);
                }
                if (l != null) {
                    l.onLoadingComplete(imageUri, v, hasNet);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, WeakReference<View> viewWeak) {
                final View view = viewWeak.get();
                if(view != null) {
                    view.setTag(R.id.url, "");
                }
                if (l != null) {
                    l.onLoadingCancelled(imageUri, viewWeak);
                }
            }
        });

    }


    /**
     * Shows cachedUrl first and then, whether that load fails or completes, starts loading url
     * through displayImageWithTags. The caller's listener hears nothing about the cached image and
     * receives only the callbacks of the second load.
     */
    public static void displayImageWithFallback(final String[] tags,
                                                final String url,
                                                String cachedUrl,
                                                final SimpleDraweeView imageView,
                                                IImageLoaderStrategy.ImageDisplayConfig displayOptionBuilder,
                                                final IImageLoaderStrategy.ImageLoadListener listener) {
        ImageLoader.getInstance().displayImage(cachedUrl, imageView, displayOptionBuilder, new IImageLoaderStrategy.ImageLoadListener() {

            // Deliberately empty: the start of the cached load is not reported to the caller.
            @Override
            public void onLoadingStarted(String imageUri, WeakReference<View> v, boolean hasNet) {

            }

            @Override
            public void onLoadingFailed(String imageUri, WeakReference<View> v, Throwable throwable, boolean hasNet) {
                // 将缓存的url加载失败后，再加载新的url
                displayImageWithTags(tags, url, imageView, displayOptionBuilder, listener, false);
                KLog.error("ImageBindUtil", "imageUri %s failReason %s", imageUri, throwable);
            }

            @Override
            public void onLoadingComplete(String imageUri, WeakReference<View> v, boolean hasNet) {
                // 将缓存的url加载成功后，后面进行url缓存替换
                displayImageWithTags(tags, url, imageView, displayOptionBuilder, listener, false);
            }

            @Override
            public void onLoadingCancelled(String imageUri, WeakReference<View> viewWeak) {
                // On cancel the chain stops here and url is never loaded; only the view tag is
                // reset.
                final View view = viewWeak.get();
                if(view != null) {
                    view.setTag(R.id.url, "");
                }
            }
        });
    }


    public static void displayImageWithSize(String imgUrl,
                                            final SimpleDraweeView imageView,
                                            IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder,
                                            int width, int height,
                                            IImageLoaderStrategy.ImageLoadListener l) {
        displayImageWithSizeAndKey("", imgUrl, imageView, displayOptionsBuilder, width, height, l);
    }

    /**
     * Sets the view size first and then loads with the key as the only tag. An empty key finds
     * nothing in the cache, because getCachedUrl returns "" for empty tags.
     */
    public static void displayImageWithSizeAndKey(String key,
                                                  String imgUrl,
                                                  final SimpleDraweeView imageView,
                                                  IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder,
                                                  int width, int height,
                                                  IImageLoaderStrategy.ImageLoadListener l) {
        BitmapUtil.setViewSize(imageView, width, height);
        displayImageWithCacheTags(new String[]{key}, imgUrl, imageView, displayOptionsBuilder, l);
    }

    /**
     * 如果有变化则重新加载新的图像
     * @param tags 当前图片对象唯一值
     * @param url 需要加载的新的图片地址
     * @param v 控件
     * @param displayOptionsBuilder 配置项
     */
    public static void displayImageIfChanged(final String[] tags,
                                             final String url,
                                             final SimpleDraweeView v,
                                             IImageLoaderStrategy.ImageDisplayConfig displayOptionsBuilder,
                                             IImageLoaderStrategy.ImageLoadListener l) {

        // A null url is treated as "", which skips the change check below and goes straight to the
        // plain load with an empty URL.
        String newUrl = url == null ? "" : url;
        if (!TextUtils.isEmpty(newUrl)) {
            // If the view already carries this URL, no load is started and the listener is told
            // "complete" with null arguments.
            if (FP.eq(newUrl, v.getTag(R.id.url))) {
                if (l != null) {
                    l.onLoadingComplete(null, null, false);
                }
                return;
            }
            // The tag is set before loading starts, so a second call with the same URL during the
            // load returns early.
            v.setTag(R.id.url, newUrl);

            // For example, tags {"room1"} with room1 cached as "a.jpg" and a new url of "b.jpg"
            // takes the fallback path: a.jpg is shown, then b.jpg is loaded.
            String cachedUrl = findCachedUrl(tags);

            if (!TextUtils.isEmpty(cachedUrl)) {
                if (!cachedUrl.equals(newUrl)) {
                    displayImageWithFallback(tags, newUrl, cachedUrl, v, displayOptionsBuilder, l);
                    // The caller is told "complete" right away with null arguments, before either
                    // fallback load has finished.
                    if (l != null) {
                        l.onLoadingComplete(null, null, false);
                    }
                    return;
                }
            }
        } else {
            v.setTag(R.id.url, newUrl);
        }
        // Reached when the URL is empty, when no tag has a cached URL, or when the cached URL
        // equals the new one.
        displayImageAndCacheTags(tags, newUrl, v, displayOptionsBuilder, l, true);
    }

    /**
     * Loads url while handing the loader the tag's previously cached URL alongside it. The wrapper
     * passes the caller's start, failure and cancel events on only when they are for url itself.
     */
    public static void displayImageWithCacheTags(final String[] tags,
                                                 final String url,
                                                 final SimpleDraweeView v,
                                                 IImageLoaderStrategy.ImageDisplayConfig displayOptions,
                                                 final IImageLoaderStrategy.ImageLoadListener l) {

        String cachedUrl = findCachedUrl(tags);
        // A cached URL identical to the target is blanked, so url is not passed twice to the
        // loader.
        if (!FP.empty(cachedUrl) && cachedUrl.equals(url)) {
            cachedUrl = "";
        }
        // Used only for the debug log below.
        String newTag = cachedUrl;
        if (!FP.empty(newTag)) {
            KLog.debug("displayImageWithTagsNew", "displayImageWithTagsNew tags[%s],cacheUrl[%s],newUrl[%s]",
                    Arrays.toString(tags), newTag, url);
        }
        ImageLoader.getInstance().displayImage(url, cachedUrl, v, displayOptions, new IImageLoaderStrategy.ImageLoadListener() {

            @Override
            public void onLoadingStarted(String imageUri, WeakReference<View> v, boolean hasNet) {
                if (l != null) {
                    // Events whose URI is null, empty or a different URL (such as the cached one)
                    // are dropped, so the caller sees only events for url.
                    if (imageUri == null || FP.empty(imageUri) || !imageUri.equals(url)) {
                        return;
                    }
                    l.onLoadingStarted(imageUri, v, hasNet);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, WeakReference<View> v, Throwable throwable, boolean hasNet) {

                KLog.debug("inner", "inner_load_live_cover - [onLoadingFailed] [%s]", imageUri);

                if (l != null) {
                    if (imageUri == null || FP.empty(imageUri) || !imageUri.equals(url)) {
                        return;
                    }
                    l.onLoadingFailed(imageUri, v, throwable, hasNet);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, WeakReference<View> v, boolean hasNet) {
                if (l != null) {
                    l.onLoadingComplete(imageUri, v, hasNet);
                    if(!FP.empty(tags)) for(String tag: tags)  {
                        getUrlCache().put(tag, imageUri);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, WeakReference<View> viewWeak) {
                if (l != null) {
                    if (imageUri == null || FP.empty(imageUri) || !imageUri.equals(url)) {
                        return;
                    }
                    l.onLoadingCancelled(imageUri, viewWeak);
                }
            }
        }, true);

    }


    /**
     * Returns "" for a null or empty tag without touching the cache. For a tag the cache lacks it
     * returns whatever LruCache.get gives, which is null.
     */
    public static String getCachedUrl(String tag) {
        String cacheUrl = "";
        if (!TextUtils.isEmpty(tag)) {
            cacheUrl = urlCache.get(tag);
        }
        return cacheUrl;
    }

    /**
     * Checks tags in order and stops at the first non-empty URL. Returns "" for an empty array. If
     * every lookup misses, it returns the result for the last tag, which can be null: tags
     * {"a","b"} with neither cached gives null.
     */
    public static String findCachedUrl(final String[] tags) {
        String cachedUrl = "";
        if (!FP.empty(tags)) for(String tag: tags)  {
            cachedUrl = getCachedUrl(tag);
            if(!TextUtils.isEmpty(cachedUrl)) {
                break;
            }
        }
        return cachedUrl;
    }


}
