/*
 * Stand-in for PictureSelector's PictureConfig (not served by any registry here): the constants
 * the app uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app passes to forResult(). */
    public static final int CHOOSE_REQUEST = 188;
    /** Single selection mode (the stand-in always picks one image). */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
