/*
 * Leaves onRequestSuccess to subclasses and logs each failure with its stack trace under the tag
 * SpiceResponse. A subclass that overrides onRequestFailure keeps the logging only by calling
 * super.
 */
package renbevio.app.com.renbevio.main.communication.httpErrors;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * Listener of a RoboSpice request whose failures are always logged; callers add their own
 * handling on top.
 */
public abstract class SpiceResponse<T> implements RequestListener<T> {

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.e("SpiceResponse", String.valueOf(spiceException), spiceException);
    }
}
