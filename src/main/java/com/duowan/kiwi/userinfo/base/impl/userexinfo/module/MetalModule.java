/*
 * Loads medal images for a list of URLs and reports them together to one listener. Each URL is
 * served from an in-memory map of soft references, then from a file in the app's files directory
 * named after the URL's last path segment. Otherwise it is downloaded to a temp file that is then
 * renamed to that cache name. Results fill one shared array by position, and checkSuccess reports
 * success only once every slot holds a live bitmap. DownloadHolder limits failure reports from
 * downloads to one per call.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.hyhotfix.download.DownLoader;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IMedalInfo;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetalModule implements IMedalInfo {
    public static final String TAG = "MetalModule";
    /**
     * Read from BaseApp.gContext when the class is initialized, so that context must already be
     * set before this class is first used.
     */
    public static final String METAL_DOWNLOAD_PATH = BaseApp.gContext.getFilesDir().getPath();
    public static final String TEMP_STRING = "$temp";
    /**
     * Soft references can be cleared by the system under memory pressure, so every lookup checks
     * for a cleared or recycled bitmap before using one.
     */
    private Map<String, SoftReference<Bitmap>> mBitmapMaps = new HashMap<>();

    public List<String> queryMedalInfo(long presenterUid) {
        return Arrays.asList("http://n1.itc.cn/img8/wb/smccloud/recom/2015/05/25/143254205485956205.JPEG");
    }

    public void setupMedalBitmaps(List<String> urls, final IMedalSuccessListener listener) {

        // A null or empty list fails at once.
        if (urls == null || urls.size() <= 0) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        final int size = urls.size();
        // Stays true only if no URL needed a download; when any URL did, the final check is left
        // to the download callbacks.
        boolean isEntireResultFromCache = true;
        final Bitmap[] bitmaps = new Bitmap[size];
        final MetalModule.DownloadHolder holder = new MetalModule.DownloadHolder();
        for (int index = 0; index < size ; index++) {
            // position is a final copy of index because the download callbacks capture it.
            final int position = index;
            final String url = ListEx.get(urls, index, "");
            if (bitmapExist(url)) {
                SoftReference<Bitmap> bitmapSoftReference = MapEx.getOrDefault(mBitmapMaps, url, null);
                if (bitmapSoftReference != null) {
                    Bitmap bitmap = bitmapSoftReference.get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        ArrayEx.set(bitmaps, position, bitmap);
                        KLog.info(TAG,"from HashMap Cache---url: " + url + "   index: " + position);
                        continue;
                    }
                }

                // Reached when the soft reference is gone but bitmapExist found the cache file. A
                // file that fails to decode gives a null bitmap; the file is deleted and a failure
                // is reported once through holder.
                File file = getUrlFile(url);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap == null) {
                        file.delete();
                        if (!holder.failureReported) {
                            holder.failureReported = true;
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    }
                    ArrayEx.set(bitmaps, position, bitmap);
                    mBitmapMaps.put(url, new SoftReference<Bitmap>(bitmap));
                    KLog.info(TAG, "from File Cache---url: " + url + "   index: " + position + "  file path: " + file.getAbsolutePath());
                }
            } else {
                try {
                    File tempFile = getTempFile(url);
                    DownLoader.download(url, tempFile, new DownLoader.DownLoaderListener() {
                        @Override
                        public void onSuccess(File file) {
                            if (file != null) {
                                File urlFile = getUrlFile(url);

                                // 如果,对应的缓存文件存在,则删除缓存文件
                                if (urlFile.exists()) {
                                    urlFile.delete();
                                }

                                // Moving the downloaded temp file onto the cache name lets the
                                // next call find it through bitmapExist without downloading again.
                                file.renameTo(urlFile);
                                Bitmap bitmap = BitmapFactory.decodeFile(urlFile.getAbsolutePath());
                                if (bitmap == null && !holder.failureReported) {
                                    holder.failureReported = true;
                                    if (listener != null) {
                                        listener.onFailure();
                                    }
                                }
                                ArrayEx.set(bitmaps, position, bitmap);
                                mBitmapMaps.put(url, new SoftReference<Bitmap>(bitmap));
                                KLog.info(TAG, "from Net---url: " + url + "   index: " + position + "  download file path to: " + urlFile.getAbsolutePath());
                            }

                            // Called after each successful download with false, so an incomplete
                            // array stays silent and only the callback that fills the last slot
                            // reports success. For example, with three URLs, two cached and one
                            // downloaded, the download callback sees all three bitmaps and calls
                            // onSuccess.
                            checkSuccess(bitmaps, listener, false);

                        }


                        @Override
                        public void onProgress(int i, int i1) {

                        }

                        @Override
                        public void onFailed(int code, File file) {
                            // holder is shared by all URLs of this call, so several failed
                            // downloads still produce only one onFailure.
                            if (!holder.failureReported) {
                                holder.failureReported = true;
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }
                            KLog.info(TAG,"error " + url + "   index: " + position);
                        }

                    });
                } catch (IOException e) {
                    e.printStackTrace();

                    // A temp file that cannot be created counts as a failure in the same once-only
                    // way.
                    if (!holder.failureReported) {
                        holder.failureReported = true;
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                }

                isEntireResultFromCache = false;
            }
        }
        if (isEntireResultFromCache && !holder.failureReported) {
            checkSuccess(bitmaps, listener, true);
        }
    }

    public void setupMedalBitmap(String url, IMedalSuccessListener listener) {
        List<String> urls = new ArrayList<>();
        ListEx.add(urls, url);
        setupMedalBitmaps(urls, listener);
    }

    private boolean bitmapExist(String url) {
        SoftReference<Bitmap> reference = MapEx.getOrDefault(mBitmapMaps, url, null);
        if (reference != null) {
            Bitmap bitmap = reference.get();
            if (bitmap != null && !bitmap.isRecycled()) {
                return true;
            }
        }
        File file = getUrlFile(url);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    private static void checkSuccess(Bitmap[] bitmaps, IMedalSuccessListener listener, boolean isEntireResultFromCache) {
        boolean isAllLoaded = true;
        for (Bitmap bitmap: bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                isAllLoaded = false;
            }
        }

        // Success needs every slot to be non-null and not recycled. Otherwise failure is reported
        // only in the all-from-cache case.
        if (isAllLoaded && listener != null) {
            listener.onBitmapsLoaded(Arrays.asList(bitmaps));
            listener.onSuccess();
        } else if (isEntireResultFromCache) {
            // 如果,是从缓存中取的图片数据,且缓存中没有数据,则认为是失败的
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    // 根据url,获取对应的缓存文件
    private static File getUrlFile(String url) {
        // The text after the last '/' becomes the file name, so "a/b/medal.png" maps to medal.png
        // in the files directory. A URL with no '/' uses the whole string, and URLs ending in the
        // same segment share one file.
        return new File(METAL_DOWNLOAD_PATH + "/" + url.substring(url.lastIndexOf("/") + 1));
    }

    // 获取对应url的临时文件
    private static File getTempFile(String url) throws IOException {
        // Any leftover temp file is deleted and an empty one created, so each download starts from
        // a fresh file. A failing createNewFile throws IOException to the caller.
        File file = new File(METAL_DOWNLOAD_PATH + "/" + url.substring(url.lastIndexOf("/") + 1) + TEMP_STRING);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    static final class DownloadHolder {
        boolean failureReported;
    }
}
