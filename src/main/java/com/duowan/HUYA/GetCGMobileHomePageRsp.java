/*
 * Response message carrying a list of home page modules under JCE tag 0. readFrom decodes that
 * list using a shared template, and writeTo writes it back only when the list is set.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCGMobileHomePageRsp extends JceStruct
        implements Cloneable {

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * vModuleList is already null from its initializer, so a new response holds no list.
     */
    public GetCGMobileHomePageRsp() {
        setModuleList(this.vModuleList);
    }

    public ArrayList<CGHomePageModule> vModuleList = null;

    public void setModuleList(ArrayList<CGHomePageModule> arrayList) {
        this.vModuleList = arrayList;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer ds = new JceDisplayer(stringBuilder, level);
        ds.display(vModuleList, "vModuleList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCGMobileHomePageRsp.class != obj.getClass()) {
            return false;
        }
        GetCGMobileHomePageRsp getCGMobileHomePageRsp = (GetCGMobileHomePageRsp) obj;
        return JceUtil.equals(vModuleList, getCGMobileHomePageRsp.vModuleList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vModuleList)});
    }

    public static ArrayList<CGHomePageModule> defaultModuleList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once and shared. Its single blank module is there because the
        // stream takes the element type from the first entry of the list, so an empty template
        // could not describe tag 0.
        if (defaultModuleList == null) {
            defaultModuleList = new ArrayList<>();
            CGHomePageModule temp3 = new CGHomePageModule();
            defaultModuleList.add(temp3);
        }
        // The unchecked cast relies on the template: the stream returns a list whose elements were
        // decoded as CGHomePageModule.
        this.setModuleList((ArrayList<CGHomePageModule>) jceInputStream.read(defaultModuleList, 0,
                false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, while an empty list is still written under tag 0.
        if (null != vModuleList) {
            jceOutputStream.write(vModuleList, 0);
        }
    }
}
