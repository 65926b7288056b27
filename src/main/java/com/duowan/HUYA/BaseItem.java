/*
 * Describes one stream record as a JCE struct: user and channel ids, stream and address strings,
 * network and codec values, and two spare fields. writeTo emits every field under tags 1 to 18 in
 * declaration order. readFrom reads the same tags back, requiring tags 1 and 3 to 12 and treating
 * 2 and 13 to 18 as optional. display prints each field with its name. The tag numbers are the
 * wire contract, so writeTo and readFrom must keep them matched with each other and with whatever
 * reads the bytes.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 基本数据项
 */
public final class BaseItem extends JceStruct implements Cloneable {

    // 用户ID
    public long uid = 0L;

    // 用户UUID
    public long uuid = 0L;

    // 频道ID
    public long tid = 0L;

    // 子频道ID
    public long sid = 0L;

    // 直播ID
    public String liveid = "";

    // 流类型
    public int streamType = 0;

    // 流名称
    public String streamName = "";

    // 拉流地址
    public String pullUrl = "";

    // 本地IP
    public String localIp = "";

    // 远程Ip
    public String remoteIp = "";

    // 网络类型
    public int netType = 0;

    // CDN类型
    public String cdnType = "";

    // 移动网络类型
    public int mobileNetType = 0;

    // 编码类型
    public int codeType = 0;

    // 编码速率
    public long codeRate = 0L;

    // 视频类型
    public long videoType = 0L;

    // 备用字段1
    public long bakField1 = 0L;

    // 备用字段2
    public long bakField2 = 0L;

