/*
 * Click listener with two behaviours chosen by actionType. Case 0 puts a TimeSliceActivity into
 * view mode 3 and refreshes its tabs; any other value starts an OAuth login from an
 * AutoSyncLoginActivity. The login path sets up the AuthManager singleton once, with a redirect
 * built from the app's base URL plus a fixed path. It then stores a new SsoAuthContext with a
 * BaiduTokenSaveAction listener in AuthSession.current. Finally it opens either an installed app
 * that passes the signature checks, for single sign-on, or the SDK's web view. A random UUID state
 * is sent on both paths, and the result comes back to the activity under request code 1001 (app)
 * or 1002 (web).
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;

import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.app.mine.AutoSyncLoginActivity;
import com.valterix.common.component.BaseActivity;
import com.baidu.oauth.sdk.view.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import app.startup.RetrofitInitContext;
import app.sync.AuthSession;
import app.sync.BaiduTokenSaveAction;
import app.web.AliasBuilder;
import com.baidu.oauth.sdk.auth.AuthConfig;
import com.baidu.oauth.sdk.auth.AuthError;
import com.baidu.oauth.sdk.auth.AuthErrorInfo;
import com.baidu.oauth.sdk.auth.AuthManager;
import com.baidu.oauth.sdk.auth.SsoAuthContext;
import com.baidu.oauth.sdk.utils.AnalyticsTracker;
import com.baidu.oauth.sdk.utils.AuthSettings;
import com.baidu.oauth.sdk.utils.CookieWriter;
import com.baidu.oauth.sdk.utils.DeviceIdHelper;
import com.baidu.oauth.sdk.utils.DomainList;
import com.baidu.oauth.sdk.utils.PackageUtils;

public final class OauthLoginClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity activity;

    public OauthLoginClickListener(BaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                TimeSliceActivity sliceActivity = (TimeSliceActivity) this.activity;
                sliceActivity.viewMode = 3;
                sliceActivity.updateTabs();
                return;
            }
            default: {
                AutoSyncLoginActivity loginActivity = (AutoSyncLoginActivity) this.activity;
                AuthConfig config = new AuthConfig(loginActivity,
                        AliasBuilder.concat(new StringBuilder(), RetrofitInitContext.baseUrl, "/baidupan"));
                AuthManager manager = AuthManager.INSTANCE;
                // Setup runs only while initialized is false; once it is true, later clicks keep
                // the first stored config and ignore the one just built.
                if (!manager.initialized) {
                    // An empty app key or redirect URL throws before anything is stored, so
                    // initialized stays false and the next click checks again.
                    if (TextUtils.isEmpty(config.appKey) || TextUtils.isEmpty(config.redirectUrl)) {
                        throw new RuntimeException("please set right app info (appKey,redirect");
                    }
                    manager.config = config;
                    manager.initialized = true;
                    AnalyticsTracker.track("bdoauth_init", null);
                }
                // AuthSession.current is replaced on every click, so only the latest login attempt
                // is reachable through it.
                AuthSession.current = new SsoAuthContext(loginActivity);
                // A new state string is made for each attempt and put on whichever intent is
                // launched.
                String state = UUID.randomUUID().toString();
                SsoAuthContext authContext = AuthSession.current;
                BaiduTokenSaveAction callback = new BaiduTokenSaveAction();
                Activity host = authContext.activity;
                authContext.listener = callback;

                boolean hasInternet;
                try {
                    // A check that throws counts as no permission; without the INTERNET permission
                    // the click throws IllegalArgumentException out of onClick.
                    hasInternet = host.checkSelfPermission("android.permission.INTERNET") == 0;
                } catch (Exception e) {
                    hasInternet = false;
                }
                if (!hasInternet) {
                    throw new IllegalArgumentException("Application requires permission to access the Internet");
                }

                boolean canOpen = true;
                // A null config is reported to the callback as an error with code -206, and the
                // flow stops before any activity starts.
                if (AuthManager.getConfig() == null) {
                    AuthErrorInfo error = new AuthError();
                    error.code = -206;
                    callback.onError(error);
                    canOpen = false;
                }
                if (!canOpen) {
                    return;
                }

                // Prefer SSO through an installed app whose package and signature are trusted
                String action = PackageUtils.buildAction("");
                // Every activity that answers the built action is a candidate; a null or empty
                // result goes straight to the web flow.
                List<ResolveInfo> list = host.getPackageManager().queryIntentActivities(new Intent(action), 32);
                Intent ssoIntent = null;
                if (list != null && list.size() != 0) {
                    ArrayList candidates = new ArrayList<>();
                    try {
                        for (ResolveInfo info : list) {
                            ActivityInfo activityInfo = info.activityInfo;
                            String permission = activityInfo.permission;
                            Intent candidate = new Intent(action);
                            candidate.setClassName(activityInfo.packageName, activityInfo.name);
                            candidate.addFlags(32);
                            // A candidate guarded by a permission this app does not hold is
                            // skipped.
                            if (!TextUtils.isEmpty(permission)
                                    && host.checkCallingOrSelfPermission(permission) != 0) {
                                continue;
                            }
                            String packageName = candidate.getComponent().getPackageName();
                            // A package counts as trusted when its name matches a pattern key of
                            // trustedPackages and its signature equals that key's value; an empty
                            // name or signature is never trusted.
                            boolean trusted = false;
                            if (!TextUtils.isEmpty(packageName)) {
                                LinkedHashMap<String, String> signatures = AuthSettings.trustedPackages;
                                String signature = PackageUtils.getSignature(host, packageName);
                                if (!TextUtils.isEmpty(signature)) {
                                    for (String pattern : signatures.keySet()) {
                                        if (packageName.matches(pattern) && signature.equals(signatures.get(pattern))) {
                                            trusted = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // This app's own package is excluded, so it never launches itself for
                            // sign-on.
                            if (trusted && !host.getPackageName().equals(candidate.getComponent().getPackageName())) {
                                candidates.add(candidate);
                            }
                        }
                        // The final choice follows the pattern order of trustedPackages, which is
                        // a LinkedHashMap and so keeps insertion order, not the query order. The
                        // first pattern with any matching candidate wins: with patterns A then B
                        // and candidates from B then A, the app matching A is chosen.
                        search:
                        for (String pattern : AuthSettings.trustedPackages.keySet()) {
                            for (Object item : candidates) {
                                Intent candidate = (Intent) item;
                                String packageName = candidate.getComponent().getPackageName();
                                if (!TextUtils.isEmpty(packageName) && packageName.matches(pattern)) {
                                    ssoIntent = candidate;
                                    break search;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Any throwable while matching drops the app choice, so the web flow is
                        // used instead.
                        ssoIntent = null;
                    }
                }

                Activity target = authContext.activity;
                if (ssoIntent == null) {
                    // Before the web view opens, a cuid cookie is written for each domain; this is
                    // skipped without an activity or a cuid, and write errors are swallowed so the
                    // web flow still opens.
                    String cuid = DeviceIdHelper.getCuid(target);
                    if (target != null && !TextUtils.isEmpty(cuid)) {
                        try {
                            HashMap cookies = new HashMap<>(3);
                            for (String domain : (ArrayList<String>) DomainList.getDomains()) {
                                cookies.put("https://" + domain,
                                        "cuid=" + cuid + ";domain=" + domain + ";path=/;httponly");
                            }
                            CookieWriter.write(target, cookies);
                        } catch (Throwable e) {
                        }
                    }
                    Intent webIntent = new Intent(target, WebViewActivity.class);
                    webIntent.putExtra("extra_oauth_state", state);
                    // The web login answers under request code 1002, and the analytics event marks
                    // this attempt as web.
                    target.startActivityForResult(webIntent, 1002);
                    HashMap<String, String> event = new HashMap<>();
                    event.put("oauth_type", "web");
                    AnalyticsTracker.track("bdoauth_open", event);
                } else {
                    AuthConfig current = AuthManager.getConfig();
                    // The sign-on app receives the app key, redirect URL and scope from the
                    // current AuthManager config, plus the state and fixed SDK version strings,
                    // and answers under request code 1001.
                    ssoIntent.putExtra("extra_calling_app_id", current.appKey);
                    ssoIntent.putExtra("extra_redirect_url", current.redirectUrl);
                    ssoIntent.putExtra("extra_scope", current.scope);
                    ssoIntent.putExtra("extra_oauth_state", state);
                    ssoIntent.putExtra("extra_oauth_sdk_version", "2.0.0");
                    ssoIntent.putExtra("extra_pass_sdk_version", "8.8.8");
                    target.startActivityForResult(ssoIntent, 1001);
                    HashMap<String, String> event = new HashMap<>();
                    event.put("oauth_type", "sso");
                    AnalyticsTracker.track("bdoauth_open", event);
                }
                return;
            }
        }
    }
}
