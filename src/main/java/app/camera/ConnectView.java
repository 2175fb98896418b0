/*
 * Contract for the STA connect presenter, covering control of the connect flow and the display of
 * the list and the loading state.
 */
package app.camera;

import app.ui3.Presenter;

public interface ConnectView extends Presenter<DeviceSearchView> {
    boolean isConnected();

    void retry();

    void connect(String ssid, String password);

    void cancel();

    void showItems(String[] items);

    void hideLoading();
}
