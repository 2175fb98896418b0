/*
 * Assigns int ids to mipmap resources. Code passes an id to an image setter or resource lookup,
 * and the resource system returns the density variant that fits the current screen. The fields are
 * compile-time constants, so their values are copied into callers when those callers compile.
 */
package com.valterix.cam3;

public final class R$mipmap {
    /**
     * From bg_batch_atl3000 at 2131689472 to ic_video_item_play at 2131689624, the values rise by
     * one per line with no gap, 153 ids. Each value therefore equals 2131689472 plus its position
     * counted from zero. For example, ic_launcher is at position 71, giving 2131689543.
     */
    public static final int bg_batch_atl3000 = 2131689472;
    public static final int bg_batch_atl3500 = 2131689473;
    public static final int bg_batch_atl4500 = 2131689474;
    public static final int bg_batch_eon = 2131689475;
    public static final int bg_batch_eon_4k = 2131689476;
    public static final int bg_batch_t330 = 2131689477;
    public static final int bg_gallery_fail = 2131689478;
    public static final int bg_grant = 2131689479;
    /**
     * The bg_model_l_ and ic_model_l_ lists hold the same thirteen suffixes in the same order. For
     * each suffix the ic_ value is the bg_ value plus 100; for example, bg_model_l_atl3000 is
     * 2131689480 and ic_model_l_atl3000 is 2131689580. The offset is only a property of these
     * values, and no name enforces it.
     */
    public static final int bg_model_l_atl3000 = 2131689480;
    public static final int bg_model_l_atl3500 = 2131689481;
    public static final int bg_model_l_atl4500 = 2131689482;
    public static final int bg_model_l_eon_4k = 2131689483;
    public static final int bg_model_l_eon_a = 2131689484;
    public static final int bg_model_l_eon_b = 2131689485;
    public static final int bg_model_l_eon_c = 2131689486;
    public static final int bg_model_l_eon_d = 2131689487;
    public static final int bg_model_l_eon_e = 2131689488;
    public static final int bg_model_l_eon_f = 2131689489;
    public static final int bg_model_l_eon_g = 2131689490;
    public static final int bg_model_l_eon_u = 2131689491;
    public static final int bg_model_l_t330 = 2131689492;
    public static final int bg_splash = 2131689493;
    public static final int bg_sta_need_both = 2131689494;
    public static final int bg_sta_need_camera = 2131689495;
    public static final int bg_sta_need_phone = 2131689496;
    public static final int bg_style_0 = 2131689497;
    public static final int bg_style_1 = 2131689498;
    public static final int bg_style_2 = 2131689499;
    public static final int bg_style_3 = 2131689500;
    public static final int bg_update = 2131689501;
    public static final int ic_action_send_message = 2131689502;
    public static final int ic_baidu_drive = 2131689503;
    /**
     * The ic_batch_ entries repeat the six suffixes of the bg_batch_ entries in the same order,
     * each 32 higher. For example, bg_batch_t330 is 2131689477 and ic_batch_t330 is 2131689509.
     * This pairing, like the model one, exists only in the numbers.
     */
    public static final int ic_batch_atl3000 = 2131689504;
    public static final int ic_batch_atl3500 = 2131689505;
    public static final int ic_batch_atl4500 = 2131689506;
    public static final int ic_batch_eon = 2131689507;
    public static final int ic_batch_eon_4k = 2131689508;
    public static final int ic_batch_t330 = 2131689509;
    public static final int ic_cam_pic_eon_black = 2131689510;
    public static final int ic_camera_add = 2131689511;
    public static final int ic_close = 2131689512;
    public static final int ic_close_eye = 2131689513;
    public static final int ic_cloud_offline = 2131689514;
    public static final int ic_cloud_online = 2131689515;
    public static final int ic_copy = 2131689516;
    public static final int ic_default_logo = 2131689517;
    public static final int ic_dialog_success = 2131689518;
    public static final int ic_discovering = 2131689519;
    public static final int ic_empty_default = 2131689520;
    public static final int ic_empty_disconnect = 2131689521;
    public static final int ic_enter = 2131689522;
    public static final int ic_gallery_collection = 2131689523;
    public static final int ic_gallery_delay = 2131689524;
    public static final int ic_gallery_delete = 2131689525;
    public static final int ic_gallery_download = 2131689526;
    public static final int ic_gallery_select = 2131689527;
    public static final int ic_gallery_unselect = 2131689528;
    public static final int ic_gallery_video = 2131689529;
    public static final int ic_google_drive = 2131689530;
    public static final int ic_help = 2131689531;
    public static final int ic_home_video = 2131689532;
    public static final int ic_item_camera_cloud = 2131689533;
    public static final int ic_item_camera_state = 2131689534;
    public static final int ic_item_camera_state_connected = 2131689535;
    public static final int ic_item_camera_state_offline = 2131689536;
    public static final int ic_item_camera_state_online = 2131689537;
    public static final int ic_item_more = 2131689538;
    public static final int ic_item_state_fail = 2131689539;
    public static final int ic_item_state_running = 2131689540;
    public static final int ic_item_state_skip = 2131689541;
    public static final int ic_item_state_success = 2131689542;
    /**
     * ic_launcher_foreground here is 2131689544, a different id from the drawable of the same name
     * in R$drawable, 2131230958. The two are resources of separate types, so using one class's
     * constant where the other is meant loads a different resource or fails the lookup.
     */
    public static final int ic_launcher = 2131689543;
    public static final int ic_launcher_foreground = 2131689544;
    public static final int ic_launcher_round = 2131689545;
    public static final int ic_left_arrow = 2131689546;
    public static final int ic_left_arrow_white = 2131689547;
    public static final int ic_m_30fps = 2131689548;
    public static final int ic_m_about = 2131689549;
    public static final int ic_m_back = 2131689550;
    public static final int ic_m_battery = 2131689551;
    public static final int ic_m_battery_save = 2131689552;
    public static final int ic_m_bluetooth = 2131689553;
    public static final int ic_m_buchang_off = 2131689554;
    public static final int ic_m_buchang_on = 2131689555;
    public static final int ic_m_capture = 2131689556;
    public static final int ic_m_datezone = 2131689557;
    public static final int ic_m_down_arrow = 2131689558;
    public static final int ic_m_gallery = 2131689559;
    public static final int ic_m_grid = 2131689560;
    /**
     * Each on/off pair here sits on adjacent values; for example ic_m_iso_off is 2131689561 and
     * ic_m_iso_on is 2131689562. A caller that switches images by state must choose the constant
     * itself, since no id carries the state.
     */
    public static final int ic_m_iso_off = 2131689561;
    public static final int ic_m_iso_on = 2131689562;
    public static final int ic_m_kuaimen_off = 2131689563;
    public static final int ic_m_mask = 2131689564;
    public static final int ic_m_mode_easy = 2131689565;
    public static final int ic_m_more = 2131689566;
    public static final int ic_m_panel_easy = 2131689567;
    public static final int ic_m_panel_pro = 2131689568;
    public static final int ic_m_recovery = 2131689569;
    public static final int ic_m_sdcard = 2131689570;
    public static final int ic_m_sdcard_settings = 2131689571;
    public static final int ic_m_settings = 2131689572;
    public static final int ic_m_timer = 2131689573;
    public static final int ic_m_toggle = 2131689574;
    public static final int ic_m_two_arrow = 2131689575;
    public static final int ic_m_wb_off = 2131689576;
    public static final int ic_m_wb_on = 2131689577;
    public static final int ic_m_wifi = 2131689578;
    public static final int ic_message_arrow = 2131689579;
    public static final int ic_model_l_atl3000 = 2131689580;
    public static final int ic_model_l_atl3500 = 2131689581;
    public static final int ic_model_l_atl4500 = 2131689582;
    public static final int ic_model_l_eon_4k = 2131689583;
    public static final int ic_model_l_eon_a = 2131689584;
    public static final int ic_model_l_eon_b = 2131689585;
    public static final int ic_model_l_eon_c = 2131689586;
    public static final int ic_model_l_eon_d = 2131689587;
    public static final int ic_model_l_eon_e = 2131689588;
    public static final int ic_model_l_eon_f = 2131689589;
    public static final int ic_model_l_eon_g = 2131689590;
    public static final int ic_model_l_eon_u = 2131689591;
    public static final int ic_model_l_t330 = 2131689592;
    /**
     * The ic_nav_ entries come in pairs, with each _sel name directly after its partner; for
     * example ic_nav_home_normal is 2131689595 and ic_nav_home_sel is 2131689596. A tab that swaps
     * images on selection picks between the two constants of its pair.
     */
    public static final int ic_nav_camera_normat = 2131689593;
    public static final int ic_nav_camera_sel = 2131689594;
    public static final int ic_nav_home_normal = 2131689595;
    public static final int ic_nav_home_sel = 2131689596;
    public static final int ic_nav_personal_normat = 2131689597;
    public static final int ic_nav_personal_sel = 2131689598;
    public static final int ic_nav_photo_normat = 2131689599;
    public static final int ic_nav_photo_sel = 2131689600;
    public static final int ic_open_eye = 2131689601;
    public static final int ic_permission_grant = 2131689602;
    public static final int ic_permission_miss = 2131689603;
    public static final int ic_qrscan_image = 2131689604;
    public static final int ic_qrscan_lighting = 2131689605;
    public static final int ic_right_arrow = 2131689606;
    public static final int ic_seeker_add = 2131689607;
    public static final int ic_seeker_dec = 2131689608;
    public static final int ic_select_disable = 2131689609;
    public static final int ic_select_enable = 2131689610;
    public static final int ic_share_add = 2131689611;
    public static final int ic_share_edit = 2131689612;
    public static final int ic_share_selected = 2131689613;
    public static final int ic_share_send = 2131689614;
    public static final int ic_share_unselected = 2131689615;
    /**
     * ic_switch_disable (2131689616) and ic_switch_enable (2131689617) are two plain ids, like
     * ic_select_disable and ic_select_enable above. Which image shows for a given state depends
     * only on which constant the calling code passes.
     */
    public static final int ic_switch_disable = 2131689616;
    public static final int ic_switch_enable = 2131689617;
    public static final int ic_tile_password = 2131689618;
    public static final int ic_tile_wifi = 2131689619;
    public static final int ic_toolbar_more = 2131689620;
    public static final int ic_toolbar_refresh = 2131689621;
    public static final int ic_toolbar_select = 2131689622;
    public static final int ic_toolbar_service = 2131689623;
    public static final int ic_video_item_play = 2131689624;

    /**
     * The constructor is private, so R$mipmap holds only static constants and is never
     * instantiated from outside.
     */
    private R$mipmap() {
    }
}
