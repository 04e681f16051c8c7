package com.zeus.gmc.sdk.mobileads.columbus;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int ad_jumper_color_bg = 2131034141;
        public static final int columbus_player_color_more = 2131034209;

        private color() {
        }
    }

    public static final class anim {
        public static final int ad_jumper_progress_roate = 2130771980;

        private anim() {
        }
    }


    public static final class string {
        public static final int app_name = 2131755042;
        public static final int columbus_player_close_desc = 2131755095;
        public static final int columbus_player_close_resume = 2131755096;
        public static final int columbus_player_close_title = 2131755097;
        public static final int columbus_player_close_video = 2131755098;
        public static final int columbus_player_install_now = 2131755099;
        public static final int columbus_player_learn_more = 2131755100;
        public static final int columbus_player_unit_sec = 2131755101;

        private string() {
        }
    }

    public static final class style {
        public static final int columbus_player_reward_dialog = 2131821289;

        private style() {
        }
    }

    public static final class id {
        public static final int iv_replay = 2131231200;
        public static final int ad_jumper_progress_bar = 2131230846;
        public static final int btn_install = 2131230915;
        public static final int btn_install_details = 2131230916;
        public static final int btn_player_close_cancel = 2131230917;
        public static final int btn_player_close_confirm = 2131230918;
        public static final int fl_video_container = 2131231077;
        public static final int iv_ad_left = 2131231152;
        public static final int iv_ad_right = 2131231153;
        public static final int iv_app_icon = 2131231156;
        public static final int iv_app_icon_details = 2131231157;
        public static final int iv_back = 2131231160;
        public static final int iv_close = 2131231166;
        public static final int iv_full_screen = 2131231177;
        public static final int iv_icon_pause = 2131231185;
        public static final int iv_learn_more = 2131231189;
        public static final int iv_mute = 2131231195;
        public static final int iv_play_pause = 2131231198;
        public static final int iv_video_img = 2131231209;
        public static final int iv_volume = 2131231211;
        public static final int ll_play_controller = 2131231246;
        public static final int lr_bottom = 2131231255;
        public static final int rl_click_area = 2131231430;
        public static final int rl_click_area_land_details = 2131231431;
        public static final int rl_close_area = 2131231432;
        public static final int rl_completed = 2131231433;
        public static final int rl_install_land = 2131231434;
        public static final int rl_install_land_details = 2131231435;
        public static final int rl_normal_learn_more = 2131231436;
        public static final int rl_top = 2131231438;
        public static final int tv_app_desc = 2131231585;
        public static final int tv_app_title = 2131231587;
        public static final int tv_learn = 2131231615;
        public static final int tv_normal_learn_more = 2131231623;
        public static final int tv_replay = 2131231632;
        public static final int tv_seconds = 2131231638;
        public static final int tv_time_remain = 2131231645;
        public static final int ll_full_screen_mask = 2131231245;
        public static final int ad_jumper_iv_loading_bg = 2131230845;
        public static final int adContainer = 2131230840;
        public static final int ll_top_time = 2131231248;
        public static final int ll_tiny_bottom = 2131231247;
        public static final int rl_tiny_completed = 2131231437;
        public static final int tv_time_unit = 2131231646;
        public static final int tv_completed_center = 2131231600;
        public static final int iv_last_frame = 2131231188;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ad_jumper_gp_loading_bg = 2131165287;
        public static final int ad_jumper_gp_loading_progress = 2131165288;
        public static final int columbus_player_back = 2131165382;
        public static final int columbus_player_enlarge = 2131165383;
        public static final int columbus_player_finish_more = 2131165384;
        public static final int columbus_player_finish_replay = 2131165385;
        public static final int columbus_player_pause = 2131165386;
        public static final int columbus_player_play = 2131165387;
        public static final int columbus_player_reward_ad = 2131165388;
        public static final int columbus_player_reward_btn_corner = 2131165389;
        public static final int columbus_player_reward_close = 2131165390;
        public static final int columbus_player_reward_close_bg = 2131165391;
        public static final int columbus_player_reward_close_land = 2131165392;
        public static final int columbus_player_reward_close_resume = 2131165393;
        public static final int columbus_player_reward_install = 2131165394;
        public static final int columbus_player_reward_install_page_land = 2131165395;
        public static final int columbus_player_reward_mute = 2131165396;
        public static final int columbus_player_reward_mute_land = 2131165397;
        public static final int columbus_player_reward_seconds_bg = 2131165398;
        public static final int columbus_player_reward_volume = 2131165399;
        public static final int columbus_player_reward_volume_land = 2131165400;
        public static final int columbus_player_shrink = 2131165401;
        public static final int columbus_video_silent = 2131165402;
        public static final int columbus_video_volume = 2131165403;
        public static final int play_arrow = 2131165592;
        public static final int player_more_bg_round_corner_4 = 2131165593;
        public static final int player_more_bg_round_corner_6 = 2131165594;
        public static final int union = 2131165624;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int ad_jumper_activity_gp_loading = 2131427371;
        public static final int columbus_ad_activity = 2131427376;
        public static final int columbus_player_controller = 2131427377;
        public static final int columbus_player_mask = 2131427378;
        public static final int columbus_player_reward_close_dialog = 2131427379;
        public static final int columbus_player_tiny_extra = 2131427380;
        public static final int columbus_reward_controller = 2131427381;
        public static final int columbus_reward_controller_landscape = 2131427382;

        private layout() {
        }
    }
}
