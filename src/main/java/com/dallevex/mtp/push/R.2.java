package com.dallevex.mtp.push;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int hwpush_ab_bottom_emui = 2131232285;
    public static final int hwpush_background_emui = 2131232286;
    public static final int hwpush_btn_check_off_emui = 2131232287;
    public static final int hwpush_btn_check_off_pressed_emui = 2131232288;
    public static final int hwpush_btn_check_on_emui = 2131232289;
    public static final int hwpush_btn_check_on_pressed_emui = 2131232290;
    public static final int hwpush_ic_cancel = 2131232291;
    public static final int hwpush_ic_cancel_light = 2131232292;
    public static final int hwpush_ic_toolbar_advance = 2131232293;
    public static final int hwpush_ic_toolbar_back = 2131232294;
    public static final int hwpush_ic_toolbar_collect = 2131232295;
    public static final int hwpush_ic_toolbar_delete = 2131232296;
    public static final int hwpush_ic_toolbar_multiple = 2131232297;
    public static final int hwpush_ic_toolbar_multiple1 = 2131232298;
    public static final int hwpush_ic_toolbar_refresh = 2131232299;
    public static final int hwpush_list_activated_emui = 2131232300;
    public static final int hwpush_list_icon = 2131232301;
    public static final int hwpush_main_icon = 2131232302;
    public static final int hwpush_no_collection = 2131232303;
    public static final int hwpush_pic_ab_number = 2131232304;
    public static final int hwpush_pic_ab_number_light = 2131232305;
    public static final int hwpush_progress = 2131232306;
    public static final int ic_launcher;
    public static final int stat_sys_third_app_notify = 2131233063;
    public static final int upsdk_cancel_bg = 2131233153;
    public static final int upsdk_cancel_normal = 2131233154;
    public static final int upsdk_cancel_pressed_bg = 2131233155;
    public static final int upsdk_third_download_bg = 2131233156;
    public static final int yy_bear_logo = 2131233231;

    static {
      ic_launcher = 2131232344;
    }

    private drawable() {
    }
  }

  public static final class id {
    public static final int action = 2131296332;
    public static final int allsize_textview = 2131296386;
    public static final int appsize_textview = 2131296392;
    public static final int cancel_bg = 2131296496;
    public static final int cancel_imageview = 2131296497;
    public static final int content_layout = 2131296569;
    public static final int content_textview = 2131296573;
    public static final int divider = 2131296646;
    public static final int download_info_progress = 2131296651;
    public static final int enable_service_text = 2131296678;
    public static final int hms_message_text = 2131297253;
    public static final int hms_progress_bar = 2131297254;
    public static final int hms_progress_text = 2131297255;
    public static final int name_layout = 2131297733;
    public static final int name_textview = 2131297734;
    public static final int push_big_bigtext_defaultView = 2131297887;
    public static final int push_big_bigview_defaultView = 2131297888;
    public static final int push_big_defaultView = 2131297889;
    public static final int push_big_notification = 2131297890;
    public static final int push_big_notification_content = 2131297891;
    public static final int push_big_notification_date = 2131297892;
    public static final int push_big_notification_icon = 2131297893;
    public static final int push_big_notification_icon2 = 2131297894;
    public static final int push_big_notification_title = 2131297895;
    public static final int push_big_pic_default_Content = 2131297896;
    public static final int push_big_text_notification_area = 2131297897;
    public static final int push_pure_bigview_banner = 2131297898;
    public static final int push_pure_bigview_expanded = 2131297899;
    public static final int scroll_layout = 2131298008;
    public static final int size_layout = 2131298051;
    public static final int third_app_dl_progress_text = 2131298166;
    public static final int third_app_dl_progressbar = 2131298167;
    public static final int third_app_warn_text = 2131298168;
    public static final int version_layout = 2131298435;
    public static final int version_textview = 2131298437;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_endisable_service = 2131492906;
    public static final int hms_download_progress = 2131493293;
    public static final int push_expandable_big_image_notification = 2131493446;
    public static final int push_expandable_big_text_notification = 2131493447;
    public static final int push_pure_pic_notification = 2131493449;
    public static final int upsdk_app_dl_progress_dialog = 2131493488;
    public static final int upsdk_ota_update_view = 2131493489;

    private layout() {
    }
  }

  public static final class string {
    public static final int app_name = 2131755141;
    public static final int hms_abort = 2131756074;
    public static final int hms_abort_message = 2131756075;
    public static final int hms_bindfaildlg_message = 2131756076;
    public static final int hms_bindfaildlg_title = 2131756077;
    public static final int hms_cancel = 2131756078;
    public static final int hms_check_failure = 2131756079;
    public static final int hms_checking = 2131756080;
    public static final int hms_confirm = 2131756081;
    public static final int hms_download_failure = 2131756082;
    public static final int hms_download_no_space = 2131756083;
    public static final int hms_download_retry = 2131756084;
    public static final int hms_downloading_loading = 2131756085;
    public static final int hms_install = 2131756086;
    public static final int hms_install_message = 2131756087;
    public static final int hms_push_channel = 2131756088;
    public static final int hms_push_google = 2131756089;
    public static final int hms_push_vmall = 2131756090;
    public static final int hms_retry = 2131756091;
    public static final int hms_update = 2131756092;
    public static final int hms_update_continue = 2131756093;
    public static final int hms_update_message = 2131756094;
    public static final int hms_update_message_new = 2131756095;
    public static final int hms_update_nettype = 2131756096;
    public static final int hms_update_title = 2131756097;
    public static final int push_cat_body = 2131756703;
    public static final int push_cat_head = 2131756704;
    public static final int system_default_channel = 2131757074;
    public static final int upsdk_app_download_info_new = 2131757263;
    public static final int upsdk_app_download_installing = 2131757264;
    public static final int upsdk_app_size = 2131757265;
    public static final int upsdk_app_version = 2131757266;
    public static final int upsdk_appstore_install = 2131757267;
    public static final int upsdk_apptouch_store_url = 2131757268;
    public static final int upsdk_cancel = 2131757269;
    public static final int upsdk_checking_update_prompt = 2131757270;
    public static final int upsdk_choice_update = 2131757271;
    public static final int upsdk_detail = 2131757272;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131757273;
    public static final int upsdk_mobile_dld_warn = 2131757274;
    public static final int upsdk_no_available_network_prompt_toast = 2131757275;
    public static final int upsdk_ota_app_name = 2131757276;
    public static final int upsdk_ota_cancel = 2131757277;
    public static final int upsdk_ota_force_cancel_new = 2131757278;
    public static final int upsdk_ota_notify_updatebtn = 2131757279;
    public static final int upsdk_ota_title = 2131757280;
    public static final int upsdk_storage_utils = 2131757281;
    public static final int upsdk_store_url = 2131757282;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131757283;
    public static final int upsdk_third_app_dl_install_failed = 2131757284;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131757285;
    public static final int upsdk_update_check_no_new_version = 2131757286;

    private string() {
    }
  }

  public static final class color {

    public static final int emui_color_gray_1 = 2131100163;
    public static final int emui_color_gray_10 = 2131100164;
    public static final int emui_color_gray_7 = 2131100165;

    public static final int upsdk_color_gray_1 = 2131100634;
    public static final int upsdk_color_gray_10 = 2131100635;
    public static final int upsdk_color_gray_7 = 2131100636;

    private color() {
    }
  }

  public static final class dimen {

    public static final int upsdk_margin_l = 2131166974;
    public static final int upsdk_margin_m = 2131166975;
    public static final int upsdk_margin_xs = 2131166976;
    public static final int upsdk_master_body_2 = 2131166977;
    public static final int upsdk_master_subtitle = 2131166978;

    private dimen() {
    }
  }

}
