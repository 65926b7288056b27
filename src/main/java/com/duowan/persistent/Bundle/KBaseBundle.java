/*
 * Holds string-keyed values either in a live map or as a private Parcel copy of the serialized
 * bytes, which is decoded only on first use. setParcelledData checks the magic number and copies
 * the bundle's byte range into its own Parcel. When the parcel reports a read/write helper, it
 * decodes at once instead. get, getString and the put methods call unparcelIfNeeded, which under
 * the object lock runs unparcel; that fills mValues through readValuesFrom, then recycles and
 * drops the parcel. writeContents does the reverse: bytes still parcelled are copied back
 * verbatim, otherwise the map is written through writeMap behind a back-patched length and the
 * magic. The shared EMPTY parcel stands for a zero-length bundle, and recycleParcel skips it.
 */
package com.duowan.persistent.Bundle;

import android.os.BadParcelableException;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.persistent.utils.MathUtils;
import com.duowan.persistent.utils.ParcelUtil;
import com.duowan.persistent.utils.Reflect;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * String-keyed map whose contents may stay parcelled until they are first used.
 */
public class KBaseBundle {
    private static final String TAG = "KBaseBundle";
    /**
     * Written after the length by writeContents and checked by setParcelledData; on a mismatch
     * that method returns, leaving neither parcelled data nor values.
     */
    private static final int BUNDLE_MAGIC = 0x4C444E42; // 'B' 'N' 'D' 'L'

    /**
     * Non-null while the contents are still serialized, and the EMPTY sentinel means a zero-length
     * bundle; unparcel sets it back to null.
     */
    public Parcel mParcelledData = null;

    /**
     * Passed to ParcelUtil.readValue when values are decoded, so changing it only affects values
     * not yet unparcelled.
     */
    public ClassLoader mClassLoader;

    /**
     * ConcurrentHashMap rejects null keys and values, which is why the put methods filter nulls
     * before storing.
     */
    public ConcurrentHashMap<String, Object> mValues = null;

    /**
     * Bit flags left at 0 here; no method of this class reads them.
     */
    public int mFlags;

    /**
     * When true, a BadParcelableException in unparcel empties the map instead of going to
     * crashIfDebug; volatile so a change on one thread is seen by all.
     */
    public static volatile boolean sClearOnBadParcel = false;

    public KBaseBundle() {
        // The null loader is replaced by this class's own loader, and capacity 0 selects the map's
        // default size.
        this((ClassLoader) null, 0);
    }

    /**
     * Constructs a bundle with the given classloader for
     * unparcelling any parcelled {@link android.os.Parcelable} objects
     * and a capacity.
     */
    public KBaseBundle(@NonNull ClassLoader loader, int capacity) {
        // Any capacity of zero or below falls back to the default-sized map.
        mValues = (capacity > 0)? new ConcurrentHashMap<String, Object>(capacity) : new ConcurrentHashMap<String, Object>();
        mClassLoader = loader == null ? getClass().getClassLoader() : loader;
    }

    /**
     * Constructs a bundle from the parcelled data {@code parcelledData}.
     */
    public KBaseBundle(Parcel parcelledData, int length) {
        // mValues stays null here; it is created by the first unparcel or put. A bad length or
        // magic also leaves the parcelled data null.
        setParcelledData(parcelledData, length);
    }

    /**
     * Constructor from another KBaseBundle.
     * @param bundle The other KBaseBundle.
     */
    public KBaseBundle(KBaseBundle bundle) {
        // Shallow copy: a new map holding the same value objects.
        copyFrom(bundle, false);
    }

    /**
     * Constructs a bundle without initializing it.
     * @param what not used.
     */
    public KBaseBundle(boolean what) {
    }

    /*
     * Clone list from source Bundle to dest Bundle.
     */
    public ArrayList copyList(ArrayList srcList) {
        // Each element goes through copyValue, so for [int[]{1}, "a"] the new list holds a cloned
        // array and the same String.
        int listSize = srcList.size();
        ArrayList mylist = new ArrayList(listSize);
        for (int i = 0; i < listSize; i++) {
            Object  srcObj = ListEx.get(srcList, i, null);
            Object  srcCopy = copyValue(srcObj);
            ListEx.add(mylist, srcCopy);
        }
        return mylist;
    }

