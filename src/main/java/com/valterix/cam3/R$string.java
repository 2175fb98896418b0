/*
 * Gives each string resource an int id. Code passes the id to a lookup such as getString, and the
 * resource system returns the text for the current locale, so one id stands for every translation
 * of that text. The ids identify text only: any format arguments a string expects are defined in
 * the resource, so this class cannot show whether a call supplies the right ones.
 */
package com.valterix.cam3;

public final class R$string {
    /**
     * Values rise with name order but leave gaps. For example, add_camera at 2131886110 follows
     * account_manage at 2131886107 with two values skipped, so no id here can be derived from
     * another by adding an offset.
     */
    public static final int account_manage = 2131886107;
    public static final int add_camera = 2131886110;
    public static final int age = 2131886111;
    public static final int agree = 2131886114;
    public static final int all = 2131886117;
    public static final int already_connect = 2131886118;
    public static final int ams_accountId = 2131886119;
    public static final int ams_appKey = 2131886120;
    public static final int ams_appSecret = 2131886121;
    public static final int ams_hotfix_idSecret = 2131886122;
    public static final int ams_hotfix_rsaSecret = 2131886123;
    public static final int ams_httpdns_secretKey = 2131886124;
    public static final int ams_packageName = 2131886125;
    public static final int app_name = 2131886126;
    public static final int app_version = 2131886127;
    public static final int area = 2131886129;
    public static final int ascending_order = 2131886130;
    public static final int ascending_order_prompt = 2131886131;
    public static final int asset_check_prompt = 2131886132;
    public static final int asset_check_size = 2131886133;
    public static final int asset_check_title = 2131886134;
    public static final int asset_download_fail = 2131886135;
    public static final int asset_download_prompt = 2131886136;
    public static final int asset_loading = 2131886137;
    public static final int audo_sync_enable_prompt = 2131886138;
    public static final int auto_delete = 2131886139;
    public static final int auto_sync = 2131886140;
    public static final int auto_sync_attention = 2131886141;
    public static final int auto_sync_attention1 = 2131886142;
    public static final int auto_sync_attention2 = 2131886143;
    public static final int back = 2131886144;
    public static final int baidu_drive = 2131886145;
    public static final int btn_connect_step_1 = 2131886163;
    public static final int btn_connect_step_2 = 2131886164;
    public static final int camera = 2131886167;
    public static final int camera_details = 2131886168;
    public static final int camera_duplicate = 2131886169;
    public static final int camera_firmware = 2131886170;
    public static final int camera_key = 2131886171;
    public static final int camera_local_connecting = 2131886172;
    public static final int camera_model = 2131886173;
    public static final int camera_password = 2131886174;
    public static final int camera_qrcode = 2131886175;
    public static final int camera_remote_connecting = 2131886176;
    public static final int camera_sn = 2131886177;
    public static final int camera_ssid = 2131886178;
    public static final int cancel = 2131886179;
    public static final int capture = 2131886181;
    public static final int change_network = 2131886182;
    public static final int check_update = 2131886186;
    public static final int choose_camera = 2131886188;
    public static final int click_and_reload = 2131886190;
    /**
     * code_hint (2131886191) and input_code (2131886371) are separate string ids. This input_code
     * is also not R$attr.input_code (2130969101): both share a name but belong to different
     * resource types. Passing one where the other is expected compiles, yet the lookup reads the
     * wrong table.
     */
    public static final int code_hint = 2131886191;
    public static final int code_prompt = 2131886192;
    public static final int collect_userinfo = 2131886193;
    public static final int coming_soon = 2131886194;
    public static final int commit = 2131886195;
    public static final int config_wifi = 2131886214;
    public static final int confirm_delete = 2131886215;
    public static final int confirm_password_hint = 2131886217;
    public static final int connect = 2131886218;
    public static final int connect_camera = 2131886219;
    public static final int connect_camera_wifi = 2131886220;
    public static final int connect_with_ap = 2131886221;
    public static final int copy_success = 2131886222;
    public static final int count = 2131886223;
    public static final int create = 2131886224;
    public static final int create_share_manage = 2131886225;
    public static final int current_scale = 2131886226;
    public static final int customer_support = 2131886227;
    public static final int default_empty_prompt = 2131886228;
    public static final int delay = 2131886231;
    public static final int delete = 2131886232;
    public static final int delete_camera_prompt = 2131886233;
    public static final int delete_fail = 2131886234;
    public static final int delete_success = 2131886235;
    public static final int descending_order = 2131886236;
    public static final int descending_order_prompt = 2131886237;
    public static final int details_view = 2131886238;
    public static final int direct_connect = 2131886239;
    public static final int disagree = 2131886240;
    public static final int disconnect_empty_prompt = 2131886241;
    public static final int discover_failure_prompt = 2131886242;
    public static final int discovering = 2131886243;
    public static final int discovery = 2131886244;
    public static final int displayable = 2131886245;
    public static final int download = 2131886246;
    public static final int download_success = 2131886247;
    public static final int download_timeout = 2131886248;
    public static final int downloading = 2131886249;
    public static final int drive_auth_prompt = 2131886250;
    public static final int drive_authed = 2131886251;
    public static final int drive_prompt = 2131886252;
    public static final int drive_space = 2131886253;
    public static final int drive_state_paused = 2131886254;
    public static final int edit_password = 2131886255;
    public static final int email_account = 2131886256;
    public static final int email_hint = 2131886257;
    public static final int email_login = 2131886258;
    public static final int enter = 2131886259;
    public static final int establish_communication = 2131886261;
    public static final int exchange = 2131886262;
    /**
     * firmware_update, at 2131886336, is 74 above exchange at 2131886262. The 73 unused values
     * between them form the widest gap in this class.
     */
    public static final int firmware_update = 2131886336;
    public static final int forgot_password = 2131886337;
    public static final int frame = 2131886338;
    public static final int gallery = 2131886339;
    public static final int gallery_array = 2131886340;
    public static final int go_connect = 2131886344;
    public static final int google_drive = 2131886345;
    public static final int goto_gallery = 2131886346;
    public static final int goto_gallery_prompt = 2131886347;
    /**
     * grant, grant_camera and grant_camera_prompt take consecutive ids, 2131886348 to 2131886350.
     * A title and its prompt are separate strings, so showing both takes two lookups, one per id.
     */
    public static final int grant = 2131886348;
    public static final int grant_camera = 2131886349;
    public static final int grant_camera_prompt = 2131886350;
    public static final int grant_location = 2131886351;
    public static final int grant_location_prompt = 2131886352;
    public static final int grant_notification = 2131886353;
    public static final int grant_notification_cancel = 2131886354;
    public static final int grant_notification_confirm = 2131886355;
    public static final int grant_notification_prompt = 2131886356;
    public static final int grant_prompt = 2131886357;
    public static final int group_name = 2131886358;
    public static final int help = 2131886359;
    public static final int input_code = 2131886371;
    /**
     * logged_in (2131886382) and not_logged_in (2131886456) are independent ids. The text for each
     * state is looked up on its own, and sorting places them far apart.
     */
    public static final int logged_in = 2131886382;
    public static final int login = 2131886383;
    public static final int login2full = 2131886384;
    public static final int login_fail = 2131886385;
    public static final int logoff = 2131886386;
    public static final int logoff_confirm = 2131886387;
    public static final int logoff_prompt = 2131886388;
    public static final int logoff_success = 2131886389;
    public static final int logout = 2131886390;
    public static final int me = 2131886411;
    public static final int my_account = 2131886447;
    public static final int my_camera = 2131886448;
    public static final int my_message = 2131886449;
    public static final int network_disconnect = 2131886450;
    public static final int network_error = 2131886451;
    public static final int network_timeout = 2131886452;
    public static final int never_tip = 2131886453;
    public static final int nickname = 2131886454;
    public static final int no_update = 2131886455;
    public static final int not_logged_in = 2131886456;
    public static final int notification_action = 2131886457;
    public static final int notification_channel_device = 2131886458;
    public static final int notification_channel_im = 2131886459;
    public static final int notification_manage = 2131886460;
    public static final int notification_role = 2131886461;
    public static final int open_detail = 2131886462;
    public static final int password_hint = 2131886463;
    public static final int password_mismatch_error = 2131886464;
    /**
     * The permission_ entries come in content and title pairs, with each title one above its
     * content; for example permission_camera_content is 2131886472 and permission_camera_title is
     * 2131886473. This follows from values tracking name order, where content sorts before title.
     */
    public static final int permission_bluetooth_content = 2131886470;
    public static final int permission_bluetooth_title = 2131886471;
    public static final int permission_camera_content = 2131886472;
    public static final int permission_camera_title = 2131886473;
    public static final int permission_dialog_agree = 2131886474;
    public static final int permission_dialog_content = 2131886475;
    public static final int permission_dialog_prompt = 2131886476;
    public static final int permission_dialog_title = 2131886477;
    public static final int permission_location_content = 2131886478;
    public static final int permission_location_title = 2131886479;
    public static final int permission_notification_content = 2131886480;
    public static final int permission_notification_title = 2131886481;
    public static final int permission_sdcard_content = 2131886482;
    public static final int permission_sdcard_title = 2131886483;
    public static final int permissions_and_settings = 2131886484;
    public static final int permissions_and_settings_prompt = 2131886485;
    public static final int personal_info = 2131886486;
    public static final int photo_count = 2131886487;
    public static final int please_connect_to_wifi = 2131886496;
    public static final int please_set = 2131886497;
    public static final int privacy_dialog_title = 2131886498;
    public static final int privacy_policy = 2131886499;
    public static final int privacy_policy_agreed = 2131886500;
    public static final int privacy_policy_content = 2131886501;
    public static final int qrcode = 2131886504;
    public static final int read_all = 2131886505;
    public static final int record = 2131886506;
    public static final int register = 2131886507;
    public static final int register_and_login = 2131886508;
    public static final int register_email_prompt = 2131886509;
    public static final int register_email_prompt2 = 2131886510;
    public static final int reload = 2131886511;
    public static final int remark_hint = 2131886513;
    public static final int remark_name = 2131886514;
    public static final int remark_prompt = 2131886515;
    /**
     * remote_connect_fail2 (2131886516) comes before remote_connect_fail_content (2131886517)
     * because in this ordering the digit sorts ahead of the underscore. The same rule places
     * register_email_prompt2 right after register_email_prompt.
     */
    public static final int remote_connect_fail2 = 2131886516;
    public static final int remote_connect_fail_content = 2131886517;
    public static final int remote_connect_fail_title = 2131886518;
    public static final int remote_trial_protocol = 2131886519;
    public static final int retry = 2131886520;
    public static final int save = 2131886521;
    public static final int scan_camera_qrcode = 2131886522;
    public static final int select = 2131886524;
    public static final int select_all = 2131886525;
    public static final int select_all_cancel = 2131886526;
    public static final int select_fail = 2131886527;
    public static final int select_model = 2131886528;
    public static final int select_none = 2131886529;
    public static final int send_code = 2131886530;
    public static final int sequence_order = 2131886531;
    /**
     * sex, sex_female, sex_male and sex_secret occupy 2131886532 to 2131886535 in a row. Each int
     * only selects display text, so any mapping from these choices to other values lives in the
     * calling code.
     */
    public static final int sex = 2131886532;
    public static final int sex_female = 2131886533;
    public static final int sex_male = 2131886534;
    public static final int sex_secret = 2131886535;
    public static final int share_camera = 2131886536;
    public static final int share_dialog_hint = 2131886537;
    public static final int share_manage = 2131886538;
    public static final int share_member = 2131886539;
    public static final int share_member_hint = 2131886540;
    /**
     * share_state_done (2131886541) and share_state_pending (2131886542) are two independent
     * texts. Nothing in this class ties either one to a state value.
     */
    public static final int share_state_done = 2131886541;
    public static final int share_state_pending = 2131886542;
    public static final int shared_camera = 2131886543;
    public static final int shared_member = 2131886544;
    public static final int show_scale = 2131886545;
    public static final int show_scale_prompt = 2131886546;
    public static final int skip = 2131886547;
    public static final int space_less_warn = 2131886548;
    public static final int stay_here = 2131886567;
    public static final int style = 2131886568;
    /**
     * time_slice and time_slice_prompt have an underscore that the timeslice_ entries lack.
     * time_slice (2131886570) and timeslice_running (2131886574) are unrelated ids, so code must
     * name the exact constant.
     */
    public static final int time_slice = 2131886570;
    public static final int time_slice_prompt = 2131886571;
    public static final int timeslice_delete_prompt = 2131886572;
    public static final int timeslice_min_prompt = 2131886573;
    public static final int timeslice_running = 2131886574;
    public static final int turnon_location = 2131886575;
    public static final int turnon_location_prompt = 2131886576;
    public static final int turnon_wifi = 2131886577;
    public static final int turnon_wifi_prompt = 2131886578;
    public static final int update_dialog_title = 2131886588;
    public static final int update_now = 2131886589;
    public static final int upgrade_done = 2131886590;
    public static final int upgrade_prompt1 = 2131886591;
    public static final int upgrade_prompt2 = 2131886592;
    public static final int upgrading = 2131886593;
    public static final int user_service_protocol = 2131886594;
    public static final int userinfo_prompt = 2131886595;
    public static final int valid_email_prompt = 2131886596;
    public static final int verify = 2131886597;
    public static final int verify_email = 2131886598;
    public static final int wait_connect = 2131886599;
    public static final int wait_connect_step_1 = 2131886600;
    public static final int wait_connect_step_2 = 2131886601;
    /**
     * wifi_password_hint, at 2131886602, is the highest value in this class.
     */
    public static final int wifi_password_hint = 2131886602;

    /**
     * The constructor is private, so R$string cannot be instantiated from outside and is used only
     * through its static fields.
     */
    private R$string() {
    }
}
