package renbevio.app.com.renbevio.main.enums;

/**
 * Why a line is in an order (TradePromoReason): ordered by the user, needed to fulfil a promo
 * condition, or given as a promo benefit.
 */
public enum OrderReasonTypes {
    ORDER(0),
    NEED_SET(1),
    BENEFIT(2);

    public final Integer id;

    OrderReasonTypes(int id) {
        this.id = id;
    }

    /** Unknown ids (and null) are plain order lines. */
    public static OrderReasonTypes getById(Integer id) {
        if (id != null) {
            for (OrderReasonTypes type : values()) {
                if (type.id.equals(id)) return type;
            }
        }
        return ORDER;
    }
}
