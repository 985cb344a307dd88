/*
 * Holds integer position and size values for a planogram scene view.
 */
package renbevio.app.com.renbevio.main.clean.presentation.entity

data class PlanogramSceneViewParams(
	val xPoint: Int,
	val yPoint: Int,
	val with: Int,
	val height: Int
)
