/*
 * Holds one page of a video-list result, moved to and from JCE tags 0 to 3: a list of VideoInfo, a
 * page number, a more-results flag and a list of MomentInfo. The lists are written only when
 * non-null and the two ints always. readFrom reads all four tags as optional and builds the lists
 * from lazily created sample lists. The same bytes form the Parcel content through writeToParcel
 * and CREATOR.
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

public class ImmerseVideoListRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Both lists start null, so a default response writes only tags 1 and 2.
     */
    public ArrayList<VideoInfo> vItems = null;
    public int iPage = 0;
    public int iHasMore = 0;
    public ArrayList<MomentInfo> vMoments = null;

    public ImmerseVideoListRsp() {
        setVItems(vItems);
        setIPage(iPage);
        setIHasMore(iHasMore);
        setVMoments(vMoments);
    }

    public void setVItems(ArrayList<VideoInfo> vItems) {
        this.vItems = vItems;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setVMoments(ArrayList<MomentInfo> vMoments) {
        this.vMoments = vMoments;
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImmerseVideoListRsp immerseVideoListRsp = (ImmerseVideoListRsp) o;
        // All four fields must match, including both lists, after the same-class check above.
        return JceUtil.equals(this.vItems, immerseVideoListRsp.vItems) && JceUtil.equals(this.iPage, immerseVideoListRsp.iPage) && JceUtil.equals(this.iHasMore, immerseVideoListRsp.iHasMore) && JceUtil.equals(this.vMoments, immerseVideoListRsp.vMoments);
    }

    @Override
    public int hashCode() {
        // Four field hashes are combined by Arrays.hashCode, so two null lists and two zero ints
        // give a fixed value shared by every default response.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.vMoments)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Tags go out in field order. A list left null is absent from the bytes rather than written
     * empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vItems != null) {
            jceOutputStream.write(this.vItems, 0);
        }
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iHasMore, 2);
        if (this.vMoments != null) {
            jceOutputStream.write(this.vMoments, 3);
        }
    }

    /**
     * Each static list holds one element instance that serves as the template for the entries
     * read. They are built once, on the first readFrom, and then shared by every instance.
     */
    static ArrayList<VideoInfo> defaultVItems;
    static ArrayList<MomentInfo> defaultVMoments;

    /**
     * Each sample list is created just before the read that needs it, and the reads follow tag
     * order 0 to 3.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultVItems == null) {
            defaultVItems = new ArrayList<>();
            defaultVItems.add(new VideoInfo());
        }

        setVItems((ArrayList) jceInputStream.read(defaultVItems, 0, false));
        // When tag 1 or 2 is absent, iPage and iHasMore keep their current values, which are 0 on
        // an instance from CREATOR.
        setIPage(jceInputStream.read(iPage, 1, false));
        setIHasMore(jceInputStream.read(iHasMore, 2, false));
        if (defaultVMoments == null) {
            defaultVMoments = new ArrayList<>();
            defaultVMoments.add(new MomentInfo());
        }

        setVMoments((ArrayList) jceInputStream.read(defaultVMoments, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vItems, "vItems");
        displayer.display(this.iPage, "iPage");
        displayer.display(this.iHasMore, "iHasMore");
        displayer.display(this.vMoments, "vMoments");
    }

    /**
     * flags is ignored. The struct travels as one JCE byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the parcel's byte array into a new instance, so both lists stay null when their tags
     * are missing only if the stream returns null for them.
     */
    public static final Creator<ImmerseVideoListRsp> CREATOR = new Creator<ImmerseVideoListRsp>() {
        public ImmerseVideoListRsp parseFromParcel(Parcel p) {
            final JceInputStream _jis = new JceInputStream();
            final byte[] _data = p.createByteArray();
            _jis.warp(_data);
            final ImmerseVideoListRsp _p = new ImmerseVideoListRsp();
            _p.readFrom(_jis);
            return _p;
        }

        public ImmerseVideoListRsp createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        public ImmerseVideoListRsp[] createArray(int size) {
            return new ImmerseVideoListRsp[size];
        }

        public ImmerseVideoListRsp[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Returns 0 because only a byte array is written and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

}
