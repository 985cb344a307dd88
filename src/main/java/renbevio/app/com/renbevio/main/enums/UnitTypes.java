/*
 * Each constant carries its stored code: INTEGERS is 0 and FLOATS is 1.
 */
package renbevio.app.com.renbevio.main.enums;

/**
 * Unit factor of a product: counted in whole numbers or in fractions.
 */
public enum UnitTypes {
    INTEGERS(0),
    FLOATS(1);

    public final int type;

    UnitTypes(int type) {
        this.type = type;
    }
}
