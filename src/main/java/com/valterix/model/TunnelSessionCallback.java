/*
 * Implements the tunnel callback by ignoring status changes and answering every session-info
 * change with 0.
 */
package com.valterix.model;

import com.tutk.IOTC.P2PTunnelAPIs;
import com.tutk.IOTC.sP2PTunnelSessionInfo;

public final class TunnelSessionCallback implements P2PTunnelAPIs.IP2PTunnelCallback {

    @Override
    public final int onTunnelSessionInfoChanged(sP2PTunnelSessionInfo sP2PTunnelSessionInfo) {
        return 0;
    }

    @Override
    public final void onTunnelStatusChanged(int i, int i2) {
    }

}
