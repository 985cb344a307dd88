/*
 * Holds a name and value pair that Gson fills from the "name" and "value" keys of each plan or
 * fact entry; both are kept as strings.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the work report: what is counted and its value.
 */
public class WorkReportItem {

    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
