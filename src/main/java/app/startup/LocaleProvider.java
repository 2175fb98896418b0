package app.startup;

import android.app.Application;

import java.util.Locale;

/**
 * Gives the language code sent to the servers and web pages: "zh" for a Chinese locale, else "en".
 */
public final class LocaleProvider implements Initializer {
    public static final LocaleProvider instance = new LocaleProvider();

    public static String getLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
    }

    @Override
    public String getName() {
        return "LocaleProvider";
    }

    @Override
    public void init(Application self) {
    }
}
