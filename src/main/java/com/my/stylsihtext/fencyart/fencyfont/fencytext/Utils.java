package com.my.stylsihtext.fencyart.fencyfont.fencytext;

/** Whether ads may be shown; the splash screen moves on only while this is true. */
public class Utils {
    public static boolean adshow = true;
}
