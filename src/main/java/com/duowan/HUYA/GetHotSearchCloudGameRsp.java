/*
 * Response holding a list of hot-search cloud game entries under JCE tag 0, with Parcel support
 * built on the same encoding. readFrom decodes the list using a shared static one-element template
 * list, whose single element gives the stream the element type. writeTo emits the list only when
 * it is non-null. writeToParcel and CREATOR move the encoded bytes through a Parcel, so both
 * directions go through writeTo and readFrom.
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

public class GetHotSearchCloudGameRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<HotSearchCloudGameInfo> vHotGame = null;

    /**
     * The no-argument instance keeps a null list, not an empty one.
     */
    public GetHotSearchCloudGameRsp() {
        this.setVHotGame(this.vHotGame);
    }

    public void setVHotGame(ArrayList<HotSearchCloudGameInfo> vHotGame) {
        this.vHotGame = vHotGame;
    }

    @Override
    public Object clone() {
        GetHotSearchCloudGameRsp copy =null;

        try {
            copy = (GetHotSearchCloudGameRsp)super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vHotGame, "vHotGame");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && GetHotSearchCloudGameRsp.class == o.getClass()) {
            GetHotSearchCloudGameRsp other = (GetHotSearchCloudGameRsp)o;
            // The result depends on vHotGame alone, compared through JceUtil.
            return !JceUtil.equals(this.vHotGame, other.vHotGame)?false:true;
        } else {
            return false;
        }
    }



    @Override
    public int hashCode() {
        // Wraps the single field hash in an array, matching the one field that equals compares.
        int[] hashes = new int[]{JceUtil.hashCode(this.vHotGame)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template list holds one empty HotSearchCloudGameInfo so the stream knows which
        // element type to build. It is created on the first decode and reused afterwards.
        if(defaultVHotGame == null) {
            defaultVHotGame = new ArrayList<>();
            HotSearchCloudGameInfo info = new HotSearchCloudGameInfo();
            defaultVHotGame.add(info);
        }

        // The raw ArrayList cast performs no element check, so the list holds whatever the stream
        // produced for tag 0.
        ArrayList hotGames = (ArrayList)stream.read(defaultVHotGame, 0, false);
        this.setVHotGame(hotGames);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list is skipped entirely, whereas an empty list is still written under tag 0.
        if(this.vHotGame != null) {
            stream.write(this.vHotGame, 0);
        }

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        out.writeByteArray(oos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHotSearchCloudGameRsp> CREATOR = new Creator<GetHotSearchCloudGameRsp>() {
        public GetHotSearchCloudGameRsp createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream iis = new JceInputStream();
            iis.warp(bs);
            GetHotSearchCloudGameRsp result = new GetHotSearchCloudGameRsp();
            result.readFrom(iis);
            return result;
        }

        public GetHotSearchCloudGameRsp[] newArray(int size) {
            return new GetHotSearchCloudGameRsp[size];
        }
    };


    public static ArrayList<HotSearchCloudGameInfo> defaultVHotGame;
}
