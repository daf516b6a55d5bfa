/*
 * Checks the rules behind birth cards, zodiac signs and prediction rotation, and the queries the
 * data access objects run. Each test takes its objects from the app's Koin context under
 * Robolectric and opens what it uses, and tearDown stops Koin afterwards. The prediction test sets
 * the birthday in settings before opening the repository. It ends by closing and reopening the
 * repository to show that a day's choice outlives the instance.
 */
package com.sytevio.tarottime;

import static com.sytevio.tarottime.AppHost.idle;
import static com.sytevio.tarottime.AppHost.koin;
import static com.sytevio.tarottime.AppHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;
import com.sytevio.tarottime.core.enums.CardType;
import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.SubscriptionState;
import com.sytevio.tarottime.core.enums.Zodiac;
import com.sytevio.tarottime.core.models.Card;
import com.sytevio.tarottime.core.models.Prediction;
import com.sytevio.tarottime.core.models.Subscription;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import mapping.UsedPredictions;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import services.AppDatabase;
import services.Repository;
import shared.coroutines.ZodiacCalculator;

/** The rules the personality, horoscope and prediction jobs rest on, through the running app's objects. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    /**
     * Stops the global Koin context after every test so objects made in one test do not carry over
     * into the next.
     */
    @After
    public void tearDown() {
        GlobalContextKt.stopKoin();
    }

    /**
     * Takes the repository from Koin and opens it before returning it; calling this again after
     * close opens it anew.
     */
    private static Repository repository() {
        Repository repository = koin(Repository.class);
        repository.open();
        return repository;
    }

    /**
     * Keeps list positions: a null card becomes a null number, so a birthday with no additional
     * card compares as [18, 5, null].
     */
    private static List<Integer> numbers(List<Card> cards) {
        List<Integer> numbers = new ArrayList<>();
        for (Card card : cards) numbers.add(card == null ? null : card.getNumber());
        return numbers;
    }

    @Test
    public void birthCardNumbersTest() {
        Repository repository = repository();
        // For 1990-05-17 the talent card is the day itself, 17, as it is 5 for 2008-07-05.
        List<Card> cards = repository.getCardsForBirthday(LocalDate.of(1990, 5, 17));
        assertEquals(Arrays.asList(1, 17, 19), numbers(cards));
        assertEquals(Arrays.asList(CardType.CHARACTER, CardType.TALENT, CardType.ADDITIONAL),
                Arrays.asList(cards.get(0).getType(), cards.get(1).getType(), cards.get(2).getType()));
        // day 29 and year 1999 are reduced; the additional sum 25 wraps to 3
        assertEquals(Arrays.asList(11, 11, 3), numbers(repository.getCardsForBirthday(LocalDate.of(1999, 12, 29))));
        // an additional sum of exactly 22 names no card of the deck
        assertEquals(Arrays.asList(18, 5, null), numbers(repository.getCardsForBirthday(LocalDate.of(2008, 7, 5))));
        // Days up to 21 keep their value as the talent number; larger days fall to their digit
        // sum, so 22 gives 2+2 = 4 and 31 gives 3+1 = 4.
        assertEquals(21, repository.getTalentCard(LocalDate.of(2000, 1, 21)).getNumber());
        assertEquals(4, repository.getTalentCard(LocalDate.of(2000, 1, 22)).getNumber());
        assertEquals(4, repository.getTalentCard(LocalDate.of(2000, 1, 31)).getNumber());
    }

    @Test
    public void zodiacOfADateTest() {
        // Each row is month, day and expected sign, taken on both sides of a sign boundary; 2000
        // is a leap year, so February 29 is a valid date.
        Object[][] cases = {
                {3, 20, Zodiac.PISCES}, {3, 21, Zodiac.ARIES}, {4, 19, Zodiac.ARIES}, {4, 20, Zodiac.TAURUS},
                {6, 21, Zodiac.CANCER}, {7, 23, Zodiac.LEO}, {8, 22, Zodiac.LEO}, {8, 23, Zodiac.VIRGO},
                {11, 21, Zodiac.SCORPIO}, {11, 22, Zodiac.SAGITTARIUS}, {12, 21, Zodiac.SAGITTARIUS},
                {12, 22, Zodiac.CAPRICORN}, {1, 19, Zodiac.CAPRICORN}, {1, 20, Zodiac.AQUARIUS},
                {2, 18, Zodiac.AQUARIUS}, {2, 19, Zodiac.PISCES}, {2, 29, Zodiac.PISCES},
        };
        for (Object[] c : cases) {
            LocalDate date = LocalDate.of(2000, (Integer) c[0], (Integer) c[1]);
            // The date text is the failure message, so a failing row names itself.
            assertEquals(date.toString(), c[2], ZodiacCalculator.zodiacOf(date));
        }
    }

    @Test
    public void predictionsRotateByDayAndRepeatWithinTheDayTest() {
        // The birthday is set before the repository is opened so the predictions below are drawn
        // with it in place.
        settings().setBirthday(LocalDate.of(1990, 5, 17));
        Repository repository = repository();
        LocalDate today = LocalDate.of(2024, 3, 10);
        String first = repository.getDailyPrediction(17, today, PredictionPeriod.DAILY);
        assertNotNull(first);
        // Asking twice on the same day returns the stored choice, and the fallback path gives the
        // same text for that day.
        assertEquals(first, repository.getDailyPrediction(17, today, PredictionPeriod.DAILY));
        assertEquals(first, repository.getFallbackPrediction(today, PredictionPeriod.DAILY));
        List<String> days = new ArrayList<>();
        // Twenty-six days in a row: with 25 texts, index 25 wraps back to the text at index 0.
        for (int i = 0; i < 26; i++) days.add(repository.getFallbackPrediction(today.plusDays(i), PredictionPeriod.DAILY));
        // 25 daily texts a sign: each shows once before the first comes back
        assertEquals(25, new java.util.HashSet<>(days.subList(0, 25)).size());
        assertEquals(days.get(0), days.get(25));
        // the month asked first on a new day leaves the day its own text
        repository.getFallbackPrediction(today.plusDays(26), PredictionPeriod.MONTHLY);
        // Asking MONTHLY first on day 26 does not advance the daily rotation; day 26 still gets
        // days[1], the step after the wrap at day 25.
        assertEquals(days.get(1), repository.getFallbackPrediction(today.plusDays(26), PredictionPeriod.DAILY));
        List<String> weeks = new ArrayList<>();
        // Weekly rotation cycles through six texts, so week 6 repeats week 0.
        for (int i = 0; i < 7; i++) weeks.add(repository.getFallbackPrediction(today.plusWeeks(i), PredictionPeriod.WEEKLY));
        assertEquals(6, new java.util.HashSet<>(weeks.subList(0, 6)).size());
        assertEquals(weeks.get(0), weeks.get(6));
        String march = repository.getFallbackPrediction(today, PredictionPeriod.MONTHLY);
        // A monthly text holds for the whole month: March 15 gets March 10's text, while April
        // gets a different one.
        assertEquals(march, repository.getDailyPrediction(17, today.plusDays(5), PredictionPeriod.MONTHLY));
        assertNotEquals(march, repository.getFallbackPrediction(today.plusMonths(1), PredictionPeriod.MONTHLY));
        // the day's choice is remembered by the user database, so a new start gives the same text
        repository.close();
        // After close, a newly opened repository returns day 3's earlier text, so the choice was
        // read back from the database.
        assertEquals(days.get(3), repository().getFallbackPrediction(today.plusDays(3), PredictionPeriod.DAILY));
    }

    @Test
    public void realmQueriesAsTheDaosUseThemTest() {
        AppDatabase database = koin(AppDatabase.class);
        database.open();
        // The observer collects every value the LiveData emits; idle(100) below gives queued
        // deliveries time to arrive before the last one is checked.
        LiveData<Subscription> live = database.getSubscriptionDao().getLiveData("premium_weekly");
        List<Subscription> seen = new ArrayList<>();
        live.observeForever(seen::add);
        // Two writes under the same id: the second replaces the first, so both the direct get and
        // the latest observed value show CANCELED.
        database.getSubscriptionDao().insertOrUpdate(new Subscription("premium_weekly", SubscriptionState.ACTIVE, LocalDateTime.of(2024, 1, 2, 3, 4)));
        database.getSubscriptionDao().insertOrUpdate(new Subscription("premium_weekly", SubscriptionState.CANCELED, LocalDateTime.of(2024, 1, 9, 3, 4)));
        idle(100);
        assertEquals(SubscriptionState.CANCELED, database.getSubscriptionDao().get("premium_weekly").getState());
        assertEquals(SubscriptionState.CANCELED, seen.get(seen.size() - 1).getState());
        // After delete, get returns null, not the old row.
        database.getSubscriptionDao().delete("premium_weekly");
        assertNull(database.getSubscriptionDao().get("premium_weekly"));

        // newest of a sign and period first, whatever the insert order, down to the day within one week
        LocalDate[] dates = {LocalDate.of(2024, 3, 10), LocalDate.of(2024, 4, 2), LocalDate.of(2024, 3, 20), LocalDate.of(2024, 4, 3)};
        // Inserted out of date order: April 3 is newest and carries number 8, one day after April
        // 2, so ordering must compare days, not only weeks.
        int[] numbers = {5, 7, 6, 8};
        for (int i = 0; i < 4; i++) {
            database.getUsedPredictionDao().addUsedPrediction(UsedPredictions.create(
                    new Prediction(40 + i, PredictionPeriod.DAILY, "t", null, Zodiac.TAURUS, null, null), dates[i], numbers[i]));
        }
        assertEquals(8, database.getUsedPredictionDao().getLastUsedPrediction(Zodiac.TAURUS, PredictionPeriod.DAILY).getNumber());
        // Lookup is by exact date: March 20 gives 6, March 11 has no row, and LEO, with no rows at
        // all, returns null.
        assertEquals(6, database.getUsedPredictionDao().getUsedPrediction(Zodiac.TAURUS, PredictionPeriod.DAILY, dates[2]).getNumber());
        assertNull(database.getUsedPredictionDao().getUsedPrediction(Zodiac.TAURUS, PredictionPeriod.DAILY, LocalDate.of(2024, 3, 11)));
        assertNull(database.getUsedPredictionDao().getLastUsedPrediction(Zodiac.LEO, PredictionPeriod.DAILY));

        // legacy rows give back the content's prediction ids, per period
        database.getUsedPredictionLegacyDao().addUsedPrediction(UsedPredictions.createLegacy(
                new Prediction(11, PredictionPeriod.MONTHLY, "a", 3, null, 3, null), dates[0], 1));
        database.getUsedPredictionLegacyDao().addUsedPrediction(UsedPredictions.createLegacy(
                new Prediction(12, PredictionPeriod.MONTHLY, "b", 3, null, 4, null), dates[1], 1));
        // Ids come back in insert order for MONTHLY; DAILY has no rows and gives an empty list,
        // not null.
        assertEquals(Arrays.asList(11, 12), database.getUsedPredictionLegacyDao().getUsedPredictionsIds(PredictionPeriod.MONTHLY));
        assertEquals(Collections.emptyList(), database.getUsedPredictionLegacyDao().getUsedPredictionsIds(PredictionPeriod.DAILY));
        // The first argument 3 matches a value both monthly predictions were built with, so the
        // date is what picks out id 12.
        assertEquals(12, database.getUsedPredictionLegacyDao().getUsedPrediction(3, PredictionPeriod.MONTHLY, dates[1]).getPredictionId());
        // Closed here because this test opened the database itself.
        database.close();
    }
}
