/*
 * Holds one badge entry made of text fields and a list of picture strings, and moves it to and
 * from the JCE tagged binary format. writeTo emits each non-null field under tags 0 to 5. readFrom
 * reads the same tags back, in the same order, through the setters, so the two methods must keep
 * identical numbering. A static list shared by all instances serves readFrom as the element-type
 * template for tag 3. equals and hashCode cover all six fields, and display prints them by name.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FaithBadgeItem
        extends JceStruct
        implements Cloneable {
    public String sObtainWay = "";
    public String sFaithName = "";
    public String sFaithContent = "";
    /**
     * Starts as null rather than as an empty list, so a fresh object writes nothing under tag 3
     * until a list is set or read.
     */
    public ArrayList<String> vFaithPic = null;
    public String sActionName = "";
    public String sActionUrl = "";

    /**
     * Runs each setter with the field's own initial value, so a new object keeps empty strings and
     * a null picture list.
     */
    public FaithBadgeItem() {
        setSObtainWay(this.sObtainWay);
        setSFaithName(this.sFaithName);
        setSFaithContent(this.sFaithContent);
        setVFaithPic(this.vFaithPic);
        setSActionName(this.sActionName);
        setSActionUrl(this.sActionUrl);
    }

    public void setSObtainWay(String paramString) {
        this.sObtainWay = paramString;
    }

    public void setSFaithName(String paramString) {
        this.sFaithName = paramString;
    }

    public void setSFaithContent(String paramString) {
        this.sFaithContent = paramString;
    }

    public void setVFaithPic(ArrayList<String> paramArrayList) {
        this.vFaithPic = paramArrayList;
    }

    public void setSActionName(String paramString) {
        this.sActionName = paramString;
    }

    public void setSActionUrl(String paramString) {
        this.sActionUrl = paramString;
    }

    /**
     * Two objects are equal only if they are of exactly the same class and all six fields match;
     * the first field that differs returns false.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (getClass() != paramObject.getClass()) {
            return false;
        }
        FaithBadgeItem localFaithBadgeItem = (FaithBadgeItem) paramObject;
        if (!JceUtil.equals(this.sObtainWay, localFaithBadgeItem.sObtainWay)) {
            return false;
        }
        if (!JceUtil.equals(this.sFaithName, localFaithBadgeItem.sFaithName)) {
            return false;
        }
        if (!JceUtil.equals(this.sFaithContent, localFaithBadgeItem.sFaithContent)) {
            return false;
        }
        if (!JceUtil.equals(this.vFaithPic, localFaithBadgeItem.vFaithPic)) {
            return false;
        }
        if (!JceUtil.equals(this.sActionName, localFaithBadgeItem.sActionName)) {
            return false;
        }
        if (!JceUtil.equals(this.sActionUrl, localFaithBadgeItem.sActionUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the per-field hashes in the same field order that equals compares, so objects that
     * are equal hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sObtainWay), JceUtil.hashCode(this.sFaithName), JceUtil.hashCode(this.sFaithContent), JceUtil.hashCode(this.vFaithPic), JceUtil.hashCode(this.sActionName), JceUtil.hashCode(this.sActionUrl)});
    }

    /**
     * Returns whatever super.clone() yields. On the catch path the method returns null, and the
     * assert fires only when assertions are enabled.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    /**
     * Null fields are skipped rather than written, so a reader sees those tags as absent. Every
     * tag number here must match the one used in readFrom.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sObtainWay != null) {
            paramJceOutputStream.write(this.sObtainWay, 0);
        }
        if (this.sFaithName != null) {
            paramJceOutputStream.write(this.sFaithName, 1);
        }
        if (this.sFaithContent != null) {
            paramJceOutputStream.write(this.sFaithContent, 2);
        }
        if (this.vFaithPic != null) {
            paramJceOutputStream.write(this.vFaithPic, 3);
        }
        if (this.sActionName != null) {
            paramJceOutputStream.write(this.sActionName, 4);
        }
        if (this.sActionUrl != null) {
            paramJceOutputStream.write(this.sActionUrl, 5);
        }
    }

    /**
     * Created on the first readFrom and shared by every instance. Its single empty string only
     * lets the stream know the list holds strings.
     */
    static ArrayList<String> defaultFaithPic;

    public void readFrom(JceInputStream paramJceInputStream) {
        setSObtainWay(paramJceInputStream.readString(0, false));
        setSFaithName(paramJceInputStream.readString(1, false));
        setSFaithContent(paramJceInputStream.readString(2, false));
        // Built lazily, once; later reads reuse the same template instead of allocating a new one.
        if (defaultFaithPic == null) {
            defaultFaithPic = new ArrayList();
            defaultFaithPic.add("");
        }
        // Tag 3 is decoded as a list shaped by the template. The cast narrows the stream's Object
        // result to an ArrayList.
        setVFaithPic((ArrayList) paramJceInputStream.read(defaultFaithPic, 3, false));
        setSActionName(paramJceInputStream.readString(4, false));
        setSActionUrl(paramJceInputStream.readString(5, false));
    }

    /**
     * Appends each field with its name to the builder at indent level paramInt, in tag order.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sObtainWay, "sObtainWay");
        localJceDisplayer.display(this.sFaithName, "sFaithName");
        localJceDisplayer.display(this.sFaithContent, "sFaithContent");
        localJceDisplayer.display(this.vFaithPic, "vFaithPic");
        localJceDisplayer.display(this.sActionName, "sActionName");
        localJceDisplayer.display(this.sActionUrl, "sActionUrl");
    }
}
