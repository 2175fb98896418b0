/*
 * Screen with two panels whose click listeners start sign-in flows, and an onActivityResult that
 * handles the results. Request 10010 sends the Google account's server auth code to
 * googleSaveAccessToken, with AutoSyncDetailCallback handling the response. Requests 1001 to 1003
 * are handled only while AuthSession.current is set: the JSON result is parsed, an AuthError is
 * passed to the BaiduTokenSaveAction listener's onSuccess or onError, and an analytics event
 * tagged with the OAuth type is recorded.
 */
package com.valterix.app.mine;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.config.Api;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Objects;

import app.camera.MultiActionClickListener;

import app.gallery.ui.OauthLoginClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.mine.logic.PlaceholderPresenterC;

import app.ui.binding.DualPanelBinding;

import com.baidu.oauth.sdk.utils.AnalyticsTracker;

import app.ui3.BasePresenter;

import app.startup.GContextInitializer;

import app.sync.AuthSession;
import app.sync.AutoSyncDetailCallback;
import app.sync.BaiduTokenSaveAction;

import com.baidu.oauth.sdk.auth.SsoAuthContext;

import app.http.RetrofitManager;

import com.baidu.oauth.sdk.auth.AuthError;
import com.baidu.oauth.sdk.auth.AuthErrorInfo;

import com.baidu.oauth.sdk.callback.TaskBase;

@Route(path = "/app/auto_sync_login")
public class AutoSyncLoginActivity extends BaseActivity<DualPanelBinding, Object> {

    public final AuthSession  oauthHelper = new AuthSession();

    @Override
    public final void initView() {
        binding.linearFirst.setOnClickListener(new OauthLoginClickListener(this,1));
        binding.linearSecond.setOnClickListener(new MultiActionClickListener(this,1));
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(DualPanelBinding.class, PlaceholderPresenterC.class);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in result
        if (requestCode == 10010) {
            // The loading indicator, alerts and presenter come from
            // GContextInitializer.currentActivity rather than from this instance.
            BaseActivity activity = GContextInitializer.currentActivity;
            if (resultCode == RESULT_OK) {
                // A null account shows the same alert as a failed result code.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);

                if (account != null) {
                    activity.showLoading();
                    // The server auth code is what googleSaveAccessToken receives; enqueue returns
                    // at once, and AutoSyncDetailCallback handles the response later.
                    String access_token = account.getServerAuthCode();
                    RetrofitManager.getService(Api.class).googleSaveAccessToken(access_token)
                            .enqueue(new AutoSyncDetailCallback((BasePresenter) GContextInitializer.currentActivity.presenter, activity));
                } else {
                    activity.showAlert(activity.getString(2131886385), false);
                }
            } else {
                activity.showAlert(activity.getString(2131886385), false);
            }
        }
        oauthHelper.getClass();
        // OAuth results are handled only while AuthSession.current is set. This check also
        // runs after the Google branch; request code 10010 matches none of the OAuth codes.
        SsoAuthContext context = AuthSession.current;
        if (context != null) {
            Objects.toString(data);
            // OAuth results: 1001 sso, 1002 web, 1003 qr code
            if (requestCode == 1001 || requestCode == 1002 || requestCode == 1003) {
                context.result = new AuthError();
                String resultJson;
                // Null data yields "", which takes the error branch below, fails to parse and ends
                // as code -201.
                if (data == null) {
                    resultJson = "";
                } else {
                    resultJson = data.getStringExtra("extra_oauth_result_json");
                }
                // Success needs a non-zero result code and non-null data; a result of 0 or null
                // data takes the error branch, while a non-zero code other than RESULT_OK calls no
                // listener and records no event.
                if (resultCode != 0 && data != null) {
                    if (resultCode == RESULT_OK) {
                        try {
                            JSONObject json = new JSONObject(resultJson);
                            String accessToken = json.optString("accessToken");
                            String code = json.optString("code");
                            // An access token with no code is reported as error -208 with a
                            // bdoauth_err event, and the early return skips the code reading
                            // below; e.g. {"accessToken":"x"} ends here.
                            if (!TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(code)) {
                                AuthErrorInfo error = context.result;
                                error.code = -208;
                                ((BaiduTokenSaveAction) context.listener).onError(error);
                                HashMap map = new HashMap();
                                if (requestCode == 1001) {
                                    map.put("oauth_type", "sso");
                                } else if (requestCode == 1002) {
                                    map.put("oauth_type", "web");
                                } else {
                                    map.put("oauth_type", "qr_code");
                                }

                                map.put("code", "" + context.result.code);
                                map.put("msg", context.result.getMessage());
                                AnalyticsTracker.track("bdoauth_err", map);
                                return;
                            }
                        } catch (JSONException e) {
                            // unreadable result: still try to read the authorization code below
                        }
                        try {
                            JSONObject o = new JSONObject(resultJson);
                            // optString returns "" when "code" is absent, so {} still reaches
                            // onSuccess with an empty authCode and code 0.
                            context.result.authCode = o.optString("code");
                            AuthError result = context.result;
                            o.optString("state");
                            result.getClass();
                            AuthErrorInfo info = context.result;
                            info.code = 0;
                            ((BaiduTokenSaveAction) context.listener).onSuccess(info);
                        } catch (Exception e) {
                            // A parse failure here reports -201 through onError.
                            AuthErrorInfo info = context.result;
                            info.code = -201;
                            ((BaiduTokenSaveAction) context.listener).onError(info);
                        }
                        // bdoauth_suc is recorded after either outcome of the block above,
                        // including the -201 onError case.
                        HashMap<String, String> map = new HashMap<>();
                        if (requestCode == 1001) {
                            map.put("oauth_type", "sso");
                        } else if (requestCode == 1002) {
                            map.put("oauth_type", "web");
                        } else {
                            // The outer check admits only 1001, 1002 and 1003, so whatever reaches
                            // this branch is 1003.
                            map.put("oauth_type", "qr_code");
                        }

                        AnalyticsTracker.track("bdoauth_suc", map);
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        // optInt gives 0 when "code" is absent, and message is overwritten only
                        // when "msg" is present.
                        context.result.code = jsonObject.optInt("code");
                        if (jsonObject.has("msg")) {
                            context.result.message = jsonObject.optString("msg");
                        }
                    } catch (JSONException ex) {
                        context.result.code = -201;
                    }

                    TaskBase task = context.listener;
                    AuthError error = context.result;
                    ((BaiduTokenSaveAction) task).onError(error);
                    HashMap map = new HashMap();
                    if (requestCode == 1001) {
                        map.put("oauth_type", "sso");
                    } else if (requestCode == 1002) {
                        map.put("oauth_type", "web");
                    } else {
                        map.put("oauth_type", "qr_code");
                    }

                    map.put("code", "" + context.result.code);
                    map.put("msg", context.result.getMessage());
                    AnalyticsTracker.track("bdoauth_err", map);
                }
            }
        }
    }
}
