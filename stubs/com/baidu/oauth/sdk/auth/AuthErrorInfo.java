// Stand-in for the Baidu OAuth SDK's result of an authorization (code 0 on success, else an error code and message).
package com.baidu.oauth.sdk.auth;

public class AuthErrorInfo {
    public int code;
    public String message;

    public String getMessage() {
        return message;
    }
}
