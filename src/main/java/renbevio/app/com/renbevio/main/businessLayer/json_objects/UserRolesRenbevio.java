/*
 * Gson fills id and name from the JSON keys named in SerializedName; the class only exposes them
 * through getters.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

/**
 * One web role of the signed-in user, as the login answer lists them.
 */
public class UserRolesRenbevio {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
