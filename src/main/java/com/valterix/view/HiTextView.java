/*
 * TextView that renders HTML strings: one helper underlines a whole string, the other turns each
 * link in the HTML into a tap that opens an in-app web route. Link targets are compared with three
 * stored config URLs to pick a page title, and LinkMovementMethod is set so the replaced spans
 * receive taps.
 */
package com.valterix.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.AppKvStore;

public class HiTextView extends AppCompatTextView {

    public HiTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnderlineText(String text) {
        // The text is inserted into the markup as-is, so any HTML tags it contains are parsed as
        // well.
        setText(Html.fromHtml("<u>" + text + "</u>"));
    }

    public void setClickableText(String text) {
        Spanned sourceHtml = Html.fromHtml(text);
        // Two copies of the parsed text: ssb is read for the original link spans and their
        // positions, ssb2 is rewritten and displayed.
        SpannableStringBuilder ssb = new SpannableStringBuilder(sourceHtml);
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(sourceHtml);
        URLSpan[] urlSpans = ssb.getSpans(0, sourceHtml.length(), URLSpan.class);

        if (urlSpans != null) {
            // Removes every span from the displayed copy, including bold or other HTML styling, so
            // only the clickable spans added below remain.
            ssb2.clearSpans();
            for (final URLSpan span : urlSpans) {
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);
                // Start, end and flags are copied so each ClickableSpan covers exactly the range
                // of the link it replaces.
                int flags = ssb.getSpanFlags(span);
                //处理单个分段的点击
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public final void onClick(@NonNull View widget) {
                        // Each anonymous span captures its own URLSpan, so a tap opens that link's
                        // URL.
                        String url = span.getURL();
                        if (!TextUtils.isEmpty(url)) {
                            //通过匹配配置中的URL来设定标题
                            String privacyProtocol = AppKvStore.getConfig(ConfigKey.PRIVACY_POLICY);
                            String serviceProtocol = AppKvStore.getConfig(ConfigKey.USER_SERVICE_PROTOCOL);
                            String secretProtocol = AppKvStore.getConfig(ConfigKey.REMOTE_TRIAL_PROTOCOL);
                            // Stays empty when the URL matches none of the three config values, so
                            // an ordinary link opens with a blank title; if two config values are
                            // equal, the first match wins.
                            String title = "";
                            if (url.equals(privacyProtocol)) {
                                title = getContext().getString(2131886499);
                            } else if (url.equals(serviceProtocol)) {
                                title = getContext().getString(2131886594);
                            } else if (url.equals(secretProtocol)) {
                                title = getContext().getString(2131886519);
                            }

                            // Builds the ARouter route "/app/web" with the URL and title as string
                            // extras and navigates to it; empty URLs never reach this call.
                            ARouter.getInstance()
                                    .build("/app/web")
                                    .withString("extra_url", url)
                                    .withString("extra_title", title)
                                    .navigation();
                        }
                    }

                    @Override
                    public final void updateDrawState(@NonNull TextPaint ds) {
                        // Replaces the default link look with no underline and a fixed color
                        // resource.
                        ds.setUnderlineText(false);
                        ds.setColor(getContext().getColor(2131099696));
                    }
                };
                ssb2.setSpan(clickableSpan, start, end, flags);
            }
        }


        setText(ssb2);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
