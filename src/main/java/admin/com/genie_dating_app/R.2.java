package admin.com.genie_dating_app;

public final class R {

  public static final class drawable {
    public static int ic_forward_thin = 0x7f080324;

    public static int ic_fullscreen = 0x7f080325;

    public static int ic_fullscreen_white = 0x7f080326;

    public static int ic_gen_settings = 0x7f080327;

    public static int ic_general_settings = 0x7f080328;

    public static int ic_genie_home = 0x7f080329;

    public static int ic_genie_info = 0x7f08032a;

    public static int ic_gif = 0x7f08032b;

    public static int ic_google = 0x7f08032c;

    public static int ic_heart_selected_opinion = 0x7f08032d;

    public static int ic_height_latest = 0x7f08032e;

    public static int ic_height_mix = 0x7f08032f;

    public static int ic_height_orange = 0x7f080330;

    public static int ic_hide = 0x7f080331;

    public static int ic_hint_chat_msg = 0x7f080332;

    public static int ic_home = 0x7f080333;

    public static int ic_icebreaker = 0x7f080334;

    public static int ic_image_down = 0x7f080335;

    public static int ic_image_up = 0x7f080336;

    public static int ic_info = 0x7f080337;

    public static int ic_info_circle = 0x7f080338;

    public static int ic_info_rectangle = 0x7f080339;

    public static int ic_instagram = 0x7f08033a;

    public static int ic_insuffucient_coins = 0x7f08033b;

    public static int ic_kids = 0x7f08033d;

    public static int ic_kids_latest = 0x7f08033e;

    public static int ic_kids_mix = 0x7f08033f;

    public static int ic_kids_orange = 0x7f080340;

    public static int ic_kids_status_latest = 0x7f080341;

    public static int ic_kids_status_mix = 0x7f080342;

    public static int ic_kids_status_orange = 0x7f080343;

    public static int ic_kismet_con_visibility = 0x7f080344;

    public static int ic_kismet_radar = 0x7f080345;

    public static int ic_launcher_background = 0x7f080346;

    public static int ic_launcher_foreground = 0x7f080347;

    public static int ic_launcher_vector = 0x7f080348;

    public static int ic_left_swipe = 0x7f080349;

    public static int ic_like = 0x7f08034a;

    public static int ic_likes = 0x7f08034b;

    public static int ic_likes_thick = 0x7f08034c;

    public static int ic_lives_in = 0x7f08034d;

    public static int ic_lives_in_latest = 0x7f08034e;

    public static int ic_lives_in_mix = 0x7f08034f;

    public static int ic_lives_in_orange_latest = 0x7f080350;

    public static int ic_loaction = 0x7f080351;

    public static int ic_location = 0x7f080352;

    public static int ic_location_history = 0x7f080353;

    public static int ic_location_permission = 0x7f080354;

    public static int ic_lock = 0x7f080355;

    public static int ic_locked_opinions = 0x7f080356;

    public static int ic_logout = 0x7f080357;

    public static int ic_looking_for = 0x7f080358;

    public static int ic_looking_for_orange = 0x7f080359;

    public static int ic_lucky_fingers_icon = 0x7f08035a;

    public static int ic_match = 0x7f08035e;

    public static int ic_match_calendar = 0x7f08035f;

    public static int ic_match_delete = 0x7f080360;

    public static int ic_menu_camera = 0x7f080361;

    public static int ic_menu_gallery = 0x7f080362;

    public static int ic_menu_manage = 0x7f080363;

    public static int ic_menu_send = 0x7f080364;

    public static int ic_menu_share = 0x7f080365;

    public static int ic_menu_slideshow = 0x7f080366;

    public static int ic_message_seen = 0x7f080367;

    public static int ic_message_sent = 0x7f080368;

    public static int ic_message_tips = 0x7f080369;

    public static int ic_mobile_circluar = 0x7f08036a;

