/*
 * Response struct holding two lists of CGUserControlConfig entries, two opaque byte arrays and an
 * int flag, with the same JCE plus Parcel plumbing as the request classes. writeTo encodes the
 * fields under tags 0 to 4, skipping any null reference field, while the int at tag 4 is always
 * written. readFrom decodes the same tags in order, using static one-element templates so the
 * stream knows each list holds CGUserControlConfig structs and each blob is a byte array.
 * Parceling stores the full JCE encoding as a single byte array.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCGControlConfigRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * List for tag 0; null means the tag is left out when encoding.
     */
    public ArrayList<CGUserControlConfig> vUserConfig = null;

    /**
     * List for tag 1, encoded and decoded the same way as vUserConfig.
     */
    public ArrayList<CGUserControlConfig> vDefaultConfig = null;

    public byte[] tExtraData = null;

    public byte[] tAdminExtraData = null;

    /**
     * Int flag at tag 4; a zero value is still written, and on decode an absent tag keeps the
     * current value.
     */
    public int iIsAdmin = 0;

    /**
     * Setters get the declared defaults, so a new response has null lists and arrays and iIsAdmin
     * 0.
     */
    public GetCGControlConfigRsp() {
        this.setVUserConfig(this.vUserConfig);
        this.setVDefaultConfig(this.vDefaultConfig);
        this.setTExtraData(this.tExtraData);
        this.setTAdminExtraData(this.tAdminExtraData);
        this.setIIsAdmin(this.iIsAdmin);
    }

    public void setVUserConfig(ArrayList<CGUserControlConfig> var) {
        this.vUserConfig = var;
    }

    public void setVDefaultConfig(ArrayList<CGUserControlConfig> var) {
        this.vDefaultConfig = var;
    }

    public void setTExtraData(byte[] var) {
        this.tExtraData = var;
    }

    public void setTAdminExtraData(byte[] var) {
        this.tAdminExtraData = var;
    }

    public void setIIsAdmin(int var) {
        this.iIsAdmin = var;
    }

    /**
     * Exact-class check; compares the same five fields that hashCode combines, in the same order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            GetCGControlConfigRsp other = (GetCGControlConfigRsp) o;
            return JceUtil.equals(this.vUserConfig, other.vUserConfig)
                    && JceUtil.equals(this.vDefaultConfig, other.vDefaultConfig)
                    && JceUtil.equals(this.tExtraData, other.tExtraData)
                    && JceUtil.equals(this.tAdminExtraData, other.tAdminExtraData)
                    && JceUtil.equals(this.iIsAdmin, other.iIsAdmin);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vUserConfig),
                JceUtil.hashCode(this.vDefaultConfig),
                JceUtil.hashCode(this.tExtraData),
                JceUtil.hashCode(this.tAdminExtraData),
                JceUtil.hashCode(this.iIsAdmin)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Result comes from super.clone(); it is null only if cloning is refused, which the assert
     * flags when assertions are enabled.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return result;
    }

    /**
     * Tag numbers here must match readFrom; changing one on a single side breaks decoding of
     * existing encodings.
     */
    public void writeTo(JceOutputStream out) {
        if (null != this.vUserConfig) {
            out.write(this.vUserConfig, 0);
        }

        if (null != this.vDefaultConfig) {
            out.write(this.vDefaultConfig, 1);
        }

        if (null != this.tExtraData) {
            out.write(this.tExtraData, 2);
        }

        if (null != this.tAdminExtraData) {
            out.write(this.tAdminExtraData, 3);
        }

        out.write(this.iIsAdmin, 4);
    }

    /**
     * The four caches are static, so they are built once on the first readFrom and shared by all
     * instances; only their types matter to the stream, not their content.
     */
    static ArrayList<CGUserControlConfig> cache_vUserConfig = null;

    static ArrayList<CGUserControlConfig> cache_vDefaultConfig = null;

    static byte[] cache_tExtraData = null;

    static byte[] cache_tAdminExtraData = null;

    public void readFrom(JceInputStream in) {
        // The one CGUserControlConfig added here tells the stream what type the list elements of
        // tag 0 are.
        if (cache_vUserConfig == null) {
            cache_vUserConfig = new ArrayList<>();
            CGUserControlConfig userConfig = new CGUserControlConfig();
            cache_vUserConfig.add(userConfig);
        }

        // Raw cast: the list comes back typed only by the template above.
        this.setVUserConfig((ArrayList) in.read(cache_vUserConfig, 0, false));
        if (cache_vDefaultConfig == null) {
            cache_vDefaultConfig = new ArrayList<>();
            CGUserControlConfig defaultConfig = new CGUserControlConfig();
            cache_vDefaultConfig.add(defaultConfig);
        }

        this.setVDefaultConfig((ArrayList) in.read(cache_vDefaultConfig, 1, false));
        if (cache_tExtraData == null) {
            cache_tExtraData = new byte[1];
            cache_tExtraData[0] = 0;
        }

        this.setTExtraData(in.read(cache_tExtraData, 2, false));
        if (cache_tAdminExtraData == null) {
            cache_tAdminExtraData = new byte[1];
            cache_tAdminExtraData[0] = 0;
        }

        this.setTAdminExtraData(in.read(cache_tAdminExtraData, 3, false));
        // Passing this.iIsAdmin as the default means a missing tag 4 leaves the field at its
        // initializer value of 0.
        this.setIIsAdmin(in.read(this.iIsAdmin, 4, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vUserConfig, "vUserConfig");
        displayer.display(this.vDefaultConfig, "vDefaultConfig");
        displayer.display(this.tExtraData, "tExtraData");
        displayer.display(this.tAdminExtraData, "tAdminExtraData");
        displayer.display(this.iIsAdmin, "iIsAdmin");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<GetCGControlConfigRsp> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return this.parseParcel(source);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // Counterpart of writeToParcel: read the single byte array and decode it with readFrom
        // into a fresh response.
        public GetCGControlConfigRsp parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            GetCGControlConfigRsp rsp = new GetCGControlConfigRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public GetCGControlConfigRsp[] createArray(int size) {
            return new GetCGControlConfigRsp[size];
        }
    };
}
