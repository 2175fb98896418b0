/*
 * Compile-time switches for gallery auto-connect and forced IP connection, a Wi-Fi connect
 * duration, and the album folder name.
 */
package com.valterix.config;

public abstract class Config {
    // whether AUTO connect gallery
    public final static boolean AUTO_CONNECT_GALLERY = false;
    public final static boolean FORCE_IP_CONNECT = false;
    public final static int CONNECT_WIFI_DURATION = 15 * 1000;
    public final static String ALBUM_DIR = "ATLI";

}
