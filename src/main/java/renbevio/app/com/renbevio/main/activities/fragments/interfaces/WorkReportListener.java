/*
 * One callback, onResult, through which the whole new WorkReportResponse reaches the listening
 * fragment.
 */
package renbevio.app.com.renbevio.main.activities.fragments.interfaces;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;

/**
 * A LoadActivity fragment that shows the work report the server returned after an upload.
 */
public interface WorkReportListener {
    void onResult(WorkReportResponse newResult);
}
