/*
 * Stores up to six package strings under keys p1 to p6, plus a load flag, in the private
 * SharedPreferences file PAKG. The constructor opens the file and creates one editor, which every
 * setter reuses and commits synchronously. Each getter returns null for a slot that was never set
 * or has been cleared.
 */
package com.lanlenor.onetouchnew.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PackagePreference {
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared Preferences
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    // Sharedpref file name
    private static final String PREF_NAME = "PAKG";

    public static final String LOAD_PACKAGE = "load_package";

    /**
     * Slot keys, each read and written by its own getter and setter pair below.
     */
    public static final String PKG1 = "p1";
    public static final String PKG2 = "p2";
    public static final String PKG3 = "p3";
    public static final String PKG4 = "p4";
    public static final String PKG5 = "p5";
    public static final String PKG6 = "p6";

    public PackagePreference(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    /**
     * Putting null into a SharedPreferences editor removes that key, so afterwards every getPkg
     * method returns its null default. The load flag is left untouched.
     */
    public void clearPackages() {
        editor.putString(PKG1, null);
        editor.putString(PKG2, null);
        editor.putString(PKG3, null);
        editor.putString(PKG4, null);
        editor.putString(PKG5, null);
        editor.putString(PKG6, null);

        editor.commit();
    }

    public boolean loadPackages() {
        // Defaults to true, so on a fresh install this reads true until setLoadPackage(false) has
        // been stored.
        return pref.getBoolean(LOAD_PACKAGE, true);
    }

    public void setLoadPackage(boolean load_package) {
        editor.putBoolean(LOAD_PACKAGE, load_package);
        editor.commit();
    }

    public String getPkg1() {
        return pref.getString(PKG1, null);
    }

    public void setPkg1(String pkg1) {
        editor.putString(PKG1, pkg1);
        editor.commit();
    }

    public String getPkg2() {
        return pref.getString(PKG2, null);
    }

    public void setPkg2(String pkg2) {
        editor.putString(PKG2, pkg2);
        editor.commit();
    }

    public String getPkg3() {
        return pref.getString(PKG3, null);
    }

    public void setPkg3(String pkg3) {
        editor.putString(PKG3, pkg3);
        editor.commit();
    }

    public String getPkg4() {
        return pref.getString(PKG4, null);
    }

    public void setPkg4(String pkg4) {
        editor.putString(PKG4, pkg4);
        editor.commit();
    }

    public String getPkg5() {
        return pref.getString(PKG5, null);
    }

    public void setPkg5(String pkg5) {
        editor.putString(PKG5, pkg5);
        editor.commit();
    }

    public String getPkg6() {
        return pref.getString(PKG6, null);
    }

    public void setPkg6(String pkg6) {
        editor.putString(PKG6, pkg6);
        editor.commit();
    }
}
