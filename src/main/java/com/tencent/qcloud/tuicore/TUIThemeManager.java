/*
 * Keeps the chosen UI language in one shared instance and in the default SharedPreferences. It
 * forces that language onto Resources objects by rewriting their locale. applyLanguage(Context)
 * reloads the saved choice and overwrites the in-memory one, while applyLanguage(Resources) does
 * the actual switch.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.Locale;

public class TUIThemeManager {
    private static final String SP_KEY_LANGUAGE = "tuicore_language";
    private static final TUIThemeManager instance = new TUIThemeManager();

    /**
     * Null or empty means no choice is saved, so the system locale stays in force.
     */
    private String language;

    public static TUIThemeManager getInstance() {
        return instance;
    }

    /**
     * Returns the resource id a theme attribute points to, or 0 when the theme does not define it.
     */
    public static int getAttrResId(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Saves the language ("en" or "zh") and applies it to the app's resources and the given context's.
     * Live BaseLightActivity screens pick it up on their next getResources().
     */
    public void changeLanguage(Context context, String language) {
        this.language = language;
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putString(SP_KEY_LANGUAGE, language).apply();
        applyLanguage(context.getApplicationContext().getResources());
        applyLanguage(context.getResources());
    }

    public String getCurrentLanguage() {
        return TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }

    /**
     * Applies the saved language, if any, to the app's resources and the given context's.
     */
    public void applyLanguage(Context context) {
        language = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString(SP_KEY_LANGUAGE, null);
        applyLanguage(context.getApplicationContext().getResources());
        applyLanguage(context.getResources());
    }

    public void applyLanguage(Resources resources) {
        // BaseLightActivity calls this on every getResources(), so the early return keeps repeat
        // calls cheap. For example, a saved "zh" on English resources passes the check and
        // switches them.
        if (TextUtils.isEmpty(language) || language.equals(resources.getConfiguration().locale.getLanguage())) {
            return;
        }
        // The new locale goes into a copy of the configuration, which is then installed.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