    /*
     * Clone Value for handle collection or Object.
     */
    public Object copyValue(Object srcValue) {
        if(null == srcValue) {
            return null;
        }

        // Nested bundles are copied through deepCopy, recursing down to every level.
        if (srcValue instanceof KBundle) {
            KBundle myBundle = (KBundle)srcValue;
            return (myBundle.deepCopy());
        }
        else if (srcValue instanceof ArrayList) {
            ArrayList srcList = (ArrayList)srcValue;
            return (copyList(srcList));
        }
        else if (srcValue.getClass().isArray()) {
            if (srcValue instanceof int[]) {
                return ((int[])srcValue).clone();
            }
            else if (srcValue instanceof long[]) {
                return ((long[])srcValue).clone();
            }
            else if (srcValue instanceof float[]) {
                return ((float[])srcValue).clone();
            }
            else if (srcValue instanceof double[]) {
                return ((double[])srcValue).clone();
            }
            else if (srcValue instanceof Object[]) {
                return ((Object[])srcValue).clone();
            }
            else if (srcValue instanceof byte[]) {
                return ((byte[])srcValue).clone();
            }
            else if (srcValue instanceof short[]) {
                return ((short[])srcValue).clone();
            }
            else if (srcValue instanceof char[]) {
                return ((char[])srcValue).clone();
            }
        }
        // Strings, boxed numbers and other objects are returned by reference.
        return srcValue;
    }

    public static final class NoImagePreloadHolder {
        /**
         * A single Parcel shared by every bundle, compared by identity only.
         */
        public static final Parcel EMPTY = Parcel.obtain();
    }

    public static boolean isEmptyParcel(Parcel obj) {
        // Identity test, so a different Parcel with zero data still counts as non-empty.
        return obj == NoImagePreloadHolder.EMPTY;
    }

    public static void recycleParcel(Parcel obj) {
        // The shared sentinel is never recycled, since other bundles may still point at it.
        if (obj != null && !isEmptyParcel(obj)) {
            obj.recycle();
        }
    }

    /*
     * Copies the key/value pairs from other KBaseBundle to
     * ourselves, deeply if deep is set.
     */
    public void copyFrom(KBaseBundle source, boolean deep) {
        // Locks the source because unparcelIfNeeded changes its fields under the same lock; the
        // target is not locked.
        synchronized (source) {
            if (source.mParcelledData != null) {
                if (source.isParcelEmpty()) {
                    // The sentinel is shared rather than copied.
                    mParcelledData = NoImagePreloadHolder.EMPTY;
                } else {
                    // A private copy of the bytes, so each bundle owns and may recycle its own
                    // parcel.
                    mParcelledData = Parcel.obtain();
                    /* Manual make deep copy */
                    mParcelledData.appendFrom(source.mParcelledData, 0, source.mParcelledData.dataSize());
                    // Rewound so a later unparcel reads the entry count first.
                    mParcelledData.setDataPosition(0);
                }
            } else {
                mParcelledData = null;
            }

            if (source.mValues != null) {
                if(false == deep) {
                    mValues = new ConcurrentHashMap<>(source.mValues);
                }
                else {
                    // Deep path: each value passes through copyValue before going into the new
                    // map.
                    ConcurrentHashMap KeyValueSource = source.mValues; //Getting values inter for deep copy
                    int ValuesNum = KeyValueSource.size();
                    mValues = new ConcurrentHashMap<>(ValuesNum);
                    Set keys = MapEx.keySet(KeyValueSource);
                    if(null != keys) {
                        Iterator myKey = keys.iterator();
                        for(; myKey.hasNext();) {
                            String oneKey = (String) myKey.next();
                            Object oneValue = MapEx.getOrDefault(KeyValueSource, oneKey, null);
                            Object oneValueCopy = copyValue(oneValue);
                            mValues.put(oneKey, oneValueCopy);
                        }
                    }
                }
            } else {
                mValues = null;
            }

            // The class loader is shared, not copied.
            mClassLoader = source.mClassLoader;
        }
    }

