/*
 * Holds an account number and a tax code that may be null; as a plain class, it compares by
 * reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class FinanceInfoEntity (val accountNumber: String, val taxCode: String?)
