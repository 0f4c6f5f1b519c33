/*
 * Holds an app's package name and display name plus a checked flag, with getters and setters;
 * PACKGE and AppName are also public fields, while CHECKED is private and reachable only through
 * its accessors.
 */
package com.lanlenor.onetouchnew.bean;

public class PackgeBean {

    public String PACKGE;
    public String AppName;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }


    public boolean isCHECKED() {
        return CHECKED;
    }

    public void setCHECKED(boolean CHECKED) {
        this.CHECKED = CHECKED;
    }

    private boolean CHECKED;

    public String getPACKGE() {
        return PACKGE;
    }

    public void setPACKGE(String PACKGE) {
        this.PACKGE = PACKGE;
    }


}
