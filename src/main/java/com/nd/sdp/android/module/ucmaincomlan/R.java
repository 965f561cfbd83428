package com.nd.sdp.android.module.ucmaincomlan;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static final class string {
        public static final int app_name = 2131296890;
        public static final int app_name_ucmaincomlan = 2131297090;
        public static final int maincomponent_SDCard_unavailable = 2131297225;
        public static final int maincomponent_apk_changed = 2131297226;
        public static final int maincomponent_can_not_move_to_more = 2131297227;
        public static final int maincomponent_cancel = 2131297228;
        public static final int maincomponent_check_update_error_downloading = 2131297229;
        public static final int maincomponent_check_update_error_json = 2131297230;
        public static final int maincomponent_check_update_error_latest_version = 2131297231;
        public static final int maincomponent_check_update_error_network = 2131297232;
        public static final int maincomponent_check_update_error_others = 2131297233;
        public static final int maincomponent_check_update_error_request = 2131297234;
        public static final int maincomponent_click_to_move_tag = 2131297235;
        public static final int maincomponent_common_quit_hint = 2131297236;
        public static final int maincomponent_confirm = 2131297237;
        public static final int maincomponent_download_content = 2131297238;
        public static final int maincomponent_download_content_without_name = 2131297239;
        public static final int maincomponent_download_file_failed = 2131297240;
        public static final int maincomponent_exist_app = 2131297241;
        public static final int maincomponent_file_error = 2131297243;
        public static final int maincomponent_install = 2131297244;
        public static final int maincomponent_last_tag_must_to_keep = 2131297245;
        public static final int maincomponent_log_out_error = 2131297248;
        public static final int maincomponent_login_again = 2131297250;
        public static final int maincomponent_logout_fail_chinese = 2131297251;
        public static final int maincomponent_logout_success_chinese = 2131297252;
        public static final int maincomponent_more = 2131297253;
        public static final int maincomponent_network_unavailable = 2131297254;
        public static final int maincomponent_not_wifi_download_tip = 2131297255;
        public static final int maincomponent_retry = 2131297257;
        public static final int maincomponent_set_tabs = 2131297258;
        public static final int maincomponent_turn_on_download_manager = 2131297259;
        public static final int maincomponent_update = 2131297260;
        public static final int maincomponent_update_now = 2131297261;
        public static final int maincomponent_updating = 2131297262;
        public static final int uc_component_account_not_exist = 2131297430;
        public static final int uc_component_account_restrict = 2131301340;
        public static final int uc_component_apk_not_installed = 2131297431;
        public static final int uc_component_app_name = 2131297432;
        public static final int uc_component_cancel = 2131297434;
        public static final int uc_component_change_avatar = 2131297435;
        public static final int uc_component_check_password = 2131297436;
        public static final int uc_component_choose_from_gallery = 2131297438;
        public static final int uc_component_choose_identity = 2131297439;
        public static final int uc_component_choose_identity_fail = 2131297440;
        public static final int uc_component_choose_organization = 2131297441;
        public static final int uc_component_clip = 2131297442;
        public static final int uc_component_clip_file_save_fail = 2131297443;
        public static final int uc_component_complete_info = 2131297444;
        public static final int uc_component_complete_info_ok = 2131297445;
        public static final int uc_component_confirm_pw = 2131297446;
        public static final int uc_component_confirm_pw_hint = 2131297447;
        public static final int uc_component_copyright = 2131297448;
        public static final int uc_component_empty_nickname = 2131297449;
        public static final int uc_component_find_password = 2131297450;
        public static final int uc_component_find_password_input_mobile_tip = 2131297451;
        public static final int uc_component_finish = 2131297452;
        public static final int uc_component_forget_password = 2131297453;
        public static final int uc_component_get_msg_code = 2131297454;
        public static final int uc_component_get_user_info = 2131297455;
        public static final int uc_component_get_user_info_fail = 2131297456;
        public static final int uc_component_getting_identity = 2131297457;
        public static final int uc_component_input_mobile = 2131297458;
        public static final int uc_component_input_msg_code = 2131297459;
        public static final int uc_component_input_nickname = 2131297460;
        public static final int uc_component_input_password = 2131297461;
        public static final int uc_component_input_password_again = 2131297462;
        public static final int uc_component_invalid_argument = 2131297463;
        public static final int uc_component_logging_out = 2131297464;
        public static final int uc_component_login = 2131297465;
        public static final int uc_component_login_empty_name = 2131297466;
        public static final int uc_component_login_empty_psw = 2131297467;
        public static final int uc_component_login_fail = 2131297468;
        public static final int uc_component_login_fail_chs = 2131297469;
        public static final int uc_component_login_fail_org_no_surport = 2131297470;
        public static final int uc_component_login_hint_account = 2131297471;
        public static final int uc_component_login_hint_psw = 2131297472;
        public static final int uc_component_login_login = 2131297473;
        public static final int uc_component_login_name_title = 2131297474;
        public static final int uc_component_login_psw_title = 2131297475;
        public static final int uc_component_login_success_chs = 2131297476;
        public static final int uc_component_logout = 2131297477;
        public static final int uc_component_logout_fail_chs = 2131297478;
        public static final int uc_component_logout_hint = 2131297479;
        public static final int uc_component_logout_success_chs = 2131297481;
        public static final int uc_component_mobile = 2131297482;
        public static final int uc_component_mobile_has_register = 2131297483;
        public static final int uc_component_mobile_incorrect = 2131297484;
        public static final int uc_component_mod_init_pw = 2131297485;
        public static final int uc_component_mod_init_pw_hint = 2131297486;
        public static final int uc_component_mod_pw = 2131297487;
        public static final int uc_component_mod_pw_fail = 2131297488;
        public static final int uc_component_mod_pw_success = 2131297489;
        public static final int uc_component_mod_user_info = 2131297490;
        public static final int uc_component_mod_user_info_ok = 2131297491;
        public static final int uc_component_network_error = 2131297492;
        public static final int uc_component_network_unavailable = 2131297493;
        public static final int uc_component_new_pw_hint = 2131297494;
        public static final int uc_component_next_step = 2131297495;
        public static final int uc_component_nickname = 2131297496;
        public static final int uc_component_no_account = 2131297497;
        public static final int uc_component_old_pw = 2131297498;
        public static final int uc_component_old_pw_not_correct = 2131297499;
        public static final int uc_component_org_not_exist = 2131297500;
        public static final int uc_component_password_not_correct = 2131297501;
        public static final int uc_component_pw_not_match = 2131297502;
        public static final int uc_component_pw_restrict = 2131301342;
        public static final int uc_component_pw_same = 2131297503;
        public static final int uc_component_reg = 2131297504;
        public static final int uc_component_reg_fail = 2131297505;
        public static final int uc_component_reg_ok = 2131297506;
        public static final int uc_component_register = 2131297507;
        public static final int uc_component_resend_msg_code = 2131297508;
        public static final int uc_component_reset_pw_fail = 2131297509;
        public static final int uc_component_reset_pw_ok = 2131297510;
        public static final int uc_component_sdp_img_description = 2131297511;
        public static final int uc_component_send_msg_fail = 2131297512;
        public static final int uc_component_set_password = 2131297513;
        public static final int uc_component_setting_identity = 2131297514;
        public static final int uc_component_sms_expired = 2131297515;
        public static final int uc_component_sms_invalid = 2131297516;
        public static final int uc_component_sms_send_failure = 2131297517;
        public static final int uc_component_sms_tip = 2131297518;
        public static final int uc_component_sms_type_invalid = 2131297519;
        public static final int uc_component_submit = 2131297520;
        public static final int uc_component_take_from_camera = 2131297521;
        public static final int uc_component_third_login = 2131297522;
        public static final int uc_component_third_login_facebook = 2131297523;
        public static final int uc_component_third_login_qq = 2131297524;
        public static final int uc_component_third_login_twitter = 2131297525;
        public static final int uc_component_third_login_wechat = 2131297526;
        public static final int uc_component_third_login_weibo = 2131297527;
        public static final int uc_component_unknown_error = 2131297528;
        public static final int uc_component_upload_avatar_fail = 2131297529;
        public static final int uc_component_uploading_avatar = 2131297530;
        public static final int uc_component_user_not_exist = 2131297531;
        public static final int uc_component_view_big_avatar = 2131297532;
        public static final int uc_component_yes = 2131297533;

        public string() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
