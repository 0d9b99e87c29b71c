package uk.co.peldaria.music.radio;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int amber_200 = 2131100672;

    public static final int white = 2131100673;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_back = 2131231488;

    public static final int ic_baseline_favorite_24 = 2131231489;

    public static final int ic_baseline_favorite_border_24 = 2131231490;

    public static final int ic_baseline_pause_24 = 2131231491;

    public static final int ic_baseline_play_arrow_24 = 2131231492;

    public static final int ic_indicator_active = 2131231493;

    public static final int ic_indicator_inactive = 2131231494;

    public static final int ic_month_dateneutral = 2131231495;

    public static final int ic_play = 2131231004;

    public static final int ic_queue_favourites_bg = 2131231088;

    public static final int ic_queue_favourites_clicked = 2131231093;

    public static final int ic_radio = 2131231496;

    public static final int ic_smenu_country = 2131231497;

    public static final int ic_smenu_favorite = 2131231498;

    public static final int ic_smenu_language = 2131231499;

    public static final int ic_smenu_recent = 2131231500;

    public static final int ic_smenu_tags = 2131231501;

    public static final int ic_stop = 2131231096;

    public static final int logo = 2131231502;

    public static final int tutor_step1 = 2131231503;

    public static final int tutor_step2 = 2131231504;
  }

  public static final class id {
    private id() {}

    public static final int PlayerFragment = 2131362816;

    public static final int action_homeFragment_to_favouritesFragment = 2131362837;

    public static final int action_homeFragment_to_recentFragment = 2131362838;

    public static final int action_homeFragment_to_stationFragment = 2131362836;

    public static final int banner_top = 2131362844;

    public static final int banner_top_container = 2131362843;

    public static final int btn_ad_settings = 2131362853;

    public static final int categoriesFragment = 2131362817;

    public static final int countriesFragment = 2131362818;

    public static final int homeFragment = 2131362819;

    public static final int image_fav = 2131362205;

    public static final int image_indicator1 = 2131362858;

    public static final int image_indicator2 = 2131362859;

    public static final int image_next = 2131362211;

    public static final int image_next_start = 2131362860;

    public static final int image_play_stop = 2131362213;

    public static final int image_prev = 2131362214;

    public static final int image_radio = 2131362841;

    public static final int layout_empty_fav_recent = 2131362847;

    public static final int layout_native = 2131362862;

    public static final int main_layout = 2131362854;

    public static final int menu_countries = 2131362822;

    public static final int menu_favourites = 2131362825;

    public static final int menu_languages = 2131362824;

    public static final int menu_recents = 2131362826;

    public static final int menu_tags = 2131362823;

    public static final int nav_host_fragment_content_main = 2131362821;

    public static final int player_layout = 2131362840;

    public static final int progress_bar = 2131362398;

    public static final int rateItem = 2131362832;

    public static final int recent_item = 2131362829;

    public static final int recycler_view_base = 2131362846;

    public static final int search = 2131362835;

    public static final int search_menu_item = 2131362830;

    public static final int settingsFragment = 2131362820;

    public static final int settings_item = 2131362834;

    public static final int shareItem = 2131362833;

    public static final int staticMenuCountryFilters = 2131362827;

    public static final int staticMenuGenreFilters = 2131362828;

    public static final int stations_item = 2131362831;

    public static final int switch_notif = 2131362852;

    public static final int tab_layout = 2131362850;

    public static final int text_cancel = 2131362539;

    public static final int text_continue = 2131362845;

    public static final int text_empty = 2131362848;

    public static final int text_next_start = 2131362861;

    public static final int text_now_playing = 2131362842;

    public static final int text_radio_name = 2131362549;

    public static final int text_start_browsing = 2131362849;

    public static final int toolbar = 2131362839;

    public static final int tutor_desc = 2131362857;

    public static final int tutor_image = 2131362855;

    public static final int tutor_title = 2131362856;

    public static final int view_pager = 2131362851;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_radio_main = 2131558656;

    public static final int activity_start = 2131558657;

    public static final int dialog_tutor = 2131558658;

    public static final int fragment_settings = 2131558659;

    public static final int layout_exit_dialog = 2131558660;

    public static final int radio_base_list = 2131558661;

    public static final int radio_fragment_home = 2131558662;

    public static final int radio_fragment_player = 2131558596;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_home = 2131623936;

    public static final int menu_search = 2131623937;
  }

  public static final class string {
    private string() {}

    public static final int ADJUST_APP_TOKEN = 2131951616;

    public static final int ADJUST_SECRET_ID = 2131951617;

    public static final int ADJUST_SECRET_INFO_1 = 2131951618;

    public static final int ADJUST_SECRET_INFO_2 = 2131951619;

    public static final int ADJUST_SECRET_INFO_3 = 2131951620;

    public static final int ADJUST_SECRET_INFO_4 = 2131951621;

    public static final int AMRGo = 2131951622;

    public static final int AMRVersion = 2131951623;

    public static final int AMR_experiment_detail = 2131951624;

    public static final int AMR_text_ad = 2131951625;

    public static final int AMR_text_ad_all_caps = 2131951626;

    public static final int AMR_text_adv_id = 2131951627;

    public static final int AMR_text_amr_sdk_version = 2131951628;

    public static final int AMR_text_app_id = 2131951629;

    public static final int AMR_text_available_networks = 2131951630;

    public static final int AMR_text_back = 2131951631;

    public static final int AMR_text_c = 2131951632;

    public static final int AMR_text_calculated = 2131951633;

    public static final int AMR_text_deneme = 2131951634;

    public static final int AMR_text_info_big = 2131951635;

    public static final int AMR_text_install = 2131951636;

    public static final int AMR_text_n = 2131951637;

    public static final int AMR_text_network = 2131951638;

    public static final int AMR_text_only_line = 2131951639;

    public static final int AMR_text_panel_popup_info = 2131951640;

    public static final int AMR_text_priority_1 = 2131951641;

    public static final int AMR_text_raw = 2131951642;

    public static final int AMR_text_read_more = 2131951643;

    public static final int AMR_text_s = 2131951644;

    public static final int AMR_text_sdk_information = 2131951645;

    public static final int AMR_text_sdk_version = 2131951646;

    public static final int AMR_text_sponsored = 2131951647;

    public static final int AMR_text_test_i = 2131951648;

    public static final int AMR_text_test_suite_adapterVersion = 2131951649;

    public static final int AMR_text_test_suite_appVer = 2131951650;

    public static final int AMR_text_test_suite_availableAdapters = 2131951651;

    public static final int AMR_text_test_suite_checkErrors = 2131951652;

    public static final int AMR_text_test_suite_consent = 2131951653;

    public static final int AMR_text_test_suite_error = 2131951654;

    public static final int AMR_text_test_suite_errorInfo = 2131951655;

    public static final int AMR_text_test_suite_experiment = 2131951656;

    public static final int AMR_text_test_suite_experiment_question = 2131951657;

    public static final int AMR_text_test_suite_getZones = 2131951658;

    public static final int AMR_text_test_suite_group = 2131951659;

    public static final int AMR_text_test_suite_isChild = 2131951660;

    public static final int AMR_text_test_suite_load = 2131951661;

    public static final int AMR_text_test_suite_name = 2131951662;

    public static final int AMR_text_test_suite_network = 2131951663;

    public static final int AMR_text_test_suite_networkError = 2131951664;

    public static final int AMR_text_test_suite_networkPlural = 2131951665;

    public static final int AMR_text_test_suite_networkSingular = 2131951666;

    public static final int AMR_text_test_suite_networkWarning = 2131951667;

    public static final int AMR_text_test_suite_noError = 2131951668;

    public static final int AMR_text_test_suite_noErrorInfo = 2131951669;

    public static final int AMR_text_test_suite_placement = 2131951670;

    public static final int AMR_text_test_suite_privacyStatus = 2131951671;

    public static final int AMR_text_test_suite_sdkVersion = 2131951672;

    public static final int AMR_text_test_suite_show = 2131951673;

    public static final int AMR_text_test_suite_supAdTypes = 2131951674;

    public static final int AMR_text_test_suite_title = 2131951675;

    public static final int AMR_text_test_suite_wait = 2131951676;

    public static final int AMR_text_test_suite_warningInfo = 2131951677;

    public static final int AMR_text_test_suite_zone = 2131951678;

    public static final int AMR_text_weight_fp = 2131951679;

    public static final int AMR_text_x = 2131951680;

    public static final int AdMost_continue_to_app = 2131951681;

    public static final int AdMost_go_text = 2131951682;

    public static final int AdMost_loading = 2131951683;

    public static final int AdMost_text_ad_all_caps = 2131951684;

    public static final int AdMost_text_skip = 2131951685;

    public static final int AdMost_text_sponsored = 2131951686;

    public static final int AdMost_text_x = 2131951687;

    public static final int AdMost_video_close = 2131951688;

    public static final int AdMost_video_connection_explanation = 2131951689;

    public static final int AdMost_video_connection_title = 2131951690;

    public static final int AdMost_video_continue = 2131951691;

    public static final int abc_action_bar_home_description = 2131951692;

    public static final int abc_action_bar_up_description = 2131951693;

    public static final int abc_action_menu_overflow_description = 2131951694;

    public static final int abc_action_mode_done = 2131951695;

    public static final int abc_activity_chooser_view_see_all = 2131951696;

    public static final int abc_activitychooserview_choose_application = 2131951697;

    public static final int abc_capital_off = 2131951698;

    public static final int abc_capital_on = 2131951699;

    public static final int abc_menu_alt_shortcut_label = 2131951700;

    public static final int abc_menu_ctrl_shortcut_label = 2131951701;

    public static final int abc_menu_delete_shortcut_label = 2131951702;

    public static final int abc_menu_enter_shortcut_label = 2131951703;

    public static final int abc_menu_function_shortcut_label = 2131951704;

    public static final int abc_menu_meta_shortcut_label = 2131951705;

    public static final int abc_menu_shift_shortcut_label = 2131951706;

    public static final int abc_menu_space_shortcut_label = 2131951707;

    public static final int abc_menu_sym_shortcut_label = 2131951708;

    public static final int abc_overrided = 2131951709;

    public static final int abc_prepend_shortcut_label = 2131951710;

    public static final int abc_search_hint = 2131951711;

    public static final int abc_searchview_description_clear = 2131951712;

    public static final int abc_searchview_description_query = 2131951713;

    public static final int abc_searchview_description_search = 2131951714;

    public static final int abc_searchview_description_submit = 2131951715;

    public static final int abc_searchview_description_voice = 2131951716;

    public static final int abc_shareactionprovider_share_with = 2131951717;

    public static final int abc_shareactionprovider_share_with_application = 2131951718;

    public static final int abc_toolbar_collapse_description = 2131951719;

    public static final int admob_id = 2131951720;

    public static final int androidx_startup = 2131951721;

    public static final int app_name = 2131951722;

    public static final int appbar_scrolling_view_behavior = 2131951723;

    public static final int bottom_sheet_behavior = 2131951724;

    public static final int bottomsheet_action_expand_halfway = 2131951725;

    public static final int byelab_ad = 2131951726;

    public static final int byelab_dialog_accept = 2131951727;

    public static final int byelab_dialog_text = 2131951728;

    public static final int byelab_dialog_thanks = 2131951729;

    public static final int byelab_dialog_title = 2131951730;

    public static final int byelab_text_tab = 2131951731;

    public static final int cancel_big = 2131951732;

    public static final int character_counter_content_description = 2131951733;

    public static final int character_counter_overflowed_content_description = 2131951734;

    public static final int character_counter_pattern = 2131951735;

    public static final int chip_text = 2131951736;

    public static final int clear_text_end_icon_content_description = 2131951737;

    public static final int com_crashlytics_android_build_id = 2131951738;

    public static final int common_google_play_services_enable_button = 2131951739;

    public static final int common_google_play_services_enable_text = 2131951740;

    public static final int common_google_play_services_enable_title = 2131951741;

    public static final int common_google_play_services_install_button = 2131951742;

    public static final int common_google_play_services_install_text = 2131951743;

    public static final int common_google_play_services_install_title = 2131951744;

    public static final int common_google_play_services_notification_channel_name = 2131951745;

    public static final int common_google_play_services_notification_ticker = 2131951746;

    public static final int common_google_play_services_unknown_issue = 2131951747;

    public static final int common_google_play_services_unsupported_text = 2131951748;

    public static final int common_google_play_services_update_button = 2131951749;

    public static final int common_google_play_services_update_text = 2131951750;

    public static final int common_google_play_services_update_title = 2131951751;

    public static final int common_google_play_services_updating_text = 2131951752;

    public static final int common_google_play_services_wear_update_text = 2131951753;

    public static final int common_open_on_phone = 2131951754;

    public static final int common_signin_button_text = 2131951755;

    public static final int common_signin_button_text_long = 2131951756;

    public static final int continue_big = 2131951757;

    public static final int copy = 2131951758;

    public static final int default_web_client_id = 2131951759;

    public static final int display_ad_dialog = 2131951760;

    public static final int error_icon_content_description = 2131951761;

    public static final int error_occurred = 2131951762;

    public static final int exo_controls_cc_disabled_description = 2131951763;

    public static final int exo_controls_cc_enabled_description = 2131951764;

    public static final int exo_controls_custom_playback_speed = 2131951765;

    public static final int exo_controls_fastforward_description = 2131951766;

    public static final int exo_controls_fullscreen_enter_description = 2131951767;

    public static final int exo_controls_fullscreen_exit_description = 2131951768;

    public static final int exo_controls_hide = 2131951769;

    public static final int exo_controls_next_description = 2131951770;

    public static final int exo_controls_overflow_hide_description = 2131951771;

    public static final int exo_controls_overflow_show_description = 2131951772;

    public static final int exo_controls_pause_description = 2131951773;

    public static final int exo_controls_play_description = 2131951774;

    public static final int exo_controls_playback_speed = 2131951775;

    public static final int exo_controls_previous_description = 2131951776;

    public static final int exo_controls_repeat_all_description = 2131951777;

    public static final int exo_controls_repeat_off_description = 2131951778;

    public static final int exo_controls_repeat_one_description = 2131951779;

    public static final int exo_controls_rewind_description = 2131951780;

    public static final int exo_controls_seek_bar_description = 2131951781;

    public static final int exo_controls_settings_description = 2131951782;

    public static final int exo_controls_show = 2131951783;

    public static final int exo_controls_shuffle_off_description = 2131951784;

    public static final int exo_controls_shuffle_on_description = 2131951785;

    public static final int exo_controls_stop_description = 2131951786;

    public static final int exo_controls_time_placeholder = 2131951787;

    public static final int exo_controls_vr_description = 2131951788;

    public static final int exo_download_completed = 2131951789;

    public static final int exo_download_description = 2131951790;

    public static final int exo_download_downloading = 2131951791;

    public static final int exo_download_failed = 2131951792;

    public static final int exo_download_notification_channel_name = 2131951793;

    public static final int exo_download_paused = 2131951794;

    public static final int exo_download_paused_for_network = 2131951795;

    public static final int exo_download_paused_for_wifi = 2131951796;

    public static final int exo_download_removing = 2131951797;

    public static final int exo_item_list = 2131951798;

    public static final int exo_media_action_repeat_all_description = 2131951799;

    public static final int exo_media_action_repeat_off_description = 2131951800;

    public static final int exo_media_action_repeat_one_description = 2131951801;

    public static final int exo_track_bitrate = 2131951802;

    public static final int exo_track_mono = 2131951803;

    public static final int exo_track_resolution = 2131951804;

    public static final int exo_track_role_alternate = 2131951805;

    public static final int exo_track_role_closed_captions = 2131951806;

    public static final int exo_track_role_commentary = 2131951807;

    public static final int exo_track_role_supplementary = 2131951808;

    public static final int exo_track_selection_auto = 2131951809;

    public static final int exo_track_selection_none = 2131951810;

    public static final int exo_track_selection_title_audio = 2131951811;

    public static final int exo_track_selection_title_text = 2131951812;

    public static final int exo_track_selection_title_video = 2131951813;

    public static final int exo_track_stereo = 2131951814;

    public static final int exo_track_surround = 2131951815;

    public static final int exo_track_surround_5_point_1 = 2131951816;

    public static final int exo_track_surround_7_point_1 = 2131951817;

    public static final int exo_track_unknown = 2131951818;

    public static final int expand_button_title = 2131951819;

    public static final int exposed_dropdown_menu_content_description = 2131951820;

    public static final int fab_transformation_scrim_behavior = 2131951821;

    public static final int fab_transformation_sheet_behavior = 2131951822;

    public static final int fb_client_token = 2131951823;

    public static final int fb_key = 2131951824;

    public static final int fcm_fallback_notification_channel_label = 2131951825;

    public static final int gcm_defaultSenderId = 2131951826;

    public static final int google_api_key = 2131951827;

    public static final int google_app_id = 2131951828;

    public static final int google_crash_reporting_api_key = 2131951829;

    public static final int google_storage_bucket = 2131951830;

    public static final int hide_bottom_view_on_scroll_behavior = 2131951831;

    public static final int icon_content_description = 2131951832;

    public static final int item_view_role_description = 2131951833;

    public static final int label = 2131951834;

    public static final int leaving = 2131951835;

    public static final int location_not_available_message = 2131951836;

    public static final int location_not_available_open_settings_message = 2131951837;

    public static final int location_not_available_open_settings_option = 2131951838;

    public static final int location_not_available_title = 2131951839;

    public static final int m3_ref_typeface_brand_medium = 2131951840;

    public static final int m3_ref_typeface_brand_regular = 2131951841;

    public static final int m3_ref_typeface_plain_medium = 2131951842;

    public static final int m3_ref_typeface_plain_regular = 2131951843;

    public static final int m3_sys_motion_easing_emphasized = 2131951844;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131951845;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131951846;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131951847;

    public static final int m3_sys_motion_easing_legacy = 2131951848;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131951849;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131951850;

    public static final int m3_sys_motion_easing_linear = 2131951851;

    public static final int m3_sys_motion_easing_standard = 2131951852;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131951853;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131951854;

    public static final int material_clock_display_divider = 2131951855;

    public static final int material_clock_toggle_content_description = 2131951856;

    public static final int material_hour_selection = 2131951857;

    public static final int material_hour_suffix = 2131951858;

    public static final int material_minute_selection = 2131951859;

    public static final int material_minute_suffix = 2131951860;

    public static final int material_motion_easing_accelerated = 2131951861;

    public static final int material_motion_easing_decelerated = 2131951862;

    public static final int material_motion_easing_emphasized = 2131951863;

    public static final int material_motion_easing_linear = 2131951864;

    public static final int material_motion_easing_standard = 2131951865;

    public static final int material_slider_range_end = 2131951866;

    public static final int material_slider_range_start = 2131951867;

    public static final int material_timepicker_am = 2131951868;

    public static final int material_timepicker_clock_mode_description = 2131951869;

    public static final int material_timepicker_hour = 2131951870;

    public static final int material_timepicker_minute = 2131951871;

    public static final int material_timepicker_pm = 2131951872;

    public static final int material_timepicker_select_time = 2131951873;

    public static final int material_timepicker_text_input_mode_description = 2131951874;

    public static final int mtrl_badge_numberless_content_description = 2131951875;

    public static final int mtrl_chip_close_icon_content_description = 2131951876;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131951877;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131951878;

    public static final int mtrl_picker_a11y_next_month = 2131951879;

    public static final int mtrl_picker_a11y_prev_month = 2131951880;

    public static final int mtrl_picker_announce_current_selection = 2131951881;

    public static final int mtrl_picker_cancel = 2131951882;

    public static final int mtrl_picker_confirm = 2131951883;

    public static final int mtrl_picker_date_header_selected = 2131951884;

    public static final int mtrl_picker_date_header_title = 2131951885;

    public static final int mtrl_picker_date_header_unselected = 2131951886;

    public static final int mtrl_picker_day_of_week_column_header = 2131951887;

    public static final int mtrl_picker_invalid_format = 2131951888;

    public static final int mtrl_picker_invalid_format_example = 2131951889;

    public static final int mtrl_picker_invalid_format_use = 2131951890;

    public static final int mtrl_picker_invalid_range = 2131951891;

    public static final int mtrl_picker_navigate_to_year_description = 2131951892;

    public static final int mtrl_picker_out_of_range = 2131951893;

    public static final int mtrl_picker_range_header_only_end_selected = 2131951894;

    public static final int mtrl_picker_range_header_only_start_selected = 2131951895;

    public static final int mtrl_picker_range_header_selected = 2131951896;

    public static final int mtrl_picker_range_header_title = 2131951897;

    public static final int mtrl_picker_range_header_unselected = 2131951898;

    public static final int mtrl_picker_save = 2131951899;

    public static final int mtrl_picker_text_input_date_hint = 2131951900;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131951901;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131951902;

    public static final int mtrl_picker_text_input_day_abbr = 2131951903;

    public static final int mtrl_picker_text_input_month_abbr = 2131951904;

    public static final int mtrl_picker_text_input_year_abbr = 2131951905;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131951906;

    public static final int mtrl_picker_toggle_to_day_selection = 2131951907;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131951908;

    public static final int mtrl_picker_toggle_to_year_selection = 2131951909;

    public static final int mtrl_timepicker_confirm = 2131951910;

    public static final int nav_app_bar_navigate_up_description = 2131951911;

    public static final int nav_app_bar_open_drawer_description = 2131951912;

    public static final int not_set = 2131951913;

    public static final int notification = 2131951914;

    public static final int offline_notification_text = 2131951915;

    public static final int offline_notification_title = 2131951916;

    public static final int offline_opt_in_confirm = 2131951917;

    public static final int offline_opt_in_confirmation = 2131951918;

    public static final int offline_opt_in_decline = 2131951919;

    public static final int offline_opt_in_message = 2131951920;

    public static final int offline_opt_in_title = 2131951921;

    public static final int one_signal_key = 2131951922;

    public static final int password_toggle_content_description = 2131951923;

    public static final int path_password_eye = 2131951924;

    public static final int path_password_eye_mask_strike_through = 2131951925;

    public static final int path_password_eye_mask_visible = 2131951926;

    public static final int path_password_strike_through = 2131951927;

    public static final int please_wait = 2131951928;

    public static final int preference_copied = 2131951929;

    public static final int project_id = 2131951930;

    public static final int r_enjoying_the_app = 2131951931;

    public static final int r_enjoying_the_app2 = 2131951932;

    public static final int r_maybe_later = 2131951933;

    public static final int r_maybe_later2 = 2131951934;

    public static final int r_not_now = 2131951935;

    public static final int r_rate_now = 2131951936;

    public static final int r_rate_now2 = 2131951937;

    public static final int radio_are_you_sure = 2131951938;

    public static final int radio_browse = 2131951939;

    public static final int radio_cancel = 2131951940;

    public static final int radio_channel_desc = 2131951941;

    public static final int radio_channel_name = 2131951942;

    public static final int radio_country = 2131951943;

    public static final int radio_fav_empty_text = 2131951944;

    public static final int radio_favourites = 2131951945;

    public static final int radio_genre = 2131951946;

    public static final int radio_language = 2131951947;

    public static final int radio_now_playing = 2131951948;

    public static final int radio_recent = 2131951949;

    public static final int radio_recent_empty_text = 2131951950;

    public static final int radio_remove = 2131951951;

    public static final int radio_remove_station = 2131951952;

    public static final int radio_remove_station_from_recent = 2131951953;

    public static final int radio_search = 2131951954;

    public static final int radio_start_browsing = 2131951955;

    public static final int radio_station_list = 2131951956;

    public static final int rate_us = 2131951957;

    public static final int s1 = 2131951958;

    public static final int s2 = 2131951959;

    public static final int s3 = 2131951960;

    public static final int s4 = 2131951961;

    public static final int s5 = 2131951962;

    public static final int s6 = 2131951963;

    public static final int s7 = 2131951964;

    public static final int search_menu_title = 2131951965;

    public static final int settings = 2131951966;

    public static final int share = 2131951967;

    public static final int share_text = 2131951968;

    public static final int static_notif_text = 2131951969;

    public static final int static_notif_title = 2131951970;

    public static final int status_bar_notification_info_overflow = 2131951971;

    public static final int summary_collapsed_preference_list = 2131951972;

    public static final int tedpermission_close = 2131951973;

    public static final int tedpermission_confirm = 2131951974;

    public static final int tedpermission_setting = 2131951975;

    public static final int thanks_for_your_evaluation = 2131951976;

    public static final int toast_message = 2131951977;

    public static final int tut_text_1 = 2131951978;

    public static final int tut_text_2 = 2131951979;

    public static final int tut_title_1 = 2131951980;

    public static final int tut_title_2 = 2131951981;

    public static final int ut_ad_is_loading = 2131951982;

    public static final int utils_audio = 2131951983;

    public static final int utils_camera = 2131951984;

    public static final int utils_cancel = 2131951985;

    public static final int utils_check = 2131951986;

    public static final int utils_checked = 2131951987;

    public static final int utils_document = 2131951988;

    public static final int utils_documents = 2131951989;

    public static final int utils_done = 2131951990;

    public static final int utils_error = 2131951991;

    public static final int utils_exit = 2131951992;

    public static final int utils_exit_ask = 2131951993;

    public static final int utils_exit_cancel = 2131951994;

    public static final int utils_exit_desc = 2131951995;

    public static final int utils_gallery = 2131951996;

    public static final int utils_image = 2131951997;

    public static final int utils_no_handler_type = 2131951998;

    public static final int utils_ok = 2131951999;

    public static final int utils_permission_not_granted = 2131952000;

    public static final int utils_please_wait = 2131952001;

    public static final int utils_rename_msg = 2131952002;

    public static final int utils_saved_to_gallery = 2131952003;

    public static final int utils_select = 2131952004;

    public static final int utils_selected = 2131952005;

    public static final int utils_share = 2131952006;

    public static final int utils_share_app_text = 2131952007;

    public static final int utils_share_msg = 2131952008;

    public static final int utils_something_went_wrong = 2131952009;

    public static final int utils_success = 2131952010;

    public static final int utils_successfully = 2131952011;

    public static final int utils_text_copied = 2131952012;

    public static final int utils_try = 2131952013;

    public static final int utils_tutorial = 2131952014;

    public static final int utils_video = 2131952015;

    public static final int v7_preference_off = 2131952016;

    public static final int v7_preference_on = 2131952017;

    public static final int you_are_about_to_leave = 2131952018;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Dialog_FullscreenContent = 2132018177;

    public static final int ToolbarTitle = 2132018176;
  }

  public static final class xml {
    private xml() {}

    public static final int admost_network_security_config = 2132148224;

    public static final int security_config = 2132148225;

    public static final int standalone_badge = 2132148226;

    public static final int standalone_badge_gravity_bottom_end = 2132148227;

    public static final int standalone_badge_gravity_bottom_start = 2132148228;

    public static final int standalone_badge_gravity_top_start = 2132148229;

    public static final int standalone_badge_offset = 2132148230;

    public static final int utils_provider_paths = 2132148231;
  }
}
