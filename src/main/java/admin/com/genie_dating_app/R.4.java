package admin.com.genie_dating_app;

public final class R {

    public static final class menu {
        public static int activity_full_screen_drawer = 2131689472;
        public static int activity_main_drawer = 2131689473;
        public static int full_screen = 2131689474;
        public static int main = 2131689475;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131755008;
        public static int blurrcofee = 2131755009;
        public static int chat = 2131755010;
        public static int comingsoon = 2131755011;
        public static int credits = 2131755012;
        public static int cups = 2131755013;
        public static int fb = 2131755014;
        public static int fb_orange = 2131755015;
        public static int ferfriend = 2131755016;
        public static int frame = 2131755017;
        public static int genie = 2131755018;
        public static int genie_app_icon = 2131755019;
        public static int ic_heart = 2131755020;
        public static int ic_launcher = 2131755021;
        public static int ic_launcher_latest = 2131755022;
        public static int ic_launcher_round = 2131755023;
        public static int ic_msg = 2131755024;
        public static int ic_reveal = 2131755025;
        public static int insta = 2131755026;
        public static int insta_orange = 2131755027;
        public static int live = 2131755028;
        public static int logo = 2131755029;
        public static int notes_cofee = 2131755030;
        public static int tiktok = 2131755031;
        public static int tiktok_organ = 2131755032;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int anim_send_crush_new = 2131886081;
        public static int animation_side_nav_alert = 2131886082;
        public static int click_to_understand = 2131886130;
        public static int crush_req_swipe = 2131886135;
        public static int fetch_anim = 2131886136;
        public static int live = 2131886144;
        public static int loader_after_buying_coins = 2131886145;
        public static int loader_before_buying = 2131886146;
        public static int loading = 2131886147;
        public static int rocket_boost_transpanet = 2131886150;
        public static int switching_dual_mode = 2131886153;
        public static int switching_single_mode = 2131886154;
        public static int white22 = 2131886156;

        private raw() {
        }
    }

