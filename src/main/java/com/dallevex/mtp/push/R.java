package com.dallevex.mtp.push;

public final class R {
    private R() {
    }

	public static final class color {

		public static final int emui_color_gray_1 = 2131100234;
		public static final int emui_color_gray_10 = 2131100235;
		public static final int emui_color_gray_7 = 2131100236;
		public static final int upsdk_color_gray_1 = 2131100789;
		public static final int upsdk_color_gray_10 = 2131100790;
		public static final int upsdk_color_gray_7 = 2131100791;
	}

	public static final class dimen {

		public static final int upsdk_margin_l = 2131167054;
		public static final int upsdk_margin_m = 2131167055;
		public static final int upsdk_margin_xs = 2131167056;
		public static final int upsdk_master_body_2 = 2131167057;
		public static final int upsdk_master_subtitle = 2131167058;
	}

	public static final class id {

		public static final int action = 2131296340;
		public static final int allsize_textview = 2131296397;
		public static final int appsize_textview = 2131296406;
		public static final int cancel_bg = 2131296504;
		public static final int cancel_imageview = 2131296505;
		public static final int content_layout = 2131296595;
		public static final int content_textview = 2131296599;
		public static final int divider = 2131296684;
		public static final int download_info_progress = 2131296692;
		public static final int enable_service_text = 2131296714;
		public static final int hms_message_text = 2131297438;
		public static final int hms_progress_bar = 2131297439;
		public static final int hms_progress_text = 2131297440;
		public static final int name_layout = 2131297972;
		public static final int name_textview = 2131297973;
		public static final int push_big_bigtext_defaultView = 2131298123;
		public static final int push_big_bigview_defaultView = 2131298124;
		public static final int push_big_defaultView = 2131298125;
		public static final int push_big_notification = 2131298126;
		public static final int push_big_notification_content = 2131298127;
		public static final int push_big_notification_date = 2131298128;
		public static final int push_big_notification_icon = 2131298129;
		public static final int push_big_notification_icon2 = 2131298130;
		public static final int push_big_notification_title = 2131298131;
		public static final int push_big_pic_default_Content = 2131298132;
		public static final int push_big_text_notification_area = 2131298133;
		public static final int push_pure_bigview_banner = 2131298134;
		public static final int push_pure_bigview_expanded = 2131298135;
		public static final int push_pure_close = 2131298136;
		public static final int scroll_layout = 2131298254;
		public static final int size_layout = 2131298295;
		public static final int third_app_dl_progress_text = 2131298418;
		public static final int third_app_dl_progressbar = 2131298419;
		public static final int third_app_warn_text = 2131298420;
		public static final int version_layout = 2131298769;
		public static final int version_textview = 2131298771;
	}

	public static final class drawable {

		public static final int hwpush_ab_bottom_emui = 2131232564;
		public static final int hwpush_background_emui = 2131232565;
		public static final int hwpush_btn_check_off_emui = 2131232566;
		public static final int hwpush_btn_check_off_pressed_emui = 2131232567;
		public static final int hwpush_btn_check_on_emui = 2131232568;
		public static final int hwpush_btn_check_on_pressed_emui = 2131232569;
		public static final int hwpush_ic_cancel = 2131232570;
		public static final int hwpush_ic_cancel_light = 2131232571;
		public static final int hwpush_ic_toolbar_advance = 2131232572;
		public static final int hwpush_ic_toolbar_back = 2131232573;
		public static final int hwpush_ic_toolbar_collect = 2131232574;
		public static final int hwpush_ic_toolbar_delete = 2131232575;
		public static final int hwpush_ic_toolbar_multiple = 2131232576;
		public static final int hwpush_ic_toolbar_multiple1 = 2131232577;
		public static final int hwpush_ic_toolbar_refresh = 2131232578;
		public static final int hwpush_list_activated_emui = 2131232579;
		public static final int hwpush_list_icon = 2131232580;
		public static final int hwpush_main_icon = 2131232581;
		public static final int hwpush_no_collection = 2131232582;
		public static final int hwpush_pic_ab_number = 2131232583;
		public static final int hwpush_pic_ab_number_light = 2131232584;
		public static final int hwpush_progress = 2131232585;
		public static final int ic_launcher = 2131232625;
		public static final int push_pure_close = 2131233187;
		public static final int stat_sys_third_app_notify = 2131233317;
		public static final int upsdk_cancel_bg = 2131233404;
		public static final int upsdk_cancel_normal = 2131233405;
		public static final int upsdk_cancel_pressed_bg = 2131233406;
		public static final int upsdk_third_download_bg = 2131233407;
		public static final int yy_bear_logo = 2131233480;
	}