    public static int ic_nearly_there_new = 0x7f08036f;

    public static int ic_new = 0x7f080370;

    public static int ic_next = 0x7f080371;

    public static int ic_no_crush_req = 0x7f080372;

    public static int ic_no_history = 0x7f080373;

    public static int ic_no_users_history = 0x7f080374;

    public static int ic_notification = 0x7f080375;

    public static int ic_notification_bell = 0x7f080376;

    public static int ic_offers_available = 0x7f080377;

    public static int ic_opinion_broken_heart = 0x7f080378;

    public static int ic_opinions_timing_clock = 0x7f080379;

    public static int ic_padlock = 0x7f08037b;

    public static int ic_pencil_white_filled = 0x7f08037e;

    public static int ic_person_images = 0x7f08037f;

    public static int ic_pets = 0x7f080380;

    public static int ic_pets_mix = 0x7f080381;

    public static int ic_pets_orange = 0x7f080382;

    public static int ic_play_btn_purple = 0x7f080383;

    public static int ic_play_video = 0x7f080384;

    public static int ic_play_video_app_explainer = 0x7f080385;

    public static int ic_play_video_white = 0x7f080386;

    public static int ic_political_view = 0x7f080387;

    public static int ic_political_view_latest = 0x7f080388;

    public static int ic_political_view_mix = 0x7f080389;

    public static int ic_political_view_orange = 0x7f08038a;

    public static int ic_premium = 0x7f08038b;

    public static int ic_profile_tutorial = 0x7f08038c;

    public static int ic_qjump_bg = 0x7f08038d;

    public static int ic_question_mark_with_bg = 0x7f08038e;

    public static int ic_read_terms = 0x7f08038f;

    public static int ic_real_life_in = 0x7f080390;

    public static int ic_real_life_sent = 0x7f080391;

    public static int ic_real_life_settings = 0x7f080392;

    public static int ic_refer_friend_bg = 0x7f080393;

    public static int ic_refresh = 0x7f080394;

    public static int ic_refresh_big = 0x7f080395;

    public static int ic_refresh_matches = 0x7f080396;

    public static int ic_reject = 0x7f080397;

    public static int ic_relationship_status_latest = 0x7f080398;

    public static int ic_relationship_status_mix = 0x7f080399;

    public static int ic_relationship_status_orange = 0x7f08039a;

    public static int ic_religion_latest = 0x7f08039b;

    public static int ic_religion_orange = 0x7f08039c;

    public static int ic_reveal_profile = 0x7f08039d;

    public static int ic_right_left_swipe = 0x7f08039e;

    public static int ic_right_swipe = 0x7f08039f;

    public static int ic_rocket = 0x7f0803a0;

    public static int ic_search_32 = 0x7f0803a1;

    public static int ic_send_kismet_conn = 0x7f0803a3;

    public static int ic_sent_crush_req = 0x7f0803a4;

    public static int ic_sexual_orientation_latest = 0x7f0803a5;

    public static int ic_sexual_orientation_mix = 0x7f0803a6;

    public static int ic_sexual_orientation_orange = 0x7f0803a7;

    public static int ic_single_view_mode_orange = 0x7f0803a8;

    public static int ic_single_view_mode_white = 0x7f0803a9;

    public static int ic_smoking_latest = 0x7f0803aa;

    public static int ic_smoking_mix = 0x7f0803ab;

    public static int ic_smoking_orange = 0x7f0803ac;

    public static int ic_star = 0x7f0803ad;

    public static int ic_star_sign_latest = 0x7f0803ae;

    public static int ic_star_sign_orange = 0x7f0803af;

    public static int ic_starsign_mix = 0x7f0803b0;

    public static int ic_step_six_users = 0x7f0803b1;

    public static int ic_stretch = 0x7f0803b2;

    public static int ic_subscript_bg = 0x7f0803b3;

    public static int ic_swipe_left = 0x7f0803b4;

