/*
 * Describes one neural network model read from JSON by Gson: its id, version, description, and the
 * paths and file names of its model and config files.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties except description are declared non-nullable, so Kotlin code reads the paths and
 * file names without null checks.
 */
data class NeuralNetworksResponse(
    @SerializedName("neuralNetworkId")val neuralNetworkId: String,
    @SerializedName("neuralNetworkVersion")val neuralNetworkVersion: String,
    @SerializedName("nnPath")val nnPath: String,
    @SerializedName("configPath")val configPath: String,
    @SerializedName("nnFileName")val nnFileName: String,
    @SerializedName("configFileName")val configFileName: String,
    @SerializedName("description")val description: String?

)
