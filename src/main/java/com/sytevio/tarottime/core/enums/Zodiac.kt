/*
 * Twelve signs numbered 0 to 11, parsed back either from an int or from an exact constant name.
 */
package com.sytevio.tarottime.core.enums

enum class Zodiac (val value: Int) {
    ARIES(0),
    TAURUS(1),
    GEMINI(2),
    CANCER(3),
    LEO(4),
    VIRGO(5),
    LIBRA(6),
    SCORPIO(7),
    SAGITTARIUS(8),
    CAPRICORN(9),
    AQUARIUS(10),
    PISCES(11);
    companion object {
        /**
         * An unmatched int, say 12, returns the default, or throws when no default is given.
         */
        fun getByInt(value: Int, default: Zodiac? = null) = values().firstOrNull() { it.value == value } ?: default ?: throw Exception("Can't parse int to Zodiac")
        fun valueOrNull(value: String): Zodiac? {
            return try {
                Zodiac.valueOf(value)
            }
            catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
