/*
 * Fetches the server's time with an HTTP GET and stores it on one GPS log row. doInBackground
 * returns the joined response body, or an empty string on any failure. onPostExecute strips the
 * double quotes from a non-empty result and passes it to GPSLog.updateServerTimeById together with
 * the log id given at construction.
 */
package renbevio.app.com.renbevio.main.communication.time;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetServerTime extends CoroutinesWorker<Void, String, String> {

    static final String TAG = "Get Server TIME";
    /**
     * Identifies the GPSLog row that receives the fetched time.
     */
    private final String logId;

    public GetServerTime(String global_log_id) {
        super("GetServerTime");
        this.logId = global_log_id;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(Void... params) {

        HttpURLConnection urlConnection = null;
        // Starting empty means that a non-200 status, a connection error or a read error all
        // return "", which onPostExecute skips.
        String time = "";
        try {
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ServiceSearcherForURL.getTimeServer()).openConnection());
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(false);
            // Only HTTP 200 reads the body; any other status leaves time empty.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = null;
                StringBuilder result = new StringBuilder();
                try {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = null;
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = null;
                    // Lines are appended without separators, so a multi-line body becomes one
                    // string.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    // Assigned only after the whole body is read; an error during reading jumps to
                    // the catch and leaves time as "".
                    time = result.toString();
                } catch (Exception e) {
                    Log.i(TAG, "Error reading InputStream");
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Log.i(TAG, "Error closing InputStream");
                        }
                    }
                }
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void onPostExecute(final String result) {
        super.onPostExecute(result);
        // Both the null and the empty checks are needed before writing, so a failed fetch never
        // overwrites the stored value.
        if (result != null) {
            try {
                if (!result.isEmpty()) {
                    // Removes every double quote, so a JSON string body such as "\"value\"" is
                    // stored as value.
                    String time = result.replace("\"", "");
                    GPSLog.updateServerTimeById(logId, time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