    /**
     * Returns the value associated with the given key, or null if
     * there is none.
     */
    public Object get(String key) {
        // Decodes a still-parcelled bundle first; a bundle whose map was never created yields
        // null.
        unparcelIfNeeded();
        ConcurrentHashMap<String, Object> values = mValues;
        if (values == null) {
            return null;
        }
        return MapEx.getOrDefault(values, key, null);
    }

    /**
     * Returns the value associated with the given key, or null if
     * no mapping of the desired type exists for the given key or a null
     * value is explicitly associated with the key.
     *
     * @param key a String, or null
     * @return a String value, or null
     */
    @NonNull
    public String getString(@NotNull String key) {
        // A value of another type throws at the cast and yields null after logTypeMismatch.
        unparcelIfNeeded();
        Object o = MapEx.getOrDefault(mValues, key, null);
        try {
            return (String) o;
        } catch (ClassCastException e) {
            logTypeMismatch(key, o, "String", e);
            return null;
        }
    }

    public boolean hasReadWriteHelper(Parcel value) {
        // Called reflectively on the Parcel; any result that is not a Boolean counts as false.
        Object res = Reflect.invoke("hasReadWriteHelper",value,new Object[]{},new Class[]{});
        if(res instanceof Boolean) {
            return (Boolean) res;
        }
        return false;
    }
    /*
     * Reads the key/value pairs from the parcel into the map.
     */
    public final void unparcel(@NotNull Parcel parcel, boolean clearParcelAtEnd) {
        if (isEmptyParcel(parcel)) {
            // An empty-sentinel parcel leaves an empty map, and the parcel is dropped without
            // recycling.
            if (mValues == null) {
                mValues = new ConcurrentHashMap<>(1);
            } else {
                MapEx.clear(mValues);
            }
            mParcelledData = null;
            return;
        }

        // The entry count comes first, as writeMap writes it; a negative count, which writeMap
        // writes for a null map, returns with nothing changed.
        final int N = parcel.readInt();
        if(N < 0) {
            return;
        }
        ConcurrentHashMap values ;
        // An existing map is reused but cleared, so old entries never mix with decoded ones.
        if(mValues == null) {
            values = new ConcurrentHashMap(N);
        }else {
            values = mValues;
            MapEx.clear(mValues);
        }

        // The finally block publishes the map and drops the parcel even after a partial read, so
        // pairs read before the exception are kept unless sClearOnBadParcel is set.
        try {
            readValuesFrom(parcel, values, N, mClassLoader);
        } catch (BadParcelableException e) {
            if (sClearOnBadParcel) {
                MapEx.clear(values);
            } else {
                ArkUtils.crashIfDebug(TAG, e);
            }
        } finally {
            mValues = values;
            // Only unparcelIfNeeded passes true, for the bundle's private copy; setParcelledData
            // passes false because the caller owns that parcel.
            if (clearParcelAtEnd) {
                recycleParcel(parcel);
            }

            mParcelledData = null;
        }
    }

    public boolean isParcelEmpty() {
        // True only for the sentinel; a null mParcelledData gives false.
        return isEmptyParcel(mParcelledData);
    }

    public final boolean pushAllowFds(Parcel parcel, boolean allowFds) {
        // Reflective call whose Boolean result is the previous setting, later handed back to
        // restoreAllowFds; any other result gives false.
        Object ssp = Reflect.invoke("pushAllowFds", parcel,new Object[]{allowFds},new Class[]{boolean.class});
        if(ssp instanceof Boolean) {
            return (Boolean) ssp;
        }
        return false;
    }

