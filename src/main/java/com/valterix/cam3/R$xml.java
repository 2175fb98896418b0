/*
 * Gives int ids to three XML resources, each a compile-time constant key.
 */
package com.valterix.cam3;

public final class R$xml {
    public static final int data_extraction_rules = 2132082688;
    public static final int file_paths = 2132082689;
    public static final int network_security_config = 2132082690;

    private R$xml() {
    }
}
