/*
 * Holds document type codes and turns a code into the string resource id of its readable name.
 * Codes are compared by exact string value, so a code in another letter case or with extra spaces
 * gets the unknown label.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import renbevio.app.com.renbevio.R;

public class Document {

    public static final String DOC_CLAIM = "F407DEB1-8797-4DA4-AE2A-758A3FCB4643";
    public static final String DOC_PROMO_ORDER = "F407DEB1-8797-4DA4-AE2A-4DA43FCB4643";
    public static final String DOC_TYPE_REMNANT = "D5146B1A-8D20-4301-89F1-8E974EE62DCF";
    private final static String DOC_TYPE_SALE = "B";
    public static final String DOC_TYPE_RETURN = "2";
    private static final String DOC_TYPE_PAYMENT = "S";
    public static final char DOC_COLOR_WHITE = 'W', DOC_COLOR_BLACK = 'B';
    private static final String DOC_TYPE_UNKNOWN = "U";
    public static final String PARAM_NAME_RETURN_TO_DEBTS = "returnToDebts";

    /**
     * docType must not be null, because switching on a null String throws NullPointerException;
     * DOC_PROMO_ORDER and any other unlisted code map to the unknown name.
     */
    public static int getDocReadableTypeResId(String docType) {
        switch (docType) {
            case Document.DOC_TYPE_RETURN:
                return R.string.document_docType_returns;
            case Document.DOC_CLAIM:
                return R.string.document_docType_claim;
            case Document.DOC_TYPE_REMNANT:
                return R.string.document_docType_remnants;
            case Document.DOC_TYPE_SALE:
                return R.string.document_docType_sale;
            case Document.DOC_TYPE_PAYMENT:
                return R.string.document_docType_payment;
            case Document.DOC_TYPE_UNKNOWN:
            default:
                return R.string.document_docType_unknown;
        }
    }
}
