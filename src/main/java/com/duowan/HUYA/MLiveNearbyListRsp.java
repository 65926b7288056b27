/*
 * Carries two GameLiveInfo lists, at tags 0 and 1, through the JceStruct tagged binary form.
 * writeTo emits whichever lists are non-null, and readFrom decodes them back using static list
 * templates. The Parcelable methods wrap that same encoding in a single byte array, so a Parcel
 * round trip and a stream round trip behave alike. equals and hashCode work on both lists
 * together.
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
 * 同城直播返回
 */
public class MLiveNearbyListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back exactly the one byte array that writeToParcel stored, then decodes it with
     * readFrom into a fresh instance.
     */
    public static final Parcelable.Creator<MLiveNearbyListRsp> CREATOR = new Parcelable.Creator<MLiveNearbyListRsp>()
    {
        public MLiveNearbyListRsp createFromParcel(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            MLiveNearbyListRsp localMLiveNearbyListRsp = new MLiveNearbyListRsp();
            localMLiveNearbyListRsp.readFrom(localJceInputStream);
            return localMLiveNearbyListRsp;
        }

        public MLiveNearbyListRsp[] newArray(int paramInt)
        {
            return new MLiveNearbyListRsp[paramInt];
        }
    };
    /**
     * Static one-element lists built on the first readFrom and shared by every instance. The
     * single GameLiveInfo only tells the reader the element type for tags 0 and 1.
     */
    static ArrayList<GameLiveInfo> cache_vPreLives;
    static ArrayList<GameLiveInfo> cache_vPostLives;

    public ArrayList<GameLiveInfo> vPreLives = null;

    public ArrayList<GameLiveInfo> vPostLives = null;

    /**
     * Leaves both lists null, so writeTo on a fresh response emits no tags at all.
     */
    public MLiveNearbyListRsp()
    {
        setVPreLives(this.vPreLives);
        setVPostLives(this.vPostLives);
    }

    public void setVPreLives(ArrayList<GameLiveInfo> paramArrayList) {
        this.vPreLives = paramArrayList;
    }

    public void setVPostLives(ArrayList<GameLiveInfo> vPostLives) {
        this.vPostLives = vPostLives;
    }

    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
        {
            return true;
        }

        if (paramObject == null)
        {
            return false;
        }

        if (getClass() != paramObject.getClass())
        {
            return false;
        }

        MLiveNearbyListRsp that = (MLiveNearbyListRsp)paramObject;

        return JceUtil.equals(vPreLives, that.vPreLives) &&
                JceUtil.equals(vPostLives, that.vPostLives);
    }

    public int hashCode()
    {
        // Hashes the two lists in a fixed order, matching the pair that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(vPreLives), JceUtil.hashCode(vPostLives)});
    }

    /**
     * Returns whatever super.clone gives. If that throws, the assert fails only when assertions
     * are enabled; otherwise the result is null.
     */
    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return localObject;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null list writes nothing for its tag, while an empty non-null list is still written,
        // so null and empty are encoded differently.
        if (this.vPreLives != null)
        {
            paramJceOutputStream.write(this.vPreLives, 0);
        }
        if (this.vPostLives != null)
        {
            paramJceOutputStream.write(this.vPostLives, 1);
        }
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Each template is checked just before its own read, so the first readFrom on any instance
        // fills both static caches, and later calls reuse them.
        if (cache_vPreLives == null) {
            cache_vPreLives = new ArrayList();
            GameLiveInfo localGameLiveInfo = new GameLiveInfo();
            cache_vPreLives.add(localGameLiveInfo);
        }
        // The list that read returns replaces the field. Because required is false, an absent tag
        // does not make the decode fail.
        setVPreLives((ArrayList)paramJceInputStream.read(cache_vPreLives, 0, false));
        if (cache_vPostLives == null) {
            cache_vPostLives = new ArrayList();
            GameLiveInfo localGameLiveInfo = new GameLiveInfo();
            cache_vPostLives.add(localGameLiveInfo);
        }
        setVPostLives((ArrayList)paramJceInputStream.read(cache_vPostLives, 1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.vPreLives, "vPreLives");
        localJceDisplayer.display(this.vPostLives, "vPostLives");
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and stores the result as one byte array;
     * the flags argument is not used.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }
}
