/*
 * Pairs an int id with a description text, both public and set in the constructor.
 */
package com.lanlenor.onetouchnew.bean;

public class PagerBean {
	
	public int ID;
	public String DESC;
	
	public PagerBean(int id, String desc) {
		super();
		ID = id;
		DESC = desc;
	}
}
