/*
 * Encodes and decodes the config-pull push as a Jce struct: the versions at tags 0 and 1, the
 * skipped versions at 2 and the delay at 3. On write, null strings and a null list are left out,
 * while the delay is always written.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * A push asking the app versions from sMinVersion to sMaxVersion, but those in vVersionSkip, to
 * fetch their config again within iMaxDelay ms.
 */
public class PullDynamicConfigNotify extends JceStruct {
    public String sMinVersion = "";
    public String sMaxVersion = "";
    public ArrayList<String> vVersionSkip = new ArrayList<>();
    public int iMaxDelay = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        if (sMinVersion != null) {
            os.write(sMinVersion, 0);
        }
        if (sMaxVersion != null) {
            os.write(sMaxVersion, 1);
        }
        if (vVersionSkip != null) {
            os.write(vVersionSkip, 2);
        }
        os.write(iMaxDelay, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMinVersion = is.readString(0, false);
        sMaxVersion = is.readString(1, false);
        // The one-element template tells the reader that the list holds strings. The result is
        // copied into an ArrayList, and a null result stays null.
        ArrayList<String> template = new ArrayList<>();
        template.add("");
        List<String> skip = is.readArray(template, 2, false);
        vVersionSkip = skip == null ? null : new ArrayList<>(skip);
        iMaxDelay = is.read(iMaxDelay, 3, false);
    }
}