    public static final class string {
        public static int First_name = 2131951616;
        public static int abcd_21 = 2131951644;
        public static int about_me = 2131951645;
        public static int action_settings = 2131951646;
        public static int age = 2131951647;
        public static int allow_location_permission = 2131951648;
        public static int allyouneed = 2131951649;
        public static int alphanumeric_input = 2131951650;
        public static int already_used_your_qjump = 2131951651;
        public static int always_permission_text = 2131951652;
        public static int anearly = 2131951656;
        public static int app_id = 2131951657;
        public static int app_name = 2131951658;
        public static int app_secret = 2131951659;
        public static int area_name = 2131951661;
        public static int at_the_rate = 2131951662;
        public static int available_colon = 2131951663;
        public static int base_url = 2131951664;
        public static int best_to_check_sll_your_likes = 2131951665;
        public static int ble_not_supported = 2131951666;
        public static int ble_uuid = 2131951667;
        public static int body_type = 2131951668;
        public static int bullet_1 = 2131951675;
        public static int bullet_2 = 2131951676;
        public static int bullet_3 = 2131951677;
        public static int buy_coins = 2131951678;
        public static int buy_coins_n_then_utilize_your_coins_to_activate_qjump = 2131951679;
        public static int by_signingin_you_agree_to_our_terms_privacy_policy = 2131951680;
        public static int cancel_underline = 2131951688;
        public static int car_model = 2131951689;
        public static int choose_the_number_of_jumps_you_want_to_unlock = 2131951693;
        public static int claimyourcofee = 2131951694;
        public static int close = 2131951697;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951698;
        public static int com_google_firebase_crashlytics_version_control_info = 2131951699;
        public static int comapny = 2131951723;
        public static int comp_note = 2131951742;
        public static int compatibility_score = 2131951743;
        public static int complete_later = 2131951744;
        public static int connect_with_instagram = 2131951745;
        public static int connected = 2131951746;
        public static int continue_alert_text = 2131951747;
        public static int continue_underline = 2131951748;
        public static int continue_without_opinions_underline = 2131951749;
        public static int creditbalance = 2131951752;
        public static int crush_req_guidelines = 2131951753;
        public static int default_web_client_id = 2131951754;
        public static int disconnected = 2131951757;
        public static int do_not_fret = 2131951759;
        public static int dummy_button = 2131951762;
        public static int dummy_content = 2131951763;
        public static int duplicated_name = 2131951764;
        public static int education = 2131951765;
        public static int enjoy = 2131951766;
        public static int enjoyafree = 2131951767;
        public static int enteryournumber = 2131951768;
        public static int error_bluetooth_not_supported = 2131951770;
        public static int exla = 2131951772;
        public static int fb_account_kit_token = 2131951780;
        public static int fb_ak_login_protocol_scheme = 2131951781;
        public static int fb_app_id = 2131951782;
        public static int fb_client_token = 2131951783;
        public static int female = 2131951785;
        public static int fill_any_2_to_show_on_your_profile = 2131951786;
        public static int firebase_database_url = 2131951787;
        public static int followus = 2131951788;
        public static int font_Avenir_light = 2131951789;
        public static int font_Avenir_medium = 2131951790;
        public static int forbeingearly = 2131951791;
        public static int forgot_password = 2131951792;
        public static int free_promotion = 2131951793;
        public static int free_promotion2 = 2131951794;
        public static int free_promotion2_latest = 2131951795;
        public static int full_name = 2131951796;
        public static int full_opinion_history_underline = 2131951797;
        public static int gcm_defaultSenderId = 2131951798;
        public static int gender = 2131951799;
        public static int genie_image_guidelines = 2131951800;
        public static int genieis = 2131951801;
        public static int get_user_info_url = 2131951802;
        public static int google_api_key = 2131951803;
        public static int google_app_id = 2131951804;
        public static int google_crash_reporting_api_key = 2131951805;
        public static int google_storage_bucket = 2131951806;
        public static int got_to_wish_settings = 2131951807;
        public static int gph_attibution_back = 2131951808;
        public static int gph_choose_emoji = 2131951811;
        public static int gph_choose_gif = 2131951812;
        public static int gph_choose_sticker = 2131951813;
        public static int gph_copy = 2131951816;
        public static int gph_copy_link = 2131951817;
        public static int gph_emoji = 2131951818;
        public static int gph_error_generic_list_loading = 2131951819;
        public static int gph_error_no_gifs_found = 2131951821;
        public static int gph_gifs = 2131951825;
        public static int gph_more_by = 2131951827;
        public static int gph_more_creator = 2131951829;
        public static int gph_recents = 2131951830;
        public static int gph_remove = 2131951831;
        public static int gph_results_count = 2131951832;
        public static int gph_retry = 2131951833;
        public static int gph_search_giphy = 2131951834;
        public static int gph_search_giphy_stickers = 2131951835;
        public static int gph_search_giphy_text = 2131951836;
        public static int gph_share = 2131951838;
        public static int gph_stickers = 2131951839;
        public static int gph_text = 2131951840;
        public static int gph_view_on_giphy = 2131951842;
        public static int heading_one = 2131951843;
        public static int heading_one_three_star = 2131951844;
        public static int heading_one_two_star = 2131951845;
        public static int heading_three = 2131951846;
        public static int heading_three_star = 2131951847;
        public static int heading_three_two_star = 2131951848;
        public static int heading_top_ten_profiles = 2131951849;
        public static int hello_blank_fragment = 2131951850;
        public static int hereweeven = 2131951851;
        public static int hint_send_crush = 2131951853;
        public static int hold_and_drag_to_change_order_nclick_once_to_delete = 2131951854;
        public static int hold_drage = 2131951855;
        public static int however_if_you_are_sure_the_system_has_made_an_error_you_may_be_able_to_request_a_manual_verification_please_read_image_guidelines_5_6_carefully_before_asking_for_a_manual_verification = 2131951856;
        public static int however_you_can_purchase_more_using_coins = 2131951857;
        public static int i_am_a = 2131951858;
        public static int initials = 2131951860;
        public static int is = 2131951861;
        public static int job_title_company = 2131951863;
        public static int kismet_anon_mode_1 = 2131951864;
        public static int kismet_anon_mode_2 = 2131951865;
        public static int kismet_conn_guidelines = 2131951866;
        public static int kismet_invi_mode_1 = 2131951867;
        public static int kismet_invi_mode_2 = 2131951868;
        public static int kismet_toast = 2131951869;
        public static int label_data = 2131951870;
        public static int label_device_address = 2131951871;
        public static int label_state = 2131951872;
        public static int learn_mode_underline = 2131951873;
        public static int learn_more_same_league = 2131951874;
        public static int learn_more_swipe_settings = 2131951875;
        public static int likes_received_via_current_qjump = 2131951885;
        public static int likes_received_via_previous_qjump = 2131951886;
        public static int livenow = 2131951887;
        public static int lives_in = 2131951888;
        public static int location_permissions_text = 2131951889;
        public static int looking_for_love = 2131951890;
        public static int male = 2131951906;
        public static int menu_connect = 2131951929;
        public static int menu_disconnect = 2131951930;
        public static int menu_gallery = 2131951931;
        public static int menu_home = 2131951932;
        public static int menu_scan = 2131951933;
        public static int menu_send = 2131951934;
        public static int menu_share = 2131951935;
        public static int menu_slideshow = 2131951936;
        public static int menu_stop = 2131951937;
        public static int menu_tools = 2131951938;
        public static int message_2_selfie_screen = 2131951939;
        public static int model_name = 2131951941;
        public static int name = 2131952004;
        public static int name_as = 2131952005;
        public static int name_should_not_be_empty = 2131952006;
        public static int nav_header_desc = 2131952009;
        public static int nav_header_subtitle = 2131952010;
        public static int nav_header_title = 2131952011;
        public static int navigation_drawer_close = 2131952012;
        public static int navigation_drawer_open = 2131952013;
        public static int no_data = 2131952014;
        public static int noteslocation = 2131952017;
        public static int notification_enter = 2131952018;
        public static int notification_exit = 2131952019;
        public static int other = 2131952020;
        public static int places_key = 2131952031;
        public static int please_give_location_permission = 2131952035;
        public static int pls_go_to_settings = 2131952036;
        public static int preregistration = 2131952038;
        public static int project_id = 2131952039;
        public static int purchase_qjump = 2131952040;
        public static int purchase_qjump_more = 2131952041;
        public static int purchased_successfully_activate_the_qjump = 2131952042;
        public static int qjump = 2131952043;
        public static int qjump_is_active_now = 2131952044;
        public static int qjump_title = 2131952045;
        public static int qjump_title_blue = 2131952046;
        public static int qjump_will_expire_in = 2131952047;
        public static int read_genie_image_guidelines = 2131952048;
        public static int received_likes_title = 2131952049;
        public static int redirect_url = 2131952050;
        public static int retry_otp = 2131952051;
        public static int search_criteria = 2131952052;
        public static int skip_email_underline = 2131952061;
        public static int sooner_or_later_you_will_strike_gold = 2131952062;
        public static int start_capture = 2131952063;
        public static int stop_capture = 2131952065;
        public static int str_verify_text = 2131952066;
        public static int swipe_setting_guidelines = 2131952068;
        public static int switch_single_mode = 2131952069;
        public static int take_photo = 2131952070;
        public static int temp1 = 2131952071;
        public static int temp2 = 2131952072;
        public static int terms = 2131952073;
        public static int terms2 = 2131952074;
        public static int text_case_policy = 2131952075;
        public static int text_change_number = 2131952076;
        public static int text_privacy_policy = 2131952077;
        public static int text_privacy_policy2 = 2131952078;
        public static int title_activity_full_screen = 2131952079;
        public static int title_activity_fullscreen = 2131952080;
        public static int title_activity_insta_web_view = 2131952081;
        public static int title_activity_main = 2131952082;
        public static int title_activity_maps = 2131952083;
        public static int title_devices = 2131952084;
        public static int togetstarted = 2131952085;
        public static int too_many_swipes = 2131952086;
        public static int tutorial_1 = 2131952087;
        public static int txt_1 = 2131952088;
        public static int txt_1_learn_more_comp = 2131952089;
        public static int txt_2_learn_more_comp = 2131952090;
        public static int txt_3_learn_more_comp = 2131952091;
        public static int txt_crush_request = 2131952092;
        public static int txt_guidelines = 2131952093;
        public static int txt_if_u_think = 2131952094;
        public static int txt_reset_dislikes = 2131952095;
        public static int txt_single_mode_disabled = 2131952096;
        public static int txt_single_mode_enabled = 2131952097;
        public static int txt_singlemode_showcase = 2131952098;
        public static int txt_subscription = 2131952099;
        public static int underline_close = 2131952108;
        public static int university_name = 2131952109;
        public static int unknown_characteristic = 2131952110;
        public static int unknown_device = 2131952111;
        public static int unknown_service = 2131952112;
        public static int use_qjump_now = 2131952113;
        public static int voilated_terms = 2131952116;
        public static int watch_detailed_video_on_how_qjump_works = 2131952117;
        public static int watch_our_video = 2131952118;
        public static int wehaveadded = 2131952119;
        public static int whislistyouare = 2131952120;
        public static int wish_toast = 2131952121;
        public static int work_details = 2131952122;
        public static int you_will_get_more_on = 2131952123;
        public static int yourprofile = 2131952124;
        public static int yourprofile11 = 2131952125;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogStyle = 2132017155;
        public static int AppTheme = 2132017163;
        public static int AppThemeForFb = 2132017171;
        public static int AppThemeForFb2 = 2132017172;
        public static int AppThemeTextColorHighLight = 2132017173;
        public static int AppTheme_ActionBar = 2132017164;
        public static int AppTheme_AppBarOverlay = 2132017165;
        public static int AppTheme_Fullscreen = 2132017166;
        public static int AppTheme_NoActionBar = 2132017167;
        public static int AppTheme_NoTitleBar = 2132017168;
        public static int AppTheme_Picker = 2132017169;
        public static int AppTheme_PopupOverlay = 2132017170;
        public static int CustomBottomSheetDialogTheme = 2132017449;
        public static int CustomBottomSheetStyle = 2132017450;
        public static int DefaultNumberPickerTheme = 2132017451;
        public static int FullScreenDialogStyle = 2132017455;
        public static int FullscreenActionBarStyle = 2132017456;
        public static int FullscreenTheme = 2132017457;
        public static int MyCustomTabTextAppearance = 2132017498;
        public static int MyCustomTextAppearance = 2132017499;
        public static int MyCustomTextAppearance2 = 2132017500;
        public static int MyCustomTextAppearanceMatches = 2132017501;
        public static int MyCustomTextAppearance_rcvd_likes = 2132017502;
        public static int ThemeName = 2132017859;
        public static int ThemeOverlay_Android_ashsih_sep20_FullscreenContainer = 2132017860;
        public static int Widget_AppTheme_ActionBar_Fullscreen = 2132018045;
        public static int Widget_AppTheme_ButtonBar_Fullscreen = 2132018046;
        public static int datepicker = 2132018362;
        public static int mySpinnerItemStyle = 2132018363;
        public static int mySpinnerStyle = 2132018364;
        public static int splash_theme = 2132018365;