    public static int ic_swipe_right = 0x7f0803b5;

    public static int ic_swipe_settings = 0x7f0803b6;

    public static int ic_swipe_up = 0x7f0803b7;

    public static int ic_swipe_up_arrow = 0x7f0803b8;

    public static int ic_swipe_up_double_arrow = 0x7f0803b9;

    public static int ic_team_genie_msg = 0x7f0803ba;

    public static int ic_thinking_emoji = 0x7f0803bb;

    public static int ic_tick_green_bg = 0x7f0803bc;

    public static int ic_tick_step_completed = 0x7f0803bd;

    public static int ic_tick_voilet = 0x7f0803be;

    public static int ic_top_ten = 0x7f0803bf;

    public static int ic_txt_history_showcase = 0x7f0803c0;

    public static int ic_txt_hurrah = 0x7f0803c1;

    public static int ic_unchecked_light = 0x7f0803c2;

    public static int ic_unfoldup = 0x7f0803c3;

    public static int ic_unhide = 0x7f0803c4;

    public static int ic_unmatch = 0x7f0803c5;

    public static int ic_up_arrow_matches = 0x7f0803c6;

    public static int ic_up_arrow_matches_white = 0x7f0803c7;

    public static int ic_up_card_holder = 0x7f0803c8;

    public static int ic_update_app = 0x7f0803c9;

    public static int ic_view_profile = 0x7f0803cb;

    public static int ic_we_met = 0x7f0803cc;

    public static int ic_wish_request = 0x7f0803cd;

    public static int ic_wish_settings_new = 0x7f0803ce;

    public static int ic_youtube_video = 0x7f0803cf;

    public static int ic_zoomout = 0x7f0803d0;

    public static int iconfinder = 0x7f0803d1;

    public static int image_blocked_user = 0x7f0803d2;

    public static int image_bottom_graident = 0x7f0803d3;

    public static int image_bottom_graident_fullscreen = 0x7f0803d4;

    public static int image_confetti = 0x7f0803d5;

    public static int image_drawer = 0x7f0803d6;

    public static int image_top_graident = 0x7f0803d7;

    public static int image_white_instagram = 0x7f0803d8;

    public static int images_user = 0x7f0803d9;

    public static int img_accurate = 0x7f0803da;

    public static int img_add_placeholder = 0x7f0803db;

    public static int img_back_button = 0x7f0803dc;

    public static int img_circle_advanced_filters = 0x7f0803dd;

    public static int img_clock = 0x7f0803de;

    public static int img_collapse = 0x7f0803df;

    public static int img_confeti = 0x7f0803e0;

    public static int img_down_arrow = 0x7f0803e1;

    public static int img_edit_profile = 0x7f0803e2;

    public static int img_eight = 0x7f0803e3;

    public static int img_expand = 0x7f0803e4;

    public static int img_five = 0x7f0803e5;

    public static int img_four = 0x7f0803e6;

    public static int img_nine = 0x7f0803e7;

    public static int img_not_accurate = 0x7f0803e8;

    public static int img_one = 0x7f0803e9;

    public static int img_partially_accurate = 0x7f0803ea;

    public static int img_reset_dislikes = 0x7f0803eb;

    public static int img_right_arrow = 0x7f0803ec;

    public static int img_send_crush = 0x7f0803ed;

    public static int img_send_kismet_connection = 0x7f0803ee;

    public static int img_seven = 0x7f0803ef;

    public static int img_six = 0x7f0803f0;

    public static int img_swipe_finger = 0x7f0803f1;

    public static int img_tab_history = 0x7f0803f2;

    public static int img_tab_live = 0x7f0803f3;

    public static int img_ten = 0x7f0803f4;

    public static int img_three = 0x7f0803f5;

    public static int img_toolbar_logo = 0x7f0803f6;

    public static int img_two = 0x7f0803f7;

