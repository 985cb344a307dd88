/*
 * Gives the type that a JSON array of client promo actions at trade points is bound into;
 * ignoreUnknown lets Jackson skip every property.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A trade promo action of a client at a trade point. The app reads and stores these through the Room entity; here only the list type names
 * the sync service it comes from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TradeTwinPromoActions {

    public static class TradeTwinPromoActionsList extends ArrayList<TradeTwinPromoActions> {}
}
