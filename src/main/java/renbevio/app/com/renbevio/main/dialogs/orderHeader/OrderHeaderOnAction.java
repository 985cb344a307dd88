/*
 * Callback with two events: onOk delivers four boolean choices, and onClosed carries no values.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

public interface OrderHeaderOnAction {
    void onOk(boolean promo, boolean kpi, boolean payment, boolean conditional);

    void onClosed();
}
