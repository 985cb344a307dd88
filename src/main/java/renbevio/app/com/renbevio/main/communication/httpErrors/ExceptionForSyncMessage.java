/*
 * Builds a multi-line message in two parts. The first line is chosen by the deepest cause, and
 * then one line follows for each exception in the cause chain, outermost first.
 */
package renbevio.app.com.renbevio.main.communication.httpErrors;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import renbevio.app.com.renbevio.R;

/**
 * Text of a failed synchronization for the sync log and the copy dialog: a short reason first,
 * then the exception chain.
 */
public class ExceptionForSyncMessage {

    public static String getMessageForUserByException(Exception exception, Context context) {
        StringBuilder message = new StringBuilder();
        Throwable root = exception;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        // Only the deepest cause decides the first line. An IOException wrapping an
        // UnknownHostException gives the no-internet line, followed by the IOException line and
        // then the UnknownHostException line.
        if (root instanceof UnknownHostException || root instanceof SocketTimeoutException) {
            message.append(context.getString(R.string.no_internet_connection)).append("\n");
        } else {
            message.append(context.getString(R.string.sync_error)).append("\n");
        }
        Throwable current = exception;
        while (current != null) {
            message.append(current.getClass().getSimpleName());
            if (current.getMessage() != null) message.append(": ").append(current.getMessage());
            message.append("\n");
            current = current.getCause() == current ? null : current.getCause();
        }
        // trim drops the newline left after the last chain line.
        return message.toString().trim();
    }
}