    public static int img_up_arrow = 0x7f0803f8;

    public static int in_bound = 0x7f0803f9;

    public static int inactive_dots = 0x7f0803fa;

    public static int info_button_showcase = 0x7f0803fb;

    public static int infoimg = 0x7f0803fc;

    public static int insufficient_credits = 0x7f0803fd;

    public static int kismet = 0x7f0803fe;

    public static int kismet_inbound = 0x7f0803ff;

    public static int kismet_indicator_line = 0x7f080400;

    public static int kismet_outbound = 0x7f080401;

    public static int kismet_restricted = 0x7f080402;

    public static int kismet_settings = 0x7f080403;

    public static int left_swipe = 0x7f080404;

    public static int less_than = 0x7f080405;

    public static int like = 0x7f080406;

    public static int like_anim_icon = 0x7f080407;

    public static int like_new = 0x7f080408;

    public static int likee = 0x7f080409;

    public static int likes_not_found = 0x7f08040a;

    public static int loc_icon_new = 0x7f08040b;

    public static int location_guidelines = 0x7f08040c;

    public static int location_icon_solid = 0x7f08040d;

    public static int location_logo = 0x7f08040e;

    public static int magic_icon_new = 0x7f08041a;

    public static int magnifying_glass = 0x7f08041b;

    public static int male_selected = 0x7f08041c;

    public static int male_unselected = 0x7f08041d;

    public static int map_icon_new = 0x7f08041e;

    public static int matched_dialog_bg = 0x7f08041f;

    public static int matched_dialog_images_bg = 0x7f080420;

    public static int matched_heart = 0x7f080421;

    public static int menu_circular = 0x7f08042c;

    public static int menu_latest = 0x7f08042d;

    public static int menu_new = 0x7f08042e;

    public static int more_about_profile = 0x7f080438;

    public static int more_history_new = 0x7f080439;

    public static int mortarboard = 0x7f08043a;

    public static int msg_icon_fimal_latest = 0x7f08043b;

    public static int msg_icon_final = 0x7f08043c;

    public static int my_message = 0x7f080462;

    public static int my_message_tail = 0x7f080463;

    public static int namaste = 0x7f080464;

    public static int new_user_bg = 0x7f080466;

    public static int new_voilet = 0x7f080467;

    public static int new_white = 0x7f080468;

    public static int no_conversations = 0x7f080469;

    public static int no_crush_user_upper_img = 0x7f08046a;

    public static int no_rcvd_likes_upper_img = 0x7f08046b;

    public static int no_rcvd_likes_upper_img_latest = 0x7f08046c;

    public static int no_users_in_history = 0x7f08046d;

    public static int normal_eye = 0x7f08046e;

    public static int not_selfie_ready = 0x7f08046f;

    public static int notification_icon = 0x7f080477;

    public static int offers = 0x7f08047e;

    public static int offers_available = 0x7f08047f;

    public static int other_unselected = 0x7f080480;

    public static int pallas = 0x7f080481;

    public static int pawprint = 0x7f080482;

    public static int phone_call = 0x7f080483;

    public static int pink = 0x7f080484;

    public static int pink_circle = 0x7f080485;

    public static int pink_circle_selected_10 = 0x7f080486;

    public static int pink_circle_unselected_10 = 0x7f080487;

    public static int pink_dot = 0x7f080488;

    public static int play = 0x7f08048c;

    public static int purple_dot = 0x7f08048e;

    public static int read_terms_conditions = 0x7f080493;

    public static int rectangular_btn_with_rounded_corners_app_color = 0x7f080494;

    public static int refresh = 0x7f080495;

    public static int refresh_iconn = 0x7f080496;

    public static int reject = 0x7f080497;

    public static int reject_new = 0x7f080498;

    public static int reveal = 0x7f080499;

    public static int reveal_anim = 0x7f08049a;

    public static int reveal_user = 0x7f08049b;

