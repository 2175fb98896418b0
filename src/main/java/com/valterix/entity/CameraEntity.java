/*
 * Holds one camera's record and works out its batch, model and default remark from the serial
 * number. It also maps batch or model strings to fixed int constants and to help-page addresses.
 * Calling setSn runs parseModel, which fills in batch and model, and remark when that is empty.
 * The instance lookups getBatchImage, getLitterImage, getBigImage and getModelName read those
 * fields, so they depend on setSn, setModel or setBatch having run first. buildQrcode builds a QR
 * payload from ssid, password and key on first use and caches it. Transient flags hold runtime
 * state that Java serialization leaves out.
 */
package com.valterix.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so isOnline, isAdd, isTUTK, isSelect and
 * isShare come back false after the object is deserialized.
 */
public class CameraEntity implements Serializable {
    private int id;
    //序列号
    private String sn;
    //备注
    private String remark;
    //相机id
    private int camera_id;
    //激活时间
    private String activation_date;
    //排序
    private int sort;
    //更新时间
    private String last_update_time;
    //相机型号
    private String model;
    // 批次
    private String batch;
    private transient boolean isOnline;
    //ip信息
    private String ip;
    private transient boolean isAdd; //是否为添加item
    //是否由我添加
    private int isBelongMe; //是否由我添加
    //相机状态
    private int device_status;
    private transient boolean isTUTK;
    private transient boolean isSelect;
    /**
     * Appended after K: in the payload that buildQrcode builds.
     */
    private String key;
    //固件版本
    private String firmware_version;
    //相机密码
    private String password;
    //wifi
    private String ssid;
    //到期时间
    private String expiration_date;
    //二维码
    private String qrcode;
    private String assetVersion;//云端 资源版本
    private String assetPath;//云端 资源下载地址
    private String uid; //相机唯一标识
    private transient boolean isShare; //标识是分享的相机

    /**
     * Returns a QREntity made from the cached qrcode string, building that string only when qrcode
     * is null or empty. Once built, the string is kept, so later changes to ssid, password or key
     * are not picked up until setQrcode clears or replaces it.
     */
    public QREntity buildQrcode() {
        if (TextUtils.isEmpty(qrcode)) {
            StringBuilder builder = new StringBuilder();
            // Example: ssid "Cam1", password "pw" and key "k9" give WIFI:T:WPA;S:Cam1;P:pw;K:k9;.
            builder.append("WIFI:T:WPA;S:").append(ssid).append(";P:").append(password).append(";K:").append(key).append(";");
            qrcode = builder.toString();
        }
        return new QREntity(qrcode);
    }

    /**
     * Instance shortcut to the static lookup, using the batch that parseModel sets from the serial
     * number.
     */
    public int getBatchImage() {
        return getBatchImage(batch);
    }

    /**
     * Model strings that parseModel assigns and the image lookups switch on. parseModel never
     * assigns MODEL_EON_4K. MODEL_EON_UNKNOWN is the same "EON" string that parseModel gives to
     * unmatched serials and that getModelName returns for models outside its list.
     */
    public static final String MODEL_ATL3000 = "ATL3000";
    public static final String MODEL_ATL3100 = "ATL3100";
    public static final String MODEL_ATL3500 = "ATL3500";
    public static final String MODEL_ATL4500 = "ATL4500";
    public static final String MODEL_T330 = "T330";
    public static final String MODEL_EON_4K = "EON_4K";
    public static final String MODEL_EON_A = "EON-A";
    public static final String MODEL_EON_B = "EON-B";
    public static final String MODEL_EON_C = "EON-C";
    public static final String MODEL_EON_D = "EON-D";
    public static final String MODEL_EON_E = "EON-E";
    public static final String MODEL_EON_F = "EON-F";
    public static final String MODEL_EON_G = "EON-G";
    public static final String MODEL_EON_UNKNOWN = "EON";


    /**
     * A batch groups models: ATL3000 and ATL3100 serials both get BATCH_ATL3000. parseModel never
     * assigns BATCH_EON_4K, so that value comes only from outside parseModel.
     */
    public static final String BATCH_ATL3000 = "ATL3000/3100";
    public static final String BATCH_ATL3500 = "ATL3500";
    public static final String BATCH_ATL4500 = "ATL4500";
    public static final String BATCH_EON = "EON";
    public static final String BATCH_EON_4K = "EON_4K";
    public static final String BATCH_T330 = "T330";

