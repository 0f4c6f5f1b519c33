/*
 * Keeps two ad ID strings in the private SharedPreferences file named onetouch. The constructor
 * opens the file and creates one editor, which both setters reuse. Each setter commits
 * synchronously, so a getter called afterwards sees the new value. Getters return an empty string
 * when nothing has been stored.
 */
package com.lanlenor.onetouchnew.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class OnetouchPref {
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "onetouch";

    /**
     * These key names are public, so other code can read the same entries straight from the
     * preferences file.
     */
    public static final String FULL_AD_ID = "full_ad_id";
    public static final String BANNER_AD_ID = "banner_ad_id";

    public OnetouchPref(Context context) {
        _context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    public String getFullAdId() {
        return pref.getString(FULL_AD_ID, "");
    }

    public void setFullAdId(String full_ad_id) {
        editor.putString(this.FULL_AD_ID, full_ad_id);
        editor.commit();
    }

    public String getBannerAdId() {
        return pref.getString(BANNER_AD_ID, "");
    }

    public void setBannerAdId(String banner_ad_id) {
        editor.putString(this.BANNER_AD_ID, banner_ad_id);
        editor.commit();
    }
}