    public void readValuesFrom(@NotNull Parcel parcel, ConcurrentHashMap values, int numValues, ClassLoader loader) {
        // Reads pairs in the order writeMap wrote them. With 3 pairs and an ErrorObject on the
        // second, the map ends empty and the third pair is never read.
        for (; numValues > 0; --numValues) {
            String key = parcel.readString();
            Object value = ParcelUtil.readValue(parcel, loader);
            if(value instanceof ParcelUtil.ErrorObject) {
                MapEx.clear(values);
                break;
            }

            MapEx.put(values, key, value);
        }
    }

    /**
     * 保存parcel，当真正使用数据的时候再解析，节省内存
     */
    public final void setParcelledData(Parcel parcelledData, int length) {
        // A negative length is reported and ignored. Zero means an empty bundle: no magic follows,
        // matching the lone 0 that writeContents writes.
        if (length < 0) {
            ArkUtils.crashIfDebug(TAG, new Object[]{"Bad length in parcel: %s", length});
            return;
        } else if (length == 0) {
            mParcelledData = NoImagePreloadHolder.EMPTY;
            return;
        }

        // Reading the magic consumes its int, so the data position then sits at the first byte
        // counted by length.
        final int magic = parcelledData.readInt();
        if (magic != BUNDLE_MAGIC) {
            KLog.error(TAG, "Bad magic number for Bundle: 0x: %s", Integer.toHexString(magic));
            return;
        }

        if (hasReadWriteHelper(parcelledData)) {
            // With a read/write helper the values are read right away
            synchronized (this) {
                unparcel(parcelledData, false);
            }
        } else {
            // Moves the caller's parcel past this bundle's bytes and copies them: with offset 100
            // and length 40, the caller resumes after byte 139 and the copy holds those 40 bytes
            // rewound to position 0.
            final int offset = parcelledData.dataPosition();
            parcelledData.setDataPosition(MathUtils.add(offset, length));
            Parcel p = Parcel.obtain();
            p.setDataPosition(0);
            p.appendFrom(parcelledData, offset, length);
            p.setDataPosition(0);
            mParcelledData = p;
        }
    }

    public final void restoreAllowFds(Parcel parcel, boolean allowFds) {
        // Hands back the value from pushAllowFds; the result of the call is ignored.
        Reflect.invoke("restoreAllowFds", parcel,new Object[]{allowFds},new Class[]{boolean.class});
    }

    public void setClassLoader(ClassLoader loader) {
        // Unlike the constructor, a null loader is stored as given.
        mClassLoader = loader;
    }

    public void logTypeMismatch(String key, Object o, String requested, ClassCastException e) {
        // Reports the default as "<null>", which is what getString returns.
        typeMismatchMessage(key, o, requested, "<null>", e);
    }
    public void typeMismatchMessage(String key, Object o, String requested,
                             Object defaultValue, ClassCastException e) {
        StringBuilder sb = new StringBuilder();
        sb.append("Key ");
        sb.append(key);
        sb.append(" expected ");
        sb.append(requested);
        sb.append(" but value was a ");
        // o is non-null here because a ClassCastException only arises from a non-null value.
        sb.append(o.getClass().getName());
        sb.append(".  The default value ");
        sb.append(defaultValue);
        sb.append(" was returned.");
    }

    /**
     * If {@link #mParcelledData} is non-null, then {@link #unparcel(Parcel, boolean)} the object.
     */
    public void unparcelIfNeeded() {
        // The lock makes a second thread see mParcelledData already null instead of decoding
        // again.
        synchronized (this) {
            final Parcel parcel = mParcelledData;
            if (parcel != null) {
                unparcel(parcel, true);
            }
        }
    }

    void ensureValues() {
        synchronized (this) {
            // Decodes first, then creates the map only if it is still null, for example after a
            // bad magic or length. The nested lock is reentrant.
            unparcelIfNeeded();
            if (mValues == null) {
                mValues = new ConcurrentHashMap<>();
            }
        }
    }

