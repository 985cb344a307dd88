/*
 * Request body for building a route. Gson writes each field under its SerializedName key, and all
 * values are fixed at construction because there are no setters.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the route-building request: the start position, the user, and the points to order.
 */
public class BuildRouteRequest {

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("userGuid")
    private String userGuid;
    /**
     * The list reference is kept as passed, so later changes by the caller appear in the body.
     */
    @SerializedName("salePointIds")
    private List<String> salePointIds;

    public BuildRouteRequest(double latitude, double longitude, String userGuid, List<String> salePointIds) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.userGuid = userGuid;
        this.salePointIds = salePointIds;
    }
}