    // 根据序列号首字母、第四位及其后的数字推断批次与型号
    private void parseModel(String value) {
        // Null, empty, or fewer than five characters leaves batch, model and remark unchanged.
        // Five characters are needed because mid reads index 3 and last is parsed from index 4
        // onward.
        if (TextUtils.isEmpty(value)) return;
        if (value.length() < 5) return;
        String begin = value.substring(0, 1);
        // The fourth character; only the T branch uses it.
        String mid = value.substring(3, 4);
        int last = 0;
        try {
            // Everything from index 4 to the end must parse as an int, otherwise the method
            // returns without changing anything. Example: "PABX0400" gives last 400, while
            // "PABX04A0", or a tail too large for an int, throws and returns.
            last = Integer.parseInt(value.substring(4));
        } catch (Exception ignored) {
            return;
        }
        // The first character picks the batch. remark is filled only when it is empty, so an
        // existing remark is kept, though a later setRemark call overwrites the derived one.
        if ("P".equals(begin)) {
            batch = BATCH_ATL3000;
            // Only P serials are split by number: a tail from 371 to 620 inclusive is ATL3100, and
            // anything else, including 370 or 621, is ATL3000. Example: "PABX0400" gives 400, so
            // the model is ATL3100.
            if (last >= 371 && last <= 620) {
                model = MODEL_ATL3100;
                if (TextUtils.isEmpty(remark)) remark = MODEL_ATL3100;
            } else {
                model = MODEL_ATL3000;
                if (TextUtils.isEmpty(remark)) remark = MODEL_ATL3000;
            }
        } else if ("K".equals(begin)) {
            batch = BATCH_ATL3000;
            model = MODEL_ATL3100;
            if (TextUtils.isEmpty(remark)) remark = MODEL_ATL3100;
        } else if ("F".equals(begin) || "G".equals(begin)) {
            batch = BATCH_ATL3500;
            model = MODEL_ATL3500;
            if (TextUtils.isEmpty(remark)) remark = MODEL_ATL3500;
        } else if ("W".equals(begin) || "R".equals(begin)) {
            batch = BATCH_T330;
            model = MODEL_T330;
            if (TextUtils.isEmpty(remark)) remark = MODEL_T330;
        } else if ("C".equals(begin)) {
            batch = BATCH_ATL4500;
            model = MODEL_ATL4500;
            if (TextUtils.isEmpty(remark)) remark = MODEL_ATL4500;
        } else if ("T".equals(begin)) {
            // T serials share the EON batch and default remark but take a lettered model from the
            // fourth character. Example: "T00C0012" gives mid "C" and tail 12, so the model is
            // EON-C.
            batch = BATCH_EON;
            if (TextUtils.isEmpty(remark)) remark = BATCH_EON;
            switch (mid) {
                case "A":
                    model = MODEL_EON_A;
                    break;
                case "B":
                    model = MODEL_EON_B;
                    break;
                case "C":
                    model = MODEL_EON_C;
                    break;
                case "D":
                    model = MODEL_EON_D;
                    break;
                case "E":
                    model = MODEL_EON_E;
                    break;
                case "F":
                    model = MODEL_EON_F;
                    break;
                case "G":
                    model = MODEL_EON_G;
                    break;
                // Any fourth character other than A to G leaves model as the plain EON string.
                default:
                    model = BATCH_EON;
                    break;
            }
        } else {
            // Every other first character, including digits and lowercase letters, falls back to
            // EON for batch, model and remark.
            batch = BATCH_EON;
            model = BATCH_EON;
            if (TextUtils.isEmpty(remark)) remark = BATCH_EON;
        }
    }

    public int getLitterImage() {
        return getLitterImage(model);
    }

    /**
     * Reduces model to a display family. The ATL, T330 and EON_4K names map to themselves. EON-A
     * to EON-G, plain EON, null, empty and any unknown value all return "EON"; for example, model
     * "EON-C" returns "EON".
     */
    public String getModelName() {
        if (TextUtils.isEmpty(model)) return MODEL_EON_UNKNOWN;
        switch (model) {
            case "ATL3000":
                return MODEL_ATL3000;
            case "ATL3100":
                return MODEL_ATL3100;
            case "ATL3500":
                return MODEL_ATL3500;
            case "ATL4500":
                return MODEL_ATL4500;
            case "T330":
                return MODEL_T330;
            case "EON_4K":
                return MODEL_EON_4K;
            default:
                return MODEL_EON_UNKNOWN;
        }
    }

    public int getBigImage() {
        return getBigImage(model);
    }

    /**
     * Maps a batch string to one of six fixed int constants. Null, empty, BATCH_EON and any
     * unlisted string all share the default value.
     */
    public static int getBatchImage(String batch) {
        if (TextUtils.isEmpty(batch)) return 2131689507;
        switch (batch) {
            case BATCH_ATL3000:
                return 2131689504;
            case BATCH_ATL4500:
                return 2131689506;
            case BATCH_ATL3500:
                return 2131689505;
            case BATCH_T330:
                return 2131689509;
            case BATCH_EON_4K:
                return 2131689508;
            default:
                return 2131689507;
        }
    }

    /**
     * Maps a model string to a fixed int. ATL3000 and ATL3100 share one value, and each lettered
     * EON model has its own. Null, empty, plain EON and unlisted models share the default.
     */
    public static int getLitterImage(String model) {
        if (TextUtils.isEmpty(model)) return 2131689591;
        switch (model) {
            case MODEL_ATL3000:
            case MODEL_ATL3100:
                return 2131689580;
            case MODEL_EON_4K:
                return 2131689583;
            case MODEL_ATL3500:
                return 2131689581;
            case MODEL_ATL4500:
                return 2131689582;
            case MODEL_T330:
                return 2131689592;
            case MODEL_EON_A:
                return 2131689584;
            case MODEL_EON_B:
                return 2131689585;
            case MODEL_EON_C:
                return 2131689586;
            case MODEL_EON_D:
                return 2131689587;
            case MODEL_EON_E:
                return 2131689588;
            case MODEL_EON_F:
                return 2131689589;
            case MODEL_EON_G:
                return 2131689590;
            default:
                return 2131689591;
        }
    }

