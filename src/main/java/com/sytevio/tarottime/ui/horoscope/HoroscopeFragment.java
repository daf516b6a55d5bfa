/*
 * Shows a horoscope for the user's zodiac sign in four tabs (today, tomorrow, week, month), with
 * the sign's name and image and today's date. The view model and the analytics tracker come lazily
 * from the two provider classes in this package. Tab events go through tabListener into
 * updateTabText, which logs an event and fills the text view. When an unsubscribed user picks a
 * tab past the first, the code sends them back to tab 0, keeps the chosen index in pendingTab and
 * shows the subscription dialog; onSubscribed later selects that tab. Views are looked up through
 * findViewCached, and onDestroyView empties that cache.
 */
package com.sytevio.tarottime.ui.horoscope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayout;
import com.sytevio.tarot.time.card.reading.daily.horoscope.R;
import com.sytevio.tarottime.analytics.enums.Event;
import com.sytevio.tarottime.core.enums.Zodiac;
import com.sytevio.tarottime.ui.shared.models.ScreenType;
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.TextStyle;

import horoscopescreen.HoroscopeViewModel;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.subscription.SubscriptionDialog;

import services.AnalyticsTracker;

import views.ViewIds;

import zodiac.ZodiacResources;

public final class HoroscopeFragment extends Fragment implements SubscriptionDialog.SubscriptionListener {

	public static final Companion companion = new Companion();
	/**
	 * Resolved on first access, not at construction, with a null qualifier and null parameters.
	 */
	private final Lazy viewModel$delegate = LazyKt.lazy(new HoroscopeViewModelProvider(this, null, null));
	private final Lazy analytics$delegate = LazyKt.lazy(new HoroscopeAnalyticsProvider(this, null, null));
	/**
	 * Index of the tab picked before the subscription prompt; it is null until then and is never
	 * reset in this class.
	 */
	private Integer pendingTab;

