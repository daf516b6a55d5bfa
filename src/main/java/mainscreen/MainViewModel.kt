/*
 * Opens the repository and connects billing when created, exposes the stored birthday and user
 * name as LiveData for the menu, and releases both when cleared.
 */
package mainscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDate
import services.AppSettings
import services.BillingService
import services.Repository

/**
 * Main menu state: the stored birthday, the user name as title and the subscription.
 */
class MainViewModel(
    private val repository: Repository,
    private val billingService: BillingService,
    settings: AppSettings
) : ViewModel() {

    /**
     * Property initializers run before the init block below, so observeBirthday is obtained before
     * open() is called.
     */
    val birthday: LiveData<LocalDate> = repository.observeBirthday()

    val title: LiveData<String> = settings.nameLive

    init {
        repository.open()
        billingService.connect()
    }

    fun isSubscribed(): Boolean = repository.isPremium()

    /**
     * Closes billing first and then the repository, the reverse of the opening order in init.
     */
    override fun onCleared() {
        billingService.close()
        repository.close()
    }
}
