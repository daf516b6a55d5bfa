/*
 * isOnboardingCompleted reads the flag from AppSettings on each call, so it reflects the value at
 * that moment. The connect made in init is matched by close in onCleared.
 */
package app.ui.splash

import androidx.lifecycle.ViewModel
import services.AppSettings
import services.BillingService
import services.Repository

/**
 * Start screen state: whether onboarding was passed. Billing is connected while the splash shows,
 * so the stored subscription is refreshed at start.
 */
class SplashViewModel(
    private val repository: Repository,
    private val billingService: BillingService,
    private val settings: AppSettings
) : ViewModel() {

    init {
        billingService.connect()
    }

    fun isOnboardingCompleted(): Boolean = settings.isOnboardingPassed

    override fun onCleared() {
        billingService.close()
    }
}
