/*
 * Sums the decimal digits of an integer once, without repeating until a single digit is left.
 */
package shared.coroutines;

/** Numerology reduction used by the birth cards. */
public final class NumberReducer {
    private NumberReducer() {
    }

    /** The sum of the decimal digits, taken once: 1990 gives 19, 1999 gives 28, 29 gives 11. */
    public static int reduce(int number) {
        // The sign is dropped, so -29 gives 11. Integer.MIN_VALUE stays negative under Math.abs,
        // so the loop never runs and the result is 0, as it is for 0.
        int sum = 0;
        for (int rest = Math.abs(number); rest > 0; rest /= 10) {
            sum += rest % 10;
        }
        return sum;
    }
}
