/*
 * Request struct holding one long, lShareId, written to and read from a JCE stream at tag 0;
 * unlike its neighbours it has no Parcel support.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportDownloadSharedReq
  extends JceStruct
  implements Cloneable
{
  public long lShareId = 0L;

  public ReportDownloadSharedReq()
  {
    setLShareId(this.lShareId);
  }

  public void setLShareId(long lShareId) {
    this.lShareId = lShareId;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    ReportDownloadSharedReq other = (ReportDownloadSharedReq)o;
    return JceUtil.equals(this.lShareId, other.lShareId);
  }

  /**
   * Arrays.hashCode of a one-element array {h} yields 31 + h, where h is JceUtil's hash of
   * lShareId, so equal ids give equal hashes as equals requires.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.lShareId) });
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    }
    catch (CloneNotSupportedException e) {
      assert (false);
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    _os.write(this.lShareId, 0);
  }

  /**
   * The current lShareId is passed as the fallback value for tag 0, and the tag is read as
   * optional.
   */
  public void readFrom(JceInputStream _is) {
    setLShareId(_is.read(this.lShareId, 0, false));
  }

  public void display(StringBuilder _os, int _level) {
    new JceDisplayer(_os, _level).display(this.lShareId, "lShareId");
  }
}
