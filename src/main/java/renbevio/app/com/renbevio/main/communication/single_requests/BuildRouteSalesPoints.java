/*
 * Reorders the user's sales points into a route, using the device's current location and a remote
 * routing service. buildRoute starts a LocationTracker. The first location fix stops the tracker
 * and launches one BuildRouteTask. That task collects the points that still need a visit, POSTs
 * them with the location, and writes the new sort order through SalerRoutes. It then maps its
 * integer result code to a CallBackListener call on completion. The cancel flag, set by
 * cancelFindLocation, is shared by the tracker callbacks and the task and is checked between steps
 * so work stops early.
 */
package renbevio.app.com.renbevio.main.communication.single_requests;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.BuildRouteRequest;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.BuildRouteResponse;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.JSONTools;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.ProviderError;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class BuildRouteSalesPoints {
    /**
     * Compared case-insensitively with the "Message" field of a 403 body to tell a quota refusal
     * from other errors.
     */
    private final static String RESPONSE_MAX_LIMIT_MESSAGE = "The number of requests exceeded.";
    /**
     * Result codes passed from doInBackground to onPostExecute; CANCEL matches no case there, so a
     * cancelled build sends no callback.
     */
    private final static int FINISH = 1;
    private final static int CANCEL = 2;
    private final static int LIST_POINT_RESPONCE_EMPTY = 3;
    private final static int RESPONSE_ERROR = 4;
    private final static int CONNECTION_ERROR = 5;
    private final static int RESPONSE_MAX_LIMIT_ERROR = 6;

    private final Context context;
    private LocationTracker tracker;
    private final CallBackListener callBackListener;
    /**
     * Set only by cancelFindLocation and never cleared, so a cancelled instance cannot build
     * again.
     */
    private boolean cancel = false;
    /**
     * Guards against a second location fix starting a second task; nothing here resets it, so one
     * instance runs at most one build.
     */
    private boolean buildStarted = false;

    /**
     * All methods are called from this class's tracker callbacks or task hooks; a null listener is
     * allowed and skipped.
     */
    public interface CallBackListener {
        void onStartGetGPSLocation();

        void onErrorGetGPSLocation();

        void onStartBuildRoute();

        void onFinishBuildRoute(String message, boolean isBuildRouteSuccessfully);

        void onErrorBuildRoute();
    }

    public BuildRouteSalesPoints(Context context, CallBackListener callBackListener) {
        this.context = context;
        this.callBackListener = callBackListener;
    }

    public void buildRoute() {
        createLocationTracker();
    }

    private void createLocationTracker() {
        // With neither fine nor coarse permission it returns silently, without calling any
        // listener method.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (callBackListener != null)
            callBackListener.onStartGetGPSLocation();

        try {
            tracker = new LocationTracker();
            tracker.addListener(new LocationTracker.Listener() {
                                    @Override
                                    public void onLocationFound(@NonNull Location location) {
                                        // Only the first fix is needed, so listening stops at
                                        // once.
                                        if (tracker != null)
                                            tracker.stopListening(true);
                                        if (!cancel) {
                                            if (!buildStarted) {
                                                buildStarted = true;
                                                new BuildRouteTask(location).execute();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onProviderError( @NonNull ProviderError providerError) {
                                        // The settings prompt is wrapped so that a failure showing
                                        // it still lets the listener be told of the error.
                                        try {
                                            if (tracker != null)
                                                tracker.stopListening(true);
                                            GPSHelper.showSettingsAlert(context);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (callBackListener != null)
                                            callBackListener.onErrorGetGPSLocation();
                                    }
                                }
            );
            // Exceptions from creating or starting the tracker are only printed, so the listener
            // gets no error call for them.
            tracker.startListening(context);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops location updates and sets the flag that the task checks at each step.
     */
    public void cancelFindLocation() {
        if(tracker != null)
            tracker.stopListening(true);
        cancel = true;
    }

    @SuppressLint("StaticFieldLeak")
    class BuildRouteTask extends CoroutinesWorker<Void, Void, Integer> {
        private final Location location;

        public BuildRouteTask(Location location) {
            super("BuildRoute");
            this.location = location;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // A build cancelled before it starts does not tell the listener it started.
            if (cancel) return;

            if (callBackListener != null) {
                callBackListener.onStartBuildRoute();
            }
        }

        @Override
        public Integer doInBackground(Void... params) {
            // Points come back in their current route order; this list is used both for the
            // request and for the reordering below.
            LinkedList<PointsOfSale> pointsOfSales = PointsOfSale.fillDataRoute(null, 0);
            List<String> pointsOfSalesIds = new ArrayList<>();
            for (PointsOfSale pointsOfSale : pointsOfSales){
                if (cancel) return CANCEL;
                //cap on the number of points sent in one request
                if (pointsOfSalesIds.size() >= 148) break;
                // Sent points are those not yet visited plus any point, visited or not, whose
                // coordinates are both zero.
                if (pointsOfSale.getVisited() == 0 || (pointsOfSale.getLatitude() == 0 && pointsOfSale.getLongitude() == 0)){
                    pointsOfSalesIds.add(pointsOfSale.getExtID());
                }
            }
            if (cancel) return CANCEL;
            // Routing needs at least two points, so zero or one id ends with
            // LIST_POINT_RESPONCE_EMPTY and no request.
            if (pointsOfSalesIds.size() <= 1){
                return LIST_POINT_RESPONCE_EMPTY;
            }
            URL url;
            List<BuildRouteResponse> arraysResponse = new ArrayList<>();
            try {
                url = new URL(ServiceSearcherForURL.getUrlForRoute());
                // The cast assumes the route URL is https; the connection is wrapped for Firebase
                // Performance monitoring.
                HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument( url.openConnection());

                connection.setConnectTimeout(25000);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);

                // Replaces the Content-Type set above, adding the charset that matches the UTF-8
                // writer.
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // Body is the JSON form of the location, the current user's guid and the selected
                // point ids.
                writer.write(new Gson().toJson(new BuildRouteRequest(location.getLatitude(), location.getLongitude(), RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), pointsOfSalesIds)));
                writer.flush();
                writer.close();
                os.close();

                Log.d("RENBEVIO_log", "Request: " + new Gson().toJson(new BuildRouteRequest(location.getLatitude(), location.getLongitude(), RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), pointsOfSalesIds)));

                // Sends the request and blocks until the status line is read.
                int responseCode = connection.getResponseCode();
                try {
                    // Both 200 and 202 count as success and are read as a JSON array of points in
                    // route order.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                        BufferedReader in = new BufferedReader(
                                new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        String line;
                        StringBuilder response = new StringBuilder();

                        while ((line = in.readLine()) != null) {
                            response.append(line).append("\n");
                        }
                        Log.d("RENBEVIO_log", "Response: " + response.toString());
                        arraysResponse = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<BuildRouteResponse>>() {}.getType());
                        // Gson returns null for an empty body, so an empty list is used and the
                        // route stays unchanged.
                        if (arraysResponse == null) arraysResponse = new ArrayList<>();
                    } else if(responseCode == HttpURLConnection.HTTP_FORBIDDEN){
                        BufferedReader in = new BufferedReader(
                                new InputStreamReader(connection.getErrorStream(), "UTF-8"));
                        String line;
                        StringBuilder response = new StringBuilder();

                        while ((line = in.readLine()) != null) {
                            response.append(line).append("\n");
                        }
                        // A missing "Message" key makes getString throw, which the catch below
                        // turns into RESPONSE_ERROR.
                        if (JSONTools.isJSONValid( response.toString()) && new JSONObject(response.toString()).getString("Message").equalsIgnoreCase(RESPONSE_MAX_LIMIT_MESSAGE))
                            return RESPONSE_MAX_LIMIT_ERROR;
                        return RESPONSE_ERROR;
                    } else {
                        return RESPONSE_ERROR;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return RESPONSE_ERROR;
                }
            } catch (ProtocolException pe) {
                pe.printStackTrace();
                return RESPONSE_ERROR;
            } catch (IOException e) {
                e.printStackTrace();
                return CONNECTION_ERROR;
            }

            if (cancel) return CANCEL;

            // The new order has three parts: visited points, then points in response order, then
            // anything left. Example: A visited, B, C, D not, response [C, B] gives A, C, B, D.
            if (arraysResponse.size() > 0){
                LinkedList<PointsOfSale> routePointOfSales = new LinkedList<>();
                //firs position the visited points
                for (PointsOfSale pointsOfSale : pointsOfSales) {
                    if (cancel) return CANCEL;
                    if (pointsOfSale.getVisited() == 1){
                        routePointOfSales.add(pointsOfSale);
                    }
                }
                //next sorted points from responses
                for (BuildRouteResponse buildRouteResponse : arraysResponse){
                    if (cancel) return CANCEL;
                    for (PointsOfSale pointsOfSale : pointsOfSales){
                        if (cancel) return CANCEL;
                        // Visited points are already placed, so a response naming one does not add
                        // it twice.
                        if (pointsOfSale.getVisited() == 1) continue;
                        if (pointsOfSale.getExtID().equals(buildRouteResponse.getSalePointId())){
                            routePointOfSales.add(pointsOfSale);
                        }
                    }
                }
                //next sorted other points
                if (pointsOfSales.size() > routePointOfSales.size()){
                    for (PointsOfSale pointsOfSale : pointsOfSales){
                        if (cancel) return CANCEL;
                        boolean isMissing = true;
                        for (PointsOfSale pointsOfSalesTemp : routePointOfSales){
                            if (cancel) return CANCEL;
                            if (pointsOfSale.getExtID().equals(pointsOfSalesTemp.getExtID())){
                                isMissing = false;
                                break;
                            }
                        }
                        // Appended in their original order, after the routed points.
                        if (isMissing){
                            routePointOfSales.add(pointsOfSale);
                        }
                    }
                }
                StringBuilder log = new StringBuilder();
                int order = 1;
                for (PointsOfSale pointsOfSale : routePointOfSales){
                    if (cancel) return CANCEL;
                    // Positions start at 1; in the example A gets 1, C 2, B 3 and D 4.
                    SalerRoutes.setTTSortId(pointsOfSale.getExtID(), pointsOfSale.getTtSortID(), order);
                    order++;
                    log.append(pointsOfSale.getExtID()).append(" ").append(pointsOfSale.getName()).append("\t");
                }
                Log.d("RENBEVIO_log", "new route : " + log);
            }
            return FINISH;
        }

        /**
         * The tracker is stopped again in case a fix arrived while the task ran.
         */
        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if(tracker != null)
                tracker.stopListening(true);
            if (callBackListener != null){
                switch (integer){
                    // Response and connection failures share one listener call, so the listener
                    // cannot tell them apart.
                    case RESPONSE_ERROR:
                    case CONNECTION_ERROR:
                        callBackListener.onErrorBuildRoute();
                        break;
                    case LIST_POINT_RESPONCE_EMPTY:
                        callBackListener.onFinishBuildRoute(context.getString(R.string.build_route_list_points_empty), false);
                        break;
                    case RESPONSE_MAX_LIMIT_ERROR:
                        callBackListener.onFinishBuildRoute(context.getString(R.string.build_route_max_limit), false);
                        break;
                    case FINISH:
                        // Success is reported even when the server returned no points and the
                        // order was left as it was.
                        callBackListener.onFinishBuildRoute(context.getString(R.string.finish_data_proseccing), true);
                        break;
                }
            }
        }
    }
}
