/*
 * A WebChromeClient for an OauthWebView that shows JavaScript alerts as dialogs, updates webView.h
 * with load progress and turns JavaScript prompts into native commands. A prompt's message is
 * JSON. onJsPrompt defers it to PromptHandler, which is posted to the web view. PromptHandler
 * builds an OauthWebView.f_2 from the action name and params and runs the d_2 registered under
 * that name in webView.a. It then answers the prompt with the returned string. Console messages
 * are dropped.
 */
package app.web;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.baidu.oauth.sdk.auth.OauthWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OauthChromeClient extends WebChromeClient {
    public final OauthWebView webView;

    /**
     * Runs later on the web view's message queue. The answers array is a one-slot holder shared
     * with onJsPrompt; it starts as "" and receives the handler's string, which may be null.
     */
    final class PromptHandler implements Runnable {
        private final JsPromptResult result;
        private final String[] answers;
        private final String message;

        PromptHandler(String message, JsPromptResult result, String[] answers) {
            this.message = message;
            this.result = result;
            this.answers = answers;
        }

        @Override
        public final void run() {
            String json = this.message;
            OauthWebView.f_2 command;
            // A null or empty message, or invalid JSON, leaves command null, which cancels the
            // prompt. For example, {"action":{"name":"x","params":["a","b"]}} sets a to "x" and
            // adds "a" and "b" to b.
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject root = new JSONObject(json.toString());
                    command = new OauthWebView.f_2();
                    JSONObject action = root.optJSONObject("action");
                    if (action != null) {
                        command.a = action.optString("name");
                        JSONArray params = action.optJSONArray("params");
                        if (params != null) {
                            for (int j = 0; j < params.length(); j++) {
                                String param = params.optString(j);
                                command.b.add(param);
                            }
                        }
                    }
                    JSONObject callback = root.optJSONObject("callback");
                    if (callback != null) {
                        callback.optString("name");
                    }
                } catch (JSONException e) {
                    command = null;
                }
            } else {
                command = null;
            }
            JsPromptResult promptResult = this.result;
            if (command != null) {
                String name = command.a;
                // For this name the prompt result is stored in webView.o and, unless cancelled
                // below, is left unanswered here.
                if ("oauth_sso_hash".equals(name)) {
                    OauthChromeClient.this.webView.o = promptResult;
                }
                // A name with no registered handler leaves the answer as "".
                if (!TextUtils.isEmpty(name) &&
                        OauthChromeClient.this.webView.a.get(name) != null) {
                    this.answers[0] =
                            ((OauthWebView.d_2) OauthChromeClient.this.webView.a.get(name)).a(command);
                }
                ArrayList paramList = command.b;
                // A third parameter equal to "prompt_on_cancel" cancels the prompt even after the
                // handler has run, discarding its answer; for example, params [k, v,
                // prompt_on_cancel].
                if ((paramList.size() > 2) && "prompt_on_cancel".equals(paramList.get(2))) {
                    promptResult.cancel();
                    return;
                }
                if (!"oauth_sso_hash".equals(name))
                    promptResult.confirm(this.answers[0]);
                return;
            }
            promptResult.cancel();
        }
    }

    public OauthChromeClient(OauthWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceId) {
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.webView.getContext());
        builder.setTitle("JavaScript Message").setMessage(message).setPositiveButton("ok",
                new JsAlertOkListener(jsResult));
        // Not cancelable, so the dialog closes only through "ok", which confirms the result.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult promptResult) {
        // Returning true right away tells the WebView the prompt is handled. PromptHandler answers
        // it later, passing the value through this single-slot array.
        String[] results = {""};
        this.webView.post(new PromptHandler(message, promptResult, results));
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        OauthWebView webView = this.webView;
        if (webView.h != null) {
            // The bar hides at 100 and reappears when a new load starts.
            if (progress == 100) {
                webView.h.setVisibility(View.GONE);
            } else {
                if (webView.h.getVisibility() == View.GONE)
                    webView.h.setVisibility(View.VISIBLE);
                webView.h.setProgress(progress);
            }
        }
        super.onProgressChanged(view, progress);
    }
}
