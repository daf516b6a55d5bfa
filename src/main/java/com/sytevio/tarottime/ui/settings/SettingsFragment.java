/*
 * Binds a settings screen to a SettingsViewModel that is resolved lazily through Koin: two on/off
 * options, the user's name and birthday, and links for rating, terms and privacy. onViewCreated
 * attaches click and change listeners, each forwarding to a static handler that takes the
 * fragment, and fills every switch and label from the model. Editing the name or birthday opens a
 * child dialog; this fragment implements both dialog listener interfaces, and their callbacks
 * store the value and then refresh the label. Views are found through findCachedView and stay
 * cached until onDestroyView.
 */
package com.sytevio.tarottime.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytevio.tarot.time.card.reading.daily.horoscope.R;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.LinkedHashMap;
import java.util.Map;

import settings.SettingsViewModel;

import ui.settings.dialogs.DateDialogFragment;
import ui.settings.dialogs.TextDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import views.ViewIds;

public final class SettingsFragment extends Fragment implements DateDialogFragment.DateDialogListener, TextDialogFragment.TextDialogListener {

  /**
   * Resolved on the first getSettingsViewModel call and reused after that.
   */
  private final Lazy settingsViewModel
          = LazyKt.lazy(new SettingsViewModelInitializer(this, null, null));

  public final SettingsViewModel getSettingsViewModel() {
    return (SettingsViewModel) settingsViewModel.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = layoutInflater.inflate(R.layout.destination_settings, viewGroup, false);
    return view;
  }

  public SettingsFragment() {
    this.viewCache = new LinkedHashMap<>();
  }

  @Override
  public void onDestroyView() {
    // The cache is cleared after super.onDestroyView() because the cached views belong to the old view
    // hierarchy.
    super.onDestroyView();
    this.clearViewCache();
  }

  /**
   * The user birthday must be non-null here, because it is formatted as dd/MM/yyyy directly.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Each switch gets its change listener before setChecked. If the stored flag is true, that
    // first setChecked fires the listener, which writes the same value back to the model.
    final SettingsFragment fragment = this;

    ((FrameLayout) findCachedView(ViewIds.optionOneRow))
            .setOnClickListener((View clickedView) -> onOptionOneRowClick(fragment, clickedView));

    ((Switch) findCachedView(ViewIds.optionOneSwitch))
            .setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> onOptionOneSwitchChanged(fragment, buttonView, isChecked));
    ((Switch) findCachedView(ViewIds.optionOneSwitch))
            .setChecked(getSettingsViewModel().isOptionOneEnabled());

    ((FrameLayout) findCachedView(ViewIds.optionTwoRow))
            .setOnClickListener((View clickedView) -> onOptionTwoRowClick(fragment, clickedView));

    ((Switch) findCachedView(ViewIds.optionTwoSwitch))
            .setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> onOptionTwoSwitchChanged(fragment, buttonView, isChecked));
    ((Switch) findCachedView(ViewIds.optionTwoSwitch))
            .setChecked(getSettingsViewModel().isOptionTwoEnabled());

    ((FrameLayout) findCachedView(ViewIds.userNameRow))
            .setOnClickListener((View clickedView) -> onUserNameRowClick(fragment, clickedView));

    ((TextView) findCachedView(ViewIds.userNameText))
            .setText(getSettingsViewModel().getUserName());

    ((FrameLayout) findCachedView(ViewIds.userBirthdayRow))
            .setOnClickListener((View clickedView) -> onUserBirthdayRowClick(fragment, clickedView));

    ((TextView) findCachedView(ViewIds.userBirthdayText))
            .setText(getSettingsViewModel().getUserBirthday().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));

    ((FrameLayout) findCachedView(ViewIds.rateAppRow))
            .setOnClickListener((View clickedView) -> onRateAppRowClick(fragment, clickedView));

    ((FrameLayout) findCachedView(ViewIds.termsRow))
            .setOnClickListener((View clickedView) -> onTermsRowClick(fragment, clickedView));

    ((LinearLayout) findCachedView(ViewIds.privacyRow))
            .setOnClickListener((View clickedView) -> onPrivacyRowClick(fragment, clickedView));
  }

  @Override
  public void onTextEntered(String userName) {
    // Stores the name in the model first and then updates the label; the label update takes effect
    // only while the view exists.
    getSettingsViewModel().setUserName(userName);
    ((TextView) this.findCachedView(ViewIds.userNameText)).setText(userName);
  }

  /**
   * Cancelling leaves both the stored name and its label as they were.
   */
  @Override
  public void onCancelled() {}

