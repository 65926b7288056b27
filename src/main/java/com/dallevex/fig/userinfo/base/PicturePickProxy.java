/*
 * Runs the take-a-photo or pick-from-album flow and hands the result to a system crop screen, then
 * reports the cropped file path and an optional MD5 of the source image to a listener. The
 * constructor picks a storage directory, derives the camera output file, its Uri and the crop
 * output file from it, and registers the object on the ArkUtils event bus. showPickPopup opens the
 * chooser with photoUri. Results come back through handleActivityResult, usually forwarded by
 * AvatarRelateActivityCycleCallback: album and camera results start startCrop, and the crop result
 * fires cropListener. onPermissionResult launches the camera once CAMERA is granted and rebuilds
 * all paths after a storage permission result.
 */
package com.dallevex.fig.userinfo.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.app.Constant;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.fig.utils.StartSystemActivity;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;

import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 拍照/从相册选取 调用
 */
public class PicturePickProxy {
    private static final String TAG = "PicturePickProxy";
    /**
     * Config key read in startCrop; only when it is true is the source image hashed before
     * cropping.
     */
    private static final String KEY_NEED_UPLOAD_MD5 = "key_need_upload_md5";

    /**
     * Uri the camera writes into and, for camera shots, the Uri handed to the crop screen; a
     * FileProvider content Uri on N and above, a file Uri below, and left null if FileProvider
     * throws.
     */
    public Uri photoUri;
    /**
     * Camera output file, storageDir/pictureTag; rebuilt whenever the storage directory is
     * resolved again.
     */
    public File sourceFile;
    /**
     * Crop output, storageDir/"croped_"+pictureTag; startCrop deletes and recreates it before
     * every crop, and its absolute path is what cropListener receives.
     */
    public File cropFile;
    /**
     * Base name for both files, so two proxies built with the same tag in the same directory write
     * to the same files.
     */
    public String pictureTag = "default";
    public Activity activity;
    public AvatarPopupWindow avatarPopup;
    /**
     * May stay null; crop results and fallback paths are then dropped.
     */
    public OnPictureCropListener cropListener;
    public String storageDir;
    /**
     * Set by startCrop only when the upload flag is on; otherwise it keeps the value from an
     * earlier crop. computeFileMd5 may return null, so this can be null as well as empty.
     */
    public String sourceMd5 = "";
    /**
     * Zero in either dimension makes startCrop fall back to a square crop sized by getCropSize.
     */
    public int cropWidth = 0;
    public int cropHeight = 0;

