/*
 * Opens the repository for the model's whole life and closes it in onCleared. Every property is a
 * getter, so each read queries the repository again and takes the date at that moment; a read
 * after midnight returns the next day's texts.
 */
package horoscopescreen

import androidx.lifecycle.ViewModel
import com.sytevio.tarottime.core.enums.PredictionPeriod
import com.sytevio.tarottime.core.enums.Zodiac
import org.threeten.bp.LocalDate
import services.Repository
import shared.coroutines.ZodiacCalculator

/**
 * The zodiac of the stored birthday and its horoscope texts for today, tomorrow, the week and the
 * month.
 */
class HoroscopeViewModel(private val repository: Repository) : ViewModel() {

    init {
        repository.open()
    }

    /**
     * The sign is recomputed from the stored birthday on every read.
     */
    val zodiac: Zodiac get() = ZodiacCalculator.zodiacOf(repository.birthday)

    val todayHoroscope: String? get() = repository.getFallbackPrediction(LocalDate.now(), PredictionPeriod.DAILY)

    val tomorrowHoroscope: String? get() = repository.getFallbackPrediction(LocalDate.now().plusDays(1), PredictionPeriod.DAILY)

    val weeklyHoroscope: String? get() = repository.getFallbackPrediction(LocalDate.now(), PredictionPeriod.WEEKLY)

    val monthlyHoroscope: String? get() = repository.getFallbackPrediction(LocalDate.now(), PredictionPeriod.MONTHLY)

    fun isSubscribed(): Boolean = repository.isPremium()

    override fun onCleared() {
        repository.close()
    }
}
