/*
 * Request carrying a UserId and a long lPid, encoded in the Jce tagged format. writeTo puts tId at
 * tag 0 and lPid at tag 1, and readFrom reads the same tags in the same order, so the two methods
 * must keep their tag numbers in step. All instances share the static defaultUserId, which only
 * serves as a decoding template.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public class GetMatchPlaybackPointPosReq extends com.duowan.taf.jce.JceStruct implements Cloneable {

    static UserId defaultUserId;

    public UserId tId = null;
    public long lPid = 0;


    public GetMatchPlaybackPointPosReq() {

        this.setTId(tId);
        this.setLPid(lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {

        this.lPid = lPid;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMatchPlaybackPointPosReq t = (GetMatchPlaybackPointPosReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                 JceUtil.equals(this.lPid, t.lPid) 

        );
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                 JceUtil.hashCode(this.tId) 
                , 
                 JceUtil.hashCode(this.lPid) 

        });
    }

    public Object clone()  {

		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;


    }

    /**
     * A null tId is left out of the stream entirely, while lPid is always written, even when it is
     * 0.
     */
    public void writeTo(JceOutputStream _os) {



        if (null != this.tId) {
            _os.write(this.tId, 0);
        } 



        _os.write(this.lPid, 1);

    }

    public void readFrom(JceInputStream _is) {

        if (defaultUserId == null) {
            defaultUserId = new com.duowan.HUYA.UserId();
        }
        // Tag 0 is read as optional, so a stream without it does not fail. The prototype is
        // created once, on the first call, and reused by every later read.
        this.setTId((UserId) _is.read(defaultUserId, 0, false));



        // The current lPid is passed as the fallback, so when tag 1 is absent the field keeps what
        // it already held.
        this.setLPid(_is.read(this.lPid, 1, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }


}
