/*
 * Read-only Jackson-mapped record of one price list a contract refers to. priceHeaderId names the
 * price list, and validFrom and validTo bound it as unparsed strings. There are no setters, so
 * only deserialization fills it.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A price list a contract refers to, with the dates it applies between.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractPrices {

    @JsonProperty("id")
    private String id;
    @JsonProperty("priceHeaderId")
    private String priceHeaderId;
    @JsonProperty("validFrom")
    private String validFrom;
    @JsonProperty("validTo")
    private String validTo;

    public ContractPrices() {
    }

    public String getId() {
        return id;
    }

    public String getPriceHeaderId() {
        return priceHeaderId;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }
}
