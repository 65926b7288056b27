package com.dallevex.mtp.analytics;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 2131232615;
    }

    public static final class id {
        public static final int sensors_analytics_debug_mode_cancel = 2131298142;
        public static final int sensors_analytics_debug_mode_message = 2131298143;
        public static final int sensors_analytics_debug_mode_only = 2131298144;
        public static final int sensors_analytics_debug_mode_title = 2131298145;
        public static final int sensors_analytics_debug_mode_track = 2131298146;
        public static final int sensors_analytics_loading = 2131298147;
        public static final int sensors_analytics_pairing_code = 2131298148;
        public static final int sensors_analytics_rotate_layout = 2131298149;
        public static final int sensors_analytics_tag_view_activity = 2131298150;
        public static final int sensors_analytics_tag_view_fragment_name = 2131298151;
        public static final int sensors_analytics_tag_view_fragment_name2 = 2131298152;
        public static final int sensors_analytics_tag_view_id = 2131298153;
        public static final int sensors_analytics_tag_view_ignored = 2131298154;
        public static final int sensors_analytics_tag_view_onclick_timestamp = 2131298155;
        public static final int sensors_analytics_tag_view_properties = 2131298156;
        public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131298157;
        public static final int sensors_analytics_tag_view_value = 2131298158;
        public static final int sensors_analytics_tag_view_webview = 2131298159;
        public static final int sensors_analytics_tag_view_webview_visual = 2131298160;
        public static final int sensors_analytics_verification_code_title = 2131298161;
        public static final int sensorsdata_analytics_loading_image1 = 2131298162;
        public static final int sensorsdata_analytics_loading_image2 = 2131298163;
        public static final int sensorsdata_analytics_loading_image3 = 2131298164;
        public static final int sensorsdata_analytics_loading_image4 = 2131298165;
    }

    public static final class layout {
        public static final int sensors_analytics_debug_mode_dialog_content = 2131493427;
        public static final int sensors_analytics_dialog_loading = 2131493428;
        public static final int sensors_analytics_verification_code = 2131493429;
    }

    public static final class string {
        public static final int app_name = 2131755146;
    }
}
