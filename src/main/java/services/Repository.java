/*
 * Contract through which the ViewModels reach cards, the birthday, prediction texts, SKU and
 * subscription state, and notification settings. Each ViewModel shown calls open() when it is
 * created, reads in between, and calls close() when it is cleared.
 */
package services;

import androidx.lifecycle.LiveData;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.models.Card;
import com.sytevio.tarottime.core.models.SkuDetails;
import com.sytevio.tarottime.core.models.Subscription;

import java.util.List;

import org.threeten.bp.LocalDate;

public interface Repository {
    void open();

    void close();

    List<Card> getCards();

    LocalDate getBirthday();

    void setBirthday(LocalDate value);

    LiveData<LocalDate> observeBirthday();

    List<Card> getCardsForBirthday(LocalDate birthday);

    Card getTalentCard(LocalDate birthday);

    /**
     * cardId receives the card's number, as PredictionsViewModel passes it.
     */
    String getDailyPrediction(int cardId, LocalDate date, PredictionPeriod period);

    /**
     * Gives the horoscope's daily text, and the predictions text when a birthday has no talent
     * card.
     */
    String getFallbackPrediction(LocalDate date, PredictionPeriod period);

    String getSpreadPrediction(int cardId, boolean reversed, int spreadId, int predictionNumber);

    LiveData<SkuDetails> observeSkuDetails();

    LiveData<Subscription> observeSubscription();

    LiveData<Boolean> observePremiumState();

    boolean isPremium();

    void setLanguage(String value);

    void setNotificationHour(int value);

    void setNotificationsEnabled(boolean value);

    boolean isNotificationEnabled();

    String getNotificationTime();

    LiveData<String> observeNotificationTime();

    int getStreak();
}
