/*
 * Bottom info panel that moves between a 28dp collapsed height and a 500dp expanded height, with
 * both sizes converted to pixels at load time. It registers itself as its own scroll listener and
 * turns the arrow icon to match. The icon is rotated 180° when collapsed and 0° when fully
 * expanded.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.content.Context
import android.widget.ImageView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.controlls.InfoPanelBase
import renbevio.app.com.renbevio.main.utils.Convert

class PromoBenefitsInfoPanel: InfoPanelBase(), InfoPanelBase.OnScrollListener {

    private var minHeight = 0
    private var maxHeight = 0
    private var icArrowDown: ImageView? = null

    init {
        setScrollListener(this)
    }

    override fun loadInfoPanel(context: Context?, prevPanel: InfoPanelBase?) {
        minHeight = Convert.dipToPixels(28.0)
        maxHeight = Convert.dipToPixels(500.0)
        val elevation = Convert.dipToPixels(8.0)
        super.loadInfoPanel(
            context, this, R.layout.promo_benefits_swipe,
            R.id.itemInfoPanel, elevation, maxHeight, minHeight, minHeight
        )

        // Looked up after the base call, which loads the promo_benefits_swipe layout into
        // infoPanelLayout.
        icArrowDown = infoPanelLayout.findViewById(R.id.icArrowDown)
    }

    override fun onScrollChanged(curHeight: Int) {
        // Exact equality is used, so heights between the two limits leave the current rotation as
        // it is.
        if (curHeight == minHeight) {
            icArrowDown?.rotation = 180f
        } else if (curHeight == maxHeight) {
            icArrowDown?.rotation = 0f;
        }
    }

    override fun displayTotals(itemExtId: String) {

    }

}