  @Override
  public void onDateSet(LocalDate date) {
    // The date is shown in dd/MM/yyyy form; for example, day 7 of month 3 shows as 07/03 followed
    // by the four-digit year.
    getSettingsViewModel().setUserBirthday(date);
    ((TextView) this.findCachedView(ViewIds.userBirthdayText))
            .setText(date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
  }

  @Override
  public void onDateCancelled() {}

  public void clearViewCache() {
    this.viewCache.clear();
  }

  /**
   * Works the same way as in PredictionsFragment: null results are never cached, and it returns
   * null when there is no view.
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
   * Tapping the row flips the stored flag and shows the new value on the switch. Because the
   * checked state changes, setChecked then fires onOptionOneSwitchChanged, which writes the same
   * new value again.
   */
  private static final void onOptionOneRowClick(SettingsFragment fragment, View clickedView) {
    boolean enabled = fragment.getSettingsViewModel().isOptionOneEnabled();
    fragment.getSettingsViewModel().setOptionOneEnabled(!enabled);
    ((Switch) fragment.findCachedView(ViewIds.optionOneSwitch)).setChecked(!enabled);
  }

  /**
   * Keeps the model in step when the user toggles the switch directly.
   */
  private static final void onOptionOneSwitchChanged(SettingsFragment fragment, CompoundButton buttonView, boolean isChecked) {
    fragment.getSettingsViewModel().setOptionOneEnabled(isChecked);
  }

  /**
   * Works like the option one row: flip, mirror on the switch, and the listener writes the value
   * again.
   */
  private static final void onOptionTwoRowClick(SettingsFragment fragment, View clickedView) {
    boolean enabled = fragment.getSettingsViewModel().isOptionTwoEnabled();
    fragment.getSettingsViewModel().setOptionTwoEnabled(!enabled);
    ((Switch) fragment.findCachedView(ViewIds.optionTwoSwitch)).setChecked(!enabled);
  }

  private static final void onOptionTwoSwitchChanged(SettingsFragment fragment, CompoundButton buttonView, boolean isChecked) {
    fragment.getSettingsViewModel().setOptionTwoEnabled(isChecked);
  }

  /**
   * Opens the text dialog, filled in with the current name, under a fixed tag in the child
   * fragment manager.
   */
  private static final void onUserNameRowClick(SettingsFragment fragment, View clickedView) {
    TextDialogFragment.Companion
            .newInstance(
                    fragment.getString(R.string.settings_option_user_name),
                    fragment.getSettingsViewModel().getUserName()
            )
            .show(fragment.getChildFragmentManager(), "TEXT_DIALOG_DEFAULT_TAG");
  }

  /**
   * Opens the date dialog, starting from the stored birthday, under its own fixed tag.
   */
  private static final void onUserBirthdayRowClick(SettingsFragment fragment, View clickedView) {
    DateDialogFragment.Companion
            .newInstance(
                    fragment.getString(R.string.settings_option_user_birthday),
                    fragment.getSettingsViewModel().getUserBirthday()
            )
            .show(fragment.getChildFragmentManager(), "DATE_DIALOG_DEFAULT_TAG");
  }

  /**
   * Tries the store app's market: URI first. If no activity handles it, the
   * ActivityNotFoundException leads to the web store page for the same package name.
   */
  private static final void onRateAppRowClick(SettingsFragment fragment, View clickedView) {
    String appPackageName = fragment.requireContext().getPackageName();
    try {
      fragment.startActivity(new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + appPackageName)
      ));
    } catch (ActivityNotFoundException anfe) {
      fragment.startActivity(new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
      ));
    }
  }

  /**
   * The terms and privacy rows open URLs taken from string resources, through whatever activity
   * handles ACTION_VIEW.
   */
  private static final void onTermsRowClick(SettingsFragment fragment, View clickedView) {
    fragment.startActivity(new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(fragment.getString(R.string.terms_of_use_url))
    ));
  }

  private static final void onPrivacyRowClick(SettingsFragment fragment, View clickedView) {
    fragment.startActivity(new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(fragment.getString(R.string.privacy_policy_url))
    ));
  }

  /**
   * Maps view ids to views of the current hierarchy; cleared in onDestroyView.
   */
  public Map<Integer, View> viewCache;
}
