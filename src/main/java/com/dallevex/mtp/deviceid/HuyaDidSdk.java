/*
 * Holds the process-wide OAID and passes it, and qimei values, to a client callback. initInternal
 * runs once under lock: on a supported device it loads any Base64-encoded OAID cached in shared
 * preferences, loads a native library, registers a certificate read from the app's assets, and
 * starts the identifier SDK, whose listener stores each new OAID back to preferences and forwards
 * it to client; otherwise oaid is set to empty. Both paths then initialise the qimei SDK.
 * getDeviceId and getQimeiList return empty results until init has run.
 */
package com.dallevex.mtp.deviceid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HuyaDidSdk {
  public static HuyaDidSdk sInstance;
  public static String PREF_NAME = "huyadid";
  public static String OAID_KEY = "oaidv1";

  public int initResult = 0;
  public IdSupplier idSupplier = null;
  /**
   * volatile so that a value written by the listener is visible to threads that later call
   * getDeviceId.
   */
  public volatile String oaid = null;
  public Context context;
  public boolean inited = false;
  public Object lock = new Object();
  public HuyaDidClient client;
  /**
   * Loaded from preferences at init unless the builder already supplied it; getDeviceId prefers it
   * over oaid, so a newer OAID from the listener is only returned once cachedOaid is reloaded in a
   * later instance.
   */
  public String cachedOaid;
  public boolean certInited = false;

  public IIdentifierListener listener = new IIdentifierListener() {
    @Override
    public void onSupport(IdSupplier ids) {
      idSupplier = ids;
      if (idSupplier != null) {
        String oaid = idSupplier.getOAID();
        MTPApi.LOGGER.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: " + idSupplier.isSupported()
                + ", OAID: " + oaid);

        // 如果本次取得的 oaid 和缓存的不一致时，缓存最新的 oaid
        if (oaid != null && !oaid.equals(HuyaDidSdk.this.oaid)) {
          HuyaDidSdk.this.oaid = oaid;
          context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS)
              .edit()
              .putString(OAID_KEY, Base64.encodeToString(HuyaDidSdk.this.oaid.getBytes()))
              .apply();
        }
        // The stored field is forwarded, not the value just read, so a null read still passes on
        // the previous OAID; client is notified on every callback with a non-null supplier, even
        // when nothing changed.
        if (client != null) {
          client.onOaidReceived(HuyaDidSdk.this.oaid);
        } else {
          MTPApi.LOGGER.debug("HuyaDidSdk", "initUodis -- HuyaDidClient is null");
        }
      } else {
        MTPApi.LOGGER.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: mIdSupplier is null");
      }
    }
  };

  public final boolean isOaidSupported() { //MIUI V8不支持获取OAID
    // Below Android 8.0 (API 26) the identifier SDK is never started and oaid becomes an empty
    // string.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
    if ("V8".equals(CompatibleUtil.getRomVersion())) return false;

    return true;
  }

  /**
   * Creates the singleton lazily with a logging-only client and cachedOaid left null. If a builder
   * made the instance first, that instance is kept.
   */
  public static HuyaDidSdk getInstance() {
    if (sInstance == null) {
      HuyaDidSdk sdk = new HuyaDidSdk();
      sdk.cachedOaid = null;
      //提供一个默认的defaultClient,避免未设置场景下引起空指针异常
      sdk.client = new HuyaDidClient() {
        @Override
        public void onOaidReceived(String oaid) {
          MTPApi.LOGGER.debug("HuyaDidSdk", "onOaidReceived: " + oaid);
        }

        @Override
        public void onQimeiReceived(String q16, String q36) {
          MTPApi.LOGGER.debug("HuyaDidSdk", "onQimeiReceived q16: " + q16 + " q36:" + q36);
        }
      };
      sInstance = sdk;
    }
    return sInstance;
  }

  public String getDeviceId() {
    if (!inited) {
      MTPApi.LOGGER.error("HuyaDidSdk", "HuyaDidSdk is not inited");
      return "";
    } else {
      // Can still return null: on a supported device with nothing in preferences, oaid stays null
      // until the listener fires.
      return cachedOaid != null ? cachedOaid : oaid;
    }
  }

  public List<String> getQimeiList() {
    if (!inited) {
      MTPApi.LOGGER.error("HuyaDidSdk", "HuyaDidSdk is not inited");
      return new ArrayList<String>();
    } else {
      // Each qimei pair delivered through the callback is also forwarded to client when one is
      // set.
      return HuyaQimeiSdk.INSTANCE.getQimei(new Function2<String, String, Unit>() {
        @Override
        public Unit invoke(String q16, String q36) {
          if (client != null) {
            client.onQimeiReceived(q16, q36);
          }
          return null;
        }
      });
    }
  }

  public void init(Context context) {
    initInternal(context, null);
  }

  public final void initInternal(Context context, Map<String, String> productVersions) {
    synchronized (lock) {
      if (inited) {
        return;
      }
      // inited is set before any setup work, so a later init call returns early even if the SDK
      // steps below failed.
      inited = true;
      this.context = context;
      if (isOaidSupported()) {
        if (cachedOaid == null) {
          // The preference is read only when the builder did not provide a cached value.
          cachedOaid = this.context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS)
              .getString(OAID_KEY, null);
          if (cachedOaid != null) {
            cachedOaid = new String(Base64.decodeString(cachedOaid));
          }
        }
        try {
          // Failures here and in the SDK calls below are swallowed so init still reaches the qimei
          // step; after a failure initResult keeps its earlier value, 0 by default.
          System.loadLibrary("msaoaidsec");
        } catch (Throwable t) {}
        try {
          if (!certInited) {
            // The certificate asset is named after the package plus ".cert.pem"; a missing file
            // gives an empty string from readAssetFile rather than an exception.
            certInited = MdidSdkHelper.InitCert(
                    context, readAssetFile(context, context.getPackageName() + ".cert.pem"));
          }
          initResult = MdidSdkHelper.InitSdk(context, true, listener);
        } catch (Throwable t) {}
        new StringBuilder().append("init mdid sdk result: ").append(initResult);
      } else {
        // sdk不支持时直接返回空字符串
        oaid = "";
      }
      // Runs on both branches, so qimei is set up even when OAID is unsupported; productVersions
      // is null when reached through init.
      HuyaQimeiSdk.INSTANCE.init(this.context, productVersions);
    }
  }

  /**
   * Every line is re-joined with '\n', so the result always ends with a newline when the file has
   * any lines; an IOException, including a missing asset, is logged and yields an empty string.
   */
  public static String readAssetFile(Context context, String fileName) {
    try (InputStream assets = context.getAssets().open(fileName);

      BufferedReader reader = new BufferedReader(new InputStreamReader(assets))) {
      StringBuilder stringBuilder = new StringBuilder();
      String line = null;
      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line).append('\n');
      }
      return stringBuilder.toString();
    } catch (IOException e) {
      Log.e("HuyaDidSdk", "loadPemFromAssetFile failed");
    }

    return "";
  }
}
