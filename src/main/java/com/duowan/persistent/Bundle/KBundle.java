package com.duowan.persistent.Bundle;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ListEx;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parcelable bundle that caches in mFlags whether its contents carry file descriptors.
 */
public class KBundle extends KBaseBundle implements Cloneable, Parcelable{
    private static final String TAG = "KBundle";

    public static final KBundle EMPTY;
    public static final KBundle STRIPPED;

    static {
        EMPTY = new KBundle();
        // Replaces the constructor's map with one sized 0.
        EMPTY.mValues = new ConcurrentHashMap<String, Object>(0);

        STRIPPED = new KBundle();
        STRIPPED.putInt("STRIPPED", 1);
    }

    /**
     * Constructs a new, empty Bundle.
     */
    public KBundle() {
        super((ClassLoader) null, 0);
        // A new bundle has no values, so the absence of file descriptors is already known, and
        // file descriptors are allowed when it is written.
        mFlags = FLAG_HAS_FDS_KNOWN | FLAG_ALLOW_FDS;
    }

    /**
     * Constructor from another KBaseBundle.
     * @param bundle The other KBundle.
     */
    public KBundle(KBundle bundle) {
        super(bundle);
        // Copies the cached file-descriptor state and the allow bit along with the shallowly
        // copied values.
        mFlags = bundle.mFlags;
    }

    /**
    * Constructs a bundle without initializing it or its flags.
    */
    public KBundle(boolean what) {
        // Leaves mFlags at 0 and mValues null. deepCopy relies on copyFrom to fill both the map
        // and the parcel.
        super(what);
    }

    /**
     * Constructs a bundle from the parcelled data {@code parcelledData}.
     */
    public KBundle(Parcel parcelledData, int length) {
        super(parcelledData, length);
        mFlags = FLAG_ALLOW_FDS;
        updateFileDescriptorFlags();
    }

    /**
     * Clones the current Bundle. The internal map is cloned, but the keys and
     * values to which it refers are copied by reference.
     */
    @Override
    public Object clone() {
        return new KBundle(this);
    }

    /**
     * Returns a new bundle identical to this bundle containing
     * a recursive deep copy of all the bundle elements.
     *
     * @return A NEW deep copy of the bundle.
     */
    public KBundle deepCopy() {
        // The copy starts with mFlags 0, so FLAG_HAS_FDS_KNOWN is clear and the file-descriptor
        // check is redone on first use.
        KBundle replacen = new KBundle(false);
        replacen.copyFrom(this,true);
        return replacen;
    }

    /**
     * Records in the flags whether the parcelled data holds file descriptors.
     */
    public final void updateFileDescriptorFlags() {
        // When the values were read eagerly, mParcelledData is already null and the flags are left
        // unchanged.
        if (null != mParcelledData) {
            if (mParcelledData.hasFileDescriptors()) {
                mFlags |= FLAG_HAS_FDS | FLAG_HAS_FDS_KNOWN;
            } else {
                mFlags |= FLAG_HAS_FDS_KNOWN;
            }
        }
    }

    /**
     * Inserts an ArrayList<T> of Parcelable values into the mapping of the
     * Bundle, replacing any existing value for the given key.
     *
     * @param key   a String, or null
     * @param value an ArrayList<T> object, or null
     * @see Parcelable
     */
    public void putParcelableArrayList(
            @Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        ensureValues();
        if( (mValues == null) || (key == null) || (value == null) ) {
            KLog.error(TAG, "key %s,value %s",key == null, value == null);
        }
        else  {
            unparcelIfNeeded();
            mValues.put(key, value);
            // The new list may hold Parcelables carrying file descriptors, so the cached answer is
            // cleared.
            mFlags &= ~FLAG_HAS_FDS_KNOWN;
        }
    }

    /**
     * Returns the value associated with the given key, or null if
     * no mapping of the desired type exists for the given key or a null
     * value is explicitly associated with the key.
     *
     * @param key a String, or null
     * @return an ArrayList<T> value, or null
     * @see Parcelable
     */
    @Nullable
    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(@NotNull String key) {
        unparcelIfNeeded();
        Object o = mValues.get(key);
        if(o == null) return null;
        try {

            // The generic cast checks only that the value is an ArrayList. Wrong element types
            // surface later, in the caller.
            return (ArrayList<T>) o;
        } catch (ClassCastException e) {
            logTypeMismatch(key, o, "ArrayList", e);
            return null;
        }
    }

    /** Set when the contents hold file descriptors. */
    static final int FLAG_HAS_FDS = 1 << 8;

    /** Set when {@link #FLAG_HAS_FDS} is up to date. */
    protected static final int FLAG_HAS_FDS_KNOWN = 1 << 9;

    /**
     * Set when file descriptors may be written to a parcel.
     */
    static final int FLAG_ALLOW_FDS = 1 << 10;

