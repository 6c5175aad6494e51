package jp.co.cyberagent.android.gpuimage;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int alpha = 2130968638;

        public static final int font = 2130969422;

        public static final int fontProviderAuthority = 2130969426;

        public static final int fontProviderCerts = 2130969427;

        public static final int fontProviderFetchStrategy = 2130969429;

        public static final int fontProviderFetchTimeout = 2130969430;

        public static final int fontProviderPackage = 2130969431;

        public static final int fontProviderQuery = 2130969432;

        public static final int fontStyle = 2130969435;

        public static final int fontVariationSettings = 2130969437;

        public static final int fontWeight = 2130969438;

        public static final int ttcIndex = 2130970640;
    }

    public static final class color {

        public static final int notification_action_color_filter = 2131101298;

        public static final int notification_icon_bg_color = 2131101299;

        public static final int ripple_material_light = 2131101767;

        public static final int secondary_text_default_material_light = 2131101773;
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165314;

        public static final int compat_button_inset_vertical_material = 2131165315;

        public static final int compat_button_padding_horizontal_material = 2131165316;

        public static final int compat_button_padding_vertical_material = 2131165317;

        public static final int compat_control_corner_material = 2131165318;

        public static final int compat_notification_large_icon_max_height = 2131165319;

        public static final int compat_notification_large_icon_max_width = 2131165320;

        public static final int notification_action_icon_size = 2131166303;

        public static final int notification_action_text_size = 2131166304;

        public static final int notification_big_circle_margin = 2131166305;

        public static final int notification_content_margin_start = 2131166306;

        public static final int notification_large_icon_height = 2131166307;

        public static final int notification_large_icon_width = 2131166308;

        public static final int notification_main_column_padding_top = 2131166309;

        public static final int notification_media_narrow_margin = 2131166310;

        public static final int notification_right_icon_size = 2131166311;

        public static final int notification_right_side_padding_top = 2131166312;

        public static final int notification_small_icon_background_padding = 2131166313;

        public static final int notification_small_icon_size_as_large = 2131166314;

        public static final int notification_subtext_size = 2131166315;

        public static final int notification_top_pad = 2131166316;

        public static final int notification_top_pad_large_text = 2131166317;
    }

    public static final class drawable {

        public static final int notification_action_background = 2131233024;

        public static final int notification_bg = 2131233026;

        public static final int notification_bg_low = 2131233027;

        public static final int notification_bg_low_normal = 2131233028;

        public static final int notification_bg_low_pressed = 2131233029;

        public static final int notification_bg_normal = 2131233030;

        public static final int notification_bg_normal_pressed = 2131233031;

        public static final int notification_icon_background = 2131233033;

        public static final int notification_template_icon_bg = 2131233036;

        public static final int notification_template_icon_low_bg = 2131233037;

        public static final int notification_tile_bg = 2131233038;

        public static final int notify_panel_notification_icon_bg = 2131233039;
    }

    public static final class id {

        public static final int accessibility_action_clickable_span = 2131427375;

        public static final int accessibility_custom_action_0 = 2131427376;

        public static final int accessibility_custom_action_1 = 2131427377;

        public static final int accessibility_custom_action_10 = 2131427378;

        public static final int accessibility_custom_action_11 = 2131427379;

        public static final int accessibility_custom_action_12 = 2131427380;

        public static final int accessibility_custom_action_13 = 2131427381;

        public static final int accessibility_custom_action_14 = 2131427382;

        public static final int accessibility_custom_action_15 = 2131427383;

        public static final int accessibility_custom_action_16 = 2131427384;

        public static final int accessibility_custom_action_17 = 2131427385;

        public static final int accessibility_custom_action_18 = 2131427386;

        public static final int accessibility_custom_action_19 = 2131427387;

        public static final int accessibility_custom_action_2 = 2131427388;

        public static final int accessibility_custom_action_20 = 2131427389;

        public static final int accessibility_custom_action_21 = 2131427390;

        public static final int accessibility_custom_action_22 = 2131427391;

        public static final int accessibility_custom_action_23 = 2131427392;

        public static final int accessibility_custom_action_24 = 2131427393;

        public static final int accessibility_custom_action_25 = 2131427394;

        public static final int accessibility_custom_action_26 = 2131427395;

        public static final int accessibility_custom_action_27 = 2131427396;

        public static final int accessibility_custom_action_28 = 2131427397;

        public static final int accessibility_custom_action_29 = 2131427398;

        public static final int accessibility_custom_action_3 = 2131427399;

        public static final int accessibility_custom_action_30 = 2131427400;

        public static final int accessibility_custom_action_31 = 2131427401;

        public static final int accessibility_custom_action_4 = 2131427402;

        public static final int accessibility_custom_action_5 = 2131427403;

        public static final int accessibility_custom_action_6 = 2131427404;

        public static final int accessibility_custom_action_7 = 2131427405;

        public static final int accessibility_custom_action_8 = 2131427406;

        public static final int accessibility_custom_action_9 = 2131427407;

        public static final int action_container = 2131427470;

        public static final int action_divider = 2131427478;

        public static final int action_image = 2131427489;

        public static final int action_text = 2131427544;

        public static final int actions = 2131427553;

        public static final int async = 2131427638;

        public static final int blocking = 2131427735;

        public static final int chronometer = 2131428515;

        public static final int dialog_button = 2131428664;

        public static final int forever = 2131429040;

        public static final int icon = 2131429205;

        public static final int icon_group = 2131429208;

        public static final int info = 2131429597;

        public static final int italic = 2131429819;

        public static final int line1 = 2131430944;

        public static final int line3 = 2131430945;

        public static final int normal = 2131431707;

        public static final int notification_background = 2131431710;

        public static final int notification_main_column = 2131431711;

        public static final int notification_main_column_container = 2131431712;

        public static final int right_icon = 2131432330;

        public static final int right_side = 2131432331;

        public static final int tag_accessibility_actions = 2131432881;

        public static final int tag_accessibility_clickable_spans = 2131432882;

        public static final int tag_accessibility_heading = 2131432883;

        public static final int tag_accessibility_pane_title = 2131432884;

        public static final int tag_screen_reader_focusable = 2131432889;

        public static final int tag_transition_group = 2131432892;

        public static final int tag_unhandled_key_event_manager = 2131432893;

        public static final int tag_unhandled_key_listeners = 2131432894;

        public static final int text = 2131432899;

        public static final int text2 = 2131432900;

        public static final int time = 2131432937;

        public static final int title = 2131432942;
    }

    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131492946;
    }

    public static final class layout {

        public static final int custom_dialog = 2131624411;

        public static final int notification_action = 2131624788;

        public static final int notification_action_tombstone = 2131624789;

        public static final int notification_template_custom_big = 2131624797;

        public static final int notification_template_icon_group = 2131624798;

        public static final int notification_template_part_chronometer = 2131624802;

        public static final int notification_template_part_time = 2131624803;
    }

    public static final class string {

        public static final int status_bar_notification_info_overflow = 2132021993;
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2132083421;

        public static final int TextAppearance_Compat_Notification_Info = 2132083422;

        public static final int TextAppearance_Compat_Notification_Line2 = 2132083424;

        public static final int TextAppearance_Compat_Notification_Time = 2132083427;

        public static final int TextAppearance_Compat_Notification_Title = 2132083429;

        public static final int Widget_Compat_NotificationActionContainer = 2132083829;

        public static final int Widget_Compat_NotificationActionText = 2132083830;
    }

    public static final class styleable {

        public static final int[] ColorStateListItem = new int[]{
                16843173,
                16843551,
                16844359,
                2130968638,
                2130969576};

        public static final int ColorStateListItem_alpha = 3;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_color = 0;

        public static final int ColorStateListItem_android_lStar = 2;

        public static final int ColorStateListItem_lStar = 4;

        public static final int[] FontFamily = new int[]{
                2130969426,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433};

        public static final int[] FontFamilyFont = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969422,
                2130969435,
                2130969437,
                2130969438,
                2130970640};

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFallbackQuery = 2;

        public static final int FontFamily_fontProviderFetchStrategy = 3;

        public static final int FontFamily_fontProviderFetchTimeout = 4;

        public static final int FontFamily_fontProviderPackage = 5;

        public static final int FontFamily_fontProviderQuery = 6;

        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        public static final int[] GPUImageView = com.norvirex.norvirex.R.styleable.GPUImageView;

        public static final int GPUImageView_gpuimage_show_loading = com.norvirex.norvirex.R.styleable.GPUImageView_gpuimage_show_loading;

        public static final int GPUImageView_gpuimage_surface_type = com.norvirex.norvirex.R.styleable.GPUImageView_gpuimage_surface_type;

        public static final int[] GradientColor = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051};

        public static final int[] GradientColorItem = new int[]{
                16843173,
                16844052};

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_centerX = 3;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_endColor = 1;

        public static final int GradientColor_android_endX = 10;

        public static final int GradientColor_android_endY = 11;

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_type = 2;
    }
}
