/*
 * Response record holding an int type code and an optional FaceDirectorProgramInfo, exchanged only
 * through the Jce tag stream. writeTo always puts the int under tag 0 and adds the program info
 * under tag 1 only when it is non-null. readFrom reads tag 0 first, then decodes tag 1 with a
 * lazily created prototype shared by the class. equals, hashCode and display all cover the same
 * two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IsFaceDirectorRsp extends JceStruct implements Cloneable {
    public int iType = 0;
    public FaceDirectorProgramInfo tCurrentProgramInfo = null;

    public IsFaceDirectorRsp(){
        this.setIType(this.iType);
        this.setTCurrentProgramInfo(this.tCurrentProgramInfo);
    }

    public void setIType(int var){
        this.iType = var;
    }

    public void setTCurrentProgramInfo(FaceDirectorProgramInfo var){
        this.tCurrentProgramInfo = var;
    }
    @Override
    public boolean equals(Object obj) {
        if( this == obj){
            return true;
        }else if(obj != null && this.getClass() == obj.getClass()){
            IsFaceDirectorRsp other = (IsFaceDirectorRsp)obj;
            return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.tCurrentProgramInfo, other.tCurrentProgramInfo);
            
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives (31 + a) * 31 + b; for example, iType hash 3 and program-info hash
        // 4 give 34 * 31 + 4 = 1058.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.tCurrentProgramInfo)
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
        // iType has no null case, so it is always written; the nested struct at tag 1 is dropped
        // when null.
        os.write(this.iType, 0);
        if(this.tCurrentProgramInfo != null){
            os.write(this.tCurrentProgramInfo, 1);
        }
    }

    /**
     * Shared template for decoding tag 1, built on the first readFrom and reused by every instance
     * afterwards.
     */
    static FaceDirectorProgramInfo defaultProgramInfo = null;

    @Override
    public void readFrom(JceInputStream is) {
        // iType is read as optional, with its current value passed as the fallback; the prototype
        // is then created before the tag-1 read that needs it.
        this.setIType(is.read(this.iType, 0,false));
        if (defaultProgramInfo == null) {
            defaultProgramInfo = new FaceDirectorProgramInfo();
        }
        this.setTCurrentProgramInfo((FaceDirectorProgramInfo)(is.read(defaultProgramInfo, 1,false)));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _JceDisplayer = new JceDisplayer(os, level);
        _JceDisplayer.display(this.iType, "iType");
        _JceDisplayer.display(this.tCurrentProgramInfo, "tCurrentProgramInfo");
    }
}
