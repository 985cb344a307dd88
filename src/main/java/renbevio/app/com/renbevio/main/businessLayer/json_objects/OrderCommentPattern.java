/*
 * Has no fields, so ignoreUnknown makes Jackson skip every property it reads; the nested ArrayList
 * subclass fixes the element type for binding arrays.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A ready-made order comment. The app reads and stores these through the Room entity; here only the list type names
 * the sync service it comes from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCommentPattern {

    public static class OrderCommentPatternsList extends ArrayList<OrderCommentPattern> {}
}
