/*
 * Runs the main menu. It shows the user's birthday with its zodiac sign and a title, both pushed
 * from MainViewModel through LiveData observers tied to the view lifecycle, and wires four menu
 * buttons to navigation. The view model (built with the MAIN screen type from MainScreenSpec), the
 * NavController and the analytics tracker are each resolved lazily on first use. Every button logs
 * a menu item before it acts. Predictions needs a subscription; without one a subscription dialog
 * is shown, and onSubscribed then navigates there. Views come through findViewCached, which
 * onDestroyView empties.
 */
package com.sytevio.tarottime.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sytevio.tarot.time.card.reading.daily.horoscope.R;
import com.sytevio.tarottime.analytics.enums.Event;
import com.sytevio.tarottime.ui.shared.models.ScreenType;
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.LinkedHashMap;
import java.util.Map;

import mainscreen.MainDirections;
import mainscreen.MainViewModel;

import shared.navigation.NavigationExtensionsKt;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.subscription.SubscriptionDialog;

import services.AnalyticsTracker;

import views.ViewIds;

import shared.coroutines.ZodiacCalculator;
import zodiac.ZodiacResources;

public final class MainFragment extends Fragment implements SubscriptionDialog.SubscriptionListener
{
	/**
	 * Holds the MainViewModel, which supplies the birthday, the title and the subscription state.
	 */
	private final Lazy subscriptionViewModel$delegate;
	private final Lazy navController$delegate;
	private final Lazy analytics$delegate;
	/**
	 * Kept in fields, so the same observer objects are registered each time a view is created;
	 * LiveData removes them when that view's lifecycle ends.
	 */
	private final Observer<String> titleObserver;
	private final Observer<LocalDate> profileObserver;
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	public MainFragment() {
		MainScreenSpec parameters = MainScreenSpec.INSTANCE;
		// MainScreenSpec makes Koin build the view model with ScreenType.MAIN as its parameter;
		// the qualifier is null.
		subscriptionViewModel$delegate = LazyKt.lazy(new MainViewModelProvider(this, null, parameters));
		// Captures this fragment and fetches its nav controller only when invoke() is called.
		final class NavControllerProvider extends Lambda<NavController> implements Function0<NavController> {
			NavControllerProvider() {
				super(0);
			}

			@Override
			public final NavController invoke() {
				return NavHostFragment.findNavController(MainFragment.this);
			}
		}
		// findNavController needs the fragment attached under a navigation host, so the lookup is
		// deferred until the controller is first used rather than run in the constructor.
		navController$delegate = LazyKt.lazy(new NavControllerProvider());
		analytics$delegate = LazyKt.lazy(new MainAnalyticsProvider(this, null, null));
		// These lambdas capture this in the constructor but run only when LiveData delivers a
		// value to an active view.
		profileObserver = birthday -> showBirthday(this, birthday);
		titleObserver = it -> showTitle(this, it);
	}

