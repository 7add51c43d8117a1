/*
 * Stand-in for PictureSelector's PictureSelector (not served by any registry here):
 * openGallery() gives a model whose forResult() starts the platform image picker, and
 * obtainMultipleResult() copies the picked image (a content or file Uri, or a plain path, in the
 * result's data) into the app's cache dir and returns it as one LocalMedia. Only the members the
 * app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    /** Kept from create() so obtainMultipleResult(Intent) can reach the resolver and cache dir. */
    private static Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Only images are picked (the app passes PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /** The picked image as a cache-dir copy; empty when there is none or it cannot be read. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        try {
            result.add(new LocalMedia(copyToCache(uri).getAbsolutePath()));
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read the picked image " + uri, e);
        }
        return result;
    }

    private static File copyToCache(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        boolean isFile = scheme == null || "file".equals(scheme);
        if (!isFile && sAppContext == null) {
            throw new IOException("no context to resolve " + uri);
        }
        File dir = sAppContext != null ? sAppContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File out = new File(dir, "picked_" + System.currentTimeMillis() + extension(uri, isFile));
        InputStream in = isFile ? new FileInputStream(uri.getPath())
                : sAppContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
        return out;
    }

    /** ".png" etc. from the name, else from the content type; "" when neither tells. */
    private static String extension(Uri uri, boolean isFile) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            return name.substring(dot);
        }
        if (!isFile) {
            String type = sAppContext.getContentResolver().getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (ext != null) {
                return "." + ext;
            }
        }
        return "";
    }
}
