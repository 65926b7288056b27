/*
 * Installs and launches apps on a TV that exposes an HTTP API, with the inherited key used as the
 * URL prefix. Every request goes through one operator built from the given client. Construction
 * starts an asynchronous lookup that overwrites the inherited name and manufacturer when the TV
 * answers. isInstalled fetches the app list synchronously and parses it with getAppList.
 * installApp posts the file as a multipart upload, forwards progress to the callback and then
 * resets the state. launchApp is asynchronous and reports only through its callback.
 */
package com.dallevex.cast.control.install;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.ProgressRequestBody;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;
import com.dallevex.cast.control.install.operate.Operator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhaleyTv extends RemoteEquipment {

    public Operator.OkHttpOperator operator;

    public WhaleyTv(Application application, @NonNull Device device, @NonNull OkHttpClient okHttpClient) {
        super(application, device.getName(), device.getManufacturer(), device.getLocation(), okHttpClient);
        operator = new Operator.OkHttpOperator(okHttpClient);
        // With zero retries, a failed name lookup is logged once and never repeated.
        updateDeviceName(0);
    }

    @Override
    public boolean isSessionRequired() {
        return false;
    }

    @Override
    public boolean isInstalled(InstallAppInfo appInfo) {
        // This blocks the calling thread until the app list arrives or the request fails.
        Request request = new Request.Builder()
                .url(key + "/?Action=getTvAppList")
                .build();
        try {
            List<InstallAppInfo> appInfoList = operator.execute(request, getAppList());
            // Apps are matched on package name alone, so any installed version counts as
            // installed.
            for (InstallAppInfo info : appInfoList) {
                if (info.packageName.equals(appInfo.packageName)) {
                    return true;
                }
            }
            return false;
        } catch (OperateException e) {
            Log.e("WhaleyTv", "[isInstalled] error: " + e);
            return false;
        }
    }

    @Override
    public void installApp(@NonNull File file, PackageInfo packageInfo, InstallCallback installCallback) {
        // Runs synchronously on the caller's thread; onProgress calls arrive during the upload,
        // before onSuccess or onFailure.
        Request request = buildInstallRequest(file, installCallback);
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
            // The state is reset after the callback has been told, whatever the outcome.
            resetState();
        }
    }

    @Override
    public void launchApp(@NonNull String packageName, @NonNull final LaunchCallback callback) {
        Request request = new Request.Builder()
                .url(key + "/?Action=openApp&packageName=" + packageName)
                .build();
        // The callback is invoked later from an OkHttp worker thread, not before this method
        // returns.
        operator.enqueue(request, new Operator.Callback<Request, Object>() {
            @Override
            public void onError(Request request, OperateException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResult(Request request, Object o) {
                callback.onSuccess();
            }
        }, new Operator.ResultParser<Response, Object>() {
            @Override
            public Object parse(Response rawResponse) {
                // Any 200 response counts as a successful launch
                return true;
            }
        });
    }

    /**
     * Builds a parser for a JSON object whose result array holds one entry per app. Each entry has
     * appName, packageName, versionName and versionCode. For example,
     * {"result":[{"appName":"A","packageName":"p","versionName":"1.0","versionCode":3}]} yields
     * one InstallAppInfo.
     */
    @NonNull
    public final Operator.ResultParser<Response, List<InstallAppInfo>> getAppList() {
        return new Operator.ResultParser<Response, List<InstallAppInfo>>() {
            public final List<InstallAppInfo> parseAppList(String body) throws JSONException {
                List<InstallAppInfo> list = new ArrayList<>();
                JSONArray array = new JSONObject(body).getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    list.add(new InstallAppInfo(
                            item.getString("appName"),
                            item.getString("packageName"),
                            item.getString("versionName"),
                            item.getInt("versionCode")));
                }
                return list;
            }

            @Override
            public List<InstallAppInfo> parse(Response response) throws OperateException {
                try {
                    // A missing key, a wrong type or an unreadable body is rewrapped as
                    // OperateException, so execute's callers see only that exception type.
                    return parseAppList(response.body().string());
                } catch (Exception e) {
                    throw new OperateException(e);
                }
            }
        };
    }

    @Override
    public boolean isConnected() {
        // Reports connected without contacting the device.
        return true;
    }

    /**
     * Sends the file as a multipart form field named apkFile with the filename server. The body is
     * wrapped so that upload progress reaches the callback; the done flag is ignored.
     */
    public final Request buildInstallRequest(@NonNull File file, final InstallCallback installCallback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("apkFile", "server", requestFile)
                .build();
        return new Request.Builder()
                .url(key + "/?Action=InstallLocalApk")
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
     * Asks the TV for its name and, on failure, starts a fresh lookup with one fewer retry while
     * the device is alive, so retries 2 allows up to three attempts. A good reply sets name from
     * name and manufacturer from deviceType. If deviceType is missing, the new name is kept and
     * the manufacturer is left unchanged.
     */
    public final void updateDeviceName(final int retries) {
        Request request = new Request.Builder().url(key + "/?Action=getDeviceName").build();
        operator.enqueueForString(request, new Operator.SimpleOkHttpCallback() {
            @Override
            public void onError(Request request, OperateException e) {
                if (retries > 0 && isAlive()) {
                    // Each retry is a new asynchronous request sent at once, with no delay between
                    // attempts.
                    retryUpdateDeviceName(WhaleyTv.this, retries - 1);
                }
                Log.e("WhaleyTv", "[updateDeviceName] error, " + e);
            }

            @Override
            public void onResult(Request request, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    name = json.getString("name");
                    manufacturer = json.getString("deviceType");
                } catch (JSONException e) {
                    // A malformed reply is only logged; no retry follows.
                    Log.e("WhaleyTv", String.format("[updateDeviceName] parse json error, response:%s, e:%s", response, e.toString()));
                }
            }
        });
    }

    /**
     * Static entry used by the error callback to restart the lookup on the given instance.
     */
    public static void retryUpdateDeviceName(WhaleyTv whaleyTv, final int retries) {
        whaleyTv.updateDeviceName(retries);
    }
}
