/*
 * Mutable row model for the returns list. Each instance is either a category header (isCategory
 * true) or a product row that carries the entered return value, reason id, abbreviation, expiry
 * date, and pricing and unit data. The short constructor leaves returns and expirationProductDate
 * empty, reason 0 and abbreviation null. The full constructor sets every field. ReturnsAdapter
 * reads these fields to choose the layout and to show the reason icon or abbreviation.
 */
package renbevio.app.com.renbevio.main.activities.returnproducts;

public class ReturnItem {
	public String idRow;
	public String idProduct;
	public String name;
	public boolean isCategory;
	/**
	 * Defaults to "" rather than null because ReturnsAdapter calls returns.length() without a null
	 * check.
	 */
	public String returns = "";

	public int unitFactor;
	/**
	 * 0 means no reason: the adapter then keeps the reason icon invisible and still looks up
	 * ReturnReasonTypes.getById(0).
	 */
	public int reason=0;
	/**
	 * Null or empty makes the adapter show the reason icon; any other text replaces the icon.
	 */
	public String abbreviation=null;
	public String expirationProductDate = "";

	public double productPrice;
	public double productPerPack;
	public int productUnitId;
	public int productAdditionalUnitId;
	public boolean isEnableSellByPack;

	public ReturnItem(String idRow, String idProduct, String name, boolean isCategory, int unitFactor, double productPrice, boolean isEnableSellByPack, double productPerPack, int productUnitId, int productAdditionalUnitId) {
		this.idRow = idRow;
		this.idProduct = idProduct;
		this.name = name;
		this.isCategory = isCategory;
		this.unitFactor = unitFactor;
		this.productPrice = productPrice;
		this.productPerPack = productPerPack;
		this.productUnitId = productUnitId;
		this.productAdditionalUnitId = productAdditionalUnitId;
		this.isEnableSellByPack = isEnableSellByPack;
	}

	public ReturnItem(String idRow, String idProduct, String name, boolean isCategory, int unitFactor, String returns, int reason, String abbreviation, String expirationProductDate, double productPrice, boolean isEnableSellByPack, double productPerPack, int productUnitId, int productAdditionalUnitId) {
		this.idRow = idRow;
		this.idProduct = idProduct;
		this.name = name;
		this.isCategory = isCategory;
		this.returns = returns;
		this.unitFactor = unitFactor;
		this.reason = reason;
		this.abbreviation = abbreviation;
		this.expirationProductDate = expirationProductDate;
		this.productPrice = productPrice;
		this.productPerPack = productPerPack;
		this.productUnitId = productUnitId;
		this.productAdditionalUnitId = productAdditionalUnitId;
		this.isEnableSellByPack = isEnableSellByPack;
	}
}
