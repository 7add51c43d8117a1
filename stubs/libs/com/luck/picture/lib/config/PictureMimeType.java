/*
 * Stand-in for PictureSelector's PictureMimeType (not served by any registry here): the media
 * kind passed to openGallery(); only images are used.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
