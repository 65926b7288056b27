/*
 * JCE reply of mobileui getMobileAudienceShare. Its caller reads none of its fields, so it carries
 * none: writing puts nothing, reading skips what the reply holds.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public final class getMobileAudienceShareRsp extends JceStruct {

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
