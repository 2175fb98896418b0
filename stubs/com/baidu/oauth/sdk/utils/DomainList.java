// Stand-in for the Baidu OAuth SDK's list of sign-in domains that get the device id cookie.
package com.baidu.oauth.sdk.utils;

import java.util.ArrayList;
import java.util.Arrays;

public final class DomainList {
    public static ArrayList<String> getDomains() {
        return new ArrayList<>(Arrays.asList("openapi.baidu.com", "passport.baidu.com"));
    }
}