    public static int revealdouble = 0x7f08049c;

    public static int right_swipe = 0x7f08049d;

    public static int rounded_app_color = 0x7f08049e;

    public static int rounded_transparent_card = 0x7f08049f;

    public static int roundedbackground_btn_gradient_ = 0x7f0804a0;

    public static int seekbar_thumb_latest = 0x7f0804a2;

    public static int select = 0x7f0804a3;

    public static int selected_dot = 0x7f0804a4;

    public static int selected_filter_bg = 0x7f0804a5;

    public static int selector_user_another_option = 0x7f0804a6;

    public static int send_kismet_connection = 0x7f0804a7;

    public static int shape_app_color_with_corners = 0x7f0804a8;

    public static int shape_grey_with_corners = 0x7f0804a9;

    public static int shape_ring_voilet = 0x7f0804aa;

    public static int shape_white_with_corners = 0x7f0804ab;

    public static int show_me_all = 0x7f0804ac;

    public static int show_me_female = 0x7f0804ad;

    public static int show_me_male = 0x7f0804ae;

    public static int show_text = 0x7f0804af;

    public static int showcase_crush_request = 0x7f0804b0;

    public static int showcase_kismet_live_msg = 0x7f0804b1;

    public static int showcase_wish_settings_msg = 0x7f0804b2;

    public static int showme_all_unselected = 0x7f0804b3;

    public static int showme_female_unselected = 0x7f0804b4;

    public static int showme_male_selected = 0x7f0804b5;

    public static int side_nav_bar = 0x7f0804b6;

    public static int sort = 0x7f0804b7;

    public static int sort_pink_icon = 0x7f0804b8;

    public static int sort_white_icon = 0x7f0804b9;

    public static int splash_bg = 0x7f0804ba;

    public static int star_group = 0x7f0804bb;

    public static int suitcase = 0x7f0804bc;

    public static int swipe_finger_img = 0x7f0804bd;

    public static int swipe_left_hand = 0x7f0804be;

    public static int swipe_right_hand = 0x7f0804bf;

    public static int switch_track_custom = 0x7f0804c0;

    public static int tab_light_orange = 0x7f0804c1;

    public static int tab_orange = 0x7f0804c2;

    public static int tab_selector = 0x7f0804c3;

    public static int take_selfie = 0x7f0804c4;

    public static int textview_borders_whitecolor_rounded_background = 0x7f0804c6;

    public static int textview_filled_appcolor_rounded_background = 0x7f0804c7;

    public static int textview_rec_white_color = 0x7f0804c8;

    public static int textview_rounded_filled_background = 0x7f0804c9;

    public static int textview_rounded_filled_backgroundsecond = 0x7f0804ca;

    public static int textview_rounded_filled_grey_background = 0x7f0804cb;

    public static int their_message = 0x7f0804cc;

    public static int their_message_tail = 0x7f0804cd;

    public static int thumb_chemistry_rating = 0x7f0804ce;

    public static int thumb_seekbar = 0x7f0804cf;

    public static int thumb_white_seekbar = 0x7f0804d0;

    public static int tick = 0x7f0804d1;

    public static int tick_image_accepted = 0x7f0804d2;

    public static int time = 0x7f0804d3;

    public static int toast_info_icon = 0x7f0804d4;

    public static int triangle = 0x7f0804d7;

    public static int triangle_lay = 0x7f0804d8;

    public static int tutorial_1_new = 0x7f0804d9;

    public static int tutorial_2 = 0x7f0804da;

    public static int tutorial_3 = 0x7f0804db;

    public static int tutorial_4 = 0x7f0804dc;

    public static int tutorial_5 = 0x7f0804dd;

    public static int tutorial_6 = 0x7f0804de;

    public static int tutorial_wish_top_ten_fullscreen = 0x7f0804df;

    public static int tv_disable_color = 0x7f0804e0;

    public static int two_white_hearts = 0x7f0804e1;

