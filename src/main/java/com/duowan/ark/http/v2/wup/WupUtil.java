/*
 * Builds and reads version-3 UniPackets. createPacket puts the request struct beside any extra
 * parameters under the request key, and newPacket copies such a map into a new packet. The readers
 * pull an integer result code, or a struct decoded against a prototype object.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.utils.Reflect;

import java.util.HashMap;
import java.util.Map;

public class WupUtil {

    public static UniPacket createPacket(String servantName, String funcName, String requestKey, JceStruct request,
                                         Map<String, Object> otherParams) {
        if (otherParams == null) {
            otherParams = new HashMap<>();
        }
        // The caller's map is changed in place, and an entry already under requestKey is replaced
        // by the request.
        otherParams.put(requestKey, request);
        return newPacket(servantName, funcName, otherParams);
    }


    public static UniPacket newPacket(String servantName, String funcName, Map<String, Object> param) {
        UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);

        if (param != null) {
            for (String key : param.keySet()) {
                packet.put(key, param.get(key));
            }
        }
        return packet;
    }

    public static int getResultCode(UniPacket uniPacket, String codeKey) {
        // The cast assumes the value stored under codeKey is an Integer.
        return (Integer) uniPacket.get(codeKey, 0, -1);
    }

    public static <T> T decodeStruct(UniPacket uniPacket, String key, T proxy) throws ParseException {
        // No prototype means no target type, so nothing is decoded and null is returned.
        if (proxy == null) {
            return null;
        }

        // Any failure, whether in getByClass or in the reflection step, is rethrown as a
        // ParseException.
        try {
            Object object = uniPacket.getByClass(key, proxy);

            return Reflect.on(proxy.getClass(), object).fillNull().get();
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }
}
