// Stand-in for the TUTK P2P tunnel SDK's sP2PTunnelSessionInfo: the session info passed to tunnel callbacks.
package com.tutk.IOTC;

public class sP2PTunnelSessionInfo {
}
