/*
 * Phantom twin: not a library class. Some of the app's code imports this holder under this package,
 * while the holder itself is in the tree under another package (named below). This class re-exports
 * the members those callers use from the in-tree one.
 */
package com.taltetia.resources;

/**
 * Re-exports com.taltetia.yAW.YDMDDziGj. Its fields are static and assignable, like the twin's; each
 * starts from the twin's value.
 */
public class YDMDDziGj {
    public static String AlhqHRMJdfRK = com.taltetia.yAW.YDMDDziGj.AlhqHRMJdfRK;
    public static String DdbsQWvduyowjp = com.taltetia.yAW.YDMDDziGj.DdbsQWvduyowjp;
    public static String MuSgRWt = com.taltetia.yAW.YDMDDziGj.MuSgRWt;
    public static String ODgEzSViRULgMK = com.taltetia.yAW.YDMDDziGj.ODgEzSViRULgMK;
    public static String OvibziOgClqY = com.taltetia.yAW.YDMDDziGj.OvibziOgClqY;
    public static String SDdfWgMVpi = com.taltetia.yAW.YDMDDziGj.SDdfWgMVpi;
    public static String lwTKwLmFIBcgPTv = com.taltetia.yAW.YDMDDziGj.lwTKwLmFIBcgPTv;
}
