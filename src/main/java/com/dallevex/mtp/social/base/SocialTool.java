/*
 * Collects helpers for the social login and share code. A share image is written on a background
 * thread into the folder from getSharePath under the fixed name from getShareImageName, and
 * cleanCacheImageFile deletes that same file. Both use whatever folder setFileProviderPath has
 * chosen at the moment they run. OAuth2 token JSON is parsed into OnLoginListener calls, and files
 * are handed to other apps as FileProvider content URIs with a read grant.
 */
package com.dallevex.mtp.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dallevex.mtp.api.MTPApi;
import com.brisaria.social.login.listener.OnLoginListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialTool {
    public static final String PACKAGE_NAME_WEIBO = "com.sina.weibo";
    public static final String PACKAGE_NAME_WEIXIN = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String YY_PACKAGE_NAME = "com.duowan.mobile";
    public static final String DOUYIN_PACKAGE_NAME = "com.ss.android.ugc.aweme";
    
    public interface ISaveCallback {
        void onSuccess(String saveFile);

        void onFail();
    }

    /**
     * getSharePath uses this only when useFileProvider is true and this value is non-empty;
     * setFileProviderPath sets both together.
     */
    public static String fileProviderPath = "";
    public static boolean useFileProvider = false;



    /**
     * Logged at error level through errorLog, and only when PlatformConfig reports debug mode.
     */
    public static void debugLog(String debugLog) {
        if (PlatformConfig.isDebugMode()) {
            errorLog(debugLog);
        }
    }

    public static void errorLog(String errorLog) {
        MTPApi.LOGGER.error("SocialSDK", errorLog);
    }


    public static void normalLog(String normalLog) {
        MTPApi.LOGGER.info("SocialSDK", normalLog);
    }

    /**
     * Encodes as PNG, so the quality value has no effect. With needRecycle the bitmap is recycled
     * after encoding and must not be used again; a null bitmap gives null.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        final byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveImage(final Activity ctx, final Bitmap bmp,
            final boolean needRecycle, final ISaveCallback callback) {
        // Runs on a new thread, so the method returns before the file is written and onSuccess or
        // onFail run off the calling thread.
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    String dir = getSharePath();
                    if (dir == null) {
                        errorLog("dir null");
                        return;
                    }
                    // Deleting the whole folder first leaves the new image as its only file;
                    // ensureDirExists then recreates the folder.
                    removeDirOrFile(new File(dir));
                    ensureDirExists(dir);
                    File dirFile = new File(dir, getShareImageName());
                    FileOutputStream out = new FileOutputStream(dirFile);
                    try {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    String saveFile = dirFile.getPath();
                    if (callback != null) {
                        callback.onSuccess(saveFile);
                    }
                } catch (final Exception e) {
                    errorLog("save error:" + e.getMessage());
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        }.start();

    }


    /**
     * Deletes only the fixed-name image, not the folder, in whichever folder getSharePath returns
     * at call time.
     */
    public static void cleanCacheImageFile() {
        File dirFile = new File(getSharePath(), getShareImageName());
        removeDirOrFile(dirFile);
    }

    public static String getShareImageName() {
        return "huyaSocialSdkTemImg.jpeg";
    }
    
    public static String getSharePath() {
        if (useFileProvider & !isNullOrEmpty(fileProviderPath)) {
            return fileProviderPath;
        }

        return Environment.getExternalStorageDirectory().getPath() + "/HuyaShare";
    }

    public static void setFileProviderPath(boolean useFileProvider, String path) {
        SocialTool.useFileProvider = useFileProvider;
        SocialTool.fileProviderPath = path;
    }

    /**
     * Appends the current millisecond time to the type, so "img" at time 12345 gives "img12345"; a
     * null type gives just "12345".
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    public static boolean ensureDirExists(final String pathname) {
        File dir = new File(pathname);
        if (!dir.exists()) {
            // Returns the result of mkdirs; when something already exists at the path it returns
            // true, even if that is a file.
            return dir.mkdirs();
        }
        return true;
    }

    // 使用递归删除文件
    public static boolean removeDirOrFile(final File dirFile) {
        if (dirFile == null) {
            return false;
        }

        if (dirFile.isDirectory()) {
            String[] children = dirFile.list();
            // 递归删除目录中的子目录下
            if (children != null && children.length != 0) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = removeDirOrFile(new File(dirFile, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }

        // 目录此时为空，可以删除
        return dirFile.delete();
    }

    public static boolean isNullOrEmpty(String cs) {
        return (cs == null || cs.length() == 0);
    }

    public static boolean packageIsExist(Activity ctx, String pkgName) {
        boolean Exist = false;
        try {
            PackageManager pm = ctx.getPackageManager();
            if (pm != null) {
                // An uninstalled package makes getPackageInfo throw, and the catch turns that into
                // false.
                PackageInfo info = pm.getPackageInfo(pkgName, 0);
                if (info != null) {
                    Exist = true;
                }
            }
        } catch (Exception e) {
            Exist = false;
        }
        return Exist;
    }

    static public void parserOauth2Result(String result, OnLoginListener callback,
                                         String exceptionFlag) {
        try {
            JSONObject json = new JSONObject(result);
            // openid, access_token, refresh_token and scope are required: a missing one throws
            // JSONException and leads to onLoginError prefixed with exceptionFlag. Only unionid is
            // optional and stays empty when absent.
            String openId = json.getString("openid"), accessToken = json.getString("access_token"), reTken = json.getString("refresh_token"), setopts = json.getString("scope"), unionid="";;
            try {
                unionid = json.getString("unionid");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // tokens are masked so they never reach the log
            debugLog("get token result:\nopenid:" + openId + "|access_token:***"
                    + "|refresh_token:***" + "|scope:" + setopts+ "|unionid:" + unionid);

            // The argument order is access token, openid, unionid, refresh token, then an empty
            // string.
            callback.onLoginSuccess(accessToken, openId,unionid,reTken, "");
        } catch (JSONException e) {
            debugLog("token parser error");
            e.printStackTrace();
            callback.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, exceptionFlag + ": parar token result error");
        }
    }

    static public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(context, PlatformConfig.shareFileAuthorities, file);
            // Read access to the new URI is granted to the package held in PACKAGE_NAME_QQ; a null
            // or missing file returns null with no grant.
            context.grantUriPermission(PACKAGE_NAME_QQ, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            return uri.toString();
        }

        return null;
    }
}
