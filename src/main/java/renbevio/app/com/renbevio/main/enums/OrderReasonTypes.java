/*
 * Maps the stored TradePromoReason value to an enum constant.
 */
package renbevio.app.com.renbevio.main.enums;

/**
 * Why a line is in an order (TradePromoReason): ordered by the user, needed to fulfil a promo
 * condition, or given as a promo benefit. Order lines carry no reason (NULL), so queries test it with IS.
 */
public enum OrderReasonTypes {
    ORDER(null),
    NEED_SET(1),
    BENEFIT(2);

    public final Integer id;

    OrderReasonTypes(Integer id) {
        this.id = id;
    }

    /** Unknown ids (and null) are plain order lines. */
    public static OrderReasonTypes getById(Integer id) {
        // ORDER has a null id, so it never matches in the loop and serves only as the fallback.
        // getById(2) gives BENEFIT, and getById(5) gives ORDER.
        if (id != null) {
            for (OrderReasonTypes type : values()) {
                if (id.equals(type.id)) return type;
            }
        }
        return ORDER;
    }
}
