/*
 * Holds internal encoder constant groups and AttrUtil, which builds two preset attribute sets over
 * the same ten keys. Each call returns a new HYCAttributes, so callers may change it without
 * touching other instances.
 */
package com.dallevex.hyencoder;

public class InnerDefine {
    public static class BitrateMode {
    }

    public static class Preset {
    }

    public static class Profile {
    }

    public static class Level {
    }

    public static class AttrUtil {
        public static HYCAttributes defaultAttributes() {
            final HYCAttributes attributes = new HYCAttributes();
            // Defaults here: key-frame interval 3, level 31, two threads, and zero for B-frames,
            // refs, lookahead and negativeFeedback.
            attributes.putInt("attr_uint32_keyFrameInterval", 3);
            attributes.putInt("attr_uint32_rcMode", 2);
            attributes.putInt("attr_uint32_profile", 4);
            attributes.putInt("attr_uint32_level", 31);
            attributes.putInt("attr_uint32_preset", 1);
            attributes.putInt("attr_uint32_numOfBFrame", 0);
            attributes.putInt("attr_uint32_threads", 2);
            attributes.putInt("attr_uint32_refs", 0);
            attributes.putInt("attr_uint32_lookahead", 0);
            attributes.putInt("attr_uint32_negativeFeedback", 0);
            return attributes;
        }

        public static HYCAttributes alternateAttributes() {
            final HYCAttributes attributes = new HYCAttributes();
            attributes.putInt("attr_uint32_keyFrameInterval", 3);
            // Differs from defaultAttributes only in rcMode 3 instead of 2, profile 0 instead of 4
            // and preset 0 instead of 1.
            attributes.putInt("attr_uint32_rcMode", 3);
            attributes.putInt("attr_uint32_profile", 0);
            attributes.putInt("attr_uint32_level", 31);
            attributes.putInt("attr_uint32_preset", 0);
            attributes.putInt("attr_uint32_numOfBFrame", 0);
            attributes.putInt("attr_uint32_threads", 2);
            attributes.putInt("attr_uint32_refs", 0);
            attributes.putInt("attr_uint32_lookahead", 0);
            attributes.putInt("attr_uint32_negativeFeedback", 0);
            return attributes;
        }
    }
}
