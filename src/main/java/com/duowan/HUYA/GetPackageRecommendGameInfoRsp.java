/*
 * Holds a reply made of one list of RecommendGameItemInfo entries and a map from string keys to
 * such lists, and converts it to and from JCE bytes and Android Parcels. writeTo emits each
 * non-null field under its tag, and readFrom restores the fields from the same tags. writeToParcel
 * and CREATOR carry those JCE bytes through a Parcel, so a round trip always ends in readFrom on a
 * fresh instance. The two static prototypes are built on the first readFrom and reused by every
 * later call.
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
import java.util.HashMap;
import java.util.Map;

public class GetPackageRecommendGameInfoRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Tag 0 on the wire; it stays null until set or read, and writeTo leaves it out while null.
     */
    public ArrayList<RecommendGameItemInfo> vForceRecommendGame = null;

    /**
     * Tag 1; a null map is not written at all, so a reader finds the tag absent.
     */
    public Map<String, ArrayList<RecommendGameItemInfo>> mPackageRecommendGame = null;

    /**
     * Prototypes passed to the stream reader for tags 0 and 1; they are shared by all instances
     * and are not changed after their first fill.
     */
    static ArrayList<RecommendGameItemInfo> defaultRecommendGameList;
    static Map<String, ArrayList<RecommendGameItemInfo>> defaultPackageRecommendGame;

    /**
     * Passes each field's initializer back through its setter, so a new instance starts with both
     * fields null.
     */
    public GetPackageRecommendGameInfoRsp() {
        this.setVForceRecommendGame(this.vForceRecommendGame);
        this.setMPackageRecommendGame(this.mPackageRecommendGame);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetPackageRecommendGameInfoRsp t = (GetPackageRecommendGameInfoRsp) o;
        // Compares field by field through JceUtil; because of the getClass test above, an instance
        // of a subclass never equals this one.
        return (JceUtil.equals(this.vForceRecommendGame, t.vForceRecommendGame))
                && (JceUtil.equals(this.mPackageRecommendGame, t.mPackageRecommendGame));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over two values a and b gives 31 * (31 + a) + b, e.g. 31 * (31 + 2) + 5
        // = 1028; it uses the same fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vForceRecommendGame),
                JceUtil.hashCode(this.mPackageRecommendGame)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the clone shares this instance's list and
            // map; the catch would leave null as the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void setVForceRecommendGame(
            ArrayList<RecommendGameItemInfo> vForceRecommendGame) {
        this.vForceRecommendGame = vForceRecommendGame;
    }

    public void setMPackageRecommendGame(Map<String, ArrayList<RecommendGameItemInfo>> mPackageRecommendGame) {
        this.mPackageRecommendGame = mPackageRecommendGame;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vForceRecommendGame) {
            // Tags 0 and 1 here must stay equal to the tags readFrom uses, or written bytes no
            // longer read back into the right fields.
            _os.write(this.vForceRecommendGame, 0);
        }
        if (null != this.mPackageRecommendGame) {
            _os.write(this.mPackageRecommendGame, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The one-element list gives the reader an element instance to go by; it is built only on
        // the first call.
        if (defaultRecommendGameList == null) {
            defaultRecommendGameList = new ArrayList<RecommendGameItemInfo>();
            RecommendGameItemInfo tmpItem = new RecommendGameItemInfo();
            defaultRecommendGameList.add(tmpItem);
        }
        this.setVForceRecommendGame((ArrayList<RecommendGameItemInfo>) _is.read(defaultRecommendGameList, 0, false));
        // Same for the map: a single entry whose list holds one item, built once and kept for
        // later reads.
        if (defaultPackageRecommendGame == null) {
            defaultPackageRecommendGame = new HashMap<>();
            ArrayList<RecommendGameItemInfo> tmp = new ArrayList<>();
            RecommendGameItemInfo tmpItem = new RecommendGameItemInfo();
            tmp.add(tmpItem);
            defaultPackageRecommendGame.put("", tmp);
        }
        // The false argument marks tag 1 as not required; the result is cast back to the declared
        // map type.
        this.setMPackageRecommendGame((Map<String, ArrayList<RecommendGameItemInfo>>) _is.read(defaultPackageRecommendGame, 1, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes both fields with their names into the builder at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vForceRecommendGame, "vForceRecommendGame");
        _ds.display(this.mPackageRecommendGame, "mPackageRecommendGame");
    }

    /**
     * Write the current object to the Parcel.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        // The Parcel carries one byte array holding the whole JCE encoding; flags is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * The interface must be included that the external class is implementing to
     * implement Parcelable protocol
     */
    public static final Parcelable.Creator<GetPackageRecommendGameInfoRsp> CREATOR =
            new Parcelable.Creator<GetPackageRecommendGameInfoRsp>() {

                /**
                 * Read and return the new Object from Parcel.
                 */
                public GetPackageRecommendGameInfoRsp readFromParcel(Parcel _in) {
                    // Reads back the byte array written by writeToParcel and decodes it into a
                    // fresh instance through readFrom.
                    byte[] _ls = _in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_ls);
                    GetPackageRecommendGameInfoRsp _o = new GetPackageRecommendGameInfoRsp();
                    _o.readFrom(_is);
                    return _o;
                }

                /**
                 * Create a new array of the Parcelable class.
                 */
                public GetPackageRecommendGameInfoRsp[] createArray(int size) {
                    return new GetPackageRecommendGameInfoRsp[size];
                }

                @Override
                public GetPackageRecommendGameInfoRsp[] newArray(int arg0) {
                    // Delegates to createArray, which makes an array of nulls of the given size.
                    return createArray(arg0);
                }

                @Override
                public GetPackageRecommendGameInfoRsp createFromParcel(Parcel arg0) {
                    // Delegates to readFromParcel, so Parcel reads follow the same JCE path.
                    return readFromParcel(arg0);
                }

            };

    /**
     * Just return 0
     */
    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }
}
