/*
 * Holds the onboarding chat's progress. The screen appends messages and advances the step, while
 * the user's name and birthday are written through to settings and the repository as they are
 * entered. The repository is opened on creation and closed when the ViewModel is cleared.
 */
package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingMessage
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingStep
import org.threeten.bp.LocalDate
import services.AppSettings
import services.Repository

/**
 * Onboarding chat state: the current step (starting at GURU_1) and the messages shown. Name and
 * birthday are stored as soon as they are entered; finish() marks onboarding as passed.
 */
class OnBoardingViewModel(private val repository: Repository, private val settings: AppSettings) : ViewModel() {

    private val stepData = MutableLiveData<OnBoardingStep?>(OnBoardingStep.GURU_1)
    val step: LiveData<OnBoardingStep?> = stepData

    private val messageData = MutableLiveData<List<OnBoardingMessage>>(emptyList())
    val messages: LiveData<List<OnBoardingMessage>> = messageData

    /**
     * Read from settings on every access, so it reflects the latest setName.
     */
    val userName: String get() = settings.userName

    init {
        repository.open()
    }

    fun addMessage(message: OnBoardingMessage) {
        // Each append builds a new list, so observers receive a fresh instance; a null value
        // counts as empty.
        messageData.value = messageData.value.orEmpty() + message
    }

    fun proceed() {
        // nextStep supplies the following step; once the value is null, proceed leaves it null.
        stepData.value = stepData.value?.nextStep()
    }

    fun setName(name: String) {
        settings.userName = name
    }

    fun setBirthday(date: LocalDate) {
        repository.setBirthday(date)
    }

    fun finish() {
        settings.isOnboardingPassed = true
    }

    fun isSubscribed(): Boolean = repository.isPremium()

    override fun onCleared() {
        repository.close()
    }
}
