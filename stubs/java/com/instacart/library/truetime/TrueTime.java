/*
 * Stand-in for com.instacart.library.truetime.TrueTime (TrueTime for Android), which is not
 * served here. Only the members the project calls. initialize() asks the given NTP hosts in turn
 * with a real SNTP request (commons-net) and keeps the offset to the device's monotonic clock.
 */
package com.instacart.library.truetime;

import android.os.SystemClock;
import android.util.Log;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrueTime {

    private static final String TAG = "TrueTime";
    private static final TrueTime INSTANCE = new TrueTime();

    private static volatile boolean initialized;
    private static long ntpTimeMillis;
    private static long elapsedAtNtpTime;

    private final List<String> ntpHosts = new ArrayList<>();
    private boolean loggingEnabled;
    private float rootDelayMax = 100f;
    private float serverResponseDelayMax = 750f;
    private int connectionTimeout = 30_000;

    public static TrueTime build() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The current time from the last SNTP answer plus the time elapsed since it. */
    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(ntpTimeMillis + (SystemClock.elapsedRealtime() - elapsedAtNtpTime));
    }

    public synchronized TrueTime withNtpHost(String ntpHost) {
        // TrueTime itself keeps a single host, with a built-in default, and a later call replaces
        // it. Here every distinct host is kept and tried in order of addition, and initialize()
        // throws when none was given.
        if (!ntpHosts.contains(ntpHost)) {
            ntpHosts.add(ntpHost);
        }
        return this;
    }

    public synchronized TrueTime withLoggingEnabled(boolean isLoggingEnabled) {
        loggingEnabled = isLoggingEnabled;
        return this;
    }

    public synchronized TrueTime withRootDelayMax(float rootDelayMax) {
        this.rootDelayMax = rootDelayMax;
        return this;
    }

    public synchronized TrueTime withServerResponseDelayMax(int serverResponseDelayInMillis) {
        serverResponseDelayMax = serverResponseDelayInMillis;
        return this;
    }

    public synchronized TrueTime withConnectionTimeout(int timeoutInMillis) {
        connectionTimeout = timeoutInMillis;
        return this;
    }

    /** Asks each host in turn; the first good answer initializes the clock. */
    public synchronized void initialize() throws IOException {
        if (ntpHosts.isEmpty()) {
            throw new IllegalStateException("No NTP host given");
        }
        IOException last = null;
        for (String host : ntpHosts) {
            try {
                requestTime(host);
                return;
            } catch (IOException e) {
                last = e;
                if (loggingEnabled) {
                    Log.e(TAG, "SNTP request to " + host + " failed", e);
                }
            }
        }
        throw last;
    }

    private void requestTime(String host) throws IOException {
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(connectionTimeout);
        try {
            client.open();
            client.setSoTimeout(connectionTimeout);
            long requestElapsed = SystemClock.elapsedRealtime();
            TimeInfo info = client.getTime(InetAddress.getByName(host));
            long responseElapsed = SystemClock.elapsedRealtime();
            info.computeDetails();
            NtpV3Packet message = info.getMessage();

            double rootDelayMillis = message.getRootDelayInMillisDouble();
            if (rootDelayMillis > rootDelayMax) {
                throw new IOException("Root delay " + rootDelayMillis + " ms above " + rootDelayMax);
            }
            long responseDelay = responseElapsed - requestElapsed;
            if (responseDelay > serverResponseDelayMax) {
                throw new IOException("Server response delay " + responseDelay + " ms above " + serverResponseDelayMax);
            }
            if (message.getStratum() == 0 || message.getLeapIndicator() == NtpV3Packet.LI_ALARM_CONDITION) {
                throw new IOException("Server " + host + " is not synchronised");
            }
            Long offset = info.getOffset();
            long deviceNow = info.getReturnTime();
            long trueNow = deviceNow + (offset == null ? 0 : offset);
            ntpTimeMillis = trueNow;
            elapsedAtNtpTime = responseElapsed;
            initialized = true;
            if (loggingEnabled) {
                Log.d(TAG, "SNTP " + host + ": offset " + offset + " ms, delay " + info.getDelay() + " ms");
            }
        } finally {
            client.close();
        }
    }
}
