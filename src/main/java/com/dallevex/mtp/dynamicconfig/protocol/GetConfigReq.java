/*
 * Encodes and decodes the config request as a Jce struct, with each field under its own tag from 0
 * to 6. Its strings and its variable map start non-null, so a fresh request writes every tag.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for the dynamic config of an app, for one user and device.
 */
public class GetConfigReq extends JceStruct {
    public String sAppId = "";
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public int iTokenType = 0;
    public String sUA = "";
    public Map<String, String> mpVariable = new HashMap<>();

    public void setMpVariable(Map<String, String> mpVariable) {
        this.mpVariable = mpVariable;
    }

    /**
     * Numbers are always written, but a string or map set to null is left out, so its tag is
     * simply absent on the wire.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (sAppId != null) {
            os.write(sAppId, 0);
        }
        os.write(lUid, 1);
        if (sGuid != null) {
            os.write(sGuid, 2);
        }
        if (sToken != null) {
            os.write(sToken, 3);
        }
        os.write(iTokenType, 4);
        if (sUA != null) {
            os.write(sUA, 5);
        }
        if (mpVariable != null) {
            os.write(mpVariable, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        sAppId = is.readString(0, false);
        lUid = is.read(lUid, 1, false);
        sGuid = is.readString(2, false);
        sToken = is.readString(3, false);
        iTokenType = is.read(iTokenType, 4, false);
        sUA = is.readString(5, false);
        // The template's single string-to-string entry tells the Jce reader the key and value
        // types of the map at tag 6.
        Map<String, String> template = new HashMap<>();
        template.put("", "");
        mpVariable = is.readMap(template, 6, false);
    }
}
