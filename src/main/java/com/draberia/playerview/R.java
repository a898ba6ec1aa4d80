package com.draberia.playerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int klpv_actionButtonsEnabled = 2130969261;
        public static final int klpv_aspectRatio = 2130969262;
        public static final int klpv_brightnessEnabled = 2130969263;
        public static final int klpv_defaultColor = 2130969264;
        public static final int klpv_errorLayout = 2130969265;
        public static final int klpv_errorMessage = 2130969266;
        public static final int klpv_hideNavigationBar = 2130969267;
        public static final int klpv_nextVideoEnabled = 2130969268;
        public static final int klpv_preferencesEnabled = 2130969269;
        public static final int klpv_resizeMode = 2130969270;
        public static final int klpv_subtitleColor = 2130969271;
        public static final int klpv_videoSpeed = 2130969272;
        public static final int klpv_volumeEnabled = 2130969273;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorDefault = 2131099728;
        public static final int colorGrey = 2131099729;
        public static final int colorSubtitle = 2131099731;
        public static final int colorTextAndIcons = 2131099732;

        private color() {
        }
    }

    public static final class dimen {
        public static final int image_size = 2131165449;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_imageview_unlock = 2131230980;
        public static final int background_player_view = 2131230981;
        public static final int background_view_speed = 2131230982;
        public static final int ic_cast = 2131231107;
        public static final int ic_close_fullscreen = 2131231110;
        public static final int ic_fit_screen = 2131231111;
        public static final int ic_lock_open = 2131231113;
        public static final int ic_picture_in_picture = 2131231153;
        public static final int icon_aspect_ratio = 2131231160;
        public static final int icon_back = 2131231161;
        public static final int icon_brightness = 2131231162;
        public static final int icon_close = 2131231163;
        public static final int icon_forward = 2131231164;
        public static final int icon_fullscreen_collapse = 2131231165;
        public static final int icon_fullscreen_expand = 2131231166;
        public static final int icon_lock_closed = 2131231167;
        public static final int icon_next = 2131231168;
        public static final int icon_pause = 2131231169;
        public static final int icon_play = 2131231170;
        public static final int icon_replay = 2131231171;
        public static final int icon_speed = 2131231172;
        public static final int icon_volume = 2131231173;

        private drawable() {
        }
    }

    public static final class id {
        public static final int aspect_16_9 = 2131361945;
        public static final int aspect_1_1 = 2131361946;
        public static final int aspect_4_3 = 2131361947;
        public static final int aspect_match = 2131361948;
        public static final int button_back = 2131361980;
        public static final int button_brightness = 2131361981;
        public static final int button_fullscreen = 2131361982;
        public static final int button_pip = 2131361983;
        public static final int button_unlockscreen = 2131361984;
        public static final int button_volume = 2131361985;
        public static final int cl_controls = 2131362005;
        public static final int divider = 2131362061;
        public static final int exo_duration = 2131362105;
        public static final int exo_ffwd = 2131362109;
        public static final int exo_pause = 2131362120;
        public static final int exo_play = 2131362121;
        public static final int exo_player_view = 2131362124;
        public static final int exo_position = 2131362125;
        public static final int exo_progress = 2131362127;
        public static final int exo_rew = 2131362130;
        public static final int ll_loading_view = 2131362221;
        public static final int ll_toolbar = 2131362222;
        public static final int progress_loading = 2131362370;
        public static final int resize_fit = 2131362376;
        public static final int resize_zoom = 2131362377;
        public static final int rl_error_view = 2131362387;
        public static final int rl_next_video = 2131362388;
        public static final int rl_pip = 2131362389;
        public static final int rl_play_and_pause = 2131362390;
        public static final int rl_player_view_layout = 2131362391;
        public static final int root_exo_control = 2131362392;
        public static final int seekbar_brightness = 2131362418;
        public static final int seekbar_volume = 2131362419;
        public static final int speed_1_5x = 2131362446;
        public static final int speed_1x = 2131362447;
        public static final int speed_2x = 2131362448;
        public static final int text_cast = 2131362499;
        public static final int text_error_message = 2131362500;
        public static final int text_lockscreen = 2131362505;
        public static final int text_next_video = 2131362508;
        public static final int text_pip = 2131362509;
        public static final int text_speed = 2131362510;
        public static final int text_sub_layout = 2131362511;
        public static final int text_sub_top_progress = 2131362512;
        public static final int text_sub_top_unlock = 2131362513;
        public static final int text_subtitle = 2131362514;
        public static final int text_title = 2131362515;

        private id() {
        }
    }

    public static final class layout {
        public static final int kl_exo_player_control_view = 2131558480;
        public static final int kl_exo_player_control_view2 = 2131558481;
        public static final int kl_player_view_layout = 2131558482;

        private layout() {
        }
    }

    public static final class string {
        public static final int content_description_fullscreen = 2131951751;
        public static final int content_description_next = 2131951752;
        public static final int content_description_pause = 2131951753;
        public static final int content_description_play = 2131951754;
        public static final int content_description_previous = 2131951755;
        public static final int error_message = 2131951763;
        public static final int kl_player_view = 2131951840;
        public static final int text_cast = 2131952003;
        public static final int text_lock = 2131952004;
        public static final int text_next = 2131952005;
        public static final int text_pip = 2131952006;
        public static final int text_speed = 2131952007;
        public static final int text_unlock = 2131952008;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionTextView = 2132017152;
        public static final int TitleTextView = 2132018008;
        public static final int TitleTextView_Sub = 2132018009;

        private style() {
        }
    }

    public static final class styleable {
        public static final int KlPlayerRoot_klpv_actionButtonsEnabled = 0;
        public static final int KlPlayerRoot_klpv_aspectRatio = 1;
        public static final int KlPlayerRoot_klpv_brightnessEnabled = 2;
        public static final int KlPlayerRoot_klpv_defaultColor = 3;
        public static final int KlPlayerRoot_klpv_errorLayout = 4;
        public static final int KlPlayerRoot_klpv_errorMessage = 5;
        public static final int KlPlayerRoot_klpv_hideNavigationBar = 6;
        public static final int KlPlayerRoot_klpv_nextVideoEnabled = 7;
        public static final int KlPlayerRoot_klpv_preferencesEnabled = 8;
        public static final int KlPlayerRoot_klpv_resizeMode = 9;
        public static final int KlPlayerRoot_klpv_subtitleColor = 10;
        public static final int KlPlayerRoot_klpv_videoSpeed = 11;
        public static final int KlPlayerRoot_klpv_volumeEnabled = 12;
        public static final int[] KlPlayerRoot = {R.attr.klpv_actionButtonsEnabled, R.attr.klpv_aspectRatio, R.attr.klpv_brightnessEnabled, R.attr.klpv_defaultColor, R.attr.klpv_errorLayout, R.attr.klpv_errorMessage, R.attr.klpv_hideNavigationBar, R.attr.klpv_nextVideoEnabled, R.attr.klpv_preferencesEnabled, R.attr.klpv_resizeMode, R.attr.klpv_subtitleColor, R.attr.klpv_videoSpeed, R.attr.klpv_volumeEnabled};

        private styleable() {
        }
    }
}
