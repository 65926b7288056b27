/*
 * Connects a web page's file-input request to the Android file picker and camera apps, and returns
 * the chosen file's URI to the page's callback. onShowFileChooser stores the callback. It then
 * either shows a dialog offering capture or a local file, when capture is enabled, or opens the
 * system picker directly. takePhoto and recordVideo launch camera intents that write into
 * timestamped files under the app's external files directory. The host activity must pass its
 * results to onActivityResult, which matches request codes 1, 2 and 3, answers the pending
 * callbacks with a file URI or null, and then clears them. All state lives in the shared
 * singleton's fields, so a second request overwrites the callback stored by the first.
 */
package com.dallevex.fig.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.duowan.PermissionDialogFragment;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.R;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.mtp.utils.MediaUtility;
import com.raldavex.collections.ArrayEx;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileChooserManager {

    /**
     * Lazy holder idiom: INSTANCE is built when the JVM first initializes Holder, which
     * getInstance triggers, with no explicit locking.
     */
    public static final class Holder {
        public static final FileChooserManager INSTANCE = new FileChooserManager();
    }

    public static FileChooserManager getInstance() {
        return FileChooserManager.Holder.INSTANCE;
    }

    /**
     * The names have second resolution, so two captures started within the same second get the
     * same path.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    /**
     * Pending callbacks. onActivityResult and clearCallbacks answer whichever of them is non-null
     * and then set it back to null.
     */
    public ValueCallback<Uri> uriCallback = null;
    public ValueCallback<Uri[]> uriArrayCallback = null;
    /**
     * The last path handed to the camera; onActivityResult reads it for request code 1, and
     * recordVideo fills videoFile the same way for code 2.
     */
    public File photoFile = null;
    public File videoFile = null;
    /**
     * The first accepted MIME type of the latest request, written by onShowFileChooser.
     */
    public String acceptType = null;

    /**
     * Builds the path <external dir>/kiwi/<timestamp>.jpg, creating the kiwi directory if it is
     * missing; the file itself is not created here.
     */
    public final File createImageFile() {
        final File directory = new File(getExternalDir(ArkValue.gContext) + "/kiwi");
        directory.mkdirs();
        return new File(directory, String.format("%s.jpg", dateFormat.format(new Date())));
    }

    /**
     * Works like createImageFile but with an .mp4 extension. mkdirs returns false when the
     * directory already exists, and the path is built either way.
     */
    public final File createVideoFile() {
        final File directory = new File(getExternalDir(ArkValue.gContext) + "/kiwi");
        directory.mkdirs();
        return new File(directory, String.format("%s.mp4", dateFormat.format(new Date())));
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the code then falls
     * back to the fixed path "/sdcard".
     */
    public static String getExternalDir(@NonNull Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        return null == externalFilesDir ? "/sdcard" : externalFilesDir.getAbsolutePath();
    }

    /**
     * Without read permission this only asks for it and returns, answering the pending callback
     * with null. Picker results come back under request code 3.
     */
    public final void openFilePicker(Activity activity, String acceptType) {
        // Runtime permissions exist only from API 23, so older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0x1f1);
            // The explanation dialog is shown alongside the system permission prompt.
            PermissionDialogFragment.Companion.showPermissionDialog(activity.getResources().getString(R.string.photos_permission), activity.getResources().getString(R.string.photos_permission_illustrate));
            clearCallbacks();
            return;
        }
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(galleryIntent,
                "File Chooser"), 3);
    }

    /**
     * 打开文件选择\拍摄
     *
     * @param mValueCallback 回调
     */
    public void onShowFileChooser(final Activity activity, ValueCallback<Uri[]> mValueCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        // The callback is stored before any early return, so every later clearCallbacks call can
        // answer it with null.
        this.uriArrayCallback = mValueCallback;
        if (fileChooserParams.isCaptureEnabled()) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            // With no accepted types the page gets null at once and no dialog is shown.
            if (acceptTypes == null || acceptTypes.length <= 0) {
                clearCallbacks();
                return;
            }
            final String acceptType = ArrayEx.get(acceptTypes, 0, null);
            final boolean acceptsImage = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("image/");
            final boolean acceptsVideo = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("video/");

            View customView = LayoutInflater.from(activity).inflate(R.layout.webview_photo_chooser, null);

            FigKiwiAlert.Builder builder = new FigKiwiAlert.Builder(activity);
            builder.setCustomView(customView);
            // Cancelling the dialog answers the page with null, so its file request does not stay
            // pending.
            builder.setCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    clearCallbacks();
                }
            });

            final FigKiwiAlert alert = builder.create();

            // An image type leads to takePhoto and a video type to recordVideo. Any other type,
            // such as "application/pdf", answers null. The dialog is dismissed in all three cases.
            customView.findViewById(R.id.shoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (acceptsImage) {
                        takePhoto(activity);
                    } else if (acceptsVideo) {
                        recordVideo(activity);
                    } else {
                        clearCallbacks();
                    }
                    if (alert != null) {
                        alert.dismiss();
                    }
                }
            });

            customView.findViewById(R.id.local_photos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ask for storage access first; the dialog stays open meanwhile
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0x1f1);
                        return;
                    }
                    // openFilePicker checks the storage permission again on its own, so this early
                    // check only keeps the dialog open while access is requested.
                    FileChooserManager.this.acceptType = acceptType;
                    openFilePicker(activity, acceptType);
                    if (alert != null) {
                        alert.dismiss();
                    }
                }
            });

            if (alert != null) {
                alert.show();
            }
        } else {
            // Without capture the system picker opens straight away, and no dialog is shown.
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes == null || acceptTypes.length <= 0) {
                clearCallbacks();
                return;
            }
            this.acceptType = ArrayEx.get(acceptTypes, 0, null);
            openFilePicker(activity, this.acceptType);
        }
    }

    public final void takePhoto(Activity activity) {
        // Without camera permission the page is answered with null now, so it must start a new
        // request after the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0x3e2);
            clearCallbacks();
            return;
        }
        final Intent captureCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app can handle image capture.
        if (captureCamera.resolveActivity(activity.getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
                // The path is passed in a custom extra in addition to EXTRA_OUTPUT below.
                captureCamera.putExtra("extra_photo_path", photoFile.getAbsolutePath());
            } catch (Exception e) {
                KLog.error("FileChooserManager", "can not create tmp file", e);
            }
        } else {
            return;
        }
        Intent intent = null;
        if (photoFile != null) {
            Uri contentUri = FileProvider.getUriForFile(activity, "com.duowan.kiwi.fileprovider", photoFile);
            captureCamera.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            intent = captureCamera;
        }
        if (null != intent) {
            // Request code 1 is matched by the photo case in onActivityResult.
            activity.startActivityForResult(captureCamera, 1);
        }
    }

    /**
     * Follows the same steps as takePhoto but records video, and its result returns under request
     * code 2.
     */
    public final void recordVideo(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0xaa);
            clearCallbacks();
            return;
        }
        final Intent captureCamera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (captureCamera.resolveActivity(activity.getPackageManager()) != null) {
            try {
                videoFile = createVideoFile();
                captureCamera.putExtra("extra_video_path", videoFile.getAbsolutePath());
            } catch (Exception e) {
                KLog.error("FileChooserManager", "can not create tmp file", e);
            }
        } else {
            return;
        }
        Intent intent = null;
        if (videoFile != null) {
            Uri contentUri = FileProvider.getUriForFile(activity, "com.duowan.kiwi.fileprovider", videoFile);
            captureCamera.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            intent = captureCamera;
        }

        if (null != intent) {
            activity.startActivityForResult(intent, 2);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // With no pending callback the result is only logged.
        if (uriCallback == null && uriArrayCallback == null) {
            KLog.error("FileChooserManager", "[FileChooserManager]can not find mValueCallback");
            return;
        }
        boolean handled = false;
        // Only RESULT_OK is examined. A cancelled capture, or a code outside 1 to 3, leaves
        // handled false.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1: {
                    if (photoFile != null) {
                        if (uriCallback != null) {
                            uriCallback.onReceiveValue(Uri.fromFile(photoFile));
                        }
                        if (uriArrayCallback != null) {
                            Uri[] uriArrays = new Uri[]{Uri.fromFile(photoFile)};
                            uriArrayCallback.onReceiveValue(uriArrays);
                        }
                        handled = true;
                    }
                    break;
                }
                case 2: {
                    if (videoFile != null) {
                        // 上传路径
                        if (uriCallback != null) {
                            uriCallback.onReceiveValue(Uri.fromFile(videoFile));
                        }
                        if (uriArrayCallback != null) {
                            Uri[] uriArrays = new Uri[]{Uri.fromFile(videoFile)};
                            uriArrayCallback.onReceiveValue(uriArrays);
                        }
                        handled = true;
                    }
                    break;
                }
                case 3: {
                    // The picker returns a content URI, which MediaUtility.getPath turns into a
                    // filesystem path. A missing URI or an empty path falls through to the null
                    // answer.
                    if (null == data || data.getData() == null) {
                        break;
                    }
                    String resultFilePath = MediaUtility.getPath(activity, data.getData());
                    if (TextUtils.isEmpty(resultFilePath)) {
                        break;
                    }
                    Uri uri = Uri.fromFile(new File(resultFilePath));

                    if (uriCallback != null) {
                        uriCallback.onReceiveValue(uri);
                    }
                    if (uriArrayCallback != null) {
                        Uri[] uriArrays = new Uri[]{uri};
                        uriArrayCallback.onReceiveValue(uriArrays);
                    }
                    handled = true;
                    break;
                }
            }
        }
        // Android's WebView expects every file chooser request to be answered. Null signals
        // cancellation and lets the page open a chooser again.
        if (!handled) {
            // 取消回调
            if (uriCallback != null) {
                uriCallback.onReceiveValue(null);
            }
            if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(null);
            }
        }
        // Clearing both callbacks stops a late result from calling a callback that has already
        // been answered, and makes the guard at the top return early.
        uriCallback = null;
        uriArrayCallback = null;
    }

    /**
     * A second call is harmless because the fields are already null.
     */
    public final void clearCallbacks() {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(null);
            uriCallback = null;
        }
        if (uriArrayCallback != null) {
            uriArrayCallback.onReceiveValue(null);
            uriArrayCallback = null;
        }
    }

    /**
     * Lets the host activity send only these results here. The codes match the
     * startActivityForResult calls for photo (1), video (2) and the picker (3).
     */
    public boolean isChooserRequest(int requestCode) {
        return requestCode == 3 || requestCode == 1 || requestCode == 2;
    }
}