    public static int unchecked = 0x7f0804f5;

    public static int unfold = 0x7f0804f6;

    public static int unmatch_options = 0x7f0804f7;

    public static int unreveal_anim = 0x7f0804f8;

    public static int user_block = 0x7f0804f9;

    public static int user_online = 0x7f0804fa;

    public static int vertical_progress_bar = 0x7f0804fb;

    public static int vertical_progress_bar_appcolor_progress = 0x7f0804fc;

    public static int vertical_scrollbar_thumb = 0x7f0804fd;

    public static int vertical_stroke = 0x7f0804fe;

    public static int vertical_stroke_voilet = 0x7f0804ff;

    public static int video_call = 0x7f080500;

    public static int video_explainer_tab = 0x7f080501;

    public static int video_explainer_tab_selected = 0x7f080502;

    public static int video_explainer_tab_selector = 0x7f080503;

    public static int videocall = 0x7f080504;

    public static int view_profile = 0x7f080505;

    public static int we_met_done = 0x7f080506;

    public static int white_circle = 0x7f080507;

    public static int white_dot_final = 0x7f080508;

    public static int white_grad_transparent = 0x7f080509;

    public static int white_selected_final = 0x7f08050a;

    public static int wish_complete_profile_showcase_msg = 0x7f08050b;

    public static int wish_select_icon = 0x7f08050c;

    public static int wish_settings = 0x7f08050d;

    public static int wish_toast_arrow = 0x7f08050e;

    private drawable() {}
  }

  public static final class font {
    public static int avenirltstd_bold = 0x7f090000;

    public static int avenirltstd_book = 0x7f090001;

    public static int avenirltstd_light = 0x7f090002;

    public static int avenirltstd_medium = 0x7f090003;

    public static int avenirltstd_regular = 0x7f090004;

    public static int avenirltstd_roman = 0x7f090005;

    public static int barlow_bold = 0x7f090006;

    public static int barlow_light = 0x7f090007;

    public static int barlow_medium = 0x7f090008;

    public static int barlow_regular = 0x7f090009;

    public static int barlow_semibold = 0x7f09000a;

    public static int berkshire_wash_regular = 0x7f09000b;

    public static int boogaloo_regular = 0x7f09000c;

    public static int poppins = 0x7f09000d;

    public static int poppins_light = 0x7f09000e;

    public static int source_sans_pro_regular = 0x7f09000f;

    private font() {}
  }

  public static final class id_2 {
    public static int RL_parent = 0x7f0a003b;

    public static int aboutHeading = 0x7f0a005d;

    public static int aboutLayout = 0x7f0a005e;

    public static int aboutLayout_ = 0x7f0a005f;

    public static int aboutUser = 0x7f0a0060;

    public static int about_layout_parent = 0x7f0a0061;

    public static int about_me_view = 0x7f0a0062;

    public static int about_text = 0x7f0a0063;

    public static int about_user = 0x7f0a0064;

    public static int about_user_card = 0x7f0a0065;

    public static int about_user_ll = 0x7f0a0066;

    public static int accept = 0x7f0a0068;

    public static int accept_icon = 0x7f0a0069;

    public static int accept_icon_lay = 0x7f0a006a;

    public static int accept_request = 0x7f0a006b;

    public static int action_settings = 0x7f0a00a1;

    public static int actions = 0x7f0a00a3;

    public static int activity_below_card_stack_view = 0x7f0a00a6;

    public static int activity_main = 0x7f0a00a8;

    public static int activity_main_card_stack_view = 0x7f0a00a9;

    public static int activity_main_progress_bar = 0x7f0a00aa;

    public static int add_gif = 0x7f0a00ac;

    public static int add_more = 0x7f0a00ad;

    public static int advanced_settings = 0x7f0a00b0;

    public static int age = 0x7f0a00b1;

    public static int ageRangeTextview = 0x7f0a00b2;

