/*
 * Installs APKs on a TV that reports port 6095, through a verification flow spread over several
 * calls. installApp stores the file and callback in the pending fields and runs checkSession.
 * checkSession moves the state to Verifying and calls onVerificationCode. SessionCheckRunnable
 * later sends the session id and calls uploadApk, which posts the file and resets the state;
 * CloseSessionRunnable dismisses the dialogue. Because these steps share the pending fields,
 * resetState clears them whenever a flow ends.
 */
package com.dallevex.cast.control.install;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.ProgressRequestBody;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.HttpOperateException;
import com.dallevex.cast.control.install.operate.OperateException;
import com.dallevex.cast.control.install.operate.Operator;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class XiaomiTv extends RemoteEquipment {
    /**
     * Shared with the session runnables, which call it directly.
     */
    public Operator.OkHttpOperator operator;

    /**
     * Set by installApp, read by checkSession and SessionCheckRunnable, and cleared by resetState.
     */
    public InstallCallback pendingCallback;
    public File pendingFile;

    public XiaomiTv(Application application, @NonNull Device device, @NonNull OkHttpClient okHttpClient) {
        super(application, device, okHttpClient);
        operator = new Operator.OkHttpOperator(okHttpClient);
    }

    @Override
    public void resetState() {
        // The pending install is cleared before the inherited reset, so a later session check
        // finds no file or callback.
        pendingCallback = null;
        pendingFile = null;
        super.resetState();
    }

    @Override
    public int getPort() {
        return 6095;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean isSessionRequired() {
        return false;
    }

    @Override
    public boolean isInstalled(InstallAppInfo appInfo) {
        // Always false, so callers never skip an install based on this check.
        return false;
    }

    @Override
    @WorkerThread
    public void installApp(@NonNull File file, PackageInfo packageInfo, InstallCallback installCallback) {
        this.pendingFile = file;
        this.pendingCallback = installCallback;
        checkSession();
    }

    @Override
    public void launchApp(@NonNull String packageName, @NonNull LaunchCallback callback) {
        // Fails at once on the caller's thread with error code -2; no request is sent.
        callback.onFailure(new OperateException(-2, "小米设备暂不支持启动应用"));
    }

    /**
     * Sends the file as the multipart field FileName with the filename server.apk, addressed by
     * session id. A null id is concatenated as the text null.
     */
    public final Request buildInstallRequest(@NonNull File file, @Nullable String sessionId, final InstallCallback installCallback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("FileName", "server.apk", requestFile)
                .build();
        return new Request.Builder()
                .url(key + "/phoneAppInstallV2?session=" + sessionId)
                .post(new ProgressRequestBody(requestBody, new ProgressRequestBody.ProgressRequestListener() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength, boolean done) {
                        if (installCallback != null) {
                            installCallback.onProgress(bytesWritten, contentLength);
                        }
                    }
                }))
                .build();
    }

    /**
     * Blocking upload that calls onSuccess or onFailure before resetting. The pending fields are
     * cleared even when a different file or callback was passed in.
     */
    @WorkerThread
    public final void uploadApk(@NonNull File file, @Nullable String sessionId, InstallCallback installCallback) {
        Request request = buildInstallRequest(file, sessionId, installCallback);
        try {
            operator.executeRequest(request);
            if (installCallback != null) {
                installCallback.onSuccess(this);
            }
        } catch (OperateException e) {
            if (installCallback != null) {
                installCallback.onFailure(this, e);
            }
        } finally {
            resetState();
        }
    }

    /**
     * Sends the literal session null. A 200 reply, or a 408 whose JSON data_status is 408,
     * switches to Verifying and asks for the code. Any other data_status, an unreadable body or
     * any other error reports failure. For example, HTTP 408 with {"data_status":500} fails with
     * error code 500.
     */
    @WorkerThread
    public final void checkSession() {
        Request request = new Request.Builder()
                .url(key + "/phoneAppInstallV2?query=checkSessionId&session=null")
                .build();
        try {
            operator.executeRequest(request);
            // The pending fields are kept here, because the upload still needs them.
            state = Installable.State.Verifying;
            if (pendingCallback != null) {
                pendingCallback.onVerificationCode(this, "请输入电视上出现的数字");
            }
        } catch (OperateException e) {
            // The instanceof test guards the cast that reads the response.
            if (e.errorCode == 408 && e instanceof HttpOperateException) {
                Response response = ((HttpOperateException) e).response;
                try {
                    String responseStr = response.body().string();
                    JSONObject responseObj = new JSONObject(responseStr);
                    int dataStatus = responseObj.getInt("data_status");

                    // data_status 408 means the TV is waiting for the code it shows
                    if (dataStatus == 408) {
                        state = Installable.State.Verifying;
                        if (pendingCallback != null) {
                            pendingCallback.onVerificationCode(this, "请输入电视上出现的数字");
                        }
                    } else {
                        if (pendingCallback != null) {
                            pendingCallback.onFailure(this, new OperateException(dataStatus, "重试次数太多，请重启设备或24小时后再试"));
                            resetState();
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (pendingCallback != null) {
                        pendingCallback.onFailure(this, new OperateException(e1));
                        resetState();
                    }
                }
            } else {
                // Closes the unread reply held by the exception so that its connection is
                // released.
                if (e instanceof HttpOperateException) {
                    ((HttpOperateException) e).response.close();
                }
                if (pendingCallback != null) {
                    pendingCallback.onFailure(this, e);
                    resetState();
                }
            }
        }
    }
}
