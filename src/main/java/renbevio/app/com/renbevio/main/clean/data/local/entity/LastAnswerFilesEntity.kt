/*
 * Links a file path to an external id and quest item; as a plain class, it compares by reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class LastAnswerFilesEntity (val extId: String, val filePath: String, val questItemId: String, val load: Int, val begDate: Double, val isNewStorage: Boolean)
