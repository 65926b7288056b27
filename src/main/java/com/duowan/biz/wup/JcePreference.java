/*
 * Stores a JCE value in a Config as Base64 text. A read decodes the Base64 and reads tag 0, using
 * the default value as the type template. A write JCE-encodes the value at tag 0 and saves the
 * Base64 string.
 */
package com.duowan.biz.wup;

import android.util.Base64;

import com.duowan.ark.preference.Preference;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.mtp.utils.Config;

public class JcePreference<T> extends Preference<T> {

    public JcePreference(T defaultVal , String key) {
        super(defaultVal, key);
    }

    @Override
    public T getConfigValue(Config config, String key, T defaultVal) {
       String val = config.getString(key, "");
       // A missing or empty entry returns the default without decoding.
       if (val == null || "".equals(val)) {
           return defaultVal;
       }

        Object decoded = null;
        try {
            byte[] decodeBytes =  Base64.decode(val.getBytes(), Base64.DEFAULT);
            JceInputStream inputStream = new JceInputStream(decodeBytes);
            // Any decode failure is logged and the default is returned, and so is a null read
            // result.
            decoded = inputStream.read(defaultVal, 0, true);
        } catch (Exception e) {
            KLog.error("JcePreference", e);
        }


        return (T)(decoded == null?defaultVal:decoded);
    }

    @Override
    public void updateConfig(Config config, String key, T config1) {
        JceOutputStream outputStream = new JceOutputStream();

        try {
            // A write failure is only printed; whatever bytes were written are still encoded and
            // stored.
            outputStream.write(config1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] encode = Base64.encode(outputStream.toByteArray(), Base64.DEFAULT);
        config.setString(key, new String(encode));
    }
}
