package ch.acra.acra;

public final class R {

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130903165;
        public static final int font = 2130903206;
        public static final int fontProviderAuthority = 2130903208;
        public static final int fontProviderCerts = 2130903209;
        public static final int fontProviderFetchStrategy = 2130903210;
        public static final int fontProviderFetchTimeout = 2130903211;
        public static final int fontProviderPackage = 2130903212;
        public static final int fontProviderQuery = 2130903213;
        public static final int fontStyle = 2130903214;
        public static final int fontWeight = 2130903215;
        public static final int keylines = 2130903244;
        public static final int layout_anchor = 2130903251;
        public static final int layout_anchorGravity = 2130903252;
        public static final int layout_behavior = 2130903253;
        public static final int layout_dodgeInsetEdges = 2130903297;
        public static final int layout_insetEdge = 2130903306;
        public static final int layout_keyline = 2130903307;
        public static final int statusBarBackground = 2130903394;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034207;
        public static final int notification_icon_bg_color = 2131034208;
        public static final int ripple_material_light = 2131034224;
        public static final int secondary_text_default_material_light = 2131034226;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099723;
        public static final int compat_button_inset_vertical_material = 2131099724;
        public static final int compat_button_padding_horizontal_material = 2131099725;
        public static final int compat_button_padding_vertical_material = 2131099726;
        public static final int compat_control_corner_material = 2131099727;
        public static final int notification_action_icon_size = 2131099781;
        public static final int notification_action_text_size = 2131099782;
        public static final int notification_big_circle_margin = 2131099783;
        public static final int notification_content_margin_start = 2131099784;
        public static final int notification_large_icon_height = 2131099785;
        public static final int notification_large_icon_width = 2131099786;
        public static final int notification_main_column_padding_top = 2131099787;
        public static final int notification_media_narrow_margin = 2131099788;
        public static final int notification_right_icon_size = 2131099789;
        public static final int notification_right_side_padding_top = 2131099790;
        public static final int notification_small_icon_background_padding = 2131099791;
        public static final int notification_small_icon_size_as_large = 2131099792;
        public static final int notification_subtext_size = 2131099793;
        public static final int notification_top_pad = 2131099794;
        public static final int notification_top_pad_large_text = 2131099795;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165344;
        public static final int notification_bg = 2131165345;
        public static final int notification_bg_low = 2131165346;
        public static final int notification_bg_low_normal = 2131165347;
        public static final int notification_bg_low_pressed = 2131165348;
        public static final int notification_bg_normal = 2131165349;
        public static final int notification_bg_normal_pressed = 2131165350;
        public static final int notification_icon_background = 2131165351;
        public static final int notification_template_icon_bg = 2131165352;
        public static final int notification_template_icon_low_bg = 2131165353;
        public static final int notification_tile_bg = 2131165354;
        public static final int notify_panel_notification_icon_bg = 2131165355;
    }

    public static final class id {
        public static final int action_container = 2131230737;
        public static final int action_divider = 2131230739;
        public static final int action_image = 2131230740;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int async = 2131230758;
        public static final int blocking = 2131230770;
        public static final int bottom = 2131230771;
        public static final int chronometer = 2131230786;
        public static final int end = 2131230820;
        public static final int forever = 2131230832;
        public static final int icon = 2131230839;
        public static final int icon_group = 2131230840;
        public static final int info = 2131230846;
        public static final int italic = 2131230849;
        public static final int left = 2131230852;
        public static final int line1 = 2131230855;
        public static final int line3 = 2131230856;
        public static final int none = 2131230879;
        public static final int normal = 2131230880;
        public static final int notification_background = 2131230881;
        public static final int notification_main_column = 2131230882;
        public static final int notification_main_column_container = 2131230883;
        public static final int right = 2131230906;
        public static final int right_icon = 2131230907;
        public static final int right_side = 2131230908;
        public static final int start = 2131230958;
        public static final int tag_transition_group = 2131230965;
        public static final int text = 2131230967;
        public static final int text2 = 2131230968;
        public static final int time = 2131230974;
        public static final int title = 2131230976;
        public static final int top = 2131230980;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }

    public static final class layout {
        public static final int notification_action = 2131361857;
        public static final int notification_action_tombstone = 2131361858;
        public static final int notification_template_custom_big = 2131361865;
        public static final int notification_template_icon_group = 2131361866;
        public static final int notification_template_part_chronometer = 2131361870;
        public static final int notification_template_part_time = 2131361871;
    }

    public static final class string {
        public static final int not_used = 2131492918;
        public static final int status_bar_notification_info_overflow = 2131492931;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558638;
        public static final int TextAppearance_Compat_Notification_Info = 2131558639;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558641;
        public static final int TextAppearance_Compat_Notification_Time = 2131558644;
        public static final int TextAppearance_Compat_Notification_Title = 2131558646;
        public static final int Widget_Compat_NotificationActionContainer = 2131558765;
        public static final int Widget_Compat_NotificationActionText = 2131558766;
        public static final int Widget_Support_CoordinatorLayout = 2131558778;
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = {2130903244, 2130903394};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130903251, 2130903252, 2130903253, 2130903297, 2130903306, 2130903307};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] FontFamily = {2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130903206, 2130903214, 2130903215};
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
