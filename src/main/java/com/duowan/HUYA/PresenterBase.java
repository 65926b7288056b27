/*
 * JCE struct PresenterBase: iIsPresenter under tag 0, iPresenterLevel under tag 1, lPresenterExp under tag 2, sPresenterName under tag 3, iCertified under tag 4, lSignedChannel under tag 5, iFreeze under tag 6, iRecType under tag 7, sPrivateHost under tag 8.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class PresenterBase extends JceStruct implements Cloneable {
    /**
     * Numeric fields start at 0 and strings at "", so a fresh instance writes every tag from 0 to
     * 8.
     */
    public int iIsPresenter = 0;
    public int iPresenterLevel = 0;
    public long lPresenterExp = 0;
    public String sPresenterName = "";
    public int iCertified = 0;
    public long lSignedChannel = 0;
    public int iFreeze = 0;
    public int iRecType = 0;
    public String sPrivateHost = "";

    public PresenterBase() {
    }

    /**
     * Two instances are equal only when all nine fields match; the strings go through
     * JceUtil.equals rather than ==.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterBase t = (PresenterBase) o;
        return JceUtil.equals(iIsPresenter, t.iIsPresenter)
            && JceUtil.equals(iPresenterLevel, t.iPresenterLevel)
            && JceUtil.equals(lPresenterExp, t.lPresenterExp)
            && JceUtil.equals(sPresenterName, t.sPresenterName)
            && JceUtil.equals(iCertified, t.iCertified)
            && JceUtil.equals(lSignedChannel, t.lSignedChannel)
            && JceUtil.equals(iFreeze, t.iFreeze)
            && JceUtil.equals(iRecType, t.iRecType)
            && JceUtil.equals(sPrivateHost, t.sPrivateHost);
    }

    public int hashCode() {
        // Each field is hashed by JceUtil and the nine results are combined by Arrays.hashCode in
        // field order, so equal objects get equal hashes; the array order must follow the field
        // order to stay stable.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iIsPresenter), JceUtil.hashCode(iPresenterLevel), JceUtil.hashCode(lPresenterExp), JceUtil.hashCode(sPresenterName), JceUtil.hashCode(iCertified), JceUtil.hashCode(lSignedChannel), JceUtil.hashCode(iFreeze), JceUtil.hashCode(iRecType), JceUtil.hashCode(sPrivateHost)});
    }

    /**
     * Object.clone copies the fields shallowly; the two strings are shared, which has no effect
     * since Java strings are immutable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Fields are written in ascending tag order, 0 through 8, the same order readFrom uses; a
        // new field needs a fresh tag and a matching read.
        os.write(iIsPresenter, 0);
        os.write(iPresenterLevel, 1);
        os.write(lPresenterExp, 2);
        // A null name is skipped rather than written, so its tag 3 is absent from the stream.
        if (sPresenterName != null) {
            os.write(sPresenterName, 3);
        }
        os.write(iCertified, 4);
        os.write(lSignedChannel, 5);
        os.write(iFreeze, 6);
        os.write(iRecType, 7);
        // As with the name, a null host leaves tag 8 out of the encoding.
        if (sPrivateHost != null) {
            os.write(sPrivateHost, 8);
        }
    }

    public void readFrom(JceInputStream is) {
        // Each numeric read passes the field's current value in and is marked not required,
        // reading the tags in the same order writeTo emitted them.
        iIsPresenter = is.read(iIsPresenter, 0, false);
        iPresenterLevel = is.read(iPresenterLevel, 1, false);
        lPresenterExp = is.read(lPresenterExp, 2, false);
        // Strings are read without passing a current value, unlike the numeric fields around them.
        sPresenterName = is.readString(3, false);
        iCertified = is.read(iCertified, 4, false);
        lSignedChannel = is.read(lSignedChannel, 5, false);
        iFreeze = is.read(iFreeze, 6, false);
        iRecType = is.read(iRecType, 7, false);
        sPrivateHost = is.readString(8, false);
    }

    public void display(StringBuilder sb, int level) {
        // Appends every field with its name at the given indent level, in the same order as the
        // tags.
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iIsPresenter, "iIsPresenter");
        ds.display(iPresenterLevel, "iPresenterLevel");
        ds.display(lPresenterExp, "lPresenterExp");
        ds.display(sPresenterName, "sPresenterName");
        ds.display(iCertified, "iCertified");
        ds.display(lSignedChannel, "lSignedChannel");
        ds.display(iFreeze, "iFreeze");
        ds.display(iRecType, "iRecType");
        ds.display(sPrivateHost, "sPrivateHost");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Every field but the last passes true, and sPrivateHost passes false; a field appended
        // after it should take false and the old last field true.
        ds.displaySimple(iIsPresenter, true);
        ds.displaySimple(iPresenterLevel, true);
        ds.displaySimple(lPresenterExp, true);
        ds.displaySimple(sPresenterName, true);
        ds.displaySimple(iCertified, true);
        ds.displaySimple(lSignedChannel, true);
        ds.displaySimple(iFreeze, true);
        ds.displaySimple(iRecType, true);
        ds.displaySimple(sPrivateHost, false);
    }
}
