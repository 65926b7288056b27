/*
 * Lets a web page pick a local file or capture a photo or video, and hands the result back to the
 * page's pending callback. The two entry points, openChooser (single Uri callback) and
 * onShowFileChooser (Uri array callback), store the callback. Each then either opens the system
 * content picker directly or shows a dialog offering "shoot" or "local photos", choosing by the
 * MIME type prefix. The host activity must pass results whose codes satisfy isChooserRequest to
 * onActivityResult, which delivers a file Uri and clears both callbacks. Cancelling, a missing
 * permission or a failed step answers the pending callbacks with null instead. All of this state
 * lives in one shared singleton.
 */
package com.dallevex.hybrid.webview.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.alert.WebAlertDialogParams;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.mtp.utils.MediaUtility;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileChooserManager {

    /**
     * Lazy holder: the instance is built when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    static final class Holder {
        static final FileChooserManager instance = new FileChooserManager();
    }

    public static FileChooserManager getInstance() {
        return Holder.instance;
    }

    /**
     * Names capture files by local time to the second; Locale.US keeps the digits ASCII. Two
     * captures within the same second get the same file name.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    // activity request codes
    private static final int REQUEST_CAMERA_IMAGE = 1;
    /**
     * Activity request codes, matched in onActivityResult and isChooserRequest; they must not
     * clash with other request codes used by the host activity.
     */
    private static final int REQUEST_VIDEO = 2;
    private static final int REQUEST_SELECT_FILE = 3;

    // permission request codes
    private static final int REQUEST_STORAGE_FILE = 497;
    /**
     * Permission request codes, passed only to requestPermissions; nothing in this class reads
     * them back, so each permission request ends the current attempt.
     */
    private static final int REQUEST_PERMISSION_CAMERA_IMAGE = 994;
    private static final int REQUEST_PERMISSION_CAMERA_VIDEO = 170;

    /**
     * Set by openChooser; it is answered once and then nulled, by cancelCallbacks or
     * onActivityResult.
     */
    private ValueCallback<Uri> singleCallback = null;

    /**
     * Set by onShowFileChooser; same one-answer-then-null rule as singleCallback. If both are set,
     * both receive the same result.
     */
    private ValueCallback<Uri[]> multiCallback = null;

    /**
     * Set just before the camera is launched, and read by onActivityResult for
     * REQUEST_CAMERA_IMAGE.
     */
    private File photoFile = null;

    private File videoFile = null;

    private String acceptType = null;

    /**
     * An empty isUseCameraStr opens the picker straight away. Any non-empty value shows the
     * dialog. Example: isUseCameraStr "1" with acceptType "video/mp4" gives isVideo true, so
     * "shoot" starts video capture.
     */
    public void openChooser(final Activity activity, final ValueCallback<Uri> valueCallback
            , final String acceptType,
            final String isUseCameraStr) {
        singleCallback = valueCallback;
        if(TextUtils.isEmpty(isUseCameraStr)){
            this.acceptType=acceptType;
            startGalleryPicker(activity, acceptType);
        }else{
            final boolean isImage = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("image/");
            final boolean isVideo = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("video/");
            View content = LayoutInflater.from(activity).inflate(R.layout.photo_chooser_hyweb, null);
            final Dialog dialog = createDialog(activity, content);
            content.findViewById(R.id.shoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isImage) {
                        startCameraCapture(activity);
                    } else if (isVideo) {
                        startVideoCapture(activity);
                    }else{
                        cancelCallbacks();
                    }

                    // dismiss does not fire the cancel listener, so the callbacks stay pending for
                    // onActivityResult.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            content.findViewById(R.id.local_photos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileChooserManager.this.acceptType=acceptType;
                    startGalleryPicker(activity, acceptType);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // createDialog returns null when OAKWebSdk has no dialog factory, and then nothing is
            // shown.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * The cancel listener answers the callbacks with null when the user cancels the dialog without
     * choosing either option.
     */
    private Dialog createDialog(Context context, View view) {
        WebAlertDialogParams params = new WebAlertDialogParams.Builder().setView(view).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelCallbacks();
            }
        }).build();
        return OAKWebSdk.getDialogFactory() != null ? OAKWebSdk.getDialogFactory().createDialog(context, params) : null;
    }


    /**
     * The capture branch mirrors openChooser but decides by the first accept type. The other
     * branch opens the picker with that first type.
     */
    public void onShowFileChooser(final Activity activity, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        Log.d("VIPER","");
        multiCallback = filePathCallback;

        if (fileChooserParams.isCaptureEnabled()) {
            String[] types = fileChooserParams.getAcceptTypes();
            // A capture request with no accept types is answered with null at once.
            if (types == null || types.length <= 0) {
                cancelCallbacks();
                return;
            }

            // Only the first type is used; for example, ["image/png", "video/mp4"] leads to photo
            // capture.
            final String mimeType = types[0];
            final boolean isImage = !TextUtils.isEmpty(mimeType) && mimeType.startsWith("image/");
            final boolean isVideo = !TextUtils.isEmpty(mimeType) && mimeType.startsWith("video/");

            View content = LayoutInflater.from(activity).inflate(R.layout.photo_chooser_hyweb, null);
            final Dialog dialog = createDialog(activity, content);
            content.findViewById(R.id.shoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isImage) {
                        startCameraCapture(activity);
                    } else if (isVideo) {
                        startVideoCapture(activity);
                    }else{
                        cancelCallbacks();
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            content.findViewById(R.id.local_photos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileChooserManager.this.acceptType=mimeType;
                    startGalleryPicker(activity, mimeType);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            if (dialog != null) {
                dialog.show();
            }
        } else {
            String[] types = fileChooserParams.getAcceptTypes();
            if (types != null && types.length > 0) {
                acceptType=types[0];
                startGalleryPicker(activity, types[0]);
            }
        }
    }

    /**
     * A null answer tells the WebView the chooser ended with no file. Nulling afterwards stops a
     * second answer reaching the same callback.
     */
    private void cancelCallbacks() {
        if (singleCallback != null) {
            singleCallback.onReceiveValue(null);
            singleCallback = null;
        }
        if (multiCallback != null) {
            multiCallback.onReceiveValue(null);
            multiCallback = null;
        }
    }

    /**
     * Without READ_EXTERNAL_STORAGE this requests the permission and returns without opening the
     * picker. The pending callback is answered with null.
     */
    private void startGalleryPicker(Activity activity, String acceptType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PermissionChecker.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                        , REQUEST_STORAGE_FILE);
                cancelCallbacks();
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream. An empty
        // type widens the filter to every type.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (TextUtils.isEmpty(acceptType)) {
            acceptType = "*/*";
        }

        intent.setType(acceptType);
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_SELECT_FILE);
    }

    private void startCameraCapture(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PermissionChecker.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA}
                        , REQUEST_PERMISSION_CAMERA_IMAGE);
                cancelCallbacks();
                return;
            }
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, nothing is launched.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                // createImageFile builds a path and creates its directory, but not the file.
                photoFile = createImageFile(activity);
                intent.putExtra("extra_photo_path", photoFile.getAbsolutePath());
            } catch (Exception ex) {
                WebLog.error("FileChooserManager", "can not create tmp file", ex);
            }

            if (photoFile != null) {
                Uri cameraUri = FileProvider.getUriForFile(activity, "com.duowan.kiwi.fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            } else {
                // File creation failed, so the launch is skipped.
                intent = null;
            }

            if (intent != null) {
                activity.startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
            }
        }
    }

    private void startVideoCapture(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PermissionChecker.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA}
                        , REQUEST_PERMISSION_CAMERA_VIDEO);
                cancelCallbacks();
                return;
            }
        }

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                videoFile = createVideoFile(activity);
                intent.putExtra("extra_video_path", videoFile.getAbsolutePath());
            } catch (Exception ex) {
                WebLog.error("FileChooserManager", "can not create tmp file", ex);
            }

            if (videoFile != null) {
                Uri cameraUri = FileProvider.getUriForFile(activity, "com.duowan.kiwi.fileprovider", videoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            } else {
                intent = null;
            }

            if (intent != null) {
                activity.startActivityForResult(intent, REQUEST_VIDEO);
            }
        }
    }

    private File createImageFile(Context context) {
        // A "kiwi" subfolder of the app's external files directory; the mkdirs result is not
        // checked.
        File f = new File(getStorageDirectory(context) + "/kiwi");
        f.mkdirs();
        return new File(f, String.format("%s.jpg", DATE_FORMAT.format(new Date())));
    }

    private File createVideoFile(Context context) {
        File f = new File(getStorageDirectory(context) + "/kiwi");
        f.mkdirs();
        return new File(f, String.format("%s.mp4", DATE_FORMAT.format(new Date())));
    }

    /**
     * The do/while(false) block acts as a breakable block: every break leaves hasSuccess false and
     * leads to a null answer. After the first guard, both callbacks are always cleared at the end.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (singleCallback == null && multiCallback == null) {
            WebLog.error("FileChooserManager", "[FileChooserManager]can not find mValueCallback");
            return;
        }
        boolean hasSuccess = false;
        do {
            if (resultCode != Activity.RESULT_OK) {
                break;
            }

            if (requestCode == REQUEST_SELECT_FILE) {
                if (intent == null || intent.getData() == null) {
                    break;
                }
                // MediaUtility.getPath turns the picked content Uri into a filesystem path, which
                // is then re-wrapped as a file Uri; an empty path counts as failure.
                String filePath=MediaUtility.getPath(activity,intent.getData());
                if (TextUtils.isEmpty(filePath)) {
                    break;
                }
                Uri resultUri=Uri.fromFile(new File(filePath));
                hasSuccess = true;

                if (singleCallback != null) {
                    singleCallback.onReceiveValue(resultUri);
                }
                if (multiCallback != null) {
                    multiCallback.onReceiveValue(new Uri[]{resultUri});
                }
            } else if (requestCode == REQUEST_CAMERA_IMAGE) {
                // The returned Intent is not read here because the camera wrote to EXTRA_OUTPUT.
                // The file's existence is not checked.
                if (photoFile == null) {
                    break;
                }
                hasSuccess = true;

                if (singleCallback != null) {
                    singleCallback.onReceiveValue(Uri.fromFile(photoFile));
                }
                if (multiCallback != null) {
                    multiCallback.onReceiveValue(new Uri[]{Uri.fromFile(photoFile)});
                }
            } else if (requestCode == REQUEST_VIDEO) {
                if (videoFile == null) {
                    break;
                }
                hasSuccess = true;

                if (singleCallback != null) {
                    singleCallback.onReceiveValue(Uri.fromFile(videoFile));
                }
                if (multiCallback != null) {
                    multiCallback.onReceiveValue(new Uri[]{Uri.fromFile(videoFile)});
                }
            }
        } while (false);

        if (!hasSuccess) {
            if (singleCallback != null) {
                singleCallback.onReceiveValue(null);
            }
            if (multiCallback != null) {
                multiCallback.onReceiveValue(null);
            }
        }

        singleCallback = null;
        multiCallback = null;
    }

    /**
     * getExternalFilesDir(null) returns null when shared storage is unavailable, and then the
     * fixed fallback path is used.
     */
    private static String getStorageDirectory(@NonNull Context context) {
        File storageDir = context.getExternalFilesDir(null);
        if (storageDir == null) {
            return "/sdcard";
        }
        return storageDir.getAbsolutePath();
    }

    /**
     * Covers only the three activity codes; the permission codes are not included.
     */
    public boolean isChooserRequest(int requestCode) {
        return requestCode == REQUEST_SELECT_FILE
                || requestCode == REQUEST_CAMERA_IMAGE
                || requestCode == REQUEST_VIDEO;
    }
}
