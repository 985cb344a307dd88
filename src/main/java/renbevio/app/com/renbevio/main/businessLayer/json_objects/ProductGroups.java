/*
 * Holds one product group id. Jackson fills it from the id key, or the cursor constructor fills it
 * from a database row.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A product group shown in the order grid, read from a ProductGroups row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductGroups {

    @JsonProperty("id")
    private String id;

    /**
     * The no-argument constructor lets Jackson create an instance before setting id.
     */
    public ProductGroups() {
    }

    /**
     * Reads the current row of a cursor over ProductGroups.
     */
    public ProductGroups(RenbevioCursorWrapper cursor) {
        // Reads the column by name from the wrapper's current row, so the caller must position the
        // cursor first.
        this.id = cursor.getString("id");
    }

    public String getId() {
        return id;
    }

    public static class ProductGroupsList extends ArrayList<ProductGroups> {}
}
