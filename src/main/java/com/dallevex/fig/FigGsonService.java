/*
 * Supplies one lazily created ISerializationService whose deserialize hands the JSON string and
 * target Type straight to a single shared Gson.
 */
package com.dallevex.fig;

import com.google.gson.Gson;
import com.draviria.krouter.ISerializationService;

import java.lang.reflect.Type;

public class FigGsonService implements ISerializationService {

    /**
     * Double-checked locking: the unlocked null test skips the monitor once built, and the second
     * test inside lock stops two racing threads from each creating an instance.
     */
    public static FigGsonService getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FigGsonService();
                }
            }
        }
        return instance;
    }

    public Gson gson = new Gson();
    public static volatile FigGsonService instance;
    public static final Object lock = new Object();

    @Override
    public <T> T deserialize(String s, Type type) {
        return gson.fromJson(s, type);
    }
}