    /**
     * resolveStorageDir must run first because all three paths are built from storageDir.
     * Registering on the bus lets onPermissionResult receive events until the lifecycle callback
     * unregisters this object.
     */
    public PicturePickProxy(Activity activity, String tag) {
        this.activity = activity;
        pictureTag = tag;
        resolveStorageDir();

        sourceFile = new File(storageDir, pictureTag);
        //新版本适配fileprovider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // getUriForFile throws when no provider with this authority is declared or the
                // file lies outside its configured paths; photoUri then stays null.
                String authority = Constant.getApplicationId() + ".fileprovider";
                photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), authority, sourceFile);
            } catch (Exception e) {
                ArkUtils.crashIfDebug("%s.constructor Exception: %s", PicturePickProxy.class.getSimpleName(), e);
            }
        } else {
            photoUri = Uri.fromFile(sourceFile);
        }

        cropFile = new File(storageDir, "croped_" + pictureTag);
        KLog.debug("PicturePickProxy", "PicturePickProxy init mPictureTag:%s", pictureTag);
        // From here the object is referenced by the bus, so it outlives the activity unless
        // unregistered.
        ArkUtils.register(this);
    }

    /**
     * getFileMD5
     */
    public static String computeFileMd5(File filePath) {
        String md5;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream is = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            try {
                int read;
                // read returns -1 at end of file, which ends the loop.
                while ((read = is.read(buffer)) > 0) {
                    md.update(buffer, 0, read);
                }
                byte[] digest = md.digest();
                // Signum 1 keeps the number positive, so toString(16) never carries a minus sign.
                BigInteger bigInt = new BigInteger(1, digest);
                // BigInteger drops leading zeros: a digest starting with byte 0x0f prints as 31
                // digits, "%32s" pads one space in front, and replace turns it into '0'.
                md5 = String.format("%32s", bigInt.toString(16)).replace(' ', '0');
            } catch (Exception e) {
                KLog.info("getFileMD5 Excep. E:", e);
                return null;
            } finally {
                try {
                    is.close();
                } catch (Exception e) {
                    KLog.info("getFileMd5close", "is.close. E:" + e);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (FileNotFoundException e) {
            return null;
        }
        return md5;
    }

    /**
     * 根据正方形图片大小之进行裁剪 . 最大支持640*640的文件
     */
    public final int getCropSize(Uri sourceUri) {
        final int MAX_CROP_SIZE = 640;
        int originSize = MAX_CROP_SIZE;
        String sourcePath = getRealPathFromUri(activity, sourceUri);
        if (FP.empty(sourcePath)) {
            return originSize;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        // Failed decodes leave the sizes non-positive, so the 640 default is kept.
        if (options.outHeight > 0 && options.outWidth > 0) {
            originSize = (options.outHeight < options.outWidth ? options.outHeight : options.outWidth);
            if (originSize > MAX_CROP_SIZE) {
                originSize = MAX_CROP_SIZE;
            }
        }
        return originSize;
    }

    /**
     * 获取媒体文件的真实路径
     */
    public final String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            KLog.error(TAG, "[getRealPathFromURI], %s", e);
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Chooses where photo files live: the app's DCIM folder in external files, replaced on
     * Lollipop and above by the first external media directory when one exists.
     */
    public final void resolveStorageDir() {
        File mediaPath = activity.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            File[] mediaPathArray = activity.getExternalMediaDirs();
            if (mediaPathArray != null && mediaPathArray.length > 0) {
                // Entries of getExternalMediaDirs can be null when that storage is unavailable, so
                // the picked entry is checked again below.
                mediaPath = ArrayEx.get(mediaPathArray, 0, null);
                if (mediaPath != null) {
                    KLog.info(TAG, "new file path:" + mediaPath.getPath());
                }
            }
        }
        // With no usable directory, the user is only prompted when storage permission is missing;
        // storageDir is then built from an empty path either way.
        if (mediaPath == null) {
            if (!PermissionUtils.hasSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.showShortToast("请打开外部存储权限");
            }
            mediaPath = new File("");
        }
        storageDir = mediaPath.getPath();
    }

    /**
     * Only RESULT_OK is acted on; cancels and failures do nothing. Each request code maps to one
     * step of the flow, and unknown codes fall through the switch.
     */
    public void handleActivityResult(final int requestCode, final int resultCode /* activity.setResult(code) */, final Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        KLog.info(TAG, "onActivityResult requestCode:%s", requestCode);
        switch (requestCode) {
            case Portrait.REQ_TAKEN_FROM_ALBUMS:
                if (data != null) {
                    // Album results carry the picked Uri in the Intent; true tells startCrop to
                    // resolve its path through MediaStore and not to add grant flags.
                    startCrop(data.getData(), true);
                }
                break;
            case Portrait.REQ_TAKEN_FROM_CAMERA:
                // The camera wrote into photoUri, so the returned Intent is not needed.
                startCrop(photoUri, false);
                break;
            case Portrait.REQ_CROP:
                if (cropListener != null) {
                    // The crop wrote into cropFile via EXTRA_OUTPUT; sourceMd5 is whatever
                    // startCrop set before launching the crop.
                    cropListener.onPictureCrop(cropFile.getAbsolutePath(), sourceMd5);
                }
                break;
        }
    }

    public void setCropListener(OnPictureCropListener cropListener) {
        this.cropListener = cropListener;
    }

    /**
     * 设置裁剪尺寸
     */
    public void setCropSize(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    /**
     * 弹出图片选择弹框，从相机和相册选取
     */
    public void showPickPopup(final Context context, View parent) {
        showPickPopupWithCallback(context, parent, null);
    }

    /**
     * 弹出图片选择弹框,带按钮点击回调
     */
    public void showPickPopupWithCallback(final Context context, View parent, ChoosePopupWindowBtnCallback callback) {
        try {
            File file = new File(storageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception ex) {
            KLog.info(TAG, "Exception=", ex);
        }

        if (context == null) {
            KLog.info(TAG, "context is null");
            return;
        }

        if (avatarPopup == null || !avatarPopup.isShowing()) {
            avatarPopup = new AvatarPopupWindow(context, photoUri, parent, callback);
            avatarPopup.showFromBottom();
        } else {
            KLog.error(TAG, "showPickPopup not work because is null or showing");
        }
    }

    /**
     * Prepares an empty cropFile, works out aspect and output size, optionally hashes the source,
     * and launches the crop screen. If launching throws, the uncropped source path goes straight
     * to cropListener.
     */
    public void startCrop(Uri currentPhotoUri, boolean isUriData) {
        Uri cropUri;
        // Removing the old crop output keeps a previous image from being reported if the crop
        // screen writes nothing.
        if (cropFile.exists()) {
            cropFile.delete();
        }
        try {
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int cropXY = 0;
        // Local copies keep the square fallback from overwriting the fields, so every later crop
        // with 0 re-measures its own source.
        int cropWidth = this.cropWidth;
        int cropHeight = this.cropHeight;
        //剪切为正方形
        int aspectX, aspectY;
        // Example: with 0x0 configured and a 1080x720 source, aspect is 1:1 and output 640x640;
        // with setCropSize(750, 300), aspect is 750:300 and output 750x300.
        if (cropWidth == 0 || cropHeight == 0) {
            cropXY = getCropSize(currentPhotoUri);
            aspectX = aspectY = 1;
            cropWidth = cropXY;
            cropHeight = cropXY;
        } else {
            aspectX = cropWidth;
            aspectY = cropHeight;
        }

        // The output target is a plain file Uri on every SDK level.
        cropUri = Uri.fromFile(cropFile);

        // The MD5 is computed only when this config flag is on. Album picks resolve their file
        // path through MediaStore, and camera shots use sourceFile. If the file is missing,
        // sourceMd5 is reset to empty.
        boolean needUploadMd5 = Config.getInstance(BaseApp.gContext).getBoolean(KEY_NEED_UPLOAD_MD5, false);
        if (needUploadMd5) {
            long startTime;
            long costTime;
            startTime = System.currentTimeMillis();
            String sourceImagePath;
            if (isUriData) {
                sourceImagePath = getRealPathFromUri(activity, currentPhotoUri);
            } else {
                sourceImagePath = sourceFile.getAbsolutePath();
            }
            File sourceImageFile = new File(sourceImagePath);
            if (sourceImageFile.exists()) {
                sourceMd5 = computeFileMd5(sourceImageFile);
            } else {
                sourceMd5 = "";
                KLog.error(TAG, "imageError!sourceimagefile not exists!");
            }
            costTime = System.currentTimeMillis() - startTime;
            KLog.error(TAG, "needuploadMD5 costTime = " + costTime + "sourceimageMd5:" + sourceMd5 + " ---sourceimagePath:" + sourceImagePath);
        }

        Intent intent = new Intent();
        intent.setDataAndType(currentPhotoUri, "image/*");
        // On N and above the camera Uri is a FileProvider content Uri, so the crop screen needs
        // read and write grants to use it; album Uris get no flags here.
        if (!isUriData) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // Extras read by the crop screen: crop mode, aspect ratio, output size, output Uri and
        // JPEG format.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", cropWidth);
        intent.putExtra("outputY", cropHeight);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 如望使用data来返回bitmap,那么它要尺寸较小,因为数据需放在Intent中
        intent.putExtra("return-data", false);
        try {
            StartSystemActivity.startCrop(activity, intent);
        } catch (Exception e) {
            KLog.error(TAG, e);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // No crop ran, so the picture is handed on as it was picked or taken.
            if (cropListener != null) {
                // Album picks report their MediaStore path, which may be "" if it can't be
                // resolved; camera shots report sourceFile.
                cropListener.onPictureCrop(isUriData ? getRealPathFromUri(activity, currentPhotoUri) : sourceFile.getAbsolutePath(), sourceMd5);
            }
        }

    }

    /**
     * Delivered through the ArkUtils bus this object registered on. Ignored once the activity is
     * finishing or destroyed, or when either array is empty; only the first permission and its
     * result are examined.
     */
    @Subscribe
    public void onPermissionResult(PermissionUtils.PermissionEvent event) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (FP.empty(event.permissions) || FP.empty(event.grantResults)) {
            return;
        }

        // The empty checks above ensure index 0 exists, so the getString and getInt defaults are
        // not reached here.
        if (Manifest.permission.CAMERA.equalsIgnoreCase(ArrayEx.getString(event.permissions, 0, "")) &&
                ArrayEx.getInt(event.grantResults, 0, 0) == PackageManager.PERMISSION_GRANTED) {
            StartSystemActivity.startCamera(activity, photoUri);
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(ArrayEx.getString(event.permissions, 0, ""))) {
            resolveStorageDir();
            sourceFile = new File(storageDir, pictureTag);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    String authority = Constant.getApplicationId() + ".fileprovider";
                    photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), authority, sourceFile);
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
            } else {
                photoUri = Uri.fromFile(sourceFile);
            }
            cropFile = new File(storageDir, "croped_" + pictureTag);
        }
    }

    /**
     * Lifecycle hook that forwards activity results to the proxy and unregisters it from the bus
     * on destroy. proxy is used without a null check, so it must be assigned before the callback
     * receives events.
     */
    public static class AvatarRelateActivityCycleCallback implements LifeCycleManager.LifeCycleCallback {

        public PicturePickProxy proxy;

        @Override
        public void onCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onVisibleToUser() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onInVisibleToUser() {
        }

        @Override
        public void onDestroy() {
            ArkUtils.unregister(proxy);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            proxy.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request codes compared in handleActivityResult; a result with any other code is ignored.
     */
    public class Portrait {
        protected static final int REQ_CROP = 1002;
        //Camera
        private static final int REQ_TAKEN_FROM_CAMERA = 1001;
        //Albums
        private static final int REQ_TAKEN_FROM_ALBUMS = 1000;
    }

    /**
     * path is the cropped file, or the uncropped source when the crop screen couldn't be started;
     * md5 may be empty or null.
     */
    public interface OnPictureCropListener {
        void onPictureCrop(String path, String md5);
    }

}
