/*
 * A serializable request struct that carries a user identity and a string-to-string map of device
 * details, encoded with the Jce stream library. writeTo puts the identity at tag 0 and the map at
 * tag 1 and omits either one when it is null. readFrom reads the same two tags back as optional
 * fields, using shared templates it creates lazily. equals compares both fields through JceUtil.
 */
package com.dallevex.mtp.hyhotfix.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.mtp.hyhotfix.jce.UserId;

import java.util.HashMap;
import java.util.Map;

public final class GetDynamicConfigHotFixUpdateInfoReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public java.util.Map<java.lang.String, java.lang.String> mSystemMobileInfo = null;

    /**
     * Passes the null field defaults back through the setters, so a new instance starts with both
     * fields null.
     */
    public GetDynamicConfigHotFixUpdateInfoReq() {
        this.setTId(this.tId);
        this.setMSystemMobileInfo(this.mSystemMobileInfo);
    }

    public void setMSystemMobileInfo(java.util.Map<java.lang.String, java.lang.String> mSystemMobileInfo) {
        this.mSystemMobileInfo = mSystemMobileInfo;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(java.lang.StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.mSystemMobileInfo, "mSystemMobileInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetDynamicConfigHotFixUpdateInfoReq.class != o.getClass()) {
            return false;
        }

        GetDynamicConfigHotFixUpdateInfoReq t = (GetDynamicConfigHotFixUpdateInfoReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.mSystemMobileInfo, t.mSystemMobileInfo));
    }

    public int hashCode() {
        int __result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return __result;
    }

    /**
     * Both templates are static and are created on the first read, then shared by every instance;
     * each is handed to the stream's read call as the expected type for its tag.
     */
    public void readFrom(JceInputStream _is) {
        if (GetDynamicConfigHotFixUpdateInfoReq.defaultTId == null) {
            GetDynamicConfigHotFixUpdateInfoReq.defaultTId = new UserId();
        }
        this.setTId((UserId) _is.read(GetDynamicConfigHotFixUpdateInfoReq.defaultTId, 0, false));
        if (GetDynamicConfigHotFixUpdateInfoReq.defaultSystemMobileInfo == null) {
            // The single String-to-String entry gives the template map its key and value types for
            // the read at tag 1.
            GetDynamicConfigHotFixUpdateInfoReq.defaultSystemMobileInfo = new HashMap<>();
            GetDynamicConfigHotFixUpdateInfoReq.defaultSystemMobileInfo.put("", "");
        }
        this.setMSystemMobileInfo((java.util.Map<java.lang.String, java.lang.String>) _is.read(GetDynamicConfigHotFixUpdateInfoReq.defaultSystemMobileInfo, 1, false));
    }

    /**
     * Null fields are skipped rather than written, which matches readFrom treating both tags as
     * optional.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.mSystemMobileInfo) {
            _os.write(this.mSystemMobileInfo, 1);
        }
    }

    public static UserId defaultTId;
    public static java.util.Map<java.lang.String, java.lang.String> defaultSystemMobileInfo;

    public void setTId(UserId tId) {
        this.tId = tId;
    }


}
