/*
 * Carries two optional nested notices, a BeginLiveNotice and a StreamSettingNotice, through the
 * JCE tagged binary format. writeTo emits each non-null notice under tags 0 and 1, and readFrom
 * reads them back from the same tags. display prints them under their field names. The static
 * templates are created on the first readFrom and passed to the input stream as type examples for
 * the nested structs.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomTransferNotice extends JceStruct
        implements Cloneable {
    /**
     * Shared by all instances and never replaced once set; only its type matters to the read call
     * for tag 0.
     */
    static BeginLiveNotice tNoticeTemplate;

    static StreamSettingNotice tStreamSettingNoticeTemplate;
    public BeginLiveNotice tNotice = null;
    public StreamSettingNotice tStreamSettingNotice = null;

    /**
     * Passes the null defaults through the setters, so a new instance starts with both notices
     * null.
     */
    public LiveRoomTransferNotice() {
        setTNotice(this.tNotice);
        setTStreamSettingNotice(this.tStreamSettingNotice);
    }

    public void setTNotice(BeginLiveNotice paramBeginLiveNotice) {
        this.tNotice = paramBeginLiveNotice;
    }

    public void setTStreamSettingNotice(
            StreamSettingNotice paramStreamSettingNotice) {
        this.tStreamSettingNotice = paramStreamSettingNotice;
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        LiveRoomTransferNotice localLiveRoomTransferNotice = (LiveRoomTransferNotice) paramObject;
        return (JceUtil.equals(this.tNotice, localLiveRoomTransferNotice.tNotice))
                && (JceUtil.equals(this.tStreamSettingNotice,
                localLiveRoomTransferNotice.tStreamSettingNotice));
    }

    /**
     * Always returns 0 after printing the stack trace of a newly made exception, so every instance
     * falls into the same hash bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return 0;
    }

    /**
     * Shallow copy through Object.clone: the copy shares the same notice objects as the original.
     * If cloning fails, the assert fires only with assertions enabled; otherwise null is returned.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }

        return localObject;
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // A null notice is not written, so its tag is absent from the output; readFrom reads both
        // tags with the required flag set to false.
        if (this.tNotice != null) {
            paramJceOutputStream.write(this.tNotice, 0);
        }
        if (this.tStreamSettingNotice != null)
            paramJceOutputStream.write(this.tStreamSettingNotice, 1);
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        if (tNoticeTemplate == null) {
            tNoticeTemplate = new BeginLiveNotice();
        }
        setTNotice((BeginLiveNotice) paramJceInputStream.read(
                tNoticeTemplate, 0, false));
        if (tStreamSettingNoticeTemplate == null) {
            tStreamSettingNoticeTemplate = new StreamSettingNotice();
        }
        setTStreamSettingNotice((StreamSettingNotice) paramJceInputStream
                .read(tStreamSettingNoticeTemplate, 1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
                paramInt);
        localJceDisplayer.display(this.tNotice, "tNotice");
        localJceDisplayer.display(this.tStreamSettingNotice,
                "tStreamSettingNotice");
    }
}
