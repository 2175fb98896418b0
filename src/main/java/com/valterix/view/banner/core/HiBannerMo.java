package com.valterix.view.banner.core;

/**
 * Base of the banner models shown by the banner view.
 */
public class HiBannerMo {
}
