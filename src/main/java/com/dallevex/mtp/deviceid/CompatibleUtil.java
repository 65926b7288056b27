/*
 * Reads device system properties by running the getprop shell command, and derives a ROM version
 * string from one of them. getRomVersion checks the manufacturer string, and only for one matching
 * value asks getSystemProperty for a single property; every other device yields an empty string.
 * getSystemProperty starts a child process, reads its first output line and destroys the process
 * whether or not the read succeeded.
 */
package com.dallevex.mtp.deviceid;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.fig.util.SystemInfoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CompatibleUtil {
  /**
   * Assigned in the static block at the end of the class and used as the tag for the error logs in
   * getSystemProperty.
   */
  public static String LOG_TAG;

  public static String getRomVersion() {
    final String manufacturer = Build.MANUFACTURER;
    new StringBuilder().append("Build.MANUFACTURER = ").append(manufacturer).append(" ,Build.MODEL = ")
        .append(SystemInfoUtils.getModel());
    String romversion = "";
    if (!TextUtils.isEmpty(manufacturer)) {
      if (manufacturer.equals("Xiaomi")) {
        romversion = getSystemProperty("ro.miui.ui.version.name");
      }
    }
    // getSystemProperty returns null when the process output cannot be read, so null is mapped to
    // an empty string and callers such as isOaidSupported can compare the result without a null
    // check.
    return romversion == null ? "" : romversion;
  }

  public static String getSystemProperty(String propName) {
    String line;
    BufferedReader input = null;
    Process p = null;
    try {
      p = Runtime.getRuntime().exec("getprop " + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      // Only the first line of output is kept; if the process prints nothing, readLine returns
      // null and that null is passed back to the caller.
      line = input.readLine();
      input.close();
    } catch (IOException ex) {
      Log.e(LOG_TAG, "Unable to read sysprop " + propName, ex);
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          Log.e(LOG_TAG, "Exception while closing InputStream", e);
        }
      }
      // The finally block also runs on the IOException path, so the getprop process is destroyed
      // even when its output could not be read.
      if (p != null) {
        p.destroy();
      }
    }
    return line;
  }
  static {
    LOG_TAG = "CompileUtil";
  }
}
