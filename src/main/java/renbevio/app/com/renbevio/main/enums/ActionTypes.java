/*
 * Fixed set of six action kinds, each pairing a numeric id with a name string equal to its
 * constant name; getById maps a stored id back to its constant.
 */
package renbevio.app.com.renbevio.main.enums;

public enum ActionTypes {

    BY_ALL_UNIQUE_GET_DISCOUNT                  (1, "BY_ALL_UNIQUE_GET_DISCOUNT"),
    BY_ANY_N_OF_M_RECEIVE_BONUS                 (2, "BY_ANY_N_OF_M_RECEIVE_BONUS"),
    BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS          (3, "BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS"),
    BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS           (4, "BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS"),
    BY_ANY_N_OF_M_SUM_RECEIVE_BONUS             (5, "BY_ANY_N_OF_M_SUM_RECEIVE_BONUS"),
    BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS       (6, "BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS"),
    ;

    public int id;
    public String typeName;

    ActionTypes(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    /**
     * Linear search over the constants. Any unmatched id, such as 0 or 7, falls back to
     * BY_ALL_UNIQUE_GET_DISCOUNT, so callers never receive null.
     */
    public static ActionTypes getById(int id) {
        for (ActionTypes item : values()) {
            if (item.id == id) {
                return item;
            }
        }
        return ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT;
    }
}
