/*
 * Holds a status record of two int values, a String-to-String map, a list of ScreenPixel entries
 * and one current ScreenPixel, and converts it to and from the JCE tagged binary format using tags
 * 0 to 4. writeTo and readFrom must give each field the same tag, and readFrom reads the tags in
 * ascending order as writeTo emits them. writeToParcel and CREATOR reuse that encoding, so an
 * Android Parcel carries the whole record as one JCE byte array. readFrom builds the static
 * default sample objects on first use, and every instance shares them. hashCode, equals and
 * display all cover the same five fields.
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

public class CGServerStatus extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Encoded under tag 0 and written even when it is 0, because writeTo never skips primitive
     * fields.
     */
    public int launchedTime = 0;
    public int noVideoTime = 0;
    /**
     * Encoded under tag 2. When this is null, writeTo leaves the tag out of the output entirely.
     */
    public Map<String, String> features = null;
    public ArrayList<ScreenPixel> screen_pixels = null;
    public ScreenPixel current_pixel = null;

    /**
     * Passes each field's declared initial value through its setter, so a new instance starts with
     * zeros and null references.
     */
    public CGServerStatus()
    {
        setLaunchedTime(launchedTime);
        setNoVideoTime(noVideoTime);
        setFeatures(features);
        setScreen_pixels(screen_pixels);
        setCurrent_pixel(current_pixel);
    }

    public void setLaunchedTime(int launchedTime)
    {
        this.launchedTime = launchedTime;
    }

    public void setNoVideoTime(int noVideoTime)
    {
        this.noVideoTime = noVideoTime;
    }

    public void setFeatures(Map<String, String> features)
    {
        this.features = features;
    }

    public void setScreen_pixels(ArrayList<ScreenPixel> screen_pixels)
    {
        this.screen_pixels = screen_pixels;
    }

    public void setCurrent_pixel(ScreenPixel current_pixel)
    {
        this.current_pixel = current_pixel;
    }

    @Override
    public int hashCode()
    {
        // Combines the per-field JceUtil hashes through Arrays.hashCode over the same fields that
        // equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(launchedTime), JceUtil.hashCode(noVideoTime), JceUtil.hashCode(features), JceUtil.hashCode(screen_pixels), JceUtil.hashCode(current_pixel)});
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (null == o)
        {
            return false;
        }
        else if (CGServerStatus.class != o.getClass())
        {
            return false;
        }
        else
        {
            CGServerStatus that = (CGServerStatus) o;
            // The exact-class check above means a subclass instance never equals a CGServerStatus.
            // Otherwise every field is compared with JceUtil.equals.
            return (JceUtil.equals(this.launchedTime, that.launchedTime) && JceUtil.equals(this.noVideoTime, that.noVideoTime) && JceUtil.equals(this.features, that.features) && JceUtil.equals(this.screen_pixels, that.screen_pixels) && JceUtil.equals(this.current_pixel, that.current_pixel));
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.launchedTime, "launchedTime");
        _ds.display(this.noVideoTime, "noVideoTime");
        _ds.display(this.features, "features");
        _ds.display(this.screen_pixels, "screen_pixels");
        _ds.display(this.current_pixel, "current_pixel");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Delegates to the superclass clone. If that throws CloneNotSupportedException, the
            // exception is swallowed and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // For the primitive tags, the current field value is passed as the fallback, and false
        // marks each tag as optional.
        setLaunchedTime(_is.read(launchedTime, 0, false));
        setNoVideoTime(_is.read(noVideoTime, 1, false));
        // The sample map is created only once and kept in a static field, so later reads on any
        // instance reuse it.
        if (defaultFeatures == null)
        {
            defaultFeatures = new HashMap<String, String>();
            // The single empty-string entry gives the stream a key and a value to read the String
            // types from. It is not copied into the result by this method.
            defaultFeatures.put("", "");
        }
        setFeatures((Map<String, String>) _is.read(defaultFeatures, 2, false));
        // The one-element list works the same way: its ScreenPixel item supplies the element type
        // for decoding tag 3.
        if (defaultScreenPixels == null)
        {
            defaultScreenPixels = new ArrayList<ScreenPixel>();
            ScreenPixel item = new ScreenPixel();
            defaultScreenPixels.add(item);
        }
        setScreen_pixels((ArrayList<ScreenPixel>) _is.read(defaultScreenPixels, 3, false));
        if (defaultCurrentPixel == null)
        {
            defaultCurrentPixel = new ScreenPixel();
        }
        setCurrent_pixel((ScreenPixel) _is.read(defaultCurrentPixel, 4, false));
    }

    /**
     * These static samples are shared by all instances and are filled lazily by readFrom. writeTo
     * and equals do not use them.
     */
    public static Map<String, String> defaultFeatures;
    public static ArrayList<ScreenPixel> defaultScreenPixels;
    public static ScreenPixel defaultCurrentPixel;

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.launchedTime, 0);
        _os.write(this.noVideoTime, 1);
        // Reference fields are written only when non-null, so a missing tag on the wire stands for
        // null here.
        if (null != this.features)
        {
            _os.write(this.features, 2);
        }
        if (null != this.screen_pixels)
        {
            _os.write(this.screen_pixels, 3);
        }
        if (null != this.current_pixel)
        {
            _os.write(this.current_pixel, 4);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CGServerStatus> CREATOR = new Creator<CGServerStatus>()
    {
        public CGServerStatus createFromParcel(Parcel parcel)
        {
            CGServerStatus _t = new CGServerStatus();
            // Reads back the byte array that writeToParcel stored, wraps it in a JCE input stream
            // and decodes it into a fresh instance.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
        }

        public CGServerStatus[] newArray(int size)
        {
            return new CGServerStatus[size];
        }
    };

    /**
     * Encodes through writeTo and stores the result as a single byte array. The flag argument is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flag)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
