/*
 * Holds one payment record whose private fields are mapped to JSON names, with unknown JSON keys
 * ignored on input. Its ids tie it to a visit, client, invoice, contract, contact and balance,
 * alongside ttExtId. userGuid is public and has no accessors, while every other field goes through
 * a getter and setter. PaymentsList fixes Payments as the element type of a list subclass.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Payments {

    @JsonProperty("id")
    private String id;

    @JsonProperty("visitId")
    private String visitId;

    @JsonProperty("clientId")
    private String clientId;

    @JsonProperty("ttExtId")
    private String ttExtId;

    @JsonProperty("docInvoiceId")
    private String docInvoiceId;

    /**
     * Serialized as contractHeaderId while the field and its accessors say contractExtId.
     */
    @JsonProperty("contractHeaderId")
    private String contractExtId;

    @JsonProperty("contactExtId")
    private String contactExtId;

    @JsonProperty("amount")
    private double amount;

    @JsonProperty("comment")
    private String comment;

    @JsonProperty("createDateTime")
    private String createDateTime;

    @JsonProperty("balanceId")
    private String balanceId;

    /**
     * A primitive that always has a value, 0 by default, whereas form below is an Integer and can
     * be null.
     */
    @JsonProperty("paymentType")
    private int paymentType;

    @JsonProperty("userGuid")
    public String userGuid;

    @JsonProperty("form")
    private Integer form;

    /**
     * Marked to be ignored in JSON; set and read only through setSent and getSent.
     */
    @JsonIgnore
    private int sent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public void setTtExtId(String ttExtId) {
        this.ttExtId = ttExtId;
    }

    public String getDocInvoiceId() {
        return docInvoiceId;
    }

    public void setDocInvoiceId(String docInvoiceId) {
        this.docInvoiceId = docInvoiceId;
    }

    public String getContractExtId() {
        return contractExtId;
    }

    public void setContractExtId(String contractExtId) {
        this.contractExtId = contractExtId;
    }

    public String getContactExtId() {
        return contactExtId;
    }

    public void setContactExtId(String contactExtId) {
        this.contactExtId = contactExtId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }

    public static class PaymentsList extends ArrayList<Payments>
    {
    }
}
