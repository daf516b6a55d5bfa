/*
 * Feeds the personality screen. It opens the repository, loads the birth cards once for the stored
 * birthday, and exposes premium state both live and on demand.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sytevio.tarottime.core.models.Card
import services.Repository

/** The personality screen: the birth cards of the stored birthday, the centred one, and the subscription. */
class PersonalityViewModel(private val repository: Repository) : ViewModel() {

    /**
     * Kept above cards so the repository is open before getCardsForBirthday runs; initializers run
     * in declaration order.
     */
    init {
        repository.open()
    }

    /** Character, talent and additional card; a card missing from the content is left out. */
    val cards: LiveData<List<Card>> =
        MutableLiveData(repository.getCardsForBirthday(repository.getBirthday()).filterNotNull())

    val selectedCard = MutableLiveData<Card>()

    val subscriptionStatus: LiveData<Boolean> = repository.observePremiumState()

    fun isSubscribed(): Boolean = repository.isPremium()

    override fun onCleared() {
        repository.close()
    }
}
