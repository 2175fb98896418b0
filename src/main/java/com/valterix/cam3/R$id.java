/*
 * Maps view names to int ids that layouts assign to views and that code uses to find those views
 * in an inflated hierarchy, for example with findViewById. The values are compile-time constants,
 * so they can also serve as case labels when one click handler dispatches on View.getId(). An id
 * needs to be unique only within the hierarchy being searched. Several layouts can reuse one name,
 * and each lookup searches only the tree it is called on.
 */
package com.valterix.cam3;

public final class R$id {
    /**
     * findViewById matches the exact value, not a range. The gap between banner at 2131361894 and
     * btnEnter at 2131361907 therefore has no effect on lookup; only the match with the value
     * recorded in the layout matters.
     */
    public static final int avi = 2131361893;
    public static final int banner = 2131361894;
    public static final int btnEnter = 2131361907;
    public static final int btnLogin = 2131361908;
    public static final int btnRetry = 2131361909;
    public static final int dbv_custom = 2131361974;
    /**
     * etName, etPassword and etValue take 2131362019 to 2131362021. Android saves and restores a
     * view's state keyed by its id. Two such views sharing one id inside one hierarchy would
     * overwrite each other's restored state when the screen is recreated.
     */
    public static final int etName = 2131362019;
    public static final int etPassword = 2131362020;
    public static final int etValue = 2131362021;
    public static final int exo_fullscreen = 2131362041;
    public static final int exo_speed = 2131362065;
    public static final int fragment_tab_view = 2131362095;
    public static final int gridWB = 2131362102;
    public static final int imageView = 2131362124;
    public static final int inputCode = 2131362133;
    public static final int inputEmail = 2131362134;
    public static final int inputPassword = 2131362135;
    public static final int inputPasswordAgain = 2131362136;
    /**
     * From ivAdd (2131362145) to iv_image (2131362203), the values rise by one per line with no
     * gap, 59 ids in all; for example ivAgree is ivAdd plus 1. The run ends where layoutAccount
     * jumps to 2131362209.
     */
    public static final int ivAdd = 2131362145;
    public static final int ivAgree = 2131362146;
    public static final int ivApp = 2131362147;
    public static final int ivAscending = 2131362148;
    public static final int ivAutoDelete = 2131362149;
    /**
     * ivBack (2131362150) and ivBackSingle (2131362151) are two ids. findViewById returns null
     * when the searched tree has no view with the given id, so a caller that may run against a
     * layout holding only one of them must handle null for the other.
     */
    public static final int ivBack = 2131362150;
    public static final int ivBackSingle = 2131362151;
    public static final int ivBanner = 2131362152;
    public static final int ivBottomLeft = 2131362153;
    public static final int ivBottomMid = 2131362154;
    public static final int ivBottomRight = 2131362155;
    public static final int ivBreak = 2131362156;
    public static final int ivCamera = 2131362157;
    public static final int ivClose = 2131362158;
    public static final int ivCloud = 2131362159;
    public static final int ivDec = 2131362160;
    public static final int ivDescending = 2131362161;
    public static final int ivDiscovering = 2131362162;
    public static final int ivDriver = 2131362163;
    public static final int ivEditCamera = 2131362164;
    public static final int ivEditName = 2131362165;
    public static final int ivEmail = 2131362166;
    public static final int ivEmpty = 2131362167;
    public static final int ivEnter = 2131362168;
    public static final int ivEye = 2131362169;
    public static final int ivFps = 2131362170;
    public static final int ivGrantClose = 2131362171;
    /**
     * ivImage (2131362172) and iv_image (2131362203) differ only by case and underscore, yet they
     * are unrelated ids. The code and the layout must spell the same one, or the lookup returns
     * null.
     */
    public static final int ivImage = 2131362172;
    public static final int ivLeft = 2131362173;
    public static final int ivLeft1 = 2131362174;
    public static final int ivLeft2 = 2131362175;
    public static final int ivLighting = 2131362176;
    public static final int ivMode = 2131362177;
    public static final int ivMore = 2131362178;
    public static final int ivNeverTip = 2131362179;
    public static final int ivOffline = 2131362180;
    public static final int ivOnline = 2131362181;
    public static final int ivOperate = 2131362182;
    public static final int ivPicture = 2131362183;
    public static final int ivPlay = 2131362184;
    public static final int ivPower = 2131362185;
    public static final int ivQRCode = 2131362186;
    public static final int ivRight = 2131362187;
    public static final int ivRight1 = 2131362188;
    public static final int ivRight2 = 2131362189;
    public static final int ivSelect = 2131362190;
    public static final int ivSlider = 2131362191;
    public static final int ivSpace = 2131362192;
    public static final int ivState = 2131362193;
    public static final int ivStateRunning = 2131362194;
    public static final int ivStyle0 = 2131362195;
    public static final int ivStyle1 = 2131362196;
    public static final int ivStyle2 = 2131362197;
    public static final int ivStyle3 = 2131362198;
    public static final int ivSurplus = 2131362199;
    public static final int ivType = 2131362200;
    public static final int ivUnread = 2131362201;
    public static final int ivUser = 2131362202;
    public static final int iv_image = 2131362203;
    /**
     * layoutAccount through layoutWeb run from 2131362209 to 2131362258, and then layout_picture
     * skips to 2131362260. As with ivImage and iv_image, the camel-case and underscore forms name
     * different views.
     */
    public static final int layoutAccount = 2131362209;
    public static final int layoutAll = 2131362210;
    public static final int layoutApp = 2131362211;
    public static final int layoutAscending = 2131362212;
    public static final int layoutBaidu = 2131362213;
    public static final int layoutBottom = 2131362214;
    public static final int layoutBreak = 2131362215;
    public static final int layoutControl = 2131362216;
    public static final int layoutController = 2131362217;
    public static final int layoutDelay = 2131362218;
    public static final int layoutDescending = 2131362219;
    public static final int layoutDialog = 2131362220;
    public static final int layoutDiscoverHard = 2131362221;
    public static final int layoutDiscovering = 2131362222;
    public static final int layoutDriver = 2131362223;
    public static final int layoutEmail = 2131362224;
    public static final int layoutEmpty = 2131362225;
    public static final int layoutError = 2131362226;
    public static final int layoutGoogle = 2131362227;
    public static final int layoutGrant = 2131362228;
    public static final int layoutHome = 2131362229;
    public static final int layoutLocation = 2131362230;
    public static final int layoutMain = 2131362231;
    public static final int layoutNeedBoth = 2131362232;
    public static final int layoutNeedCamera = 2131362233;
    public static final int layoutNeedPhone = 2131362234;
    public static final int layoutNeverTip = 2131362235;
    public static final int layoutOffline = 2131362236;
    public static final int layoutOnline = 2131362237;
    public static final int layoutOrder = 2131362238;
    public static final int layoutPanel = 2131362239;
    public static final int layoutPower = 2131362240;
    public static final int layoutRecord = 2131362241;
    public static final int layoutRunningInfo = 2131362242;
    public static final int layoutServer = 2131362243;
    public static final int layoutSettings = 2131362244;
    public static final int layoutSex = 2131362245;
    public static final int layoutSlider = 2131362246;
    public static final int layoutSpace = 2131362247;
    public static final int layoutSpeed = 2131362248;
    public static final int layoutSpeedDialog = 2131362249;
    public static final int layoutStyle0 = 2131362250;
    public static final int layoutStyle1 = 2131362251;
    public static final int layoutStyle2 = 2131362252;
    public static final int layoutStyle3 = 2131362253;
    public static final int layoutTab = 2131362254;
    public static final int layoutToolbar = 2131362255;
    public static final int layoutUser = 2131362256;
    public static final int layoutWB = 2131362257;
    public static final int layoutWeb = 2131362258;
    public static final int layout_picture = 2131362260;
    public static final int line1 = 2131362266;
    public static final int line2 = 2131362267;
    public static final int line3 = 2131362268;
    public static final int playerView = 2131362387;
    public static final int progress = 2131362390;
    public static final int progressbar = 2131362394;
    public static final int rl_root = 2131362404;
    public static final int rootLayout = 2131362406;
    /**
     * rv through rvValue take nine consecutive values, 2131362412 to 2131362420. As plain ints
     * they carry no grouping, so code cannot enumerate this set and must name each constant it
     * uses.
     */
    public static final int rv = 2131362412;
    public static final int rvAll = 2131362413;
    public static final int rvCamera = 2131362414;
    public static final int rvCapture = 2131362415;
    public static final int rvDelay = 2131362416;
    public static final int rvInfo = 2131362417;
    public static final int rvMember = 2131362418;
    public static final int rvRecord = 2131362419;
    public static final int rvValue = 2131362420;
    public static final int seeker = 2131362446;
    public static final int settingsDialog = 2131362455;
    /**
     * sliderEnd (2131362466) comes before sliderStart (2131362467) only because values follow name
     * order. The numbers say nothing about start or end, so code must not infer any ordering from
     * them.
     */
    public static final int sliderEnd = 2131362466;
    public static final int sliderStart = 2131362467;
    public static final int statusPadding = 2131362498;
    public static final int tab = 2131362505;
    public static final int tab_top_indicator = 2131362507;
    /**
     * tileAutoSync to tileVersion run from 2131362548 to 2131362565 without a gap, eighteen ids.
     * The next value used is toolbar at 2131362573, which leaves seven values unused, so an offset
     * from one of these ids does not land on another.
     */
    public static final int tileAutoSync = 2131362548;
    public static final int tileBirthday = 2131362549;
    public static final int tileFirmware = 2131362550;
    public static final int tileKey = 2131362551;
    public static final int tileLocation = 2131362552;
    public static final int tileMessage = 2131362553;
    public static final int tileModel = 2131362554;
    public static final int tileName = 2131362555;
    public static final int tileNotification = 2131362556;
    public static final int tilePassword = 2131362557;
    public static final int tileSN = 2131362558;
    public static final int tileSSID = 2131362559;
    public static final int tileServer = 2131362560;
    public static final int tileService = 2131362561;
    public static final int tileSex = 2131362562;
    public static final int tileShare = 2131362563;
    public static final int tileUpdate = 2131362564;
    public static final int tileVersion = 2131362565;
    public static final int toolbar = 2131362573;
    public static final int toolbar2 = 2131362574;
    /**
     * The tv-prefixed run from tvAgree (2131362587) to tvVersion (2131362683) is the longest
     * unbroken block here, 97 consecutive values. Names such as tvPhoteState stand exactly as
     * written, and a layout must use the identical spelling for its view to be found.
     */
    public static final int tvAgree = 2131362587;
    public static final int tvAll = 2131362588;
    public static final int tvApp = 2131362589;
    public static final int tvBattery = 2131362590;
    public static final int tvBeta = 2131362591;
    public static final int tvBreak = 2131362592;
    public static final int tvButton = 2131362593;
    public static final int tvCamera = 2131362594;
    public static final int tvCameraState = 2131362595;
    public static final int tvCancel = 2131362596;
    public static final int tvCapture = 2131362597;
    public static final int tvChanged = 2131362598;
    public static final int tvChina = 2131362599;
    public static final int tvClose = 2131362600;
    public static final int tvConnect = 2131362601;
    public static final int tvConnectAP = 2131362602;
    public static final int tvContent = 2131362603;
    public static final int tvCount = 2131362604;
    public static final int tvCountDown = 2131362605;
    public static final int tvCurrentScale = 2131362606;
    public static final int tvDate = 2131362607;
    public static final int tvDelay = 2131362608;
    public static final int tvDelete = 2131362609;
    public static final int tvDetail = 2131362610;
    public static final int tvDevelop = 2131362611;
    public static final int tvDone = 2131362612;
    public static final int tvDriveAccount = 2131362613;
    public static final int tvDriveSpace = 2131362614;
    public static final int tvDriveType = 2131362615;
    public static final int tvDriver = 2131362616;
    public static final int tvDuration = 2131362617;
    public static final int tvEdit = 2131362618;
    public static final int tvEmail = 2131362619;
    public static final int tvEmpty = 2131362620;
    public static final int tvEnter = 2131362621;
    public static final int tvError = 2131362622;
    public static final int tvExit = 2131362623;
    public static final int tvFemale = 2131362624;
    public static final int tvForgetPassword = 2131362625;
    public static final int tvGrantSec = 2131362626;
    public static final int tvHelp = 2131362627;
    public static final int tvIndex = 2131362628;
    public static final int tvLeft1 = 2131362629;
    public static final int tvLeftCount = 2131362630;
    public static final int tvLeftTime = 2131362631;
    public static final int tvLogoff = 2131362632;
    public static final int tvLogout = 2131362633;
    public static final int tvMainError = 2131362634;
    public static final int tvMale = 2131362635;
    public static final int tvMember = 2131362636;
    public static final int tvModel = 2131362637;
    public static final int tvMsg = 2131362638;
    public static final int tvName = 2131362639;
    public static final int tvNegative = 2131362640;
    public static final int tvOffline = 2131362641;
    public static final int tvOnline = 2131362642;
    public static final int tvOpenDetail = 2131362643;
    public static final int tvOrder = 2131362644;
    public static final int tvOther = 2131362645;
    public static final int tvPhoteState = 2131362646;
    public static final int tvPositive = 2131362647;
    public static final int tvPower = 2131362648;
    public static final int tvProgress = 2131362649;
    public static final int tvPrompt1 = 2131362650;
    public static final int tvPrompt2 = 2131362651;
    public static final int tvQRCode = 2131362652;
    public static final int tvRecord = 2131362653;
    public static final int tvRegister = 2131362654;
    public static final int tvRelease = 2131362655;
    public static final int tvReleaseNote = 2131362656;
    public static final int tvReload = 2131362657;
    public static final int tvRemark = 2131362658;
    public static final int tvRetry = 2131362659;
    public static final int tvRight = 2131362660;
    public static final int tvRight1 = 2131362661;
    public static final int tvRightCount = 2131362662;
    public static final int tvRightTime = 2131362663;
    public static final int tvSN = 2131362664;
    public static final int tvSdcard = 2131362665;
    public static final int tvSecret = 2131362666;
    public static final int tvSendCode = 2131362667;
    public static final int tvSize = 2131362668;
    public static final int tvSkip = 2131362669;
    public static final int tvSpace = 2131362670;
    /**
     * tvSpeed0_25 through tvSpeed2 are five consecutive ids, 2131362671 to 2131362675. A handler
     * that attaches a value to each of these views must do so with its own switch or table keyed
     * by these constants, because the ids hold no such value.
     */
    public static final int tvSpeed0_25 = 2131362671;
    public static final int tvSpeed0_5 = 2131362672;
    public static final int tvSpeed1 = 2131362673;
    public static final int tvSpeed1_5 = 2131362674;
    public static final int tvSpeed2 = 2131362675;
    public static final int tvSsid = 2131362676;
    public static final int tvState = 2131362677;
    public static final int tvTime = 2131362678;
    public static final int tvTitle = 2131362679;
    public static final int tvTotal = 2131362680;
    public static final int tvUser = 2131362681;
    public static final int tvValue = 2131362682;
    public static final int tvVersion = 2131362683;
    /**
     * tv_change_ssid at 2131362685 starts a separate underscore group, skipping 2131362684 after
     * tvVersion. In that group, tv_name (2131362690) is distinct from tvName (2131362639), so the
     * two spellings find different views.
     */
    public static final int tv_change_ssid = 2131362685;
    public static final int tv_icon = 2131362689;
    public static final int tv_name = 2131362690;
    public static final int tv_ssid_prompt = 2131362691;
    public static final int tv_toast = 2131362694;
    /**
     * viewBottom to viewTop take 2131362706 to 2131362711. webview, at 2131362719, has the highest
     * value in this class.
     */
    public static final int viewBottom = 2131362706;
    public static final int viewMidLine = 2131362707;
    public static final int viewPager = 2131362708;
    public static final int viewRightSpot = 2131362709;
    public static final int viewSendCode = 2131362710;
    public static final int viewTop = 2131362711;
    public static final int webview = 2131362719;

    /**
     * The constructor is private, so R$id cannot be instantiated from outside and is used only
     * through its static fields.
     */
    private R$id() {
    }
}
