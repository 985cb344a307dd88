/*
 * Holds one product line of an order with its quantity, price, percent discount and tax; prepare
 * turns price, discount and quantity into formatted unit and line totals stored in suma and
 * summary. The three constructors fill different subsets of fields, and numeric fields left unset
 * stay 0, so discount is 0 after the first constructor.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import renbevio.app.com.renbevio.main.utils.Convert;

public class ProductElement {
    public String EAN;
    public String promoActionId;
    public String name;
    public String suma;
    public String summary;
    public String quantityS;
    public double quantity;
    public double quantityInUnit;
    public int unitId;
    public double price;
    public double tax;
    public double discount;
    public Integer addReason;
    public String prodID;

    public ProductElement() {
    }

    public ProductElement(String name, double quantity, double price, String EAN, String prodID, double tax) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.EAN = EAN;
        this.prodID = prodID;
        this.tax = tax;
    }

    public ProductElement(String name, double quantity, double price, String EAN, double discount, double tax) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.EAN = EAN;
        this.discount = discount;
        this.tax = tax;
    }

    public ProductElement(String name, double quantity, double price, String EAN, double discount, double tax, int unitId, double quantityInUnit) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.EAN = EAN;
        this.discount = discount;
        this.tax = tax;
        this.unitId = unitId;
        this.quantityInUnit = quantityInUnit;
    }

    /**
     * Discount is a percentage: price 200 with discount 15 gives 200 * 85 / 100 = 170 in suma, and
     * with quantity 3 the summary is 510. The strings are not recomputed later, so call this after
     * the fields are set.
     */
    public void prepare(){
        this.suma = Convert.moneyToStringDebitWithS(price * (100.0 - discount) / 100.0);
        this.summary = Convert.moneyToStringDebitWithS(price * (100.0 - discount) / 100.0 * quantity);
    }
}
