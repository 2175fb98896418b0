// Stand-in for the Baidu OAuth SDK's authorization result that carries the authorization code.
package com.baidu.oauth.sdk.auth;

public class AuthError extends AuthErrorInfo {
    public String authCode;
}
