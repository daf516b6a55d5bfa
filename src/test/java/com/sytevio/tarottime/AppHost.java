/*
 * Shared helpers for the Robolectric tests. They launch MainActivity with audio and frames under
 * test control, move the main looper clock, fetch the app's own objects from the running Koin
 * context, and read navigation state and fragments. Setup helpers such as returningUser and
 * subscriber write through the app's Koin objects and are called before start(), so the launch
 * reads their state. The navigation and view helpers need the activity start() returns, and every
 * wait in the tests goes through idle().
 */
package com.sytevio.tarottime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.sytevio.tarot.time.card.reading.daily.horoscope.R;
import com.sytevio.tarottime.core.enums.SubscriptionState;
import com.sytevio.tarottime.core.models.Subscription;
import com.sytevio.tarottime.ui.MainActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParametersKt;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import services.AppDatabase;
import services.AppSettings;

/** Starts the app as the launcher does and reads what the running app holds. Not a test. */
final class AppHost {
    private AppHost() {
    }

    /** MainActivity under Robolectric, after the splash has routed. */
    static ActivityController<MainActivity> start() {
        // Robolectric plays no audio: every sound file reads as one minute long, prepared 100 ms after it is asked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 100));
        // Frames run only as idle() moves the clock: the app's endless animations (the personality screen's
        // arrows) would otherwise advance the clock frame by frame without end.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric's paused clock runs every frame of the falling stars, which grow to hundreds of views over
        // the seconds these tests wait: the stars' layer is taken out of the window, so the stars stop at once.
        View stars = controller.get().findViewById(R.id.layout_stars);
        ((ViewGroup) stars.getParent()).removeView(stars);
        // 2.5 s of looper time lets the splash route; idle(2_500) runs 157 steps, the last of them
        // 4 ms.
        idle(2_500);
        return controller;
    }

    static void idle(long millis) {
        // Steps are at most 16 ms: idle(500) runs 31 full steps and one of 4 ms, and zero or
        // negative millis runs none.
        for (long step = 0; step < millis; step += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - step)));
        }
    }

    /** An object of the running app's Koin module, built with the given parameters. */
    @SuppressWarnings("unchecked")
    static <T> T koin(Class<T> type, Object... parameters) {
        // Resolved from the root scope by Kotlin class with no qualifier; parameters are passed
        // only when some are given, otherwise null.
        return (T) GlobalContext.get().getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null,
                parameters.length == 0 ? null : () -> DefinitionParametersKt.parametersOf(parameters));
    }

    static AppSettings settings() {
        return koin(AppSettings.class);
    }

    /** A returning user: onboarding done, name and birthday stored. */
    static void returningUser(String name, LocalDate birthday) {
        // Written through the app's own settings object, so the next start() sees them.
        AppSettings settings = settings();
        settings.setOnboardingPassed(true);
        settings.setUserName(name);
        settings.setBirthday(birthday);
    }

    /** A subscriber: the test writes the Subscription row itself. */
    static void subscriber() {
        AppDatabase database = koin(AppDatabase.class);
        database.open();
        // The row is written between open() and close() of the app's database, before the launch
        // reads premium state.
        database.getSubscriptionDao().insertOrUpdate(
                new Subscription("premium_weekly", SubscriptionState.ACTIVE, LocalDateTime.now()));
        database.close();
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static int destination(MainActivity activity) {
        // Throws NullPointerException if the graph has no current destination yet.
        return nav(activity).getCurrentDestination().getId();
    }

    /** The fragment of the current destination. */
    static Fragment screen(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The NavHostFragment marks the current destination's fragment as the primary navigation
        // fragment of its child manager.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Fragment paywall(Fragment screen) {
        // Null when no paywall is shown on that screen.
        return screen.getChildFragmentManager().findFragmentByTag("SubscriptionDialog");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // 500 ms lets the work the click posts, such as navigation or a dialog, run.
        idle(500);
    }

    /** A private field of the app's own object (a player the app holds). */
    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's runtime class, so a field declared in a
        // superclass is not found and NoSuchFieldException is thrown.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
