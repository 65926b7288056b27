/*
 * Request record that pairs a UserId with a director uid and travels only through the Jce tag
 * stream, since it has no Parcel support. The UserId goes under tag 0 and is written only when
 * non-null; the uid goes under tag 1 and is always written. readFrom reads the same two tags,
 * using a class-wide UserId prototype to decode tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IsFaceDirectorReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lDirectorUid = 0;

    public IsFaceDirectorReq(){
        this.setTId(this.tId);
        this.setLDirectorUid(this.lDirectorUid);
    }

    public void setTId(UserId var){
        this.tId = var;
    }

    public void setLDirectorUid(long var){
        this.lDirectorUid = var;
    }
    @Override
    public boolean equals(Object obj) {
        if( this == obj){
            return true;
        }else if(obj != null && this.getClass() == obj.getClass()){
            IsFaceDirectorReq other = (IsFaceDirectorReq)obj;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lDirectorUid, other.lDirectorUid);
            
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Two-field hash per Arrays.hashCode: (31 + a) * 31 + b, so field hashes 1 and 2 give 994.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lDirectorUid)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e){
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if(this.tId != null){
            os.write(this.tId, 0);
        }
        os.write(this.lDirectorUid, 1);
    }

    /**
     * Created lazily once and shared by all instances; it only tells is.read which struct type to
     * decode for tag 0.
     */
    static UserId defaultTId = null;

    @Override
    public void readFrom(JceInputStream is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Both tags are optional; the uid read passes the current value as the fallback when tag 1
        // is missing.
        this.setTId((UserId)(is.read(defaultTId, 0,false)));
        this.setLDirectorUid(is.read(this.lDirectorUid, 1,false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _JceDisplayer = new JceDisplayer(os, level);
        _JceDisplayer.display(this.tId, "tId");
        _JceDisplayer.display(this.lDirectorUid, "lDirectorUid");
    }
}
