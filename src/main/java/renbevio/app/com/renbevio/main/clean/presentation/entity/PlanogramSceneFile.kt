/*
 * Immutable record pairing a planogram scene's file path with its identifiers and points.
 */
package renbevio.app.com.renbevio.main.clean.presentation.entity

data class PlanogramSceneFile(
	val extID: String,
	val filePath: String,
	val sceneId: String,
	val points: String
)
