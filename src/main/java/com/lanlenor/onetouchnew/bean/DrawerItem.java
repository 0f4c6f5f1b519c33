/*
 * Holds one navigation drawer row: an icon drawable resource id and its label.
 */
package com.lanlenor.onetouchnew.bean;

public class DrawerItem {
	public int IMG;
	public String TITLE;
	public DrawerItem(int img, String title) {
		super();
		IMG = img;
		TITLE = title;
	}
}