	/**
	 * Formats the date as day/month/year with two-digit day and month (for example 7 March 1990
	 * becomes 07/03/1990), then shows the name and image of the sign computed from that date.
	 */
	private static final void showBirthday(MainFragment fragment, LocalDate birthday) {
		((TextView)fragment.findViewCached(ViewIds.birthdayDate)).setText(birthday.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
		((TextView)fragment.findViewCached(ViewIds.birthdayZodiacName)).setText(fragment.getString(ZodiacResources.getNameRes(ZodiacCalculator.zodiacOf(birthday))));
		Glide.with(fragment).load(ZodiacResources.getImageRes(ZodiacCalculator.zodiacOf(birthday))).transition(DrawableTransitionOptions.withCrossFade(500)).into((ImageView)fragment.findViewCached(ViewIds.birthdayZodiacImage));
	}

	private static final void showTitle(MainFragment fragment, String it) {
		((TextView)fragment.findViewCached(ViewIds.title)).setText(it);
	}

	private static final void openPersonality(MainFragment fragment, View it) {
		fragment.getAnalytics().logMenuItem("personality");
		NavigationExtensionsKt.navigateTo(fragment.getNavController(), MainDirections.actionPersonality());
	}

	private static final void openHoroscope(MainFragment fragment, View it) {
		fragment.getAnalytics().logMenuItem("zodiac-horoscope");
		NavigationExtensionsKt.navigateTo(fragment.getNavController(), MainDirections.actionHoroscope());
	}

	/**
	 * The click is logged even when the user is then asked to subscribe instead of navigating.
	 */
	private static final void openPredictions(MainFragment fragment, View it) {
		fragment.getAnalytics().logMenuItem("predictions");
		if (fragment.getSubscriptionViewModel().isSubscribed()) {
			NavigationExtensionsKt.navigateTo(fragment.getNavController(), MainDirections.actionPredictions());
		}
		else {
			// Uses the crystal-ball layout and the PREDICTION screen type on the child fragment
			// manager, so the dialog belongs to this fragment.
			final SubscriptionDialog invoke = SubscriptionDialog.Factory.newInstance(SubscriptionLayoutType.CRYSTAL_BALL, ScreenType.PREDICTION);
			final FragmentManager fragmentManager = fragment.getChildFragmentManager();
			invoke.show(fragmentManager, "SubscriptionDialog");
		}
	}

	private static final void openTarotSpreads(MainFragment fragment, View it) {
		fragment.getAnalytics().logMenuItem("instant-spread");
		NavigationExtensionsKt.navigateTo(fragment.getNavController(), MainDirections.actionTarotSpreadList());
	}

	private final AnalyticsTracker getAnalytics() {
		return (AnalyticsTracker) analytics$delegate.getValue();
	}

	private final NavController getNavController() {
		return (NavController) navController$delegate.getValue();
	}

	private final MainViewModel getSubscriptionViewModel() {
		return (MainViewModel) subscriptionViewModel$delegate.getValue();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
		final View inflate = inflater.inflate(R.layout.destination_main, viewGroup, false);
		return inflate;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	public void clearViewCache() {
		viewCache.clear();
	}

	// Looks views up once and keeps them until the view is destroyed
	public View findViewCached(int id) {
		final Map<Integer, View> viewCache = this.viewCache;
		Object orPut = viewCache.get(id);
		// Found views are cached; a miss, or a call made while there is no view, returns null and
		// is looked up again next time.
		if (orPut == null) {
			final View root = getView();
			Object findViewById = null;
			if (root != null) {
				findViewById = root.findViewById(id);
			}
			if (findViewById == null) {
				return null;
			}
			final View view = (View)findViewById;
			viewCache.put(id, view);
			return view;
		}
		return (View)orPut;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Observing with the view lifecycle owner stops delivery when the view goes and lets the
		// next onViewCreated register again; current values, if any, arrive once the view is
		// started.
		this.getSubscriptionViewModel().getBirthday().observe(this.getViewLifecycleOwner(), this.profileObserver);
		this.getSubscriptionViewModel().getTitle().observe(this.getViewLifecycleOwner(), this.titleObserver);
		((ConstraintLayout)this.findViewCached(ViewIds.personalityButton)).setOnClickListener(it -> openPersonality(this, it));
		((ConstraintLayout)this.findViewCached(ViewIds.horoscopeButton)).setOnClickListener(it -> openHoroscope(this, it));
		((ConstraintLayout)this.findViewCached(ViewIds.predictionsButton)).setOnClickListener(it -> openPredictions(this, it));
		((ConstraintLayout)this.findViewCached(ViewIds.tarotSpreadsButton)).setOnClickListener(it -> openTarotSpreads(this, it));
	}

	@Override
	public void onDialogDismissed() {
	}

	@Override
	public void onSubscribed() {
		// Navigates to predictions after any successful subscription; in this class only
		// openPredictions shows the dialog that leads here.
		NavigationExtensionsKt.navigateTo(this.getNavController(), MainDirections.actionPredictions());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logged in onCreate, so it follows the creation of the fragment rather than each new
		// view.
		getAnalytics().logEvent(Event.MainMenu.OPENED);
	}
}
