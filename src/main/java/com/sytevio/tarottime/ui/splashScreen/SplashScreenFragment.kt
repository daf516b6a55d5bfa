/*
 * Shows a splash layout stamped with the current year, then picks the first real screen. On
 * creation a coroutine fetches and activates remote config and sets up notification scheduling,
 * both inside withMinMaxTimeoutOrNull. Once that call returns, it asks the splash view model
 * whether onboarding is completed and navigates to either the main menu or onboarding. Services
 * are pulled from Koin inside the coroutine, and the view model is created lazily on that first
 * check.
 */
package com.sytevio.tarottime.ui.splashScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.splash.SplashScreenFragmentDirections
import app.ui.splash.SplashViewModel
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import services.NotificationScheduler
import services.RemoteConfig
import com.sytevio.tarottime.ui.shared.models.ScreenType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import shared.coroutines.withMinMaxTimeoutOrNull
import shared.navigation.navigateTo

class SplashScreenFragment : Fragment() {

    private val navController by lazy {
        findNavController()
    }

    /**
     * Resolved through Koin on first use, with ScreenType.MAIN as its parameter; its first use is
     * the navigation decision in onCreate.
     */
    private val splashViewModel by lazy {
        getViewModel<SplashViewModel> { parametersOf(ScreenType.MAIN) } }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.destination_splas_screen,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Displays only the year of today's date, read from the system clock in the default time
        // zone.
        view.findViewById<TextView>(R.id.dateText).text =
            org.threeten.bp.LocalDate.now().year.toString()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in lifecycleScope, so the work and the navigation are cancelled if the fragment is
        // destroyed before they finish.
        lifecycleScope.launch {
            // Its return value is ignored, so navigation below depends only on this call
            // returning; 1_500 and 5_000 are passed as the bounds. Remote config is fetched before
            // notifications are set up.
            withMinMaxTimeoutOrNull(1_500, 5_000) {
                getKoin().get<RemoteConfig>().fetchAndActivate()
                getKoin().get<NotificationScheduler>().setup()
            }

            // The view model decides the destination: a completed onboarding leads to the main
            // menu and anything else leads to onboarding.
            navController.navigateTo(
                if (splashViewModel.isOnboardingCompleted()) {
                    SplashScreenFragmentDirections.actionMainMenu()
                } else {
                    SplashScreenFragmentDirections.actionOnboarding()
                }
            )
        }
    }

    companion object
}
