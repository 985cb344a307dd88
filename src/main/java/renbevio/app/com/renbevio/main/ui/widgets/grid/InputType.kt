/*
 * Two input kinds, each keyed by the float compared against a product's unitFactor.
 */
package renbevio.app.com.renbevio.main.ui.widgets.grid

enum class InputType(val typeValue: Float) {

    EVEN(0f),
    ODD(1f);
}
