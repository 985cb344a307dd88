/*
 * Pairs a platform string with an application version string; both are required.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class NeuralNetworkPostBody(val platform: String, val applicationVersion: String)
