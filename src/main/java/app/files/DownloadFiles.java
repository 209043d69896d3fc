package app.files;

import android.content.Context;

import java.io.File;

/**
 * Where a downloaded file lives: the app's own download folder, one file per id and name.
 */
public final class DownloadFiles {

    private DownloadFiles() {
    }

    public static File getFile(Context context, String url, String fileName, int fileId) {
        File dir = new File(context.getFilesDir(), "downloads");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = fileName;
        if (name == null || name.isEmpty()) {
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        return new File(dir, fileId + "_" + name);
    }
}
