/*
 * Serves tarot cards and prediction texts from a content database. A user database records which
 * predictions were shown and stores subscription data, and preferences hold the birthday, language
 * and notification settings. Birthday cards come from digit arithmetic on the date, which yields a
 * card number. Prediction lookups first reuse or make a recorded pick for the given date, then
 * fall back to random texts that are not recorded. open and close act on both databases, the user
 * database first.
 */
package app.tarot.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.sytevio.tarottime.core.enums.CardType;
import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.SubscriptionState;
import com.sytevio.tarottime.core.enums.Zodiac;
import com.sytevio.tarottime.core.models.Card;
import com.sytevio.tarottime.core.models.Prediction;
import com.sytevio.tarottime.core.models.SkuDetails;
import com.sytevio.tarottime.core.models.Subscription;
import com.sytevio.tarottime.core.models.UsedPrediction;

import services.AppDatabase;
import services.AppSettings;
import services.ContentDatabase;
import services.Repository;

import org.threeten.bp.LocalDate;

import java.util.List;

import mapping.UsedPredictions;

import kotlin.random.Random;

import shared.coroutines.NumberReducer;
import shared.coroutines.ZodiacCalculator;

public final class TarotRepository implements Repository {
    private final ContentDatabase contentDatabase;
    private final AppDatabase userDatabase;
    private final AppSettings preferences;

    public TarotRepository(ContentDatabase contentDatabase, AppDatabase userDatabase, AppSettings preferences) {
        this.contentDatabase = contentDatabase;
        this.userDatabase = userDatabase;
        this.preferences = preferences;
    }

