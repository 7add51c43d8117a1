/*
 * Stand-in for PictureSelector's LocalMedia (not served by any registry here): one picked image,
 * as a file the app can read. The stand-in does not compress, so the "compressed" path is the
 * copied file itself.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    public String getCompressPath() {
        return mPath;
    }
}
