/*
 * Stand-in for com.krishna.fileloader.listener.MultiFileDownloadListener (File-Loader), which is
 * not served here. Called on the main thread; progress counts the requests handled so far, from 1
 * up to totalFiles, failed ones included.
 */
package com.krishna.fileloader.listener;

import java.io.File;

public abstract class MultiFileDownloadListener {

    public abstract void onProgress(File downloadedFile, int progress, int totalFiles);

    public void onError(Exception e, int progress) {
    }
}
