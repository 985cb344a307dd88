/*
 * Holds three document counts: ready, draft and sent.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class DocsTotalInfo(val readyAmount: Int, val draftAmount: Int, val sentAmount: Int)
