/*
 * Reads the stored app language from its own preferences file, which each instance opens once in
 * its constructor.
 */
package com.zenrinex.voddwnd.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePrefs
{

    private static final String PREFER_NAME = "AppLangPref";
    int PRIVATE_MODE = 0;

    // Sharedpref key
    public static final String KEY_APP_LANGUAGE = "en";
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public LanguagePrefs(Context context)
    {
        this._context = context;
        // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE.
        this.pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        this.editor = pref.edit();

    }

    public String getLanguage()
    {
        // Returns an empty string when no language has been stored.
        return pref.getString(KEY_APP_LANGUAGE, "");
    }
}
