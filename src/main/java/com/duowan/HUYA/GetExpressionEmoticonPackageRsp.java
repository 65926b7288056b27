/*
 * Holds a reply with a message string and two lists, one of ExpressionEmoticonPackage entries and
 * one of strings, encoded as a tagged JCE struct at tags 0, 1 and 2. All three fields are objects,
 * and writeTo skips any that is null. A fresh instance, whose lists are null, therefore encodes
 * only the empty sMessage at tag 0. readFrom decodes each list by handing the stream a one-element
 * template list held in a static field shared by all instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetExpressionEmoticonPackageRsp extends JceStruct implements Cloneable {
    // Template lists that tell JceInputStream which element types to decode.
    static ArrayList<ExpressionEmoticonPackage> cache_vPackage;
    static ArrayList<String> cache_vAvailable;
    public String sMessage = "";
    public ArrayList<ExpressionEmoticonPackage> vPackage = null;
    public ArrayList<String> vAvailable = null;

    /**
     * The setters receive the fields' own initializers, so a new reply has an empty sMessage and
     * two null lists.
     */
    public GetExpressionEmoticonPackageRsp() {
        setSMessage(this.sMessage);
        setVPackage(this.vPackage);
        setVAvailable(this.vAvailable);
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public void setVPackage(ArrayList<ExpressionEmoticonPackage> arrayList) {
        this.vPackage = arrayList;
    }

    public void setVAvailable(ArrayList<String> arrayList) {
        this.vAvailable = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetExpressionEmoticonPackageRsp getExpressionEmoticonPackageRsp = (GetExpressionEmoticonPackageRsp) obj;
        return JceUtil.equals(this.sMessage, getExpressionEmoticonPackageRsp.sMessage) && JceUtil.equals(this.vPackage, getExpressionEmoticonPackageRsp.vPackage) && JceUtil.equals(this.vAvailable, getExpressionEmoticonPackageRsp.vAvailable);
    }

    /**
     * Every call prints a stack trace and returns 0, whatever the contents, while equals compares
     * all three fields.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return (GetExpressionEmoticonPackageRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is checked for null separately. Example: with sMessage "ok", vPackage null
        // and vAvailable holding two strings, only tags 0 and 2 are written.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.vPackage != null) {
            jceOutputStream.write(this.vPackage, 1);
        }
        if (this.vAvailable != null) {
            jceOutputStream.write(this.vAvailable, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // sMessage is read with required set to false, so a reply that lacks tag 0 does not fail
        // on this field.
        setSMessage(jceInputStream.readString(0, false));
        // The one element added to each template tells the stream which element type to decode: a
        // blank package for tag 1 and an empty string for tag 2. Each template list is built only
        // on the first call.
        if (cache_vPackage == null) {
            cache_vPackage = new ArrayList();
            cache_vPackage.add(new ExpressionEmoticonPackage());
        }
        setVPackage((ArrayList) jceInputStream.read((Object) cache_vPackage, 1, false));
        if (cache_vAvailable == null) {
            cache_vAvailable = new ArrayList();
            cache_vAvailable.add("");
        }
        setVAvailable((ArrayList) jceInputStream.read((Object) cache_vAvailable, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vPackage, "vPackage");
        jceDisplayer.display(this.vAvailable, "vAvailable");
    }
}
