/*
 * Bridges a JavaScript data request to the native request handler and settles the JS promise with
 * raw byte arrays. sendRequest merges the converted options map with the payload under "buffer"
 * and picks a request handler through the bridge's business key. It then forwards the command as
 * an int. The three callbacks each move to the JS queue thread before touching the promise. A
 * promise is only settled when it is a Promise2ArrayBuffer and the catalyst instance is still
 * alive.
 */
package com.dallevex.hybrid.react.modules.turbo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.Promise2ArrayBuffer;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.modules.turbo.specs.NativeHYDataCenterV2Spec;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@ReactModule(name = HYDataCenterV2.NAME)
public class HYDataCenterV2 extends NativeHYDataCenterV2Spec {

    public static final String NAME = "HYDataCenterV2";

    public static final String TAG = HYDataCenterV2.class.getName();

    public HYDataCenterV2(final ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
    }

    /**
     * Any failure while reading the catalyst state counts as destroyed, so callbacks then skip the
     * promise rather than settle it on a broken instance.
     */
    private boolean isDestroyed() {
        try {
            return getReactApplicationContext().getCatalystInstance().isDestroyed();
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }

    @Nullable
    @Override
    public final Map<String, Object> getConstants() {
        // No constants are exported; the map is empty.
        return MapBuilder.of();
    }

    @DoNotStrip
    @Override
    public void sendRequest(final byte[] data, final ReadableMap rawMap, double cmd, final Promise promise) {
        // The converted map is read-only, so it is copied into a fresh HashMap that can take the
        // extra "buffer" entry; when conversion gives null, params holds only the buffer.
        Map<String, Object> map = ReactConvertUtil.toMap(rawMap);
        if (map != null) {
            map = Collections.unmodifiableMap(map);
        }
        Map<String, Object> params = new HashMap<>();
        if (map != null) {
            params.putAll(map);
        }
        // Put after putAll, so a "buffer" key sent from JS is always replaced by the byte payload.
        params.put("buffer", data);

        HYRNBridge bridge = getBridge();
        // With no bridge the key stays null and is passed as null to getImpl.
        String key = null;
        if (bridge != null) {
            key = BusiKeyHelper.getKey(bridge);
        }

        // The double command is narrowed by a cast, so 12.9 becomes 12.
        HYReactIsolation.getImpl(key).getRequestHandler().jceRequest(params, (int) cmd, new IReactRequestHandler.JceCallback() {
            @Override
            public void onError(final JceError error) {
                ReactLog.debug(TAG, "sendRequest onError1");
                runOnJSQueueThread(new Runnable() {
                    @Override
                    public void run() {
                        ReactLog.debug(TAG, "do sendRequest onError1");
                        // A null error leaves the promise unsettled; otherwise it is rejected with
                        // the numeric code as a string, the message, and a fixed four-byte array
                        // as the payload.
                        if (promise instanceof Promise2ArrayBuffer && error != null && !isDestroyed())
                            ((Promise2ArrayBuffer) promise).reject(Integer.toString(error.getCode()), error.getMessage(), null, null, new Object[]{new byte[]{1, 4, 0, 4}});
                    }
                });
            }

            @Override
            public void onResponse(final byte[] rsp) {
                ReactLog.debug(TAG, "sendRequest onResponse");
                runOnJSQueueThread(new Runnable() {
                    @Override
                    public void run() {
                        ReactLog.debug(TAG, "do sendRequest onResponse");
                        // The response bytes are wrapped in an Object array as the single resolved
                        // value.
                        if (promise instanceof Promise2ArrayBuffer && !isDestroyed())
                            ((Promise2ArrayBuffer) promise).resolve(new Object[]{rsp});
                    }
                });

            }

            @Override
            public void onError(final int code, final byte[] rsp) {
                ReactLog.debug(TAG, "sendRequest onError2");
                runOnJSQueueThread(new Runnable() {
                    @Override
                    public void run() {
                        ReactLog.debug(TAG, "do sendRequest onError2");
                        // This rejection carries no message, only the code string and the raw
                        // response bytes.
                        if (promise instanceof Promise2ArrayBuffer && !isDestroyed())
                            ((Promise2ArrayBuffer) promise).reject(Integer.toString(code), null, null, null, new Object[]{rsp});
                    }
                });
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

}
