package com.entohi.cview;

/** The word of the day from a push: ebool says one is set, eword is English, nwordHindi Hindi. */
public class Util {
    public static boolean ebool = false;
    public static String eword = "";
    public static String nwordHindi = "";
}
