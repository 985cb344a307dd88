/*
 * Carries one attribute name and value with its answer format id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class DocumentAttributeValuesShortDto(val name: String, val value: String, val answerFormatId: String)
