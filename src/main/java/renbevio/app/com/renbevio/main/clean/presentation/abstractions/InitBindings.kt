/*
 * Requires a single initBindings method that sets up a screen's view references.
 */
package renbevio.app.com.renbevio.main.clean.presentation.abstractions

/**
 * A screen or fragment that looks up its views (or inflates its binding) in one place.
 */
interface InitBindings {
    fun initBindings()
}
