/*
 * Base activity that wraps each screen's layout inside a shared frame, activity_base, holding an
 * urgent-activity bar and a guide-mode indicator. It applies the stored locale on create and on
 * configuration changes. The urgent setup methods bind these views and set isInitUrgent, so they
 * should run before onStart. onStart then starts a single-thread scheduler that polls for a
 * running urgent activity and slides the bar in or out, and onStop shuts that scheduler down.
 * onResume re-reads the guide-mode flag from sharedStorage and shows or hides the indicator to
 * match.
 */
package renbevio.app.com.renbevio.main.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities
import renbevio.app.com.renbevio.main.guide.GuideModeHandler
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.utils.Constants
import renbevio.app.com.renbevio.main.utils.SharedStorageKt
import renbevio.app.com.renbevio.main.utils.language.LangSetter
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

open class RenbevioActivity : AppCompatActivity() {
    /**
     * Created in onCreate; the guide-mode checks read it, so they depend on onCreate having run.
     */
    lateinit var sharedStorage: SharedStorageKt
    /**
     * Assigned only by the urgent setup methods; the polling task reads it on the UI thread.
     */
    private lateinit var constraintLayoutUrgent: ConstraintLayout
    private lateinit var llGuideModeIndicator: LinearLayout
    /**
     * Root of the wrapped layout, used both as the ConstraintSet source and as the transition
     * scene.
     */
    private var fullView: ConstraintLayout? = null
    private var textViewUrgentInfo: TextView? = null

    /**
     * A fresh executor is made on each onStart and dropped to null on onStop.
     */
    private var urgScheduledExecutor: ScheduledExecutorService? = null

    /**
     * Once set, this flag is never reset, so every later onStart restarts polling.
     */
    private var isInitUrgent = false

    override fun onCreate(savedInstanceBundle: Bundle?) {
        // Any exception from super.onCreate, storage creation or locale setup goes to
        // ErrorHandler.catchError instead of propagating.
        try {
            super.onCreate(savedInstanceBundle)
            sharedStorage = SharedStorageKt(this)
            LangSetter.setLocale(this)
        } catch (e: Exception) {
            ErrorHandler.catchError(e)
        }
    }

    /**
     * Sets the view directly without the base frame, so no urgent or guide views are bound and the
     * flag is left unchanged.
     */
    fun setUrgentContentView(viewParent: ViewGroup) {
        setContentView(viewParent)
    }

    fun setUrgentContentView(layoutResID: Int) {
        try {
            // activity_base is inflated with no parent; the screen layout is then inflated
            // attached into container_urgent, and the result becomes the content view.
            val fullView =
                layoutInflater.inflate(R.layout.activity_base, null) as ConstraintLayout
            this.fullView = fullView
            val frameLayout = this.fullView!!.findViewById<FrameLayout>(R.id.container_urgent)
            layoutInflater.inflate(layoutResID, frameLayout, true)
            super.setContentView(this.fullView)
            constraintLayoutUrgent = this.fullView!!.findViewById(R.id.laytexUrgent)
            // Tapping the bar opens UrgentActivity.
            constraintLayoutUrgent.setOnClickListener {
                startActivity(Intent(applicationContext, UrgentActivity::class.java))
            }
            textViewUrgentInfo = this.fullView!!.findViewById(R.id.laytexUrgentTimeTex)
            // The flag is set before the guide views are looked up, so polling is enabled even if
            // that later lookup throws.
            isInitUrgent = true
            llGuideModeIndicator = this.fullView!!.findViewById(R.id.llGuideModeIndicator)
            setUpGuideViews(llGuideModeIndicator)
        } catch (e: Exception) {
            ErrorHandler.catchError(e)
        }
    }

