package com.duowan.taf.jce;

/** Decodes JCE bytes into a struct. */
public final class JceParser {
    private JceParser() {
    }

    /** Fills and returns the given struct, or null when there are no bytes or they do not decode. */
    public static <T extends JceStruct> T parseJce(byte[] data, T struct) {
        if (data == null || struct == null) {
            return null;
        }
        try {
            JceInputStream is = new JceInputStream(data);
            struct.readFrom(is);
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
