/*
 * Stand-in for OkGo's FileCallback (not served by any registry here): saves a download into a
 * folder (default: java.io.tmpdir, the app's cache dir on Android) under a name (default: the
 * URL's last path segment) and is told the result on the main thread. Only the members the app
 * calls.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback {

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    /** The saved file, on the main thread. */
    public abstract void onSuccess(Response<File> response);

    /** The failure (getException()), on the main thread. Does nothing unless overridden. */
    public void onError(Response<File> response) {
    }

    /** Writes the response body to the destination file; called on the download thread. */
    public File convertResponse(okhttp3.Response response) throws IOException {
        File dir = new File(mDestFileDir != null ? mDestFileDir : System.getProperty("java.io.tmpdir"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = mDestFileName;
        if (name == null || name.isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) {
                name = "download";
            }
        }
        File file = new File(dir, name);
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
