/*
 * Shows the card held by the predictions view model, a daily or monthly prediction picked by tab,
 * and today's date. The view model and analytics tracker are resolved lazily through the two
 * initializer classes. Views are found once through findCachedView and kept in viewCache until
 * onDestroyView empties it. Selecting or reselecting a tab goes through showTabContent, which logs
 * an event and sets the prediction text. onViewCreated attaches the tab listener before selecting
 * the first tab, so showTabContent(0) runs and the daily prediction appears on start.
 */
package com.sytevio.tarottime.ui.predictions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sytevio.tarot.time.card.reading.daily.horoscope.R;
import com.sytevio.tarottime.analytics.enums.Event;
import com.sytevio.tarottime.core.models.Card;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import predictions.PredictionsViewModel;

import images.CardImages;

import views.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import services.AnalyticsTracker;

public final class PredictionsFragment extends Fragment {

  /**
   * Each lazy calls its initializer's invoke on the first getValue and then returns that same
   * object for the rest of the fragment's life.
   */
  private final Lazy predictionsViewModel = LazyKt.lazy(new PredictionsViewModelInitializer(this, null, null));
  private final Lazy analytics = LazyKt.lazy(new AnalyticsInitializer(this, null, null));

  private final TabLayout.OnTabSelectedListener tabListener
          = new TabLayout.OnTabSelectedListener() {

    // Both onTabSelected and onTabReselected render the content for the tab's position, so either callback refreshes the
    // text.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      showTabContent(tab.getPosition());
    }

    // onTabUnselected is deliberately a no-op.
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
      showTabContent(tab.getPosition());
    }
  };

  private AnalyticsTracker getAnalytics() {
    return (AnalyticsTracker) analytics.getValue();
  }

  private PredictionsViewModel getPredictionsViewModel() {
    return (PredictionsViewModel) predictionsViewModel.getValue();
  }

  @Override
  public  View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.destination_predictions, viewGroup, false);
  }

  public PredictionsFragment() {
    this.viewCache = new LinkedHashMap<>();
  }

  /**
   * The tab listener is removed first, while findCachedView can still return the tab layout. The
   * cache is then emptied so that no views of the old hierarchy are kept.
   */
  @Override
  public  void onDestroyView() {
    ((TabLayout) this.findCachedView(ViewIds.predictionsTabLayout)).removeOnTabSelectedListener(tabListener);
    super.onDestroyView();
    this.clearViewCache();
  }

  public void clearViewCache() {
    this.viewCache.clear();
  }

  /**
   * Returns the cached view for id if there is one. Otherwise it searches under getView() and
   * caches only a non-null result. It returns null before the view exists, after it is gone, or
   * when the id is not in the layout; a miss is not cached, so the next call searches again.
   */
  public View findCachedView(int id) {
    Map<Integer, View> map = this.viewCache;
    View view = map.get(id);
    if (view == null) {
      View rootView = this.getView();
      if (rootView != null) {
        view = rootView.findViewById(id);
        if (view != null) {
          map.put(id, view);
        } else {
          return null;
        }
      } else {
        return null;
      }
    }
    return view;
  }

  /**
   * Position 0 logs DAILY and shows the daily prediction, and position 1 logs MONTHLY and shows
   * the monthly one. Any other position throws. The event is logged before setText, so this must
   * only be called while the prediction text view exists.
   */
  public final void showTabContent(int position) {
    try {
      TextView contentText = ((TextView) findCachedView(ViewIds.predictionText));

      switch (position) {
        case 0:
          getAnalytics().logEvent(Event.Predictions.DAILY);
          contentText.setText(getPredictionsViewModel().getDailyPrediction());
          break;
        case 1:
          getAnalytics().logEvent(Event.Predictions.MONTHLY);
          contentText.setText(getPredictionsViewModel().getMonthlyPrediction());
          break;
        default:
          throw new Exception("This tab doesn't supported");
      }
    } catch (Exception e) {
      // Exceptions thrown by the view model or by the view lookup are also caught here and leave
      // this method unchanged. The catch only lets the checked Exception for an unknown position
      // escape without a throws clause.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // The card name and image are set only when the view model has a card; with no card, those
    // views are left untouched.
    Card card = getPredictionsViewModel().getCard();
    if (card != null) {
      ((TextView) this.findCachedView(ViewIds.cardNameText)).setText(card.getName());
      // Glide's request is tied to this fragment and fades the card image in over 500 ms.
      Glide.with(this)
              .load(CardImages.imageOf(card))
              .transition(DrawableTransitionOptions.withCrossFade(500))
              .into(((ImageView) this.findCachedView(ViewIds.cardImage)));
    }

    TabLayout tabLayout = ((TabLayout) this.findCachedView(ViewIds.predictionsTabLayout));
    // The listener must be attached before the first tab is selected, or that selection would not
    // reach showTabContent.
    tabLayout.addOnTabSelectedListener(tabListener);

    TabLayout.Tab firstTab = tabLayout.getTabAt(0);
    if (firstTab != null) {
      firstTab.select();
    }

    // The date labels use the device's current date and default locale. For example, day 5 shows
    // "5", and the weekday and month show their full localized names.
    LocalDate currentDate = LocalDate.now();

    ((TextView) this.findCachedView(ViewIds.dayOfMonthText))
            .setText(String.valueOf(currentDate.getDayOfMonth()));
    ((TextView) this.findCachedView(ViewIds.dayOfWeekText))
            .setText(currentDate.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()));
    ((TextView) this.findCachedView(ViewIds.monthText))
            .setText(currentDate.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Logs OPENED once for each creation of the fragment, before any view exists; this is also the
    // first access to the lazy tracker.
    getAnalytics().logEvent(Event.Predictions.OPENED);
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {}
  }

  /**
   * Maps view ids to views of the current view hierarchy; findCachedView fills it and
   * onDestroyView empties it.
   */
  public Map<Integer, View> viewCache;
}
