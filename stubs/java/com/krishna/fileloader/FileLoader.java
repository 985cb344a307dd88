/*
 * Stand-in for com.krishna.fileloader.FileLoader (File-Loader), which is not served here: the
 * entry point to a multi-file download.
 */
package com.krishna.fileloader;

import android.content.Context;

import com.krishna.fileloader.builder.MultiFileDownloader;

public class FileLoader {

    /** Directory type: a directory name taken relative to the app's internal files directory. */
    public static final int DIR_INTERNAL = 1;
    /** Directory type: a directory name taken relative to the app's external files directory. */
    public static final int DIR_EXTERNAL = 2;

    private FileLoader() {
    }

    public static MultiFileDownloader multiFileDownload(Context context) {
        return new MultiFileDownloader(context);
    }
}
