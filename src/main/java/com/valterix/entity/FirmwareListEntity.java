/*
 * Holds the latest firmware description for each device family, plus a list of selection strings,
 * and saves both to key-value storage. saveFirmwareSelection writes each non-null FirmwareEntity
 * as JSON under a key equal to its field name. It then stores the selection list, joined with
 * semicolons, as one config value.
 */
package com.valterix.entity;

import app.util.JsonParser;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

import java.util.List;

public class FirmwareListEntity extends BaseEntity {
    private FirmwareEntity EON;
    private FirmwareEntity ATL4500;
    private FirmwareEntity T330R;
    private FirmwareEntity T330;
    private FirmwareEntity ATL;
    private FirmwareEntity ATLG;
    private List<String> firmware_selection;

    /**
     * Null family entries are skipped rather than removed, so a value saved earlier under that key
     * stays in the store. The selection config is always overwritten, with an empty string when
     * firmware_selection is null or empty.
     */
    public void saveFirmwareSelection() {
        StringBuilder builder = new StringBuilder();
        // Each entry gets a trailing semicolon, so ["A","B"] becomes "A;B;".
        if (firmware_selection != null) for (String firmware : firmware_selection) {
            builder.append(firmware).append(";");
        }
        if (EON != null) {
            AppKvStore.firmwareStore.encode("EON", JsonParser.parser.toJson(EON));
        }
        if (ATL != null) {
            AppKvStore.firmwareStore.encode("ATL", JsonParser.parser.toJson(ATL));
        }
        if (T330 != null) {
            AppKvStore.firmwareStore.encode("T330", JsonParser.parser.toJson(T330));
        }
        if (ATLG != null) {
            AppKvStore.firmwareStore.encode("ATLG", JsonParser.parser.toJson(ATLG));
        }
        if (ATL4500 != null) {
            AppKvStore.firmwareStore.encode("ATL4500", JsonParser.parser.toJson(ATL4500));
        }
        if (T330R != null) {
            AppKvStore.firmwareStore.encode("T330R", JsonParser.parser.toJson(T330R));
        }

        // Written last, after the family entries, whichever of them were present.
        AppKvStore.setConfig(ConfigKey.FIRMWARE_SELECTION, builder.toString());
    }

    public FirmwareEntity getATL() {
        return ATL;
    }

    public FirmwareEntity getATL4500() {
        return ATL4500;
    }

    public FirmwareEntity getATLG() {
        return ATLG;
    }

    public FirmwareEntity getEON() {
        return EON;
    }

    public List<String> getFirmware_selection() {
        return firmware_selection;
    }

    public FirmwareEntity getT330() {
        return T330;
    }

    public FirmwareEntity getT330R() {
        return T330R;
    }

    public void setATL(FirmwareEntity ATL) {
        this.ATL = ATL;
    }

    public void setATL4500(FirmwareEntity ATL4500) {
        this.ATL4500 = ATL4500;
    }

    public void setATLG(FirmwareEntity ATLG) {
        this.ATLG = ATLG;
    }

    public void setEON(FirmwareEntity EON) {
        this.EON = EON;
    }

    public void setFirmware_selection(List<String> firmware_selection) {
        this.firmware_selection = firmware_selection;
    }

    public void setT330(FirmwareEntity t330) {
        T330 = t330;
    }

    public void setT330R(FirmwareEntity t330R) {
        T330R = t330R;
    }
}
