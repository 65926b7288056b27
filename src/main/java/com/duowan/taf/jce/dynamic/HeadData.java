/*
 * Holds a JCE type and struct field tag pair, with instances pooled through one shared factory
 * built with a maximum size of 100. Callers take an instance with obtain and hand it back with
 * revert, and the factory's reset hook zeroes both fields and counts each reset.
 */
package com.duowan.taf.jce.dynamic;

import java.util.concurrent.atomic.AtomicInteger;

public class HeadData {
    /**
     * The jce type.
     */
    public byte type;
    /**
     * The tag of struct field.
     */
    public int tag;

    public void clear() {
        type = 0;
        tag = 0;
    }

    public static HeadData obtain() {
        return HeadDataPoolsFactory.getInstance().obtain();
    }

    public static void revert(HeadData headData) {
        HeadDataPoolsFactory.getInstance().recycle(headData);
    }

    public static class HeadDataPoolsFactory extends AbsPoolFactory<HeadData> {
        public static final HeadDataPoolsFactory instance = new HeadDataPoolsFactory(100);
        AtomicInteger mNewCount = new AtomicInteger();
        public AtomicInteger resetCount = new AtomicInteger();

        public HeadDataPoolsFactory(int maxSize) {
            super(maxSize);
        }

        public static HeadDataPoolsFactory getInstance() {
            return instance;
        }

        @Override
        public HeadData createObject() {
            return new HeadData();
        }

        @Override
        public void resetObject(HeadData o) {
            // The counter goes up even when o is null, so it counts reset calls rather than
            // objects actually cleared.
            resetCount.incrementAndGet();
            if (o != null) {
                o.clear();
            }
        }
    }

}
