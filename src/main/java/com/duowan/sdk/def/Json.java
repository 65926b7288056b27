/*
 * Holds plain data classes mapped from JSON; SerializedName binds the JSON key subscribe_count to
 * subscribeCount.
 */
package com.duowan.sdk.def;

import com.google.gson.annotations.SerializedName;
import com.dallevex.mtp.utils.StringUtils;

public interface Json {
    class SubscribeInfoNotice {
        /**
         * Boxed Integer fields stay null when their key is absent, so readers should check before
         * unboxing.
         */
        public Integer pid;

        @SerializedName("subscribe_count")
         public Integer subscribeCount;
    }

    class  OMXConfigInfo {
        public final static int SUPPORT_BLACK = 0;
        public final static int SUPPORT_WHITE = 1;
        public final static int SUPPORT_GRAY = 2;

        public String model = "";
        public String manufacturer = "";
        public int supported;

        /**
         * True only when both strings are non-null and non-empty; the supported value is not
         * checked.
         */
        public boolean valid() {
            return  !StringUtils.isNullOrEmpty(model) && !StringUtils.isNullOrEmpty(manufacturer);
        }
    }
}
