package com.valterix.model;

import com.tutk.IOTC.P2PTunnelAPIs;

import app.callback.Callback2;
import app.camera.IpAddressCallback;

public final class TunnelConnectTask implements Runnable {
    public final DeviceRepository owner;
    public final String sn;
    public final Callback2 callback;

    public TunnelConnectTask(DeviceRepository cameraRepository, String sn, IpAddressCallback callback) {
        this.owner = cameraRepository;
        this.sn = sn;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeviceRepository cameraRepository = this.owner;
        String address = null;
        byte[] bytes = "TUNNEL_AUTH_PLACEHOLDER".getBytes();
        int[] outError = new int[1];
        // The tunnel API object is created lazily and shared with CameraRefreshTask, and whichever
        // task runs first picks its callback.
        if (cameraRepository.tunnelApis == null) {
            cameraRepository.tunnelApis = new P2PTunnelAPIs(new TunnelSessionCallback());
        }
        int sessionId = cameraRepository.tunnelApis.P2PTunnelAgent_Connect_Ex(this.sn, cameraRepository.tunnelAgentAuthCallback, null);
        // Only the result -30028 from the auth-callback connect triggers the second attempt, which
        // uses the fixed auth bytes.
        if (sessionId == -30028) {
            sessionId = cameraRepository.tunnelApis.P2PTunnelAgent_Connect(this.sn, bytes, bytes.length, outError);
        }
        if (sessionId >= 0) {
            // Each session is mapped to its own local port, forwarding to the camera's port 80.
            int localPort = sessionId + 8080;
            cameraRepository.tunnelApis.P2PTunnel_SetBufSize(sessionId, 512000);
            if (cameraRepository.tunnelApis.P2PTunnelAgent_PortMapping(sessionId, localPort, 80) >= 0) {
                address = "127.0.0.1:" + localPort;
            } else {
                // When mapping fails, the session is closed and the address stays null.
                cameraRepository.tunnelApis.P2PTunnelAgent_Disconnect(sessionId);
            }
        }
        // Called on every path that returns normally, with null whenever the connect or the
        // mapping failed.
        this.callback.onResult(address);
    }
}
