/*
 * Gson fills salePointId from each response item's salePointId key. The class has no setter and no
 * other field.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

/**
 * One point of the route-building answer; the answer lists them in visiting order.
 */
public class BuildRouteResponse {

    @SerializedName("salePointId")
    private String salePointId;

    public String getSalePointId() {
        return salePointId;
    }
}
