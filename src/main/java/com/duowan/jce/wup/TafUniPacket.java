package com.duowan.jce.wup;

/**
 * A WUP reply that also carries the server's result: a code and a description in the packet's
 * status map, 0 when the call succeeded.
 */
public class TafUniPacket extends UniPacket {

    public TafUniPacket() {
    }

    public void setTafResultCode(int code) {
        status.put(STATUS_RESULT_CODE, String.valueOf(code));
    }

    public int getTafResultCode() {
        String code = status.get(STATUS_RESULT_CODE);
        return code == null ? 0 : Integer.parseInt(code);
    }

    public void setTafResultDesc(String desc) {
        status.put(STATUS_RESULT_DESC, desc);
    }

    public String getTafResultDesc() {
        String desc = status.get(STATUS_RESULT_DESC);
        return desc == null ? "" : desc;
    }
}
