/*
 * Holds one page of moment comments, with a total count, a has-more flag and a list context, and
 * moves it through JCE tags 0 to 3. readFrom and writeTo set the wire layout. writeToParcel and
 * CREATOR reuse them, so a Parcel carries the JCE bytes as a single byte array rather than as
 * separate fields. The two static cache fields are shared by every instance and are filled lazily
 * by readFrom to serve as type templates for decoding.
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

public class GetCGMomentCommentListRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Type template for decoding tag 1. It is created on the first readFrom and reused by every
   * later decode of any instance.
   */
  public static CloudGameListContext cache_tContext;
  /**
   * Holds exactly one element so the stream knows which element type to build when it decodes the
   * list at tag 2.
   */
  public static ArrayList<CloudGameMomentCommentItem> cache_vItem;
  public static final Parcelable.Creator<GetCGMomentCommentListRsp> CREATOR = new Parcelable.Creator<GetCGMomentCommentListRsp>()
  {
    @Override
    public GetCGMomentCommentListRsp createFromParcel(Parcel parcel)
    {
      // Rebuilds the object by decoding the byte array that writeToParcel wrote, so the two
      // methods must stay in step.
      JceInputStream stream = new JceInputStream();
      byte[] bytes = parcel.createByteArray();
      stream.warp(bytes);
      GetCGMomentCommentListRsp rsp = new GetCGMomentCommentListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    @Override
    public GetCGMomentCommentListRsp[] newArray(int size)
    {
      return new GetCGMomentCommentListRsp[size];
    }
  };
  /**
   * Field order here differs from tag order: iHasMore is tag 0, tContext tag 1, vItem tag 2 and
   * lTotalCount tag 3.
   */
  public long lTotalCount;
  public int iHasMore;
  public CloudGameListContext tContext;
  public ArrayList<CloudGameMomentCommentItem> vItem;

  /**
   * The defaults leave tContext and vItem null, so a freshly built response serializes only tags 0
   * and 3.
   */
  public GetCGMomentCommentListRsp()
  {
    iHasMore = 0;
    tContext = null;
    vItem = null;
    lTotalCount = 0L;
    setIHasMore(this.iHasMore);
    setTContext(this.tContext);
    setVItem(this.vItem);
    setLTotalCount(this.lTotalCount);
  }

  public void setIHasMore(int iHasMore)
  {
    this.iHasMore = iHasMore;
  }
  public void setLTotalCount(long lTotalCount) {
    this.lTotalCount = lTotalCount;
  }
  public void setTContext(CloudGameListContext tContext) {
    this.tContext = tContext;
  }

  /**
   * Callers must handle a null result, which comes back if the superclass throws
   * CloneNotSupportedException.
   */
  public Object clone()
  {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public void setVItem(ArrayList<CloudGameMomentCommentItem> vItem)
  {
    this.vItem = vItem;
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iHasMore, "iHasMore");
    displayer.display(this.tContext, "tContext");
    displayer.display(this.vItem, "vItem");
    displayer.display(this.lTotalCount, "lTotalCount");
  }

  /**
   * Requires the exact same class, so an instance of a subclass never compares equal. All four
   * fields are compared through JceUtil.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((o == null) || (GetCGMomentCommentListRsp.class != o.getClass()))
    {
      return false;
    }
    GetCGMomentCommentListRsp other = (GetCGMomentCommentListRsp)o;
    return (JceUtil.equals(this.iHasMore, other.iHasMore)) && (JceUtil.equals(this.tContext, other.tContext)) && (JceUtil.equals(this.vItem, other.vItem)) && (JceUtil.equals(this.lTotalCount, other.lTotalCount));
  }

  /**
   * Hashes the same four fields that equals compares, in the same order.
   */
  public int hashCode() {
    int hashes[] = { JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.lTotalCount) };

    return Arrays.hashCode(hashes);
  }

  /**
   * Each read passes required as false, so a missing tag does not fail. For the two primitives the
   * current field value is passed in as the fallback.
   */
  public void readFrom(JceInputStream stream) {
    setIHasMore(stream.read(this.iHasMore, 0, false));

    if (cache_tContext == null) {
      cache_tContext = new CloudGameListContext();
    }
    setTContext((CloudGameListContext)stream.read(cache_tContext, 1, false));

    if (cache_vItem == null) {
      cache_vItem = new ArrayList();
      CloudGameMomentCommentItem item = new CloudGameMomentCommentItem();
      cache_vItem.add(item);
    }
    setVItem((ArrayList)stream.read(cache_vItem, 2, false));

    setLTotalCount(stream.read(this.lTotalCount, 3, false));
  }

  /**
   * For example, iHasMore 1 and lTotalCount 25 with null tContext and vItem emit only tags 0 and
   * 3. The two primitives are always written.
   */
  public void writeTo(JceOutputStream stream) {
    stream.write(this.iHasMore, 0);
    if (this.tContext != null) {
      stream.write(this.tContext, 1);
    }
    if (this.vItem != null) {
      stream.write(this.vItem, 2);
    }
    stream.write(this.lTotalCount, 3);
  }

  /**
   * No file descriptors or other special objects go into the parcel, hence 0.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * flags is not used. The whole object travels as one JCE-encoded byte array, which
   * createFromParcel decodes.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    byte[] bytes = stream.toByteArray();
    parcel.writeByteArray(bytes);
  }
}
