/*
 * Robolectric tests that drive the app through its real screens, one user job each. A test
 * prepares state through AppHost before launch: stored settings, a Subscription row or a SKU
 * details row. It then starts MainActivity, clicks views or navigates, and moves the looper clock
 * with idle(). Finally it checks destinations, view texts, stored settings, recorded AppsFlyer
 * events, players, alarms or an HTTP upload. Billing and the upload also work on other threads, so
 * those tests add real sleeps or polls. Koin is stopped after every test.
 */
package com.sytevio.tarottime;

import static com.sytevio.tarottime.AppHost.click;
import static com.sytevio.tarottime.AppHost.destination;
import static com.sytevio.tarottime.AppHost.field;
import static com.sytevio.tarottime.AppHost.idle;
import static com.sytevio.tarottime.AppHost.koin;
import static com.sytevio.tarottime.AppHost.nav;
import static com.sytevio.tarottime.AppHost.paywall;
import static com.sytevio.tarottime.AppHost.returningUser;
import static com.sytevio.tarottime.AppHost.screen;
import static com.sytevio.tarottime.AppHost.settings;
import static com.sytevio.tarottime.AppHost.start;
import static com.sytevio.tarottime.AppHost.subscriber;
import static com.sytevio.tarottime.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.DragEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.sytevio.tarot.time.card.reading.daily.horoscope.R;
import com.sytevio.tarottime.analytics.enums.Event;
import com.sytevio.tarottime.billing.enums.ConnectionState;
import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.models.Card;
import com.sytevio.tarottime.core.models.TarotSpread;
import com.sytevio.tarottime.notifications.NotificationBroadcastReceiver;
import com.sytevio.tarottime.sound.models.Sound;
import com.sytevio.tarottime.ui.MainActivity;
import com.sytevio.tarottime.ui.onboarding.models.OnBoardingMessage;
import com.sytevio.tarottime.ui.shared.models.ScreenType;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.threeten.bp.LocalDate;
import adapter.OnBoardingMessageAdapter;
import adapters.PersonalityAdapter;
import app.ui.rateus.RateUsDialog;
import app.subscription.SubscriptionDialog;
import services.BillingService;
import services.BillingTracker;
import services.Repository;
import services.SoundPlayer;

