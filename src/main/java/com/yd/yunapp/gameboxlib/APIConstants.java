/*
 * Groups four marker annotations for audio/video data type, encoding type, video quality and mock
 * info, each retained in class files but not at runtime.
 */
package com.yd.yunapp.gameboxlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class APIConstants {
    @Retention(RetentionPolicy.CLASS)
    public @interface AVDataType {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface AVEncodeType {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface VideoQuality {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface MockInfo {
    }
}
