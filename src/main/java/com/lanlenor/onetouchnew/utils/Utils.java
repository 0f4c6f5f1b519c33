/*
 * Holds process-wide mutable static values shared by any code: a title, int counters and markers,
 * an ID list, remote JSON URL strings and a load flag. These values last only as long as the
 * process does.
 */
package com.lanlenor.onetouchnew.utils;

import java.util.ArrayList;

public class Utils {
    public static String TITLE = "";

    public static int state = 0;
    public static int thems = 1;
    public static int click = 0;
    public static int PREVIOUS = -1;
    public static int CURRENT = 0;

    public static ArrayList<String> admobIdsList = new ArrayList<String>();

    public static String Url = "http://vendor.example/apps/allapps/allapps.json";

    /**
     * Holds the same string as the constant URL_ADS, but unlike that constant it can be
     * reassigned.
     */
    public static String AdmobUrl = "http://vendor.example/apps/onetouch/onetouch.json";

    public static final String URL_ADS = "http://vendor.example/apps/onetouch/onetouch.json";

    public static boolean AllowToLoad = true;
}
