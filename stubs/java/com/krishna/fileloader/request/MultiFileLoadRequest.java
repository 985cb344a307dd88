/*
 * Stand-in for com.krishna.fileloader.request.MultiFileLoadRequest (File-Loader), which is not
 * served here: one file to download, where to put it and whether to fetch it again when present.
 */
package com.krishna.fileloader.request;

public class MultiFileLoadRequest {

    private final String uri;
    private final String directoryName;
    private final int directoryType;
    private final boolean forceLoad;

    public MultiFileLoadRequest(String uri, String directoryName, int directoryType, boolean forceLoad) {
        this.uri = uri;
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        this.forceLoad = forceLoad;
    }

    public String getUri() {
        return uri;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public int getDirectoryType() {
        return directoryType;
    }

    public boolean isForceLoad() {
        return forceLoad;
    }
}
