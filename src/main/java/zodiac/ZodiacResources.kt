/*
 * Maps each zodiac sign to its name string and its picture through exhaustive when expressions
 * with no else branch. Adding a sign to Zodiac stops compilation until both maps list it. Each
 * string and drawable pair shares the sign's lower-case name.
 */
package zodiac

import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.enums.Zodiac

/**
 * Name and picture of each zodiac sign.
 */
object ZodiacResources {
    @JvmStatic
    fun getNameRes(zodiac: Zodiac): Int = when (zodiac) {
        Zodiac.ARIES -> R.string.zodiac_aries
        Zodiac.TAURUS -> R.string.zodiac_taurus
        Zodiac.GEMINI -> R.string.zodiac_gemini
        Zodiac.CANCER -> R.string.zodiac_cancer
        Zodiac.LEO -> R.string.zodiac_leo
        Zodiac.VIRGO -> R.string.zodiac_virgo
        Zodiac.LIBRA -> R.string.zodiac_libra
        Zodiac.SCORPIO -> R.string.zodiac_scorpio
        Zodiac.SAGITTARIUS -> R.string.zodiac_sagittarius
        Zodiac.CAPRICORN -> R.string.zodiac_capricorn
        Zodiac.AQUARIUS -> R.string.zodiac_aquarius
        Zodiac.PISCES -> R.string.zodiac_pisces
    }

    /**
     * Same coverage and order as getNameRes; the two must change together.
     */
    @JvmStatic
    fun getImageRes(zodiac: Zodiac): Int = when (zodiac) {
        Zodiac.ARIES -> R.drawable.zodiac_aries
        Zodiac.TAURUS -> R.drawable.zodiac_taurus
        Zodiac.GEMINI -> R.drawable.zodiac_gemini
        Zodiac.CANCER -> R.drawable.zodiac_cancer
        Zodiac.LEO -> R.drawable.zodiac_leo
        Zodiac.VIRGO -> R.drawable.zodiac_virgo
        Zodiac.LIBRA -> R.drawable.zodiac_libra
        Zodiac.SCORPIO -> R.drawable.zodiac_scorpio
        Zodiac.SAGITTARIUS -> R.drawable.zodiac_sagittarius
        Zodiac.CAPRICORN -> R.drawable.zodiac_capricorn
        Zodiac.AQUARIUS -> R.drawable.zodiac_aquarius
        Zodiac.PISCES -> R.drawable.zodiac_pisces
    }
}
