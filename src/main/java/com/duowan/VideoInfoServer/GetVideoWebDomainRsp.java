/*
 * The video info servant's reply: the web domains that video URLs are served from, as a list of
 * strings at tag 0.
 */
package com.duowan.VideoInfoServer;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetVideoWebDomainRsp extends JceStruct {
    // Template list that tells JceInputStream to decode strings.
    static ArrayList<String> cache_domains;
    public ArrayList<String> domains = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.domains != null) {
            jceOutputStream.write(this.domains, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_domains == null) {
            cache_domains = new ArrayList<>();
            cache_domains.add("");
        }
        this.domains = (ArrayList<String>) jceInputStream.read((Object) cache_domains, 0, false);
    }
}
