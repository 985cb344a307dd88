/*
 * Each payment type carries a stored id and a display label.
 */
package renbevio.app.com.renbevio.main.enums;

/**
 * How a payment is taken: by bank transfer or into the cashbox. The order matters: the payment
 * dialog lists values() and selects CASHBOX by index 1.
 */
public enum PaymentTypes {
    BANK(1, "Bank"),
    CASHBOX(2, "Cashbox");

    public final int id;
    public final String label;

    PaymentTypes(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
