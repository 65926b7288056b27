package com.duowan.persistent.utils;

import android.os.Parcel;

/**
 * Typed values in a Parcel; a value that can't be read comes back as an ErrorObject.
 */
public class ParcelUtil {

    public static final class ErrorObject {
        public final Throwable cause;

        public ErrorObject(Throwable cause) {
            this.cause = cause;
        }
    }

    public static Object readValue(Parcel parcel, ClassLoader loader) {
        try {
            return parcel.readValue(loader);
        } catch (RuntimeException e) {
            return new ErrorObject(e);
        }
    }

    public static void writeValue(Parcel parcel, Object value) {
        parcel.writeValue(value);
    }
}
