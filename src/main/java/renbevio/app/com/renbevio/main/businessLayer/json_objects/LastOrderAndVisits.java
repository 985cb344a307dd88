/*
 * Holds one entry's extId with its last order and last visit dates as strings, read from JSON with
 * unknown keys skipped; LastOrderAndVisitsList names a concrete list type for arrays of them.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LastOrderAndVisits {
    @JsonProperty("extId")
    private String extId;
    @JsonProperty("lastOrderDate")
    private String lastOrderDate;
    @JsonProperty("lastVisitDate")
    private String lastVisitDate;

    public static class LastOrderAndVisitsList extends ArrayList<LastOrderAndVisits>
    {
    }

}