    /**
     * Same case layout as getLitterImage with its own set of constants; when a model is added, its
     * case and the default here must be kept in step with that method.
     */
    public static int getBigImage(String model) {
        if (TextUtils.isEmpty(model)) return 2131689491;
        switch (model) {
            case MODEL_ATL3000:
            case MODEL_ATL3100:
                return 2131689480;
            case MODEL_EON_4K:
                return 2131689483;
            case MODEL_ATL3500:
                return 2131689481;
            case MODEL_ATL4500:
                return 2131689482;
            case MODEL_T330:
                return 2131689492;
            case MODEL_EON_A:
                return 2131689484;
            case MODEL_EON_B:
                return 2131689485;
            case MODEL_EON_C:
                return 2131689486;
            case MODEL_EON_D:
                return 2131689487;
            case MODEL_EON_E:
                return 2131689488;
            case MODEL_EON_F:
                return 2131689489;
            case MODEL_EON_G:
                return 2131689490;
            default:
                return 2131689491;
        }
    }

    public CameraEntity() {

    }

    /**
     * isAdd is transient, so the value set here does not survive Java serialization.
     */
    public CameraEntity(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Uses only remark and firmware_version. Each non-null field's String.hashCode is added into a
     * long, so the sum of two ints cannot overflow, and the result can be negative. Example:
     * remark "a" (hash 97) with a null firmware_version gives 97. Changing any other field leaves
     * the value unchanged, and different pairs can give equal values.
     */
    public long getHash() {
        long code = 0;
        if (remark != null) code += remark.hashCode();
        if (firmware_version != null) code += firmware_version.hashCode();
        return code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    /**
     * Also works out batch, model and default remark again from the new serial. A value that fails
     * parseModel's checks leaves the previous batch and model in place.
     */
    public void setSn(String sn) {
        this.sn = sn;
        parseModel(sn);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public String getActivation_date() {
        return activation_date;
    }

    public void setActivation_date(String activation_date) {
        this.activation_date = activation_date;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public String getModel() {
        return model;
    }

    /**
     * Sets model directly without touching batch or remark, so the result can differ from what
     * parseModel would derive from the serial.
     */
    public void setModel(String model) {
        this.model = model;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getIsBelongMe() {
        return isBelongMe;
    }

    public void setIsBelongMe(int isBelongMe) {
        this.isBelongMe = isBelongMe;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getDevice_status() {
        return device_status;
    }

    public void setDevice_status(int device_status) {
        this.device_status = device_status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public boolean isTUTK() {
        return isTUTK;
    }

    public void setTUTK(boolean TUTK) {
        isTUTK = TUTK;
    }

    public String getAssetVersion() {
        return assetVersion;
    }

    public void setAssetVersion(String assetVersion) {
        this.assetVersion = assetVersion;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getBatch() {
        return batch;
    }

    /**
     * Overrides batch without working out model again.
     */
    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Picks a connection-help page by batch. Null, empty, BATCH_EON and unlisted batches get the
     * EON page.
     */
    public static String getGuideUrl(String batch) {
        if (TextUtils.isEmpty(batch)) return "https://docs.vendor.example/docs/eon/connectingHelp";
        switch (batch) {
            case CameraEntity.BATCH_ATL3000:
                return "https://docs.vendor.example/docs/atl3000/connectingHelp";
            case CameraEntity.BATCH_ATL3500:
                return "https://docs.vendor.example/docs/atl3500/connectingHelp";
            case CameraEntity.BATCH_T330:
                return "https://docs.vendor.example/docs/t330/connectingHelp";
            case CameraEntity.BATCH_ATL4500:
                return "https://docs.vendor.example/docs/atl4500/connectingHelp";
            case CameraEntity.BATCH_EON_4K:
                return "https://docs.vendor.example/docs/eon4k/connectingHelp";
            default:
                return "https://docs.vendor.example/docs/eon/connectingHelp";
        }
    }

    /**
     * Like getGuideUrl but with no BATCH_EON_4K case, so an EON_4K batch gets the EON page here.
     */
    public static String getQRScanUrl(String batch) {
        if (TextUtils.isEmpty(batch)) return "https://docs.vendor.example/docs/eon/findQR";
        switch (batch) {
            case BATCH_ATL3000:
                return "https://docs.vendor.example/docs/atl3000/findQR";
            case BATCH_ATL3500:
                return "https://docs.vendor.example/docs/atl3500/findQR";
            case BATCH_T330:
                return "https://docs.vendor.example/docs/t330/findQR";
            case BATCH_ATL4500:
                return "https://docs.vendor.example/docs/atl4500/findQR";
            default:
                return "https://docs.vendor.example/docs/eon/findQR";
        }
    }
}
