// Stand-in for the Baidu OAuth SDK's list of apps trusted for single sign-on (package pattern to signature); none here, so sign-in goes through the web page.
package com.baidu.oauth.sdk.utils;

import java.util.LinkedHashMap;

public final class AuthSettings {
    public static final LinkedHashMap<String, String> trustedPackages = new LinkedHashMap<>();
}
