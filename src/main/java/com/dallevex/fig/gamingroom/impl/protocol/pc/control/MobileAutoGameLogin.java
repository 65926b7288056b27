/*
 * Carries a game account, a password and an encryption method name as three string fields of a Jce
 * struct, at tags 0, 1 and 2. writeTo and readFrom define the encoding, and writeToParcel and
 * CREATOR reuse it by passing the Jce bytes through a byte array, so a tag change affects both
 * paths. The fields start as empty strings but can be set to null through the setters or the
 * three-argument constructor.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MobileAutoGameLogin extends JceStruct implements Cloneable, Parcelable{
    public String game_account = "";

    public String game_password = "";

    public String encrypt_method = "";

    public void setGameAccount(String account){
        this.game_account = account;
    }

    public void setGamePassword(String password){
        this.game_password = password;
    }

    public void setEncryptMethod(String method){
        this.encrypt_method = method;
    }

    /**
     * The setters receive the fields' own empty defaults, so all three stay empty strings.
     */
    public MobileAutoGameLogin(){
        setGameAccount(this.game_account);
        setGamePassword(this.game_password);
        setEncryptMethod(this.encrypt_method);
    }

    /**
     * Arguments are stored as given; a null here makes writeTo leave that tag out.
     */
    public MobileAutoGameLogin(String account, String password, String method){
        setGameAccount(account);
        setGamePassword(password);
        setEncryptMethod(method);
    }

    @Override
    public Object clone() {
        Object clone=null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return clone;
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder,i);
        jceDisplayer.display(this.game_account,"game_account");
        jceDisplayer.display(this.game_password,"game_password");
        jceDisplayer.display(this.encrypt_method,"encrypt_method");
    }

    @Override
    public boolean equals(Object o) {
        if(this==o){
            return true;
        }

        if(o==null){
            return false;
        }

        // Exact class match, so subclass instances are never equal.
        if(MobileAutoGameLogin.class != o.getClass()){
            return false;
        }

        MobileAutoGameLogin other = (MobileAutoGameLogin) o;
        // Compares each string through JceUtil.equals in tag order, stopping at the first
        // difference.
        return JceUtil.equals(this.game_account,other.game_account)
                && JceUtil.equals(this.game_password, other.game_password)
                && JceUtil.equals(this.encrypt_method, other.encrypt_method);
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field with multiplier 31, giving 31 * (31 * (31 + h0) +
        // h1) + h2 for the three field hashes.
        int result=1;
        result=31*result+JceUtil.hashCode(this.game_account);
        result=31*result+JceUtil.hashCode(this.game_password);
        result=31*result+JceUtil.hashCode(this.encrypt_method);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is optional, so a partial message still decodes; each setter stores whatever
        // readString returns for its tag.
        this.setGameAccount(jceInputStream.readString(0,false));
        this.setGamePassword(jceInputStream.readString(1,false));
        this.setEncryptMethod(jceInputStream.readString(2,false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so the reader sees those tags as absent.
        if(this.game_account != null){
            jceOutputStream.write(this.game_account,0);
        }

        if(this.game_password != null){
            jceOutputStream.write(this.game_password,1);
        }

        if(this.encrypt_method != null){
            jceOutputStream.write(this.encrypt_method,2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<MobileAutoGameLogin> CREATOR = new Creator<MobileAutoGameLogin>() {
        @Override
        public MobileAutoGameLogin createFromParcel(Parcel in) {
            // Reads the byte array that writeToParcel wrote, then decodes it with readFrom into a
            // new instance.
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            MobileAutoGameLogin sc = new MobileAutoGameLogin();
            sc.readFrom(inputStream);
            return sc;
        }

        @Override
        public MobileAutoGameLogin[] newArray(int size) {
            return new MobileAutoGameLogin[size];
        }
    };
}
