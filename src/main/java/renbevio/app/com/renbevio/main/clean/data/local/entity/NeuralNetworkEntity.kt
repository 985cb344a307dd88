/*
 * Room table describing a neural network model and its config file, with remote paths, local paths
 * that may be null, and integer flags for download and update state; only needUpdate can be
 * changed after construction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NeuralNetworks")
class NeuralNetworkEntity(
    @PrimaryKey
    val neuralNetworkId: String,
    val neuralNetworkVersion: String,
    val nnPath: String,
    val nnLocalPath: String?,
    val configPath: String,
    val configLocalPath: String?,
    val nnFileName: String,
    val configFileName: String,
    val description: String?,
    val downloaded: Int,
    var needUpdate: Int,
)
