/*
 * Mutable Jackson-bound licence row with public fields for direct assignment. validFromT and
 * validTillT carry no JsonProperty and stay at 0 until someone sets them.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A client's licence for a trade point, valid from validFrom till validTill. validFromT and
 * validTillT hold the same dates in milliseconds, filled by whoever reads the row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Licenses {

    @JsonProperty("id")
    public String id;
    @JsonProperty("extId")
    public String extId;
    @JsonProperty("clientExtId")
    public String clientExtId;
    @JsonProperty("salePointExtId")
    public String salePointExtId;
    @JsonProperty("descript")
    public String descript;
    @JsonProperty("validFrom")
    public String validFrom;
    /**
     * validTill is text, so ordering by it, as LicenseH's query does, compares strings.
     */
    @JsonProperty("validTill")
    public String validTill;

    public long validFromT;
    public long validTillT;

    public Licenses() {
    }

    public static class LicensesList extends ArrayList<Licenses> {}
}
