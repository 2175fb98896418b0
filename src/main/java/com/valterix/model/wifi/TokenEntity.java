package com.valterix.model.wifi;

/**
 * Reply of the camera local API getToken.
 */
public class TokenEntity extends WifiEntity {
}
