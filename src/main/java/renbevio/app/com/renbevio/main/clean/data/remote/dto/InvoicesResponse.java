/*
 * Read-only holder for one invoice: the fields have only getters and no constructor sets them, so
 * from Java they are filled only by reflection or stay null. Every field is a boxed or reference
 * type, so any of them may be null and callers must check before use.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto;

/**
 * An invoice of a client, as the server sends it.
 */
public class InvoicesResponse {
    private String extID;
    private String docTypeID;
    private String docStatusID;
    private String contractHeaderExtID;
    /**
     * invSum and invDebSum are Double objects; unboxing a null one into a double throws
     * NullPointerException.
     */
    private Double invSum;
    private Double invDebSum;
    private String invDate;
    private String invDelayDate;
    private String orderHeaderID;
    private String employeeExtID;
    private String ttExtID;
    private String employeeName;
    private String clientExtID;
    private String clientName;
    private String code;
    private String comments;
    /**
     * paymentFormId is a nullable Integer, unlike a primitive int that would default to 0.
     */
    private Integer paymentFormId;
    private String form;

    public String getExtID() { return extID; }
    public String getDocTypeID() { return docTypeID; }
    public String getDocStatusID() { return docStatusID; }
    public String getContractHeaderExtID() { return contractHeaderExtID; }
    public Double getInvSum() { return invSum; }
    public Double getInvDebSum() { return invDebSum; }
    public String getInvDate() { return invDate; }
    public String getInvDelayDate() { return invDelayDate; }
    public String getOrderHeaderID() { return orderHeaderID; }
    public String getEmployeeExtID() { return employeeExtID; }
    public String getTtExtID() { return ttExtID; }
    public String getEmployeeName() { return employeeName; }
    public String getClientExtID() { return clientExtID; }
    public String getClientName() { return clientName; }
    public String getCode() { return code; }
    public String getComments() { return comments; }
    public Integer getPaymentFormId() { return paymentFormId; }
    public String getForm() { return form; }
}
