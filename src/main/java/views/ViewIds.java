/*
 * Collects the view ids of the main menu, horoscope, predictions and settings screens as static
 * constants, each equal to the R.id of the same name, so Java code can refer to them from one
 * class. Nothing else is stored, and the private constructor keeps the class from being
 * instantiated.
 */
package views;

import com.sytevio.tarot.time.card.reading.daily.horoscope.R;

/** View ids of the main, horoscope, predictions and settings screens. */
public final class ViewIds {
    /**
     * The main menu's birthday row; the tests read its date in day/month/year form and the zodiac
     * name computed for that birthday.
     */
    public static final int birthdayDate = R.id.birthdayDate;
    public static final int birthdayZodiacImage = R.id.birthdayZodiacImage;
    public static final int birthdayZodiacName = R.id.birthdayZodiacName;
    public static final int cardImage = R.id.cardImage;
    public static final int cardNameText = R.id.cardNameText;
    public static final int dayOfMonth = R.id.dayOfMonth;
    public static final int dayOfMonthText = R.id.dayOfMonthText;
    public static final int dayOfWeek = R.id.dayOfWeek;
    public static final int dayOfWeekText = R.id.dayOfWeekText;
    /**
     * The main menu's four buttons lead to horoscope, personality, predictions and spreads; for a
     * non-subscriber, predictions opens the paywall instead.
     */
    public static final int horoscopeButton = R.id.horoscopeButton;
    /**
     * For a non-subscriber only the first horoscope tab stays selected.
     */
    public static final int horoscopeTabs = R.id.horoscopeTabs;
    public static final int horoscopeText = R.id.horoscopeText;
    public static final int month = R.id.month;
    public static final int monthText = R.id.monthText;
    /**
     * Option one is the music row and switch, and option two the sound effects, as
     * SettingsViewModel maps them.
     */
    public static final int optionOneRow = R.id.optionOneRow;
    public static final int optionOneSwitch = R.id.optionOneSwitch;
    public static final int optionTwoRow = R.id.optionTwoRow;
    public static final int optionTwoSwitch = R.id.optionTwoSwitch;
    public static final int personalityButton = R.id.personalityButton;
    public static final int predictionText = R.id.predictionText;
    public static final int predictionsButton = R.id.predictionsButton;
    public static final int predictionsTabLayout = R.id.predictionsTabLayout;
    public static final int privacyRow = R.id.privacyRow;
    public static final int rateAppRow = R.id.rateAppRow;
    public static final int tarotSpreadsButton = R.id.tarotSpreadsButton;
    public static final int termsRow = R.id.termsRow;
    /**
     * The main menu title shows the stored user name.
     */
    public static final int title = R.id.title;
    public static final int userBirthdayRow = R.id.userBirthdayRow;
    public static final int userBirthdayText = R.id.userBirthdayText;
    public static final int userNameRow = R.id.userNameRow;
    public static final int userNameText = R.id.userNameText;
    public static final int zodiacImage = R.id.zodiacImage;
    public static final int zodiacName = R.id.zodiacName;

    private ViewIds() {
    }
}