/** One test a job, each through the app as TarotApplication and MainActivity run it. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * The tests expect this birthday to display in day/month/year form, to map to Taurus, to give
     * talent card 17, and to give birth cards 1, 17 and 19.
     */
    private static final LocalDate BIRTHDAY = LocalDate.of(1990, 5, 17);
    /**
     * Its productId matches the SKU JSON and the subscriber row, and its purchaseToken is what the
     * upload must carry as transactionReceipt.
     */
    private static final String PURCHASE_JSON = "{\"orderId\":\"GPA.1\",\"packageName\":\"p\",\"productId\":\"premium_weekly\","
            + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":true}";
    /**
     * The same price string is stored in subscriberDetailsOnly's SKU details row, which the
     * paywall shows.
     */
    private static final String SKU_JSON = "{\"productId\":\"premium_weekly\",\"type\":\"subs\",\"price\":\"$1.99\","
            + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"Premium\",\"description\":\"Weekly\"}";

    @After
    public void tearDown() {
        // Stops the Koin context the application started, so the next test's application can start
        // its own; Koin refuses a second start while one is running.
        GlobalContextKt.stopKoin();
    }

    private static MainActivity mainMenu() {
        // Written before start() so the launch finds onboarding passed and routes to the main
        // menu.
        returningUser("Ann", BIRTHDAY);
        MainActivity activity = start().get();
        assertEquals(R.id.destination_main, destination(activity));
        return activity;
    }

    private static Repository repository() {
        Repository repository = koin(Repository.class);
        // Opened as the ViewModels open it, so the test reads the same content the screens show.
        repository.open();
        return repository;
    }

    // 1
    @Test
    public void startRoutesToOnboardingOnFirstRunAndToMainMenuAfterTest() {
        ActivityController<MainActivity> first = start();
        // With fresh settings onboarding is not passed, so the splash routes to onboarding.
        assertEquals(R.id.destination_onboarding, destination(first.get()));
        // The first activity is taken down before the flag is set, so the second start() is a new
        // launch that reads it.
        first.pause().stop().destroy();
        settings().setOnboardingPassed(true);
        assertEquals(R.id.destination_main, destination(start().get()));
    }

    // 2
    @Test
    public void onboardingChatTakesNameAndBirthdayThenMainMenuTest() {
        MainActivity activity = start().get();
        // The guru's opening messages arrive over time; 6.5 s lets them all appear before the name
        // question is checked.
        idle(6_500);
        View root = screen(activity).requireView();
        assertTrue(chat(root).contains("First, tell me: what is your name?"));
        ((EditText) root.findViewById(R.id.text_input)).setText("Ann");
        // click() idles 500 ms, and the extra 2.5 s lets the reply appear.
        click(root, R.id.name_submit_button);
        idle(2_500);
        List<String> chat = chat(root);
        // The last two messages must be the entered name echoed back and the guru's reply quoting
        // it.
        assertEquals(Arrays.asList("Ann", "Nice to meet you, Ann. When were you born?"), chat.subList(chat.size() - 2, chat.size()));
        ((DatePicker) root.findViewById(R.id.birthday_picker)).updateDate(1990, 4, 17);
        click(root, R.id.birthday_submit_button);
        idle(2_500);
        // Checked through the same AppSettings object the app writes, once the birthday has been
        // submitted.
        assertEquals("Ann", settings().getUserName());
        assertEquals(BIRTHDAY, settings().getBirthday());
        assertTrue(settings().isOnboardingPassed());
        // The onboarding screen handles back itself, so the destination does not change.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.destination_onboarding, destination(activity));

        // Tapping the logo after the chat opens the paywall as a child of the onboarding screen
        // within 3 s.
        click(root, R.id.logo_animation);
        idle(3_000);
        Fragment paywall = paywall(screen(activity));
        assertNotNull(paywall);
        // 4 s pass before the close cross is clicked, as in test 10; closing the paywall leads on
        // to the main menu.
        idle(4_000);
        click(paywall.requireView(), R.id.button_close_cross);
        idle(1_000);
        assertEquals(R.id.destination_main, destination(activity));
    }

    /** The chat's messages: the list shows only those that fit above the input. */
    private static List<String> chat(View root) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = root.findViewById(R.id.list_messages);
        // Reading the adapter's current list rather than the laid-out child views returns every
        // submitted message.
        for (OnBoardingMessage message : ((OnBoardingMessageAdapter) list.getAdapter()).getCurrentList()) texts.add(message.getText());
        return texts;
    }

    // 3
    @Test
    public void mainMenuShowsBirthdayZodiacAndSendsPredictionsToPaywallTest() {
        MainActivity activity = mainMenu();
        View root = screen(activity).requireView();
        // The date is zero-padded day/month/year, and the zodiac name is the one for the
        // birthday's month and day.
        assertEquals("17/05/1990", text(root, R.id.birthdayDate));
        assertEquals("Taurus", text(root, R.id.birthdayZodiacName));
        assertEquals("Ann", text(root, R.id.title));
        // Cleared so the check below sees only the events of this click.
        AppsFlyerLib.getInstance().events.clear();
        click(root, R.id.predictionsButton);
        // A non-subscriber stays on the main menu: the paywall opens as a child fragment of the
        // main screen instead of navigating.
        assertEquals(R.id.destination_main, destination(activity));
        assertNotNull(paywall(screen(activity)));
        // The menu event carries the item name in braces.
        assertTrue(AppsFlyerLib.getInstance().events.contains("MainMenu item selected {item=predictions}"));
    }

    // 4
    @Test
    public void personalityShowsBirthCardsAndLearnMoreOpensPaywallTest() throws Exception {
        MainActivity activity = mainMenu();
        click(screen(activity).requireView(), R.id.personalityButton);
        assertEquals(R.id.destination_personality, destination(activity));
        View root = screen(activity).requireView();
        // Reads the fragment's private adapter to get the cards in carousel order.
        List<Card> cards = ((PersonalityAdapter) field(screen(activity), "adapter")).getItems();
        // The birth cards for BIRTHDAY, in order: 1, 17 and 19.
        assertEquals(Arrays.asList(1, 17, 19), Arrays.asList(cards.get(0).getNumber(), cards.get(1).getNumber(), cards.get(2).getNumber()));
        // The text follows the centred card: the first card at start, the second after scrolling
        // to position 1.
        assertEquals(cards.get(0).getPersonality(), text(root, R.id.personalityText));
        ((RecyclerView) root.findViewById(R.id.carousel_cards)).scrollToPosition(1);
        idle(500);
        assertEquals(cards.get(1).getPersonality(), text(root, R.id.personalityText));
        // The reversed meaning stays hidden on this screen.
        assertEquals(View.GONE, root.findViewById(R.id.reverseMeaningText).getVisibility());
        // back from another screen, only the new view's arrow loop runs
        Fragment personality = screen(activity);
        nav(activity).navigate(R.id.destination_settings);
        idle(500);
        nav(activity).popBackStack();
        idle(500);
        assertSame(personality, screen(activity));
        // The same fragment survives the trip with a new view. Across its own scope and its view's
        // scope exactly one coroutine runs, so the old view's arrow loop ended with that view.
        assertEquals(1, SequencesKt.count(loops(personality)) + SequencesKt.count(loops(personality.getViewLifecycleOwner())));
        // Re-read because the fragment's view was rebuilt; learn more then opens the paywall.
        root = personality.requireView();
        click(root, R.id.learnMoreButton);
        assertNotNull(paywall(screen(activity)));
    }

    private static kotlin.sequences.Sequence<Job> loops(LifecycleOwner owner) {
        // The children of the scope's Job are the coroutines still running in that lifecycle
        // scope.
        return LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext().get(Job.Key).getChildren();
    }

    // 5
    @Test
    public void horoscopeShowsTodayFreeAndLocksLaterTabsTest() {
        MainActivity activity = mainMenu();
        click(screen(activity).requireView(), R.id.horoscopeButton);
        assertEquals(R.id.destination_horoscope, destination(activity));
        View root = screen(activity).requireView();
        // A non-subscriber's horoscope shows the fallback daily text for today, read here from the
        // same repository.
        String today = repository().getFallbackPrediction(LocalDate.now(), PredictionPeriod.DAILY);
        assertNotNull(today);
        assertEquals("Taurus", text(root, R.id.zodiacName));
        // The day of month is shown without padding.
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), text(root, R.id.dayOfMonth));
        assertEquals(today, text(root, R.id.horoscopeText));
        TabLayout tabs = root.findViewById(R.id.horoscopeTabs);
        // Selecting the third tab is refused: selection returns to the first tab, its text stays,
        // and the paywall opens.
        tabs.getTabAt(2).select();
        idle(500);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(today, text(root, R.id.horoscopeText));
        assertNotNull(paywall(screen(activity)));
    }

    // 6
    @Test
    public void predictionsShowTalentCardWithDailyAndMonthlyTextsTest() {
        // The Subscription row must exist before launch, so predictions opens its own screen
        // rather than the paywall.
        subscriber();
        MainActivity activity = mainMenu();
        click(screen(activity).requireView(), R.id.predictionsButton);
        assertEquals(R.id.destination_predictions, destination(activity));
        View root = screen(activity).requireView();
        Repository repository = repository();
        assertEquals(repository.getTalentCard(BIRTHDAY).getName(), text(root, R.id.cardNameText));
        // 17 is the talent card's number for BIRTHDAY; the daily tab shows that card's text for
        // today.
        assertEquals(repository.getDailyPrediction(17, LocalDate.now(), PredictionPeriod.DAILY), text(root, R.id.predictionText));
        ((TabLayout) root.findViewById(R.id.predictionsTabLayout)).getTabAt(1).select();
        // The second tab was selected above; 300 ms lets the monthly text replace the daily one.
        idle(300);
        String monthly = repository.getDailyPrediction(17, LocalDate.now(), PredictionPeriod.MONTHLY);
        assertNotNull(monthly);
        assertEquals(monthly, text(root, R.id.predictionText));
    }

    private static TarotSpread openSpread(MainActivity activity, int position) {
        click(screen(activity).requireView(), R.id.tarotSpreadsButton);
        assertEquals(R.id.destination_spread_list, destination(activity));
        RecyclerView list = (RecyclerView) screen(activity).requireView();
        // The spread list is the fragment's root view and holds four spreads.
        assertEquals(4, list.getAdapter().getItemCount());
        // Measured and laid out by hand at 1080 by 4000 px so every row has a view holder;
        // findViewHolderForAdapterPosition returns null for rows that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1_000);
        assertEquals(R.id.destination_spread, destination(activity));
        // The chosen spread travels as the "spread" parcelable argument of the current back stack
        // entry.
        return (TarotSpread) nav(activity).getCurrentBackStackEntry().getArguments().getParcelable("spread");
    }

    // 7
    @Test
    public void spreadListOpensTheChosenSpreadTest() {
        MainActivity activity = mainMenu();
        // Row position 2 holds spread id 3, which has five places; the toolbar title shows its
        // name.
        TarotSpread spread = openSpread(activity, 2);
        assertEquals(3, spread.getId());
        assertEquals(5, spread.getCards().size());
        assertEquals(spread.getName(), ((android.widget.TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    // 8
    @Test
    public void spreadTablePlacesCardsAndShowsFreeMeaningTest() {
        MainActivity activity = mainMenu();
        // Row position 1 holds spread id 2.
        TarotSpread spread = openSpread(activity, 1);
        assertEquals(2, spread.getId());
        View root = screen(activity).requireView();
        ViewGroup carousel = root.findViewById(R.id.carousel_cards);
        View table = root.findViewById(R.id.layout_spread);
        // One drag per place. Each round takes the carousel's first child, whose tag is its Card,
        // starts a drag with it as local state, and drops it on the table at (100, 100); 1.5 s
        // lets the card land.
        for (int i = 0; i < spread.getCards().size(); i++) {
            View card = carousel.getChildAt(0);
            assertTrue(card.getTag() instanceof Card);
            table.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(card).build());
            table.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                    .setX(100).setY(100).setLocalState(card).build());
            idle(1_500);
        }
        // a card the full spread has no place for stays in the deck
        RecyclerView.Adapter<?> deck = ((RecyclerView) carousel).getAdapter();
        // With every place filled, one more drop must leave the deck's item count unchanged.
        int left = deck.getItemCount();
        table.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(100).setY(100).setLocalState(carousel.getChildAt(0)).build());
        idle(1_000);
        assertEquals(left, deck.getItemCount());
        // After 2 more seconds the meaning button is shown.
        idle(2_000);
        View meaning = root.findViewById(R.id.meaning_animation);
        assertEquals(View.VISIBLE, meaning.getVisibility());
        meaning.performClick();
        idle(1_000);
        assertEquals(R.id.destination_spread_meaning, destination(activity));
        ViewGroup meanings = screen(activity).requireView().findViewById(R.id.layout_meanings);
        // One leading child plus one row per laid card. Even without a subscription, every row
        // must hold a real meaning rather than the spread_meaning_missing string.
        assertEquals(1 + 3, meanings.getChildCount());
        for (int i = 1; i <= 3; i++) {
            String text = text(meanings.getChildAt(i), R.id.text_meaning);
            assertFalse(text.isEmpty());
            assertFalse(text.equals(activity.getString(R.string.spread_meaning_missing)));
        }
    }

    // 9
    @Test
    public void settingsSwitchesAndNameDialogChangeStoredSettingsTest() {
        MainActivity activity = mainMenu();
        nav(activity).navigate(R.id.destination_settings);
        idle(500);
        View root = screen(activity).requireView();
        // The name and birthday rows show the stored values, and music is on for a fresh install.
        assertEquals("Ann", text(root, R.id.userNameText));
        assertEquals("17/05/1990", text(root, R.id.userBirthdayText));
        assertTrue(settings().isMusicEnabled());
        // Option one is music, and a row click turns it off.
        click(root, R.id.optionOneRow);
        assertFalse(settings().isMusicEnabled());
        // Option two is sounds; the switch click writes the setting with no idle needed.
        root.findViewById(R.id.optionTwoSwitch).performClick();
        assertFalse(settings().isSoundsEnabled());
        click(root, R.id.userNameRow);
        // The name editor is a DialogFragment under the settings screen's child manager, found by
        // this tag.
        DialogFragment dialog = (DialogFragment) screen(activity).getChildFragmentManager().findFragmentByTag("TEXT_DIALOG_DEFAULT_TAG");
        ((EditText) dialog.getDialog().findViewById(R.id.text_edit)).setText("Bea");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        // Confirming stores the new name, and the row text updates.
        assertEquals("Bea", settings().getUserName());
        assertEquals("Bea", text(root, R.id.userNameText));
    }

    // 10
    @Test
    public void paywallShowsRemoteTextsPriceAndClosesTest() {
        // Only SKU details are stored, so the user is not premium and the paywall shows the price
        // from them.
        subscriberDetailsOnly();
        MainActivity activity = mainMenu();
        click(screen(activity).requireView(), R.id.predictionsButton);
        Fragment paywall = paywall(screen(activity));
        View root = paywall.requireView();
        assertEquals("Unlock every reading", text(root, R.id.text_title));
        assertEquals("Daily and monthly predictions", text(root, R.id.text_description_calendar));
        assertEquals("Start now", text(root, R.id.button_subscribe));
        // The price line is built from the stored "$1.99".
        assertEquals("Only $1.99 per week", text(root, R.id.text_price));
        AppsFlyerLib.getInstance().events.clear();
        click(root, R.id.button_subscribe);
        // Subscribe logs the predictions subscription-opened event, but no purchase completes
        // here, so the user stays unpaid.
        assertTrue(AppsFlyerLib.getInstance().events.contains(Event.Predictions.SUBSCRIPTION_OPENED.getKey()));
        assertFalse(repository().isPremium());
        // 4 s pass before the close cross is clicked; closing removes the paywall and leaves the
        // main menu in place.
        idle(4_000);
        click(root, R.id.button_close_cross);
        assertNull(paywall(screen(activity)));
        assertEquals(R.id.destination_main, destination(activity));
    }

    private static void subscriberDetailsOnly() {
        // Writes only a SKU details row and no Subscription row.
        services.AppDatabase database = koin(services.AppDatabase.class);
        database.open();
        database.getSkuDetailsDao().insertOrUpdate(new com.sytevio.tarottime.core.models.SkuDetails(
                "premium_weekly", true, "subs", "$1.99", "Premium", "Weekly", SKU_JSON));
        database.close();
    }

    // 11
    @Test
    public void rateUsOpensOnTheThirdLaunchOnlyTest() throws Exception {
        // Two earlier launches are stored; this launch makes three, and the prompt must appear on
        // the activity's fragment manager.
        settings().setAppOpenTimes(2);
        MainActivity third = mainMenu();
        waitForRateUs();
        assertEquals(3, settings().getAppOpenTimes());
        assertTrue(third.getSupportFragmentManager().findFragmentByTag("RateUsDialog") instanceof RateUsDialog);
        // A fourth launch counts up to 4 and shows no prompt.
        ActivityController<MainActivity> fourth = start();
        waitForRateUs();
        assertEquals(4, settings().getAppOpenTimes());
        assertNull(fourth.get().getSupportFragmentManager().findFragmentByTag("RateUsDialog"));
    }

    /** The prompt's 3 s delay runs on the main looper's clock. */
    private static void waitForRateUs() {
        // 3.5 s covers the prompt's 3 s delay with room for the dialog to be added.
        idle(3_500);
    }

    // 12
    @Test
    public void musicAndSoundsFollowTheSettingsTest() throws Exception {
        // a call the player's state does not allow (a real player goes into its error state) fails the test
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // The listener set above applies to every MediaPlayer created from here on, including the
        // music player made during launch.
        MainActivity activity = mainMenu();
        // The activity's musicPlayer is a lazy property: its delegate's value is the music object,
        // whose private player field holds the MediaPlayer.
        Object music = ((kotlin.Lazy<?>) field(activity, "musicPlayer$delegate")).getValue();
        MediaPlayer player = (MediaPlayer) field(music, "player");
        // Music plays after launch, and turning the setting off and on stops and restarts it
        // within 300 ms each time.
        assertTrue(player.isPlaying());
        settings().setMusicEnabled(false);
        idle(300);
        assertFalse(player.isPlaying());
        settings().setMusicEnabled(true);
        idle(300);
        assertTrue(player.isPlaying());

        // A SoundPlayer built by Koin for this activity with only the drag sound; 100 ms lets the
        // pool load it before play.
        SoundPlayer sounds = koin(SoundPlayer.class, activity, Collections.singletonList(Sound.DRAG));
        SoundPool pool = (SoundPool) field(sounds, "soundPool");
        idle(100);
        sounds.play(Sound.DRAG);
        assertTrue(shadowOf(pool).wasResourcePlayed(Sound.DRAG.getRes()));
        shadowOf(pool).clearPlayed();
        // Once sounds are off, play records nothing in the pool.
        settings().setSoundsEnabled(false);
        idle(300);
        sounds.play(Sound.DRAG);
        assertFalse(shadowOf(pool).wasResourcePlayed(Sound.DRAG.getRes()));
    }

    // 13
    @Test
    public void reminderAlarmIsSetAndItsReceiverPostsTheNotificationTest() {
        // A first launch is enough: by the time start() returns, a repeating alarm is scheduled.
        start();
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(604_800_000L, alarm.getIntervalMs());
        // The alarm's PendingIntent targets NotificationBroadcastReceiver; calling onReceive
        // directly runs the receiver without waiting for the alarm.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationBroadcastReceiver.class.getName(), intent.getComponent().getClassName());
        new NotificationBroadcastReceiver().onReceive(app, intent);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted, and its big text must be one of the three listed;
        // the assert message shows the text on failure.
        assertEquals(1, posted.size());
        String text = posted.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertTrue(text, Arrays.asList("Your cards for today are ready.", "The Guru has a new reading for you.",
                "See what the stars say about your week.").contains(text));
    }

    // 14
    @Test
    public void billingConnectsAndLeavesTheUserUnpaidTest() throws Exception {
        MainActivity activity = mainMenu();
        // Koin builds the billing service for the main screen type.
        BillingService billing = koin(BillingService.class, ScreenType.MAIN);
        billing.connect();
        // The billing client answers on a background thread: wait for its state in real time.
        for (int wait = 0; wait < 100 && billing.getConnectionState().getValue() != ConnectionState.CONNECTED; wait++) {
            // Each round idles the looper 100 ms for posted callbacks and sleeps 100 ms of real
            // time, for up to 100 rounds.
            idle(100);
            Thread.sleep(100);
        }
        ConnectionState state = billing.getConnectionState().getValue();
        assertNotNull(state);
        // The state must have settled past CONNECTING, and with no purchase the user stays unpaid.
        assertFalse(state == ConnectionState.CONNECTING);
        assertFalse(repository().isPremium());
        billing.close();
        assertNotNull(activity);
    }

    // 15
    @Test
    public void purchaseTrackingPostsTheBillingEventToTheServerTest() throws Exception {
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free loopback port; the handler records the method and
        // body and answers 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received.add(exchange.getRequestMethod() + " " + body.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Points the tracker at the local server; the property is cleared in finally so later
        // tests do not see it.
        System.setProperty("billing.tracker.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            // Tracked straight through BillingTracker with the fixed purchase and SKU JSON.
            koin(BillingTracker.class).trackSubscribed(new Purchase(PURCHASE_JSON, "sig"), new com.android.billingclient.api.SkuDetails(SKU_JSON));
            String request = null;
            // Up to 300 rounds of 100 ms of looper time and a 100 ms poll wait for the upload.
            for (int i = 0; i < 300 && request == null; i++) {
                idle(100);
                request = received.poll(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull("no upload reached the server", request);
            // The upload must be a POST whose JSON body holds the product id, the purchase token
            // as transactionReceipt, and the platform.
            assertTrue(request, request.startsWith("POST {"));
            assertTrue(request, request.contains("\"productId\":\"premium_weekly\""));
            assertTrue(request, request.contains("\"transactionReceipt\":\"token-1\""));
            assertTrue(request, request.contains("\"platform\":\"android\""));
        } finally {
            System.clearProperty("billing.tracker.url");
            server.stop(0);
        }
    }

    // 16
    @Test
    public void analyticsEventsReachAppsFlyerTest() {
        // Recorded while the application started, before any activity existed.
        assertTrue(AppsFlyerLib.getInstance().events.contains("launch"));
        AppsFlyerLib.getInstance().events.clear();
        MainActivity activity = mainMenu();
        // Opening the main menu logs its opened event; the horoscope button then logs the menu
        // item and the horoscope's opened event.
        assertTrue(AppsFlyerLib.getInstance().events.contains(Event.MainMenu.OPENED.getKey()));
        click(screen(activity).requireView(), R.id.horoscopeButton);
        assertTrue(AppsFlyerLib.getInstance().events.contains("MainMenu item selected {item=zodiac-horoscope}"));
        assertTrue(AppsFlyerLib.getInstance().events.contains(Event.Horoscope.OPENED.getKey()));
    }

    // 17
    @Test
    public void screenHostSetsTitlesSettingsMenuUpAndBackTest() {
        MainActivity activity = mainMenu();
        ActionBar bar = activity.getSupportActionBar();
        // On the main menu the toolbar shows without its title view and without an up arrow, and
        // the settings menu item is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_title).getVisibility());
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        MenuItem settingsItem = shadowOf(activity).getOptionsMenu().findItem(R.id.destination_settings);
        assertTrue(settingsItem.isVisible());
        // Choosing settings navigates there, titles the toolbar, hides the settings item and shows
        // the up arrow.
        activity.onOptionsItemSelected(settingsItem);
        idle(500);
        assertEquals(R.id.destination_settings, destination(activity));
        assertEquals("Settings", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertFalse(settingsItem.isVisible());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Up returns to the main menu and the item shows again; back on the main menu finishes the
        // activity.
        activity.onSupportNavigateUp();
        idle(500);
        assertEquals(R.id.destination_main, destination(activity));
        assertTrue(settingsItem.isVisible());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
    }
}
