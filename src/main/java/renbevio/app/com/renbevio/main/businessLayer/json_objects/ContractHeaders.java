/*
 * Plain Jackson-mapped contract record: each field binds to the JSON key of the same name. Getters
 * and setters give free read and write access to every field except the price list, which has only
 * a getter.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A client's contract with the prices that belong to it. ContractH writes and reads the rows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractHeaders {

    @JsonProperty("id")
    private String id;
    @JsonProperty("clientExtId")
    private String clientExtId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("code")
    private String code;
    /**
     * Dates are kept as the strings received; nothing in this class parses them.
     */
    @JsonProperty("contractDate")
    private String contractDate;
    @JsonProperty("validFrom")
    private String validFrom;
    @JsonProperty("validTo")
    private String validTo;
    /**
     * form and paymentDelay are boxed Integers, so a missing JSON value stays null rather than 0.
     */
    @JsonProperty("form")
    private Integer form;
    @JsonProperty("paymentDelay")
    private Integer paymentDelay;
    /**
     * isDefault is a primitive int, so an absent key leaves it at 0.
     */
    @JsonProperty("isDefault")
    private int isDefault;
    /**
     * creditLimit is a boxed Double, so null (absent in JSON) stays distinct from a limit of zero.
     */
    @JsonProperty("creditLimit")
    private Double creditLimit;
    /**
     * The field starts as an empty list, so the getter returns null only if the JSON sets it to
     * null. The getter hands out the live list, so callers can change the prices in place.
     */
    @JsonProperty("contractPrices")
    private List<ContractPrices> contractPrices = new ArrayList<>();

    public ContractHeaders() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientExtId() {
        return clientExtId;
    }

    public void setClientExtId(String clientExtId) {
        this.clientExtId = clientExtId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContractDate() {
        return contractDate;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }

    public Integer getPaymentDelay() {
        return paymentDelay;
    }

    public void setPaymentDelay(Integer paymentDelay) {
        this.paymentDelay = paymentDelay;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public List<ContractPrices> getContractPrices() {
        return contractPrices;
    }

    public static class ContractHeadersList extends ArrayList<ContractHeaders> {}
}
