package app.sync;

import com.baidu.oauth.sdk.auth.SsoAuthContext;

/**
 * Holds the Baidu sign-in in progress, from the sign-in tap until its result reaches the activity.
 */
public final class AuthSession {
    public static SsoAuthContext current;
}
