/*
 * Brings TrueTime's NTP clock up in the background, then compares it with the device clock.
 * doInBackground initializes TrueTime only if it is not already initialized and
 * TimeBroadcastReceiver.isPortOpen() is true. onPostExecute renders the NTP time in the configured
 * time zone and hands it, with the device time, to TimeBroadcastReceiver.printDifference for the
 * current activity.
 */
package renbevio.app.com.renbevio.main.communication.time;

import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.services.TimeBroadcastReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class InitTrueTimeIfNetworkGet extends CoroutinesWorker<Void, Void, Void> {


    public InitTrueTimeIfNetworkGet(String nameBackground) {
        super(nameBackground);
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // Once TrueTime is initialized, later runs skip the NTP query; when isPortOpen() is
            // false, nothing is attempted.
            if (!TrueTime.isInitialized() && TimeBroadcastReceiver.isPortOpen() && !TrueTime.isInitialized()) {
                // Queries both hosts with a 30 s connection timeout. If initialize throws, the
                // catch leaves TrueTime uninitialized and onPostExecute does nothing.
                TrueTime.build()
                        .withNtpHost("time.google.com")
                        .withNtpHost("time.apple.com")
                        .withLoggingEnabled(false)
                        .withRootDelayMax(2000)
                        .withServerResponseDelayMax(6000)
                        .withConnectionTimeout(30_000)
                        .initialize();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        try {
            if (TrueTime.isInitialized()) {
                Date trueDate = TrueTime.now();
                String localTimezone = LocalSettings.getTimeZone();
                // When LocalSettings returns "0", no comparison is made.
                if (!localTimezone.equals("0")) {
                    TimeZone timeZoneLocal = TimeZone.getTimeZone(localTimezone);
                    DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    utcFormat.setTimeZone(timeZoneLocal);
                    DateFormat phoneFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    phoneFormat.setTimeZone(TimeZone.getDefault());
                    // Formats the NTP time as wall-clock text in the configured zone, then parses
                    // that text as if it were the phone's zone. Example: with a configured UTC+2
                    // zone, a UTC phone and a true time of 10:00 UTC, the text is "12:00", which
                    // is parsed as 12:00 UTC, two hours ahead of a correct device clock.
                    Date fromTime = phoneFormat.parse(utcFormat.format(trueDate));
                    Date nowTime = new Date();
                    if (fromTime != null) {
                        // App.getCurrentActivity() is passed as returned; only fromTime is
                        // null-checked.
                        TimeBroadcastReceiver.printDifference(fromTime.getTime(), nowTime.getTime(), App.getCurrentActivity(), localTimezone);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPostExecute(aVoid);
    }


}
