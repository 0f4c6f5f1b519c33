package com.lanlenor.onetouchnew.bean;

/**
 * A drawer row: the icon resource id and its title text.
 */
public class DrawerItem {
	public int IMG;
	public String TITLE;
	public DrawerItem(int iM, String tITLE) {
		super();
		IMG = iM;
		TITLE = tITLE;
	}
}
