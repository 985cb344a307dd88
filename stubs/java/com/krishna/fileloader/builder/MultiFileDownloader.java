/*
 * Stand-in for com.krishna.fileloader.builder.MultiFileDownloader (File-Loader), which is not
 * served here. Downloads the requests one after another over HTTP on a background thread into
 * their directories, reporting each file to the listener on the main thread.
 */
package com.krishna.fileloader.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.krishna.fileloader.request.MultiFileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MultiFileDownloader {

    private static final int TIMEOUT_MILLIS = 30_000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String defaultDirectoryName;
    private int defaultDirectoryType = FileLoader.DIR_INTERNAL;
    private MultiFileDownloadListener listener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection activeConnection;

    public MultiFileDownloader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The directory used by requests that name none. */
    public MultiFileDownloader fromDirectory(String directoryName, int directoryType) {
        defaultDirectoryName = directoryName;
        defaultDirectoryType = directoryType;
        return this;
    }

    public MultiFileDownloader progressListener(MultiFileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadMultiple(List<MultiFileLoadRequest> requests) {
        final List<MultiFileLoadRequest> queue = new ArrayList<>(requests);
        cancelled = false;
        Thread worker = new Thread(() -> {
            int total = queue.size();
            for (int i = 0; i < total && !cancelled; i++) {
                final int progress = i + 1;
                try {
                    final File file = load(queue.get(i));
                    if (!cancelled) {
                        post(() -> listener.onProgress(file, progress, total));
                    }
                } catch (final Exception e) {
                    if (!cancelled) {
                        post(() -> listener.onError(e, progress));
                    }
                }
            }
        }, "MultiFileDownloader");
        worker.start();
    }

    /** Stops the download in progress; no callback follows. */
    public void cancelLoad() {
        cancelled = true;
        HttpURLConnection connection = activeConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }

    private File load(MultiFileLoadRequest request) throws IOException {
        String directoryName = request.getDirectoryName() != null ? request.getDirectoryName() : defaultDirectoryName;
        int directoryType = request.getDirectoryName() != null ? request.getDirectoryType() : defaultDirectoryType;
        File directory = new File(baseDirectory(directoryType), directoryName == null ? "" : directoryName);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create directory " + directory);
        }
        File target = new File(directory, fileName(request.getUri()));
        if (!request.isForceLoad() && target.isFile() && target.length() > 0) {
            return target;
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri()).openConnection();
        activeConnection = connection;
        File part = new File(directory, target.getName() + ".part");
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.getUri());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        throw new IOException("Download cancelled");
                    }
                    out.write(buffer, 0, read);
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            return target;
        } finally {
            activeConnection = null;
            connection.disconnect();
            if (part.exists()) {
                part.delete();
            }
        }
    }

    private File baseDirectory(int directoryType) {
        if (directoryType == FileLoader.DIR_EXTERNAL) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external;
            }
        }
        return context.getFilesDir();
    }

    private static String fileName(String uri) {
        String path = uri;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
