/*
 * Names each layout resource by an int id. Code passes the id to setContentView or to a
 * LayoutInflater to build a view tree, and the ids in R$id then locate views inside that tree. The
 * layout id selects which layout resource is inflated, and the resource system may pick a
 * configuration-specific variant of the same layout for the same id.
 */
package com.valterix.cam3;

public final class R$layout {
    /**
     * The activity_ entries run from 2131558428 to 2131558467, with gaps at 2131558437, 2131558438
     * and 2131558443. An entry's position in this listing does not give its offset from the first
     * value.
     */
    public static final int activity_account = 2131558428;
    public static final int activity_asset_check = 2131558429;
    public static final int activity_asset_download = 2131558430;
    public static final int activity_auto_sync_detail = 2131558431;
    public static final int activity_auto_sync_login = 2131558432;
    public static final int activity_camera_detail = 2131558433;
    public static final int activity_camera_model = 2131558434;
    public static final int activity_camera_qrcode = 2131558435;
    public static final int activity_camera_remark = 2131558436;
    public static final int activity_coming_soon = 2131558439;
    public static final int activity_connect_camera = 2131558440;
    public static final int activity_connect_camera_sta = 2131558441;
    public static final int activity_develop = 2131558442;
    public static final int activity_gallery_folder = 2131558444;
    public static final int activity_gallery_scale = 2131558445;
    public static final int activity_login = 2131558446;
    public static final int activity_logoff = 2131558447;
    public static final int activity_main = 2131558448;
    public static final int activity_mercury = 2131558449;
    public static final int activity_mercury_settings = 2131558450;
    public static final int activity_mercury_task = 2131558451;
    public static final int activity_message = 2131558452;
    public static final int activity_notification = 2131558453;
    public static final int activity_playback = 2131558454;
    public static final int activity_qrscan = 2131558455;
    public static final int activity_register = 2131558456;
    public static final int activity_share_accept = 2131558457;
    public static final int activity_share_camera = 2131558458;
    public static final int activity_share_detail = 2131558459;
    public static final int activity_share_manage = 2131558460;
    /**
     * activity_splash (2131558461) and activity_splash2 (2131558462) are two separate layouts.
     * Inflating one does not involve the other, so a change to one layout does not show in screens
     * built from the other.
     */
    public static final int activity_splash = 2131558461;
    public static final int activity_splash2 = 2131558462;
    public static final int activity_timeslice = 2131558463;
    public static final int activity_timeslice_playback = 2131558464;
    public static final int activity_timeslice_sort = 2131558465;
    public static final int activity_web = 2131558466;
    public static final int activity_webview = 2131558467;
    /**
     * dialog_age starts at 2131558487, twenty above activity_webview's 2131558467. Between
     * dialog_age and dialog_common the value 2131558488 is unused.
     */
    public static final int dialog_age = 2131558487;
    public static final int dialog_common = 2131558489;
    public static final int dialog_download = 2131558490;
    public static final int dialog_download_complete = 2131558491;
    public static final int dialog_firmware_update = 2131558492;
    public static final int dialog_input = 2131558493;
    public static final int dialog_permission = 2131558494;
    public static final int dialog_request_permission = 2131558495;
    public static final int dialog_timeslice = 2131558496;
    public static final int dialog_timeslice_exchange = 2131558497;
    public static final int dialog_update = 2131558498;
    /**
     * fragment_camera through fragment_mine run from 2131558515 to 2131558523, seventeen above
     * dialog_update's 2131558498.
     */
    public static final int fragment_camera = 2131558515;
    public static final int fragment_gallery = 2131558516;
    public static final int fragment_gallery_page = 2131558517;
    public static final int fragment_home = 2131558518;
    public static final int fragment_home_guide = 2131558519;
    public static final int fragment_home_page_guide = 2131558520;
    public static final int fragment_home_recommend = 2131558521;
    public static final int fragment_home_staggered = 2131558522;
    public static final int fragment_mine = 2131558523;
    public static final int hi_banner_item_image = 2131558524;
    public static final int hi_bottom_layout_bg = 2131558525;
    public static final int hi_tab_bottom = 2131558526;
    public static final int hi_tab_top = 2131558527;
    /**
     * The item_ entries run from 2131558530 to 2131558554. Their only unused value is 2131558533,
     * between item_ble_device and item_connect_state.
     */
    public static final int item_age = 2131558530;
    public static final int item_auto_sync_upload = 2131558531;
    public static final int item_ble_device = 2131558532;
    public static final int item_connect_state = 2131558534;
    public static final int item_drive_camera = 2131558535;
    public static final int item_gallery = 2131558536;
    public static final int item_gallery_array = 2131558537;
    public static final int item_gallery_set = 2131558538;
    public static final int item_gallery_timeslice = 2131558539;
    public static final int item_gallery_timeslice_exchange = 2131558540;
    public static final int item_grid_line = 2131558541;
    public static final int item_home_page_guide = 2131558542;
    public static final int item_home_staggered = 2131558543;
    public static final int item_main_camera = 2131558544;
    public static final int item_main_camera_add = 2131558545;
    public static final int item_main_camera_share = 2131558546;
    public static final int item_main_model = 2131558547;
    public static final int item_message = 2131558548;
    public static final int item_permission = 2131558549;
    public static final int item_permission_request = 2131558550;
    public static final int item_share_camera = 2131558551;
    public static final int item_share_manage = 2131558552;
    public static final int item_share_member = 2131558553;
    public static final int item_share_member_add = 2131558554;
    public static final int layout_controller = 2131558562;
    public static final int layout_panel = 2131558563;
    public static final int layout_settings = 2131558564;
    public static final int layout_toolbar = 2131558571;
    /**
     * player_control_view is 2131558632, 61 above layout_toolbar's 2131558571. That is the widest
     * gap in this class, and view_button follows 33 higher at 2131558665.
     */
    public static final int player_control_view = 2131558632;
    /**
     * view_button to view_toolbar1 span 2131558665 to 2131558683, with 2131558667 and 2131558668
     * unused. view_input (2131558670) and view_input2 (2131558671) are separate layouts.
     */
    public static final int view_button = 2131558665;
    public static final int view_camera_settings_dialog = 2131558666;
    public static final int view_grid_selector = 2131558669;
    public static final int view_input = 2131558670;
    public static final int view_input2 = 2131558671;
    public static final int view_loading = 2131558672;
    public static final int view_progress_bar = 2131558673;
    public static final int view_status_padding = 2131558674;
    public static final int view_status_v_padding = 2131558675;
    public static final int view_tile = 2131558676;
    public static final int view_tile1 = 2131558677;
    public static final int view_tile2 = 2131558678;
    /**
     * view_toast, view_toast_fail and view_toast_success are three separate layouts with
     * consecutive ids, 2131558679 to 2131558681. An edit to one is not picked up by views inflated
     * from the others.
     */
    public static final int view_toast = 2131558679;
    public static final int view_toast_fail = 2131558680;
    public static final int view_toast_success = 2131558681;
    public static final int view_toolbar = 2131558682;
    public static final int view_toolbar1 = 2131558683;

    /**
     * The constructor is private, so no R$layout instance can be made outside the class.
     */
    private R$layout() {
    }
}