	private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabReselected(TabLayout.Tab tab) {
			// Reselecting refreshes the same tab's text and logs that tab's event again for any
			// tab but the first.
			updateTabText(tab.getPosition());
		}

		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// Tabs other than the first need a subscription: remember the choice, go back to the first tab and offer the dialog
			if (!getViewModel().isSubscribed() && tab.getPosition() != 0) {
				pendingTab = tab.getPosition();
				// Selecting tab 0 here fires onTabSelected again with position 0, which takes the
				// else branch and shows today's text.
				TabLayout.Tab tabAt = ((TabLayout) findViewCached(ViewIds.horoscopeTabs)).getTabAt(0);
				if (tabAt != null) {
					tabAt.select();
				}

				showSubscriptionDialog();
			} else {
				updateTabText(tab.getPosition());
			}
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
		}
	};

	/**
	 * Keys are view ids; entries last only as long as the current view, because onDestroyView
	 * clears the map.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	private final AnalyticsTracker getAnalytics() {
		return (AnalyticsTracker) analytics$delegate.getValue();
	}

	private final HoroscopeViewModel getViewModel() {
		return (HoroscopeViewModel) viewModel$delegate.getValue();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
		final View inflate = inflater.inflate(R.layout.destination_horoscope, viewGroup, false);
		return inflate;
	}

	@Override
	public void onDestroyView() {
		((TabLayout)findViewCached(ViewIds.horoscopeTabs)).removeOnTabSelectedListener(tabListener);
		super.onDestroyView();
		// Drops views of the destroyed hierarchy so that the next onViewCreated looks them up
		// fresh.
		clearViewCache();
	}

	public void clearViewCache() {
		viewCache.clear();
	}

	// Looks views up once and keeps them until the view is destroyed
	public View findViewCached(int id) {
		final Map<Integer, View> viewCache = this.viewCache;
		Object orPut = viewCache.get(id);
		// On a miss the view is searched under the current root; a null is never stored, so a view
		// that is not found is searched again on the next call.
		if (orPut == null) {
			// Before a view exists or after it is destroyed, getView is null and the method
			// returns null.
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

	public final void showSubscriptionDialog() {
		// Shown on the child fragment manager, so the dialog belongs to this fragment rather than
		// to the activity.
		final SubscriptionDialog invoke = SubscriptionDialog.Factory.newInstance(SubscriptionLayoutType.FLYING_CARDS, ScreenType.HOROSCOPE);
		final FragmentManager fragmentManager = this.getChildFragmentManager();
		invoke.show(fragmentManager, "SubscriptionDialog");
	}

	public final void updateTabText(final int position) {
		final TextView textView = (TextView)this.findViewCached(ViewIds.horoscopeText);
		String s;
		// Maps 0 to today with no event logged, 1 to tomorrow, 2 to week and 3 to month, each
		// logging its Event.Horoscope value; any other index throws.
		if (position != 0) {
			if (position != 1) {
				if (position != 2) {
					if (position != 3) {
						// sneakyThrow throws the checked Exception itself, so this throw statement
						// is never reached and only marks the branch as ending.
						throw sneakyThrow(new Exception("This tab doesn't supported"));
					}
					this.getAnalytics().logEvent(Event.Horoscope.MONTH);
					s = this.getViewModel().getMonthlyHoroscope();
				}
				else {
					this.getAnalytics().logEvent(Event.Horoscope.WEEK);
					s = this.getViewModel().getWeeklyHoroscope();
				}
			}
			else {
				this.getAnalytics().logEvent(Event.Horoscope.TOMORROW);
				s = this.getViewModel().getTomorrowHoroscope();
			}
		}
		else {
			s = this.getViewModel().getTodayHoroscope();
		}
		textView.setText(s);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The sign is read once per view creation, and its name and image both come from
		// ZodiacResources.
		final Zodiac zodiac = this.getViewModel().getZodiac();
		((TextView)this.findViewCached(ViewIds.zodiacName)).setText(this.getString(ZodiacResources.getNameRes(zodiac)));
		// Glide is bound to this fragment's lifecycle, and the image fades in over 500 ms.
		Glide.with(this).load(ZodiacResources.getImageRes(zodiac)).transition(DrawableTransitionOptions.withCrossFade(500)).into((ImageView)this.findViewCached(ViewIds.zodiacImage));
		final TabLayout tabLayout = (TabLayout)this.findViewCached(ViewIds.horoscopeTabs);
		// The listener is attached before tab 0 is selected, so that selection reaches
		// updateTabText and fills today's text; if tab 0 is already selected, onTabReselected does
		// the same.
		tabLayout.addOnTabSelectedListener(tabListener);
		final TabLayout.Tab firstTab = tabLayout.getTabAt(0);
		if (firstTab != null) {
			firstTab.select();
		}
		// Uses the device's default clock and locale, so for example the fifth of a month shows
		// "5" with the full weekday and month names in the user's language.
		final LocalDate today = LocalDate.now();
		((TextView)this.findViewCached(ViewIds.dayOfMonth)).setText(String.valueOf(today.getDayOfMonth()));
		((TextView)this.findViewCached(ViewIds.dayOfWeek)).setText(today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()));
		((TextView)this.findViewCached(ViewIds.month)).setText(today.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
	}

	@Override
	public void onDialogDismissed() {
	}

	@Override
	public void onSubscribed() {
		// Does nothing when no locked tab was requested; the selection then passes onTabSelected
		// only if the view model reports a subscription.
		final Integer pendingTab = this.pendingTab;
		if (pendingTab != null) {
			final TabLayout.Tab tabAt = ((TabLayout)this.findViewCached(ViewIds.horoscopeTabs)).getTabAt(pendingTab.intValue());
			if (tabAt != null) {
				tabAt.select();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logged in onCreate rather than onViewCreated, so the event follows the creation of the
		// fragment and not each new view.
		getAnalytics().logEvent(Event.Horoscope.OPENED);
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased at run time, so the original
		// Throwable propagates unwrapped.
		throw (T) thrown;
	}

	/**
	 * Has no members; the companion field holds the instance created here.
	 */
	public static final class Companion
	{
		private Companion() {
		}

	}
}
