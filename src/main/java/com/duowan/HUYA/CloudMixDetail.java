/*
 * Holds the output settings of a cloud mix job: frame size, bitrate, frame rate, codecs, audio
 * sample rate and channels. It also holds lists of MediaDetail, PkDetail and ResourceDetail
 * entries. writeTo encodes each field under a fixed JCE tag from 0 to 11, and readFrom decodes the
 * same tags, so the two methods must change together. display prints the fields in that tag order.
 * Null lists are left out of the encoding, and readFrom decodes list fields through shared static
 * prototype lists.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CloudMixDetail extends JceStruct implements Cloneable {
    public int iOutWidth = 0;

    public int iOutHeight = 0;

    public int iOutKbps = 0;

    public int iOutFps = 0;

    public int iVideoCodec = 0;

    public int iOutSampleRate = 0;

    public int iOutChannles = 0;

    public int iOutChannleLayout = 0;

    /**
     * Null by default; writeTo skips it while null, and readFrom replaces it with whatever the
     * stream decodes for tag 8.
     */
    public ArrayList<MediaDetail> vMedia = null;

    public ArrayList<PkDetail> vPk = null;

    public ArrayList<ResourceDetail> vResource = null;

    public int iAudioCodec = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * every number at 0 and every list null.
     */
    public CloudMixDetail() {
        setOutWidth(this.iOutWidth);
        setOutHeight(this.iOutHeight);
        setOutKbps(this.iOutKbps);
        setOutFps(this.iOutFps);
        setVideoCodec(this.iVideoCodec);
        setOutSampleRate(this.iOutSampleRate);
        setOutChannles(this.iOutChannles);
        setOutChannleLayout(this.iOutChannleLayout);
        setVMedia(this.vMedia);
        setVPk(this.vPk);
        setVResource(this.vResource);
        setAudioCodec(this.iAudioCodec);
    }

    public void setOutWidth(int value) {
        this.iOutWidth = value;
    }

    public void setOutHeight(int value) {
        this.iOutHeight = value;
    }

    public void setOutKbps(int value) {
        this.iOutKbps = value;
    }

    public void setOutFps(int value) {
        this.iOutFps = value;
    }

    public void setVideoCodec(int value) {
        this.iVideoCodec = value;
    }

    public void setOutSampleRate(int value) {
        this.iOutSampleRate = value;
    }

    public void setOutChannles(int value) {
        this.iOutChannles = value;
    }

    public void setOutChannleLayout(int value) {
        this.iOutChannleLayout = value;
    }

    public void setVMedia(ArrayList<MediaDetail> value) {
        this.vMedia = value;
    }

    public void setVPk(ArrayList<PkDetail> value) {
        this.vPk = value;
    }

    public void setVResource(ArrayList<ResourceDetail> value) {
        this.vResource = value;
    }

    public void setAudioCodec(int value) {
        this.iAudioCodec = value;
    }

    /**
     * Two instances are equal only when they are the same class and all twelve fields match, lists
     * included, as judged by JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        CloudMixDetail t = (CloudMixDetail) o;
        return (JceUtil.equals(this.iOutWidth, t.iOutWidth) && JceUtil.equals(this.iOutHeight, t.iOutHeight) && JceUtil.equals(this.iOutKbps, t.iOutKbps) && JceUtil.equals(this.iOutFps, t.iOutFps) && JceUtil.equals(this.iVideoCodec, t.iVideoCodec) && JceUtil.equals(this.iOutSampleRate, t.iOutSampleRate) && JceUtil.equals(this.iOutChannles, t.iOutChannles) && JceUtil.equals(this.iOutChannleLayout, t.iOutChannleLayout) && JceUtil
                .equals(this.vMedia, t.vMedia) && JceUtil.equals(this.vPk, t.vPk) && JceUtil.equals(this.vResource, t.vResource) && JceUtil.equals(this.iAudioCodec, t.iAudioCodec));
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace of the exception it creates
     * and catches.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the copy made by super.clone(). If that throws CloneNotSupportedException the method
     * returns null, since assert false only stops execution when assertions are enabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iOutWidth, 0);
        _os.write(this.iOutHeight, 1);
        _os.write(this.iOutKbps, 2);
        _os.write(this.iOutFps, 3);
        _os.write(this.iVideoCodec, 4);
        _os.write(this.iOutSampleRate, 5);
        _os.write(this.iOutChannles, 6);
        _os.write(this.iOutChannleLayout, 7);
        // The three lists are written only when non-null, so a null list is absent from the output
        // rather than encoded as empty.
        if (null != this.vMedia)
            _os.write(this.vMedia, 8);
        if (null != this.vPk)
            _os.write(this.vPk, 9);
        if (null != this.vResource)
            _os.write(this.vResource, 10);
        _os.write(this.iAudioCodec, 11);
    }

    /**
     * Each numeric read passes the field's current value as the fallback, so a field whose tag is
     * missing from the stream keeps the value it already had.
     */
    public void readFrom(JceInputStream _is) {
        setOutWidth(_is.read(this.iOutWidth, 0, false));
        setOutHeight(_is.read(this.iOutHeight, 1, false));
        setOutKbps(_is.read(this.iOutKbps, 2, false));
        setOutFps(_is.read(this.iOutFps, 3, false));
        setVideoCodec(_is.read(this.iVideoCodec, 4, false));
        setOutSampleRate(_is.read(this.iOutSampleRate, 5, false));
        setOutChannles(_is.read(this.iOutChannles, 6, false));
        setOutChannleLayout(_is.read(this.iOutChannleLayout, 7, false));
        // Built only on the first readFrom call and kept in the static field afterwards, so all
        // instances share one prototype; the cast on the result assumes the stream hands back an
        // ArrayList.
        if (null == defaultMedia) {
            defaultMedia = new ArrayList<MediaDetail>();
            MediaDetail tmp0 = new MediaDetail();
            defaultMedia.add(tmp0);
        }
        setVMedia((ArrayList<MediaDetail>) _is.read(defaultMedia, 8, false));
        if (null == defaultPk) {
            defaultPk = new ArrayList<PkDetail>();
            PkDetail tmp0 = new PkDetail();
            defaultPk.add(tmp0);
        }
        setVPk((ArrayList<PkDetail>) _is.read(defaultPk, 9, false));
        if (null == defaultResource) {
            defaultResource = new ArrayList<ResourceDetail>();
            ResourceDetail tmp0 = new ResourceDetail();
            defaultResource.add(tmp0);
        }
        setVResource((ArrayList<ResourceDetail>) _is.read(defaultResource, 10, false));
        setAudioCodec(_is.read(this.iAudioCodec, 11, false));
    }

    /**
     * Appends each field, labelled with its name, to _os at indentation level _level through one
     * JceDisplayer, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iOutWidth, "iOutWidth");
        _ds.display(this.iOutHeight, "iOutHeight");
        _ds.display(this.iOutKbps, "iOutKbps");
        _ds.display(this.iOutFps, "iOutFps");
        _ds.display(this.iVideoCodec, "iVideoCodec");
        _ds.display(this.iOutSampleRate, "iOutSampleRate");
        _ds.display(this.iOutChannles, "iOutChannles");
        _ds.display(this.iOutChannleLayout, "iOutChannleLayout");
        _ds.display(this.vMedia, "vMedia");
        _ds.display(this.vPk, "vPk");
        _ds.display(this.vResource, "vResource");
        _ds.display(this.iAudioCodec, "iAudioCodec");
    }

    // Prototype lists that tell the decoder the element type of each list field.
    static ArrayList<MediaDetail> defaultMedia;

    static ArrayList<PkDetail> defaultPk;

    static ArrayList<ResourceDetail> defaultResource;
}
