package com.valterix.model.wifi;

/**
 * Base of the camera local API replies.
 */
public class WifiEntity {
}
