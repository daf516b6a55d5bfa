/*
 * Supplies the predictions screen: the talent card is looked up once for the stored birthday, and
 * each prediction text is fetched for today and the requested period.
 */
package predictions

import androidx.lifecycle.ViewModel
import com.sytevio.tarottime.core.enums.PredictionPeriod
import com.sytevio.tarottime.core.models.Card
import org.threeten.bp.LocalDate
import services.Repository

/**
 * The talent card of the stored birthday and its daily and monthly predictions for today.
 */
class PredictionsViewModel(private val repository: Repository) : ViewModel() {

    init {
        repository.open()
    }

    /**
     * Computed on first access only, so a birthday changed afterwards is not picked up by this
     * ViewModel.
     */
    val card: Card? by lazy { repository.getTalentCard(repository.birthday) }

    val dailyPrediction: String? get() = prediction(PredictionPeriod.DAILY)

    val monthlyPrediction: String? get() = prediction(PredictionPeriod.MONTHLY)

    private fun prediction(period: PredictionPeriod): String? {
        // Read on every call, so a screen kept open past midnight gets the next day's text.
        val today = LocalDate.now()
        // Without a talent card the date-and-period fallback text is returned; otherwise the
        // card's number is the key.
        val card = card ?: return repository.getFallbackPrediction(today, period)
        return repository.getDailyPrediction(card.number, today, period)
    }

    override fun onCleared() {
        repository.close()
    }
}