    /**
     * Each setter receives the field's own initializer value, so construction leaves the defaults
     * above (zeros and empty strings) unchanged.
     */
    public BaseItem() {
        setUid(this.uid);
        setUuid(this.uuid);
        setTid(this.tid);
        setSid(this.sid);
        setLiveid(this.liveid);
        setStreamType(this.streamType);
        setStreamName(this.streamName);
        setPullUrl(this.pullUrl);
        setLocalIp(this.localIp);
        setRemoteIp(this.remoteIp);
        setNetType(this.netType);
        setCdnType(this.cdnType);
        setMobileNetType(this.mobileNetType);
        setCodeType(this.codeType);
        setCodeRate(this.codeRate);
        setVideoType(this.videoType);
        setBakField1(this.bakField1);
        setBakField2(this.bakField2);
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setCdnType(String cdnType) {
        this.cdnType = cdnType;
    }

    public void setMobileNetType(int mobileNetType) {
        this.mobileNetType = mobileNetType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setCodeRate(long codeRate) {
        this.codeRate = codeRate;
    }

    public void setVideoType(long videoType) {
        this.videoType = videoType;
    }

    public void setBakField1(long bakField1) {
        this.bakField1 = bakField1;
    }

    public void setBakField2(long bakField2) {
        this.bakField2 = bakField2;
    }

    /**
     * Returns false for null or another type and otherwise requires all eighteen fields to match through
     * JceUtil.equals, including bakField1 and bakField2.
     */
    public boolean equals(Object o) {
        if (!(o instanceof BaseItem)) {
            return false;
        }
        BaseItem baseItem = (BaseItem) o;
        return JceUtil.equals(this.uid, baseItem.uid) && JceUtil.equals(this.uuid, baseItem.uuid) &&  JceUtil.equals(this.tid, baseItem.tid) && JceUtil.equals(this.sid, baseItem.sid) && JceUtil.equals(this.liveid, baseItem.liveid) && JceUtil.equals(this.streamType, baseItem.streamType) && JceUtil.equals(this.streamName, baseItem.streamName) && JceUtil.equals(this.pullUrl, baseItem.pullUrl) && JceUtil.equals(this.localIp, baseItem.localIp) && JceUtil.equals(this.remoteIp, baseItem.remoteIp) && JceUtil.equals(this.netType, baseItem.netType) && JceUtil.equals(this.cdnType, baseItem.cdnType) && JceUtil.equals(this.mobileNetType, baseItem.mobileNetType) && JceUtil.equals(this.codeType, baseItem.codeType) && JceUtil.equals(this.codeRate, baseItem.codeRate) && JceUtil.equals(this.videoType, baseItem.videoType) && JceUtil.equals(this.bakField1, baseItem.bakField1) && JceUtil.equals(this.bakField2, baseItem.bakField2);
    }

    public int hashCode() {
        // Ignores every field: it always prints a stack trace and returns 0, so all items share
        // one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Every field is written with no null check, including the six strings, and tag 0 is never
     * used.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 1);
        jceOutputStream.write(this.uuid, 2);
        jceOutputStream.write(this.tid, 3);
        jceOutputStream.write(this.sid, 4);
        jceOutputStream.write(this.liveid, 5);
        jceOutputStream.write(this.streamType, 6);
        jceOutputStream.write(this.streamName, 7);
        jceOutputStream.write(this.pullUrl, 8);
        jceOutputStream.write(this.localIp, 9);
        jceOutputStream.write(this.remoteIp, 10);
        jceOutputStream.write(this.netType, 11);
        jceOutputStream.write(this.cdnType, 12);
        jceOutputStream.write(this.mobileNetType, 13);
        jceOutputStream.write(this.codeType, 14);
        jceOutputStream.write(this.codeRate, 15);
        jceOutputStream.write(this.videoType, 16);
        jceOutputStream.write(this.bakField1, 17);
        jceOutputStream.write(this.bakField2, 18);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current field values are passed as defaults. For an optional tag, an absent value
        // leaves the field as it was; for example, decoding into a fresh item without tag 15 keeps
        // codeRate at 0.
        setUid(jceInputStream.read(this.uid, 1, true));
        // uuid on tag 2 is the only optional field among tags 1 to 12.
        setUuid(jceInputStream.read(this.uuid, 2, false));
        setTid(jceInputStream.read(this.tid, 3, true));
        setSid(jceInputStream.read(this.sid, 4, true));
        // Strings go through readString, which takes no default, unlike the numeric reads that
        // pass the current field value.
        setLiveid(jceInputStream.readString(5, true));
        setStreamType(jceInputStream.read(this.streamType, 6, true));
        setStreamName(jceInputStream.readString(7, true));
        setPullUrl(jceInputStream.readString(8, true));
        setLocalIp(jceInputStream.readString(9, true));
        setRemoteIp(jceInputStream.readString(10, true));
        setNetType(jceInputStream.read(this.netType, 11, true));
        setCdnType(jceInputStream.readString(12, true));
        // From tag 13 onward every read is optional, so data that ends after tag 12 still decodes,
        // leaving mobileNetType through bakField2 at their prior values.
        setMobileNetType(jceInputStream.read(this.mobileNetType, 13, false));
        setCodeType(jceInputStream.read(this.codeType, 14, false));
        setCodeRate(jceInputStream.read(this.codeRate, 15, false));
        setVideoType(jceInputStream.read(this.videoType, 16, false));
        setBakField1(jceInputStream.read(this.bakField1, 17, false));
        setBakField2(jceInputStream.read(this.bakField2, 18, false));
    }

    /**
     * Prints every field under its own name, in tag order, starting at nesting level i.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.uuid, "uuid");
        jceDisplayer.display(this.tid, "tid");
        jceDisplayer.display(this.sid, "sid");
        jceDisplayer.display(this.liveid, "liveid");
        jceDisplayer.display(this.streamType, "streamType");
        jceDisplayer.display(this.streamName, "streamName");
        jceDisplayer.display(this.pullUrl, "pullUrl");
        jceDisplayer.display(this.localIp, "localIp");
        jceDisplayer.display(this.remoteIp, "remoteIp");
        jceDisplayer.display(this.netType, "netType");
        jceDisplayer.display(this.cdnType, "cdnType");
        jceDisplayer.display(this.mobileNetType, "mobileNetType");
        jceDisplayer.display(this.codeType, "codeType");
        jceDisplayer.display(this.codeRate, "codeRate");
        jceDisplayer.display(this.videoType, "videoType");
        jceDisplayer.display(this.bakField1, "bakField1");
        jceDisplayer.display(this.bakField2, "bakField2");
    }
}
