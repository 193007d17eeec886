/*
 * Static helpers for reading fixed-position numeric text: a UTC time zone constant, a
 * bounds-checked character test and a decimal parser over a substring.
 */
package unnamed;

import java.util.TimeZone;

public abstract class DateParsingUtil {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * An index at or past the end yields false instead of an exception.
     */
    public static boolean isCharAt(String str, int i, char c) {
        return i < str.length() && str.charAt(i) == c;
    }

    /**
     * Parses str[begin, end) as unsigned decimal digits, accumulating negatively and negating at
     * the end; for example, "1987" gives -1, -19, -198, -1987 and then 1987. An empty range
     * returns 0, and a bad range, sign or non-digit throws NumberFormatException.
     */
    public static int parseInt(int begin, int end, String str) {
        if (begin < 0 || end > str.length() || begin > end) {
            throw new NumberFormatException(str);
        }
        int i = begin;
        int result = 0;
        if (i < end) {
            int digit = Character.digit(str.charAt(i), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + str.substring(begin, end));
            }
            result = -digit;
            i++;
        }
        while (i < end) {
            int digit = Character.digit(str.charAt(i), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + str.substring(begin, end));
            }
            result = (result * 10) - digit;
            i++;
        }
        return -result;
    }
}
