package app.wifi.provision;

/**
 * The last step: the BLE link to the camera still stands after it switched networks.
 */
public class EstablishAgainState extends EstablishConnectionState {
}
