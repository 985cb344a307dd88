/*
 * Plain holder of an attribute id and its new value, both strings, filled through setters and
 * written under the JSON keys attributeId and value.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One changed attribute of a point of sale (attribute id and new value), as it goes into the
 * blob.
 */
public class UpdatedSalePointAttrInfoBlob {

    @Expose
    @SerializedName("attributeId")
    private String attributeId;

    @Expose
    @SerializedName("value")
    private String value;

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
