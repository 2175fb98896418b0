// Stand-in for FastBle's BleScanRuleConfig: how long a scan runs (every device in range is reported).
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /**
         * Ignored here, as are the MAC and auto-connect settings, unlike FastBle, which filters
         * the scan by them.
         */
        public Builder setServiceUuids(UUID[] uuids) {
            return this;
        }

        public Builder setDeviceMac(String mac) {
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
