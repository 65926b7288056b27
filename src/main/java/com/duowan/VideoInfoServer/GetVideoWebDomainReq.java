/*
 * Asks the video info servant for the web domains that video URLs are served from. The request
 * carries no field, so it encodes as an empty struct.
 */
package com.duowan.VideoInfoServer;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public final class GetVideoWebDomainReq extends JceStruct {

    public void writeTo(JceOutputStream jceOutputStream) {
    }

    public void readFrom(JceInputStream jceInputStream) {
    }
}