    public static int age_ = 0x7f0a00b3;

    public static int agree = 0x7f0a00b4;

    public static int alert_body = 0x7f0a00b6;

    public static int alert_crush_request = 0x7f0a00b7;

    public static int alert_header = 0x7f0a00b8;

    public static int all_profiles_recyclerview = 0x7f0a00bc;

    public static int already_purchased = 0x7f0a00bd;

    public static int anim_img = 0x7f0a00c0;

    public static int anon_price = 0x7f0a00c3;

    public static int anon_rec = 0x7f0a00c4;

    public static int anony_to = 0x7f0a00c5;

    public static int app_bar = 0x7f0a00c8;

    public static int app_bar_main = 0x7f0a00c9;

    public static int app_explainer_view_pager = 0x7f0a00ca;

    public static int app_icon = 0x7f0a00cb;

    public static int app_name = 0x7f0a00cc;

    public static int app_version = 0x7f0a00cd;

    public static int ar_lay = 0x7f0a00ce;

    public static int ascending = 0x7f0a00d1;

    public static int audio_call = 0x7f0a00d4;

    public static int auto_renew = 0x7f0a00d9;

    public static int auto_renew_anonymous = 0x7f0a00da;

    public static int auto_renew_delay = 0x7f0a00db;

    public static int auto_renew_failed = 0x7f0a00dc;

    public static int auto_renew_invisible_mode = 0x7f0a00dd;

    public static int availability = 0x7f0a00e3;

    public static int avatar = 0x7f0a00e4;

    public static int back = 0x7f0a00e6;

    public static int backImageView = 0x7f0a00e7;

    public static int back_arrow = 0x7f0a00e8;

    public static int back_button = 0x7f0a00e9;

    public static int back_button2 = 0x7f0a00ea;

    public static int backward = 0x7f0a00eb;

    public static int biometric = 0x7f0a00f2;

    public static int block_and_report = 0x7f0a00f3;

    public static int blur_imageview = 0x7f0a00f5;

    public static int body = 0x7f0a00f6;

    public static int bottomView = 0x7f0a00f8;

    public static int bottom_layy = 0x7f0a00f9;

    public static int bottom_sheet = 0x7f0a00fb;

    public static int bottom_sheet_anonymous = 0x7f0a00fc;

    public static int bottom_text = 0x7f0a00fd;

    public static int bottom_text2 = 0x7f0a00fe;

    public static int bottom_view = 0x7f0a00ff;

    public static int btn = 0x7f0a010a;

    public static int btnCam = 0x7f0a010b;

    public static int btnSwitch = 0x7f0a010c;

    public static int btn_buy_swipes = 0x7f0a010d;

    public static int btn_close = 0x7f0a010e;

    public static int btn_collapse_expand = 0x7f0a010f;

    public static int btn_continue = 0x7f0a0110;

    public static int btn_history = 0x7f0a0111;

    public static int btn_okay = 0x7f0a0112;

    public static int btn_purchase = 0x7f0a0113;

    public static int btn_radio_age_decide = 0x7f0a0114;

    public static int btn_radio_age_pref = 0x7f0a0115;

    public static int btn_refresh = 0x7f0a0116;

    public static int btn_update = 0x7f0a0117;

    public static int buyCreditTextview = 0x7f0a011b;

    public static int buyCredits = 0x7f0a011c;

    public static int buy_more = 0x7f0a011d;

    public static int cPreview = 0x7f0a011e;

    public static int cameraView = 0x7f0a0121;

    public static int camera_capture_button = 0x7f0a0122;

    public static int camera_container = 0x7f0a0123;

    public static int camera_preview = 0x7f0a0124;

    public static int cancel = 0x7f0a0125;

    public static int cancel_search = 0x7f0a0128;

    public static int cant_see_opinions = 0x7f0a0129;

    public static int card = 0x7f0a012b;
  }
}