	public static final class layout {

		public static final int activity_endisable_service = 2131492906;
		public static final int hms_download_progress = 2131493354;
		public static final int push_expandable_big_image_notification = 2131493455;
		public static final int push_expandable_big_text_notification = 2131493456;
		public static final int push_pure_pic_notification_f6 = 2131493458;
		public static final int push_pure_pic_notification_f7 = 2131493459;
		public static final int push_pure_pic_notification_f8 = 2131493460;
		public static final int push_pure_pic_notification_f9 = 2131493461;
		public static final int push_pure_pic_notification_f9_275 = 2131493462;
		public static final int push_pure_pic_notification_f9_337 = 2131493463;
		public static final int upsdk_app_dl_progress_dialog = 2131493494;
		public static final int upsdk_ota_update_view = 2131493495;
        public static final int push_pure_pic_notification = 2131493449;
	}

	public static final class string {

		public static final int app_name = 2131755149;
		public static final int hms_abort = 2131756438;
		public static final int hms_abort_message = 2131756439;
		public static final int hms_bindfaildlg_message = 2131756440;
		public static final int hms_bindfaildlg_title = 2131756441;
		public static final int hms_cancel = 2131756442;
		public static final int hms_check_failure = 2131756443;
		public static final int hms_checking = 2131756444;
		public static final int hms_confirm = 2131756445;
		public static final int hms_download_failure = 2131756446;
		public static final int hms_download_no_space = 2131756447;
		public static final int hms_download_retry = 2131756448;
		public static final int hms_downloading_loading = 2131756449;
		public static final int hms_install = 2131756450;
		public static final int hms_install_message = 2131756451;
		public static final int hms_push_channel = 2131756452;
		public static final int hms_push_google = 2131756453;
		public static final int hms_push_vmall = 2131756454;
		public static final int hms_retry = 2131756455;
		public static final int hms_update = 2131756456;
		public static final int hms_update_continue = 2131756457;
		public static final int hms_update_message = 2131756458;
		public static final int hms_update_message_new = 2131756459;
		public static final int hms_update_nettype = 2131756460;
		public static final int hms_update_title = 2131756461;
		public static final int push_cat_body = 2131757064;
		public static final int push_cat_head = 2131757065;
		public static final int system_default_channel = 2131757425;
		public static final int upsdk_app_download_info_new = 2131757607;
		public static final int upsdk_app_download_installing = 2131757608;
		public static final int upsdk_app_size = 2131757609;
		public static final int upsdk_app_version = 2131757610;
		public static final int upsdk_appstore_install = 2131757611;
		public static final int upsdk_cancel = 2131757612;
		public static final int upsdk_checking_update_prompt = 2131757613;
		public static final int upsdk_choice_update = 2131757614;
		public static final int upsdk_detail = 2131757615;
		public static final int upsdk_getting_message_fail_prompt_toast = 2131757616;
		public static final int upsdk_mobile_dld_warn = 2131757617;
		public static final int upsdk_no_available_network_prompt_toast = 2131757618;
		public static final int upsdk_ota_app_name = 2131757619;
		public static final int upsdk_ota_cancel = 2131757620;
		public static final int upsdk_ota_force_cancel_new = 2131757621;
		public static final int upsdk_ota_notify_updatebtn = 2131757622;
		public static final int upsdk_ota_title = 2131757623;
		public static final int upsdk_storage_utils = 2131757624;
		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131757625;
		public static final int upsdk_third_app_dl_install_failed = 2131757626;
		public static final int upsdk_third_app_dl_sure_cancel_download = 2131757627;
		public static final int upsdk_update_check_no_new_version = 2131757628;
        public static final int upsdk_apptouch_store_url = 2131757268;
        public static final int upsdk_store_url = 2131757282;
	}
}
