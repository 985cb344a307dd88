/*
 * Holds neural network file data for one list row, or a header row that carries only a
 * description.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class NeuralItemViewDto (
    val neuralNetworkId: String,
    val neuralNetworkVersion: String,
    val nnPath: String,
    val nnLocalPath: String?,
    val configPath: String,
    val configLocalPath: String?,
    val nnFileName: String,
    val configFileName: String,
    val description: String?,
    var downloaded: Int,
    var needUpdate: Int,
){
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var isHeader = false

    constructor(isHeader: Boolean, description: String): this("", "", "", null, "", null, "", "", description, 0, 0){
        this.isHeader = isHeader
    }
}
