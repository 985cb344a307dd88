/*
 * Display name with a mutable selection flag, which affects equality and hashing.
 */
package renbevio.app.com.renbevio.main.clean.presentation.entity

data class SelectNamePair(
	val name: String,
	var selected: Boolean
)