    /**
     * Get full status of bundle entity
     */
    @Override
    public synchronized String toString() {
        // Does not unparcel, so printing never forces the payload to be read.
        if (null != mParcelledData) {
            if (isParcelEmpty()) {
                return "KBundle[EMPTY_PARCEL]";
            } else {
                return "KBundle[mParcelledData.dataSize=" + mParcelledData.dataSize()
                        + "]";
            }
        }

        return "KBundle[" + mValues.toString() + "]";
    }

    /**
     * @return {@link #CONTENTS_FILE_DESCRIPTOR} if the bundle holds file descriptors, else 0
     */
    @Override
    public int describeContents() {
        return this.containsFileDescriptors() ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    /**
     * Writes the KBundle contents to a Parcel, typically in order for
     * it to be passed through an IBinder connection.
     *
     * @param parcel The parcel to copy this bundle to.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Applies FLAG_ALLOW_FDS for this write and restores the parcel's previous setting even if
        // writing throws.
        final boolean oldAllowFds = pushAllowFds(parcel,(mFlags & FLAG_ALLOW_FDS) != 0);
        try {
            super.writeContents(parcel,flags);
        } finally {
            restoreAllowFds(parcel,oldAllowFds);
        }
    }

    /**
     * Returns whether the bundle holds any file descriptors; the result is
     * cached in the flags.
     */
    public boolean containsFileDescriptors() {
        // The answer is computed once and reused until FLAG_HAS_FDS_KNOWN is cleared.
        if ((mFlags & FLAG_HAS_FDS_KNOWN) == 0) {
            boolean result = false;
            if (mParcelledData != null) {
                if (mParcelledData.hasFileDescriptors()) {
                    result = true;
                }
            } else {
                // Check each value for parcelables that carry file descriptors
                final Iterator<?> keys_iterator = ((AbstractMap)mValues).keySet().iterator();
                // A break inside an array loop leaves only that loop. The key loop continues, but
                // result stays true.
                while (keys_iterator.hasNext()) {
                    final String key = (String)keys_iterator.next();
                    final Object value = mValues.get(key);
                    if (value instanceof Parcelable) {
                        if ((((Parcelable)value).describeContents() & CONTENTS_FILE_DESCRIPTOR) != 0) {
                            result = true;
                            break;
                        }
                    } else if (value instanceof Parcelable[]) {
                        final Parcelable[] array = (Parcelable[])value;
                        for (int i = array.length - 1; i >= 0; --i) {
                            if (array[i] != null
                                    && (array[i].describeContents() & CONTENTS_FILE_DESCRIPTOR) != 0) {
                                result = true;
                                break;
                            }
                        }
                    } else if (value instanceof SparseArray) {
                        final SparseArray<Parcelable> array = (SparseArray<Parcelable>)value;
                        for (int i = array.size() - 1; i >= 0; --i) {
                            Parcelable p = array.valueAt(i);
                            if (p != null
                                    && (p.describeContents() & CONTENTS_FILE_DESCRIPTOR) != 0) {
                                result = true;
                                break;
                            }
                        }
                    } else if (value instanceof ArrayList) {
                        // Only lists whose first element is a Parcelable are checked.
                        final ArrayList<?> array = (ArrayList<?>)value;
                        if (array != null && !array.isEmpty()) {
                            final Object element = ListEx.get(array, 0, null);
                            if (element instanceof Parcelable) {
                                final int N = array.size();
                                for (int i = N - 1; i >= 0; --i) {
                                    Parcelable p = (Parcelable)ListEx.get(array, i, null);
                                    if (p != null && (p.describeContents() & CONTENTS_FILE_DESCRIPTOR) != 0) {
                                        result = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Cache the result in the flags
            if (result) {
                mFlags |= FLAG_HAS_FDS;
            } else {
                mFlags &= ~FLAG_HAS_FDS;
            }
            // Marked known whichever way the check came out.
            mFlags |= FLAG_HAS_FDS_KNOWN;
        }
        return (mFlags & FLAG_HAS_FDS) != 0;
    }

    public static final Parcelable.Creator<KBundle> CREATOR = new Parcelable.Creator<KBundle>() {
        @Override
        public KBundle[] newArray(int size) {
            return new KBundle[size];
        }

        @Override
        public KBundle createFromParcel(Parcel source) {
            final ClassLoader loader = KBundle.class.getClassLoader();
            return readBundle(loader, source);
        }

        /**
         * Reads a bundle from the parcel, or returns null on a negative length.
         */
        public final KBundle readBundle(ClassLoader loader,Parcel parcel) {
            // The length written by writeContents: -1 yields null, and 0 yields a bundle backed by
            // the EMPTY sentinel.
            int length = parcel.readInt();
            if (length < 0) {
                return null;
            }
            // The constructor consumes the magic number and the payload, leaving the parcel
            // positioned after the bundle.
            KBundle myBundle = new KBundle(parcel, length);
            if(null != loader) {
                myBundle.setClassLoader(loader);
            }
            return myBundle;
        }
    };

    @Override
    public void setClassLoader(ClassLoader loader) {
        super.setClassLoader(loader);
    }
}