    /**
     * Underlines the disable link. Its click runs GuideModeHandler.handleByStatus, and only the
     * onDisable callback acts, by recording the day through setDayOnGuideModeDisable.
     */
    private fun setUpGuideViews(guideModeLinearLayout: LinearLayout) {
        val tvGuideModeDisable = guideModeLinearLayout.findViewById<TextView>(R.id.tvGuideModeDisable)
        tvGuideModeDisable
                .setPaintFlags(tvGuideModeDisable.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

        tvGuideModeDisable
                .setOnClickListener {
                    GuideModeHandler(this, object: GuideModeHandler.GuideModeStatusCallBack {
                        override fun onDisable() {
                            GuideModeHandler.setDayOnGuideModeDisable(this@RenbevioActivity)
                        }

                        override fun onEnable() {}
                    }).handleByStatus()
                }
    }

    /**
     * For activities that already inflated the base ids into their own layout: views are taken
     * from the given activity, and content_container must exist there. There is no try block, so a
     * missing view throws to the caller.
     */
    fun initUrgentContentView(activity: Activity) {
        fullView = activity.findViewById(R.id.content_container)
        constraintLayoutUrgent = activity.findViewById(R.id.laytexUrgent)
        constraintLayoutUrgent.setOnClickListener {
            startActivity(Intent(applicationContext, UrgentActivity::class.java))
        }
        textViewUrgentInfo = activity.findViewById(R.id.laytexUrgentTimeTex)
        isInitUrgent = true
        llGuideModeIndicator = fullView!!.findViewById(R.id.llGuideModeIndicator)
        setUpGuideViews(llGuideModeIndicator)
    }

    /**
     * Same as the layout-id version, but it adds an already built view, such as a binding root,
     * into container_urgent.
     */
    fun setUrgentContentViewWithBinding(viewParent: ViewGroup) {
        try {
            val fullView =
                layoutInflater.inflate(R.layout.activity_base, null) as ConstraintLayout
            this.fullView = fullView
            val frameLayout = this.fullView!!.findViewById<FrameLayout>(R.id.container_urgent)
            frameLayout.addView(viewParent)
            super.setContentView(this.fullView)
            constraintLayoutUrgent = this.fullView!!.findViewById(R.id.laytexUrgent)
            constraintLayoutUrgent.setOnClickListener {
                startActivity(Intent(applicationContext, UrgentActivity::class.java))
            }
            textViewUrgentInfo = this.fullView!!.findViewById(R.id.laytexUrgentTimeTex)
            isInitUrgent = true
            llGuideModeIndicator = this.fullView!!.findViewById(R.id.llGuideModeIndicator)
            setUpGuideViews(llGuideModeIndicator)
        } catch (e: Exception) {
            ErrorHandler.catchError(e)
        }
    }

    /**
     * Wraps the layout but binds only the guide indicator. It attaches no bar click or
     * disable-link handler and leaves isInitUrgent unchanged, so no polling starts on its account.
     */
    fun setBaseContentView(layoutResID: Int) {
        val fullView = layoutInflater.inflate(R.layout.activity_base, null) as ConstraintLayout
        this@RenbevioActivity.fullView = fullView
        val frameLayout = this@RenbevioActivity.fullView!!.findViewById<FrameLayout>(R.id.container_urgent)
        layoutInflater.inflate(layoutResID, frameLayout, true)
        super.setContentView(this@RenbevioActivity.fullView)
        llGuideModeIndicator = this.fullView!!.findViewById(R.id.llGuideModeIndicator)
    }

    override fun onResume() {
        super.onResume()
        initGuideModeIndicator()
    }

    /**
     * A shut-down executor cannot be reused, so a new one-thread pool is created on every start.
     */
    override fun onStart() {
        super.onStart()
        if (isInitUrgent) {
            urgScheduledExecutor =
                    Executors.newScheduledThreadPool(1)

            startCheckingUrgentScheduler()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isInitUrgent || urgScheduledExecutor != null) {
            // shutdown stops the periodic task from running again, since a scheduled pool drops
            // periodic tasks on shutdown by default.
            urgScheduledExecutor?.shutdown()
            urgScheduledExecutor = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The locale is re-applied before super so the new configuration is handled under the
        // app's language.
        LangSetter.setLocale(this)
        super.onConfigurationChanged(newConfig)
    }

    // Polls for a started urgent activity and slides the urgent bar in or out
    private fun startCheckingUrgentScheduler() {
        // The first poll runs after 1 second, and each later one starts 5 seconds after the
        // previous one ends.
        urgScheduledExecutor!!.scheduleWithFixedDelay({
            // These catches keep exceptions from leaving the task, because an escaping exception
            // would cancel all future runs of a fixed-delay task.
            try {
                val anyUrgStart = UrgentActivities.isAnyUrgStart()

                runOnUiThread {
                    try {
                        // A positive value means an urgent activity is running.
                        if (anyUrgStart > 0) {
                            val sdf: SimpleDateFormat = Constants.TIME_FORMAT
                            // The shared Constants.TIME_FORMAT instance is switched to GMT before
                            // formatting, so no local offset is added. For example, 90000 formats
                            // as 1 minute 30 seconds past midnight in the pattern's fields.
                            sdf.timeZone = TimeZone.getTimeZone("GMT")
                            textViewUrgentInfo!!.text = sdf.format(anyUrgStart)

                            if (constraintLayoutUrgent.visibility != View.VISIBLE) {
                                // To show the bar, its top constraint is dropped and its bottom is
                                // pinned to the parent's bottom, animated by the delayed
                                // transition.
                                val set = ConstraintSet()
                                set.clone(fullView)
                                set.clear(R.id.laytexUrgent, ConstraintSet.TOP)
                                set.connect(R.id.laytexUrgent, ConstraintSet.BOTTOM,
                                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                                TransitionManager.beginDelayedTransition(fullView!!)
                                set.applyTo(fullView)

                                constraintLayoutUrgent.visibility = View.VISIBLE
                            }
                        } else {
                            if (constraintLayoutUrgent.visibility == View.VISIBLE) {
                                // To hide the bar, its top is tied to the parent's bottom so it
                                // slides below the frame before being set to GONE.
                                val set = ConstraintSet()
                                set.clone(fullView)
                                set.clear(R.id.laytexUrgent, ConstraintSet.BOTTOM)
                                set.connect(R.id.laytexUrgent, ConstraintSet.TOP,
                                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                                TransitionManager.beginDelayedTransition(fullView!!)
                                set.applyTo(fullView)

                                constraintLayoutUrgent.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }, 1, 5, TimeUnit.SECONDS)
    }

    /**
     * If guide mode is on but fullView is null, the resulting exception is caught and printed. An
     * uninitialized llGuideModeIndicator is caught the same way.
     */
    protected fun initGuideModeIndicator() {
        try {
            val guideModeEnabled = sharedStorage.isGuideModeEnabled()
            if (guideModeEnabled) {
                TransitionManager.beginDelayedTransition(fullView!!)
                llGuideModeIndicator.visibility = View.VISIBLE
            } else {
                fullView?.let {
                    TransitionManager.beginDelayedTransition(it)
                    llGuideModeIndicator.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overload for screens that keep their own root and indicator. It returns at once for a null
     * indicator, and a null root throws inside the try, leaving the indicator unchanged.
     */
    protected fun initGuideModeIndicator(
        fullView: ViewGroup?, llGuideModeIndicator: LinearLayout?) {
        if (llGuideModeIndicator == null) return
        try {
            TransitionManager.beginDelayedTransition(fullView!!)
            llGuideModeIndicator.visibility = if (sharedStorage.isGuideModeEnabled()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