    /**
     * A null subscription or a null state counts as not subscribed, and any state other than
     * NOT_SUBSCRIBED counts as subscribed.
     */
    private static final Boolean isSubscribed(Subscription subscription) {
        if (subscription != null) {
            SubscriptionState subscriptionState = subscription.getState();
            if (subscriptionState != null) {
                return Boolean.valueOf(subscriptionState != SubscriptionState.NOT_SUBSCRIBED);
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public void close() {
        // Closes the user database before the content database; open uses the same order.
        userDatabase.close();
        contentDatabase.close();
    }

    private Card getAdditionalCard(LocalDate birthday) {
        int day = birthday.getDayOfMonth();
        if (day > 22) {
            day -= 22;
        }
        int month = birthday.getMonth().getValue();
        int year = NumberReducer.reduce(birthday.getYear());
        if (year > 22) {
            year -= 22;
        }
        // Example: day 25 becomes 3, and with month 7 and a reduced year of 15 the sum is 25. Then
        // 25 % 23 = 2, and 1 is added because 25 / 23 is 1, giving card 3. A sum below 23 is used
        // unchanged.
        int raw = day + month + year;
        int cardNumber = raw % 23;
        if (raw / 23 > 0) {
            cardNumber ++;
        }
        Card card = contentDatabase.getCardDao().getCard(cardNumber);
        if (card != null) {
            card.setType(CardType.ADDITIONAL);
        } else {
            card = null;
        }
        return card;
    }

    private Card getCharacterCard(LocalDate birthday) {
        int day = NumberReducer.reduce(birthday.getDayOfMonth());
        int month = NumberReducer.reduce(birthday.getMonth().getValue());
        int year = birthday.getYear();
        // Adds the reduced day and month to the full year and takes the result modulo 22, so
        // positive years give 0 to 21. For example, year 1990 with a reduced day of 5 and month of
        // 3 gives 1998 % 22 = 18.
        int cardNumber = (day + month + year) % 22;
        Card card = contentDatabase.getCardDao().getCard(cardNumber);
        if (card != null) {
            card.setType(CardType.CHARACTER);
        } else {
            card = null;
        }
        return card;
    }

    @Override
    public List<Card> getCards() {
        return contentDatabase.getCardDao().getCards();
    }

    @Override
    public LocalDate getBirthday() {
        return preferences.getBirthday();
    }

    @Override
    public List<Card> getCardsForBirthday(LocalDate birthday) {
        // Returns three entries in a fixed order: character, talent, then additional. An entry is
        // null when its card number has no row.
        return kotlin.collections.CollectionsKt.listOf(
                getCharacterCard(birthday),
                getTalentCard(birthday),
                getAdditionalCard(birthday)
        );
    }

    @Override
    public String getDailyPrediction(int cardId, LocalDate date, PredictionPeriod period) {
        // First choice is the card-specific legacy text, and a text already picked for this card,
        // period and date is returned again.
        String legacyText = getLegacyPredictionText(cardId, date, period);
        if (legacyText != null) {
            return legacyText;
        } else {
            // Without a legacy text, the zodiac sign of the stored birthday is tried next, then a
            // random legacy text for the card that is not recorded. The result is null if all
            // three miss.
            Zodiac zodiac = ZodiacCalculator.zodiacOf(preferences.getBirthday());
            String text = getPredictionText(zodiac, date, period);
            if (text == null) {
                text = getRandomLegacyPredictionText(cardId, period);
            }
            return text;
        }
    }

    @Override
    public String getFallbackPrediction(LocalDate date, PredictionPeriod period) {
        Zodiac zodiac = ZodiacCalculator.zodiacOf(preferences.getBirthday());
        // Tries the zodiac text for the date first. Next comes a legacy text for a random card id
        // from 0 to 20, since the bound 21 is exclusive, and last an unrecorded random zodiac
        // text.
        String text = getPredictionText(zodiac, date, period);
        if (text == null) {
            text = getLegacyPredictionText(Random.Default.nextInt(0, 21), date, period);
            if (text == null) {
                text = getRandomPredictionText(ZodiacCalculator.zodiacOf(preferences.getBirthday()), period);
            }
        }
        return text;
    }

    @Override
    public LiveData<LocalDate> observeBirthday() {
        return preferences.getBirthdayLive();
    }

    @Override
    public LiveData<SkuDetails> observeSkuDetails() {
        // SKU details and the subscription row are both looked up under the same product id,
        // premium_weekly.
        return userDatabase.getSkuDetailsDao().getLiveData("premium_weekly");
    }

    @Override
    public LiveData<String> observeNotificationTime() {
        return preferences.observeNotificationTime();
    }

    @Override
    public LiveData<Subscription> observeSubscription() {
        return userDatabase.getSubscriptionDao().getLiveData("premium_weekly");
    }

    @Override
    public LiveData<Boolean> observePremiumState() {
        // Maps each subscription emission through isSubscribed, so a missing row is observed as
        // false rather than null.
        LiveData data = Transformations.map(this.observeSubscription(), (subscription) ->
            isSubscribed(subscription)
        );
        return data;
    }

    @Override
    public void open() {
        userDatabase.open();
        contentDatabase.open();
    }

    @Override
    public void setBirthday(LocalDate value) {
        preferences.setBirthday(value);
    }

    @Override
    public void setLanguage(String value) {
        preferences.setLanguage(value);
    }

    @Override
    public void setNotificationHour(int value) {
        preferences.setNotificationHour(value);
    }

    @Override
    public void setNotificationsEnabled(boolean value) {
        preferences.setNotificationsEnabled(value);
    }

    @Override
    public Card getTalentCard(LocalDate birthday) {
        // Days 1 to 21 are used directly as the card number; larger days are passed through
        // NumberReducer first.
        int day = birthday.getDayOfMonth();
        if (day > 21) {
            day = NumberReducer.reduce(day);
        }
        Card card = contentDatabase.getCardDao().getCard(day);
        if (card != null) {
            card.setType(CardType.TALENT);
        } else {
            card = null;
        }
        return card;
    }

    @Override
    public String getNotificationTime() {
        return preferences.getNotificationTime();
    }

    @Override
    public String getSpreadPrediction(int cardId, boolean reversed, int spreadId, int predictionNumber) {
        return contentDatabase.getSpreadDao().getSpreadPrediction(cardId, reversed, spreadId, predictionNumber);
    }

    private String getLegacyPredictionText(int cardId, LocalDate date, PredictionPeriod period) {
        Prediction predictionResult = null;
        // A pick already recorded for this card, period and date is loaded again by its id, so
        // repeated calls on the same day return the same text.
        UsedPrediction existingUsedPrediction = userDatabase.getUsedPredictionLegacyDao().getUsedPrediction(cardId, period, date);
        if (existingUsedPrediction != null) {
            predictionResult = contentDatabase.getPredictionLegacyDao().getPrediction(existingUsedPrediction.getPredictionId(), period);
        } else {
            // Otherwise asks for a card prediction that excludes every id already used in this
            // period, and records the result for the date. When the DAO returns none, nothing is
            // recorded and the method returns null.
            Integer[] usedIds = userDatabase.getUsedPredictionLegacyDao().getUsedPredictionsIds(period).toArray(new Integer[0]);
            predictionResult = contentDatabase.getPredictionLegacyDao().getPrediction(cardId, period, usedIds);
            if (predictionResult != null) {
                // createLegacy call: the number keeps its default value, 1
                userDatabase.getUsedPredictionLegacyDao().addUsedPrediction(
                        UsedPredictions.createLegacy(
                                predictionResult,
                                date,
                                1
                        )
                );
            } else {
                predictionResult = null;
            }
        }
        String predictionText = null;
        if (predictionResult != null) {
            predictionText = predictionResult.getText();
        }
        return predictionText;
    }

    private String getPredictionText(Zodiac zodiac, LocalDate date, PredictionPeriod period) {
        Prediction predictionResult = null;
        // Follows the same pattern as the legacy lookup, keyed by zodiac instead of card;
        // reloading a recorded pick also passes its stored number.
        UsedPrediction usedPrediction = userDatabase.getUsedPredictionDao().getUsedPrediction(zodiac, period, date);
        if (usedPrediction != null) {
            predictionResult = contentDatabase.getPredictionDao().getPrediction(usedPrediction.getPredictionId(), period, usedPrediction.getNumber());
        } else {
            // The number starts at 1 when this zodiac and period have no recorded pick; otherwise
            // the DAO derives it from the last recorded number. The same number is saved with the
            // new pick, so the next call continues the sequence from it.
            int nextNumber = 1;
            UsedPrediction lastUsedPrediction = userDatabase.getUsedPredictionDao().getLastUsedPrediction(zodiac, period);
            if (lastUsedPrediction != null) {
                nextNumber = contentDatabase.getPredictionDao().getNextPredictionNumber(lastUsedPrediction.getNumber(), period);
            }
            predictionResult = contentDatabase.getPredictionDao().getPrediction(zodiac, period, date, nextNumber);
            if (predictionResult != null) {
                userDatabase.getUsedPredictionDao().addUsedPrediction(
                        UsedPredictions.create(predictionResult, date, nextNumber)
                );
            } else {
                predictionResult = null;
            }
        }
        String predictionText = null;
        if (predictionResult != null) {
            predictionText = predictionResult.getText();
        }
        return predictionText;
    }

    /**
     * Random picks here and in getRandomPredictionText are not written to the user database, so
     * they never enter later exclusions or numbering.
     */
    private String getRandomLegacyPredictionText(int cardId, PredictionPeriod period) {
        Prediction randomPrediction = contentDatabase.getPredictionLegacyDao().getRandomPrediction(cardId, period);
        String predictionRandom = null;
        if (randomPrediction != null) {
            predictionRandom = randomPrediction.getText();
        }
        return predictionRandom;
    }

    private String getRandomPredictionText(Zodiac zodiac, PredictionPeriod period) {
        Prediction prediction = contentDatabase.getPredictionDao().getRandomPrediction(zodiac, period);
        String fallbackText = null;
        if (prediction != null) {
            fallbackText = prediction.getText();
        }
        return fallbackText;
    }

    @Override
    public boolean isNotificationEnabled() {
        return preferences.isNotificationEnabled();
    }

    @Override
    public int getStreak() {
        return preferences.getStreak();
    }

    @Override
    public boolean isPremium() {
        // Synchronous counterpart of observePremiumState: a missing row or a null state is treated
        // as NOT_SUBSCRIBED, and any other state yields true.
        Subscription subscription = userDatabase.getSubscriptionDao().get("premium_weekly");
        boolean isSubscribed = false;
        SubscriptionState state;

        state = subscription != null ? subscription.getState() : null;

        if (state == null) {
            state = SubscriptionState.NOT_SUBSCRIBED;
        }

        isSubscribed = state != SubscriptionState.NOT_SUBSCRIBED ? true : isSubscribed;

        return isSubscribed;
    }
}
