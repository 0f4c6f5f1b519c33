/*
 * Plain holder of three public strings, Link, AppName and img, with no behaviour.
 */
package com.lanlenor.onetouchnew.otherapp;

public class AppBean {
    public String Link,AppName,img;
}