        private style() {
        }
    }

    public static final class styleable {
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = {2130969569, 2130969570};
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {2130969248, 2130969249};
        public static int NumberPicker_np_accessibilityDescriptionEnabled = 0;
        public static int NumberPicker_np_divider = 1;
        public static int NumberPicker_np_dividerColor = 2;
        public static int NumberPicker_np_dividerDistance = 3;
        public static int NumberPicker_np_dividerLength = 4;
        public static int NumberPicker_np_dividerThickness = 5;
        public static int NumberPicker_np_dividerType = 6;
        public static int NumberPicker_np_fadingEdgeEnabled = 7;
        public static int NumberPicker_np_fadingEdgeStrength = 8;
        public static int NumberPicker_np_formatter = 9;
        public static int NumberPicker_np_height = 10;
        public static int NumberPicker_np_hideWheelUntilFocused = 11;
        public static int NumberPicker_np_itemSpacing = 12;
        public static int NumberPicker_np_lineSpacingMultiplier = 13;
        public static int NumberPicker_np_max = 14;
        public static int NumberPicker_np_maxFlingVelocityCoefficient = 15;
        public static int NumberPicker_np_min = 16;
        public static int NumberPicker_np_order = 17;
        public static int NumberPicker_np_orientation = 18;
        public static int NumberPicker_np_scrollerEnabled = 19;
        public static int NumberPicker_np_selectedTextAlign = 20;
        public static int NumberPicker_np_selectedTextColor = 21;
        public static int NumberPicker_np_selectedTextSize = 22;
        public static int NumberPicker_np_selectedTextStrikeThru = 23;
        public static int NumberPicker_np_selectedTextUnderline = 24;
        public static int NumberPicker_np_selectedTypeface = 25;
        public static int NumberPicker_np_textAlign = 26;
        public static int NumberPicker_np_textColor = 27;
        public static int NumberPicker_np_textSize = 28;
        public static int NumberPicker_np_textStrikeThru = 29;
        public static int NumberPicker_np_textUnderline = 30;
        public static int NumberPicker_np_typeface = 31;
        public static int NumberPicker_np_value = 32;
        public static int NumberPicker_np_wheelItemCount = 33;
        public static int NumberPicker_np_width = 34;
        public static int NumberPicker_np_wrapSelectorWheel = 35;
        public static int[] NumberPicker = {2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679};
        public static int RangeSeekBar_DEFAULT_MAXIMUM = 0;
        public static int RangeSeekBar_DEFAULT_MINIMUM = 1;
        public static int RangeSeekBar_absoluteMaxValue = 2;
        public static int RangeSeekBar_absoluteMinValue = 3;
        public static int RangeSeekBar_singleThumb = 4;
        public static int[] RangeSeekBar = {2130968577, 2130968578, 2130968581, 2130968582, 2130969921};
        public static int SemiCircleArcProgressBar_percent = 0;
        public static int SemiCircleArcProgressBar_progressBarColor = 1;
        public static int SemiCircleArcProgressBar_progressBarWidth = 2;
        public static int SemiCircleArcProgressBar_progressPlaceHolderColor = 3;
        public static int SemiCircleArcProgressBar_progressPlaceHolderWidth = 4;
        public static int[] SemiCircleArcProgressBar = {2130969716, 2130969763, 2130969768, 2130969769, 2130969770};
        public static int TextView_Avenirfont = 0;
        public static int[] TextView = {2130968576};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132148225;
        public static int network_security_config = 2132148227;

        private xml() {
        }
    }
}
