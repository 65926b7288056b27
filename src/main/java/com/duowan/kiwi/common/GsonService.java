/*
 * Supplies one lazily created, shared Gson instance that implements the router's deserialize call.
 */
package com.duowan.kiwi.common;

import com.google.gson.Gson;
import com.draviria.krouter.ISerializationService;

import java.lang.reflect.Type;

public class GsonService implements ISerializationService {

    /**
     * Volatile so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile GsonService sInstance;
    private static final Object LOCK = new Object();

    private Gson gson;

    private GsonService() {
        gson = new Gson();
    }

    /**
     * The second null check inside LOCK stops two racing threads from each creating an instance.
     */
    public static GsonService getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new GsonService();
                }
            }
        }
        return sInstance;
    }

    @Override
    public <T> T deserialize(String data, Type type) {
        return gson.fromJson(data, type);
    }
}
