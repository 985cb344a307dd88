/*
 * Mutable Jackson-bound holder of two strings, accountNumber and taxCode, each mapped to the JSON
 * key of the same name. The setters let the reading code fill it field by field, and nothing
 * validates the values.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The company's bank account and tax code, printed on payment documents. FinanceInfoH reads the
 * row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceInfo {

    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("taxCode")
    private String taxCode;

    public FinanceInfo() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }
}
