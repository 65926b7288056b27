/*
 * Stores a Jce-serializable value in a string config entry as Base64 text. updateConfig writes the
 * value under tag 0, and getConfigValue reads tag 0 back, using the caller's default as the
 * template. Both sides must keep the same tag, or stored values stop being readable.
 */
package com.duowan.kiwi.adsplash.controller;

import android.util.Base64;

import com.duowan.ark.preference.Preference;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.mtp.utils.Config;

public class JcePreference<T> extends Preference<T> {

    public JcePreference(T value, String key) {
        super(value, key);
    }

    @Override
    public T getConfigValue(Config config, String key, T value) {
        String textValue = config.getString(key, "");
        // Missing or empty text returns the default unchanged. A decode failure is logged, and it
        // also falls back to the default.
        if (textValue != null && !"".equals(textValue)) {
            T ret = null;
            try {
                byte[] encodeData = Base64.decode(textValue.getBytes(), Base64.DEFAULT);
                JceInputStream jceInputStream = new JceInputStream(encodeData);
                ret = (T) jceInputStream.read(value, 0, true);
            } catch (Exception e) {
                KLog.error("JcePreference", e);
            }
            if (ret != null) {
                value = ret;
            }
        }
        return value;
    }

    @Override
    public void updateConfig(Config config, String key, T value) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        try {
            jceOutputStream.write(value, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodeData = new String(Base64.encode(jceOutputStream.toByteArray(), Base64.DEFAULT));
        config.setString(key, encodeData);
    }

}
