package com.galvovik.wienzufuss.coupons

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.FitDevice
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.health.HealthPostItem
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/** The app of a signed-in user or a guest, started and switched to the coupons tab, and the steps the coupon tests take on it. */
internal class CouponsUi(private val app: AppRule) {

    /**
     * Set by start or startAsGuest. Reading it earlier throws.
     */
    lateinit var activity: MainActivity
        private set

    /** Signs [name] in with [steps] uploaded today, starts the app and opens the coupons tab. */
    fun start(name: String = "walker", steps: Int = 0): CouponsUi {
        signIn(name, steps)
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.settle(Duration.ofSeconds(3)) // the welcome screen waits 2 s
        return openCouponsTab()
    }

    /** Starts the app without an account and goes on as a guest: onboarding, the guest card, Google Fit, coupons tab. */
    fun startAsGuest(): CouponsUi {
        FitDevice.record("guest@example.org", emptyMap())
        // Granted up front, so the guest flow runs without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.settle()
        // Four onboarding pages, each left with Next.
        repeat(4) { click(activity.findViewById(R.id.btnNext)) }
        click(activity.findViewById(R.id.cardAnonymous))
        click(activity.findViewById(R.id.btnConnect))
        // The guest flow is done once the main screen's bottom navigation exists.
        app.settleUntil { activity.findViewById<View>(R.id.bnv) != null }
        return openCouponsTab()
    }

    private fun openCouponsTab(): CouponsUi {
        activity.findViewById<BottomNavigationView>(R.id.bnv).selectedItemId = R.id.nav_coupons
        app.settle()
        return this
    }

    /** Signs the previous user out as the app does, then [name] in, with [steps] uploaded today. */
    fun signIn(name: String, steps: Int) {
        // Clearing the stored user first keeps the previous user's data from carrying over.
        app.get<UserRepository>().clearUser()
        app.signIn(name)
        if (steps > 0) runBlocking {
            // The second value is steps times 0.7, e.g. 60,000 steps gives 42,000.0.
            app.get<HealthRepository>().postHealth(HealthPost(listOf(HealthPostItem(steps, steps * 0.7, LocalDate.now()))))
                .getOrThrow()
        }
    }

    /** The main screen's nested NavController (the tabs and their screens). */
    fun nav(): NavController = Navigation.findNavController(activity, R.id.container)

    fun destination() = nav().currentDestination?.id

    /** The fragment shown in the main screen's nested host. */
    fun screen(): Fragment {
        // Walks navHost to the main fragment, then container to the tab's screen. Each `!!` throws
        // if that level is not laid out yet.
        val mainView = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!
            .childFragmentManager.primaryNavigationFragment!!
        return mainView.childFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Searches only the current screen's view, not dialogs or the activity's own views.
     */
    fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    fun click(id: Int) = click(view<View>(id))

    /** Taps [view] as a user can: only when it is shown and enabled. */
    fun click(view: View) {
        // check throws IllegalStateException for a hidden or disabled view.
        check(view.isShown && view.isEnabled) { "$view cannot be tapped" }
        view.performClick()
        app.settle()
    }

    fun texts() = AppRule.texts(activity)

    /** Taps the coupon list's row at [position] (0 is the header). */
    fun openCoupon(position: Int) {
        val list = view<RecyclerView>(R.id.couponRecyclerView)
        // Scrolling first binds the row. findViewHolderForAdapterPosition returns null for rows
        // not laid out.
        list.scrollToPosition(position)
        app.settle()
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Null when the latest dialog is closed or no dialog was shown. A latest dialog that is not an
     * AlertDialog fails the cast.
     */
    fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf(Dialog::isShowing)

    /** Taps the shown dialog's button [which] (DialogInterface.BUTTON_…). */
    fun answerDialog(which: Int = DialogInterface.BUTTON_POSITIVE) = click(dialog()!!.getButton(which))
}
