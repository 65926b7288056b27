package com.dallevex.sm;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service manager: a process publishes a binder service under its interface's name, and callers
 * look it up by the interface. Lookups are answered from the services published in this process.
 */
public class HSM {
    private static volatile HSM sInstance;

    private final Map<String, IBinder> mServices = new ConcurrentHashMap<>();

    private HSM() {
    }

    public static HSM getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HSM.class) {
                if (sInstance == null) {
                    sInstance = new HSM();
                }
            }
        }
        return sInstance;
    }

    /** Publishes the service under name, the canonical name of the interface it implements. */
    public void registerService(String name, IBinder service) {
        mServices.put(name, service);
    }

    /** The service published for the interface, or null when none is. */
    public <T extends IInterface> T getService(Class<T> service) {
        IBinder binder = mServices.get(service.getCanonicalName());
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(service.getCanonicalName());
        return service.isInstance(local) ? service.cast(local) : null;
    }
}
