/*
 * Hosts the promo editing flow in one fragment container, swapping between a promo list, a group
 * screen, a benefits screen and a discount screen. Each show method replaces the container,
 * records the fragment's class name in activeFragment and sets the toolbar title. Back and up
 * navigation read that name to step one screen back. Intent extras supply the price, sale point
 * and form, and the shared view model receives the form and signals when the group screen should
 * open.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoBinding
import renbevio.app.com.renbevio.main.dataLayer.Db
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityPromo: AppCompatActivity() {

    private val vm by viewModel<PromoMainViewModel>()
    private lateinit var binding : ActivityPromoBinding

    /**
     * Class name of the fragment last put in the container, also used as its tag; null only until
     * onCreate shows the list.
     */
    private var activeFragment: String? = null
    /**
     * Document form from the DOC_FORM extra, falling back to "I" when the extra or the whole
     * extras bundle is missing.
     */
    private var form: String = "I"
    private var priceId: String = ""
    private var salePointId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        salePointId = intent.extras?.getString("salePointId") ?: ""
        priceId = intent.extras?.getString("PRICE_ID") ?: ""
        form = intent.extras?.getString("DOC_FORM", "I") ?: "I"

        vm.form = form

        initObservers()
        showPromoListFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            goBack()
        }
        // An up press still falls through to the default handling, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // On the list the default back handling runs; on any other screen goBack steps one level
        // back instead.
        if(activeFragment == PromoListFragment::class.java.name) {
            super.onBackPressed()
        } else {
            goBack()
        }
    }

    private fun initObservers(){
        // Each emitted promo action opens the group screen; if it is already showing, the backward
        // animation is used so it slides back in.
        vm.activePromoAction.observe(this){
            if(activeFragment == PromoGroupFragment::class.java.name){
                showPromoGroupFragment(true)
            } else {
                showPromoGroupFragment(false)
            }
        }

    }

    /**
     * Maps each screen to its parent: group goes to list, benefits to group, discount to benefits.
     * Anything else, such as the list, goes to onBackPressed, which runs the default back handling
     * when the list is active.
     */
    private fun goBack(){
        if(activeFragment == PromoGroupFragment::class.java.name){
            showPromoListFragment()

        } else if(activeFragment == PromoBenefitsFragment::class.java.name){
            showPromoGroupFragment(true)

        } else if(activeFragment == FragmentPromoDiscount::class.java.name){
            showPromoBenefitsFragment(true)

        } else {
            onBackPressed()
        }
    }

    private fun showPromoListFragment(){
        // Logs the TempOrderPromo row count each time the list is shown, passing -1 as the
        // fallback value.
        Db.getInstance().saveLog(
            "ActivityPromo",
            "showPromoListFragment",
            "TempOrderPromoCount: ${
                Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
            }"
        )

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_left_fast, R.anim.exit_to_right_fast)
            .replace(R.id.fragmentContainer, PromoListFragment(priceId, salePointId), PromoListFragment::class.java.name)
            .commit()
        activeFragment = PromoListFragment::class.java.name
        supportActionBar?.title = getString(R.string.promo_title)
    }

    /**
     * isPop picks the backward animation (enter from left), otherwise the forward one (enter from
     * right); isAnimated false swaps with no animation, as deletePromo does.
     */
    fun showPromoGroupFragment(isPop: Boolean = false, isAnimated: Boolean = true){
        val transaction = supportFragmentManager.beginTransaction()
        if(isAnimated) {
            if (isPop) {
                transaction.setCustomAnimations(R.anim.enter_from_left_fast, R.anim.exit_to_right_fast)
            } else {
                transaction.setCustomAnimations(R.anim.enter_from_right_fast, R.anim.exit_to_left_fast)
            }
        }
        transaction
            .replace(R.id.fragmentContainer, PromoGroupFragment(), PromoGroupFragment::class.java.name)
            .commit()
        activeFragment = PromoGroupFragment::class.java.name
        supportActionBar?.title = getString(R.string.promo_conditions_title)
    }

    fun showPromoBenefitsFragment(isPop: Boolean = false){
        val transaction = supportFragmentManager.beginTransaction()
        if(isPop){
            transaction.setCustomAnimations(R.anim.enter_from_left_fast, R.anim.exit_to_right_fast)
        } else {
            transaction.setCustomAnimations(R.anim.enter_from_right_fast, R.anim.exit_to_left_fast)
        }
        transaction.replace(R.id.fragmentContainer, PromoBenefitsFragment(), PromoBenefitsFragment::class.java.name)
            .commit()
        activeFragment = PromoBenefitsFragment::class.java.name
        supportActionBar?.title = getString(R.string.select_benefits_title)
    }

    fun showPromoDiscountFragment(){
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right_fast, R.anim.exit_to_left_fast)
            .replace(R.id.fragmentContainer, FragmentPromoDiscount(), FragmentPromoDiscount::class.java.name)
            .commit()
        activeFragment = FragmentPromoDiscount::class.java.name
        supportActionBar?.title = getString(R.string.select_benefit_discount_title)
    }

    /**
     * Shows a saved message and returns to a new list fragment with the backward animation.
     */
    fun completePromo(){
        Toast.makeText(this, getString(R.string.promo_is_saved), Toast.LENGTH_SHORT).show()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_left_fast, R.anim.exit_to_right_fast)
            .replace(R.id.fragmentContainer, PromoListFragment(priceId, salePointId), PromoListFragment::class.java.name)
            .commit()
        activeFragment = PromoListFragment::class.java.name
    }

    fun deletePromo(){
        // Read before the delete, so the next screen is chosen by the setting as it was. When it
        // is on, the group screen is shown again without animation; otherwise the list is shown.
        val enableUseSeveralGroup = vm.isEnableUseSeveralGroup()
        vm.deleteCurrentPromo()

        Toast.makeText(this, getString(R.string.promo_is_deleted), Toast.LENGTH_SHORT).show()

        if(enableUseSeveralGroup){
            showPromoGroupFragment(isAnimated = false)
        } else {
            showPromoListFragment()
        }
    }


}
