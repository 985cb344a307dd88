/*
 * Document types whose ids select additional attributes in the DAO query.
 */
package renbevio.app.com.renbevio.main.businessLayer

enum class DocAdditionalAttrsTypes(val id: Int) {
    INVOICE(1),
    RETURN(2),
    REMNANT(3),
    ORDER(4),
    PAYMENT(5),
    SALE(6)
}