    public void putInt(@NotNull String key, int value) {
        // A null key logs the problem and drops the value. Unparcelling first matters
        // because a later unparcel would clear the map and lose this put.
        ensureValues();
        // After ensureValues the map exists, so in practice only a null key is logged, recording
        // just whether the key was null.
        if((mValues == null) || (key == null) ) {
            KLog.error(TAG, "key %s", key == null);
        }
        else {
            // Catches any parcel set after ensureValues returned; otherwise it does nothing.
            unparcelIfNeeded();
            MapEx.put(mValues, key, value);
        }
    }

    public void putLong(@NotNull String key, long value) {
        // Same path as putInt.
        ensureValues();
        if((mValues == null) || (key == null) ) {
            KLog.error(TAG, "key %s", key == null);
        }
        else {
            unparcelIfNeeded();
            MapEx.put(mValues, key, value);
        }
    }

    public void putString(@NotNull String key, @NotNull String value) {
        ensureValues();
        // A null value is rejected as well, and the log shows which of the two was null.
        if( (mValues == null) || (key == null) || (value == null) ) {
            KLog.error(TAG, "key %s,value %s",key == null, value == null);
        }
        else {
            unparcelIfNeeded();
            MapEx.put(mValues, key, value);
        }
    }

    /**
     * Writes the map's size followed by its key/value pairs.
     */
    public void writeMap(Parcel parcel, ConcurrentHashMap<String, Object> map) {
        if (map == null) {
            // unparcel reads this -1 back as a negative count and returns.
            parcel.writeInt(-1);
            return;
        }

        final int N = map.size();
        // The count precedes the pairs, each written as its key String and then the value from
        // ParcelUtil.writeValue.
        parcel.writeInt(N);
        Set entries = MapEx.keySet(map);
        if(null != entries) {
            Iterator myKey = entries.iterator();
            for(; myKey.hasNext();) {
                String oneKey = (String)myKey.next();
                parcel.writeString(oneKey);
                Object oneValue = MapEx.getOrDefault(map,oneKey,null);
                ParcelUtil.writeValue(parcel,oneValue);
            }
        }
    }

    /**
     * Writes the Bundle contents to a Parcel, typically in order for
     * it to be passed through an IBinder connection.
     *
     * @param parcel The parcel to copy this bundle to.
     */
    public void writeContents(Parcel parcel, int recursion) {
        boolean hasReadWriteHelper = hasReadWriteHelper(parcel);
        // With a read/write helper, the bundle is decoded so the live map is what gets written.
        if (hasReadWriteHelper) {
            // 恢复mValues
            unparcelIfNeeded();
        }
        ConcurrentHashMap<String, Object> v = null;

        synchronized (this) {
            // Still-parcelled bytes are written verbatim behind their length and the magic,
            // skipping a decode and re-encode; the sentinel writes 0 alone.
            if (mParcelledData != null) {
                if (mParcelledData == NoImagePreloadHolder.EMPTY) {
                    parcel.writeInt(0);
                } else {
                    int length = mParcelledData.dataSize();
                    parcel.writeInt(length);
                    parcel.writeInt(BUNDLE_MAGIC);
                    parcel.appendFrom(mParcelledData, 0, length);
                }
                return;
            }
            // The map reference is taken under the lock, then written outside it.
            v = mValues;
        }

        if (v != null && v.size() > 0) {
            // Back-patched length: with oldPos 20 the magic sits at 24 and startPos is 28; if the
            // map ends at 88, 60 is written at 20 and the position returns to 88. The length
            // excludes the magic, as setParcelledData expects.
            int oldPos = parcel.dataPosition();
            parcel.writeInt(-1); // dummy, will hold length
            parcel.writeInt(BUNDLE_MAGIC);

            int startPos = parcel.dataPosition();
            writeMap(parcel, v);
            int endPos = parcel.dataPosition();

            // write the correct length for the bundle
            parcel.setDataPosition(oldPos);
            parcel.writeInt(endPos - startPos);
            parcel.setDataPosition(endPos);
        } else {
            // A null or empty map is written as 0, which setParcelledData reads back as the empty
            // sentinel.
            parcel.writeInt(0);
        }

    }
}
