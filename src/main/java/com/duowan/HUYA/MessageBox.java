/*
 * Models a message box that travels both as a JCE struct and as an Android Parcelable; it holds a
 * title, body text, an optional list of MessageButton entries and an on-close action. writeTo
 * emits the fields under tags 0 to 3, and readFrom reads the same tags back in the same order, so
 * the two methods must change together. Parcel transport wraps that same encoding: writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR decodes them into a fresh instance through
 * readFrom. The static sample list defaultButtons is shared by every instance and tells the
 * decoder what type the button list holds.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 消息框设定
 */
@SuppressWarnings("serial")
public class MessageBox extends JceStruct implements Cloneable, android.os.Parcelable {

    
    /**
     * 标题
     */
    public String sTitle = "";

    
    /**
     * 内容
     */
    public String sMsgBody = "";

    
    /**
     * buttons
     */
    public ArrayList<MessageButton> tButtons = null;

    
    /**
     * 关闭消息后执行的动作，可不填
     */
    public String sActionOnClose = "";

    /**
     * Passes each field's initializer back through its setter, so a new box starts with empty
     * strings and a null button list; the setters only assign and accept null.
     */
    public MessageBox() {
        setSTitle(this.sTitle);
        setSMsgBody(this.sMsgBody);
        setTButtons(this.tButtons);
        setSActionOnClose(this.sActionOnClose);
    }
    
    public void setSActionOnClose(String sActionOnClose) {
        this.sActionOnClose = sActionOnClose;
    }
    
    public void setSMsgBody(String sMsgBody) {
        this.sMsgBody = sMsgBody;
    }
    
    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }
    
    @Override
    public Object clone()
    {
        Object o = null;
        // Delegates to the superclass clone; if that throws CloneNotSupportedException, the catch
        // leaves o as null and null is returned.
        try {
            o= super.clone();
        }catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    public void setTButtons(ArrayList<MessageButton> tButtons) {
        this.tButtons = tButtons;
    }
    
    @Override
    public void display(StringBuilder sb, int l) {
        // Hands the four fields with their names to a JceDisplayer over sb at level l, in the same
        // order as their tags.
        JceDisplayer _out = new JceDisplayer(sb, l);
        _out.display(this.sTitle, "sTitle");
        _out.display(this.sMsgBody, "sMsgBody");
        _out.display(this.tButtons, "tButtons");
        _out.display(this.sActionOnClose, "sActionOnClose");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact class, so a subclass instance never compares equal; each of the four
        // fields is then compared with JceUtil.equals, and the first mismatch short-circuits the
        // rest.
        if (null != o && o.getClass() == MessageBox.class)
        {
            boolean ret = true;
            MessageBox t = (MessageBox) o;
            ret = ret && JceUtil.equals(this.sTitle, t.sTitle);
            ret = ret && JceUtil.equals(this.sMsgBody, t.sMsgBody);
            ret = ret && JceUtil.equals(this.tButtons, t.tButtons);
            ret = ret && JceUtil.equals(this.sActionOnClose, t.sActionOnClose);
            return ret;
        }
        else 
        {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[] 
        { 
            JceUtil.hashCode(this.sTitle), 
            JceUtil.hashCode(this.sMsgBody), 
            JceUtil.hashCode(this.tButtons), 
            JceUtil.hashCode(this.sActionOnClose) 
        };
        // Arrays.hashCode folds the per-field hashes h0..h3 as 31*(31*(31*(31+h0)+h1)+h2)+h3; it
        // uses the same four fields as equals, so equal boxes hash alike.
        return Arrays.hashCode(hashes);
    }
    
    /**
     * 读取按钮列表时使用的元素类型样例
     */
    public static ArrayList<MessageButton> defaultButtons = null;

    @Override
    public void readFrom(JceInputStream _is) {
        setSTitle(_is.readString(0, false));
        setSMsgBody(_is.readString(1, false));
        // The sample list is built once, on the first readFrom of any MessageBox, with one
        // MessageButton inside so the stream knows the element type; later reads reuse it.
        if (defaultButtons == null) {
            defaultButtons = new ArrayList<MessageButton>();
            MessageButton ti1 = new MessageButton();
            defaultButtons.add(ti1);
        }
        // Tag 2 is read as a list shaped after defaultButtons, and the unchecked cast relies on
        // that shape.
        setTButtons((ArrayList<MessageButton>) _is.read(defaultButtons, 2, false));
        setSActionOnClose(_is.readString(3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the output rather than written empty.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sMsgBody) {
            _os.write(this.sMsgBody, 1);
        }
        if (null != this.tButtons) {
            _os.write(this.tButtons, 2);
        }
        if (null != this.sActionOnClose) {
            _os.write(this.sActionOnClose, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageBox> CREATOR = new Creator<MessageBox>()
    {
        @Override
        public MessageBox createFromParcel(Parcel source)
        {
            // Expects the byte array stored by writeToParcel, which holds exactly one writeTo
            // encoding.
            byte[] rawData = source.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(rawData);

            MessageBox jceStruct = new MessageBox();
            jceStruct.readFrom(jceInputStream);

            return jceStruct;
        }

        @Override
        public MessageBox[] newArray(int size)
        {
            return new MessageBox[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the whole struct in the parcel as a single JCE byte array, which createFromParcel
        // reads back.
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
