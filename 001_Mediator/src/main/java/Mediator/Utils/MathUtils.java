/*
 * Static numeric helpers. Values are rounded to two places half-up through BigDecimal, and
 * DecimalFormat instances are built from the default-locale number format with a comma or dot
 * decimal separator. Strings are parsed with null returned for blank input. The shared formats are
 * built once during class initialization from the same factory methods callers can use directly.
 * Null-tolerant comparisons and sign checks make up the rest.
 */
package Mediator.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

public class MathUtils {

    /**
     * Declared before the static formats, which read it while they are built; declared after them
     * it would still be null and setRoundingMode would throw.
     */
    private static RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.HALF_UP;
    private static Integer DEFAULT_DOUBLE_SCALE_MODE = 2;
    private static Integer DEFAULT_INTEGER_SCALE_MODE = 0;

    public static final char Dot = '.';
    public static final char Comma = ',';
    public static final char WhiteSpace = ' ';

    /**
     * Exactly two fraction digits, so 5 prints as 5,00 with the comma separator.
     */
    public static final DecimalFormat moneyFormat = getDecimalFormat(2, 2);
    /**
     * Up to three decimals with none forced, so 2.5 prints as 2,5.
     */
    public static final DecimalFormat quantityFormat = getDecimalFormat(0, 3);
    /**
     * No decimals and no grouping; 2.5 rounds half-up to 3.
     */
    public static final DecimalFormat quantityFormatFarm = getDecimalFormat(0, 0, false);

    public static Double round(Double value) {
        if (value == null) {
            return null;
        }
        // BigDecimal.valueOf uses the double's shortest decimal form, so 2.675 rounds to 2.68.
        return BigDecimal.valueOf(value.doubleValue()).setScale(DEFAULT_DOUBLE_SCALE_MODE, DEFAULT_ROUNDING_MODE).doubleValue();
    }

    /**
     * Goes through Double.toString, so trailing zeros are dropped: 2.5 gives "2.5", not "2.50".
     */
    public static String roundToString(Double value) {
        Double result = round(value);
        if (result == null) {
            return null;
        }
        return result.toString();
    }

    /**
     * Keeps scale 2 in the returned BigDecimal, so 2.5 becomes 2.50, unlike round.
     */
    public static BigDecimal roundToBigDecimal(Double value) {
        if (value == null) {
            return null;
        }
        return BigDecimal.valueOf(value.doubleValue()).setScale(DEFAULT_DOUBLE_SCALE_MODE, DEFAULT_ROUNDING_MODE);
    }

    public static Double roundNullIfZero(Double value) {
        return roundNullIfZero(value, true);
    }

    /**
     * useNullIfZero picks the result for both a null input and a value that rounds to zero: null
     * when true, and 0.0 or the rounded zero when false. Example: 0.004 rounds to 0.0 and returns
     * null with the flag set.
     */
    public static Double roundNullIfZero(Double value, Boolean useNullIfZero) {
        if (value == null) {
            if (useNullIfZero) {
                return null;
            } else {
                return 0.0;
            }
        }

        Double result = round(value);
        // Compared as a number, so a small negative that rounds to -0.0 also gives null.
        if (result == 0.0 && useNullIfZero) {
            return null;
        }
        
        return result;
    }

    public static Double roundToInteger(Double value) {
        if (value == null) {
            return null;
        }
        // new BigDecimal takes the exact binary value of the double, not the shortest decimal form
        // that round uses; under HALF_UP 2.5 gives 3.0 and -2.5 gives -3.0.
        return new BigDecimal(value.doubleValue()).setScale(DEFAULT_INTEGER_SCALE_MODE, DEFAULT_ROUNDING_MODE).doubleValue();
    }

    /**
     * The symbols are a copy, so the changed separator is stored back with setDecimalFormatSymbols.
     */
    private static DecimalFormat getDecimalFormat(char decimalSeparator) {
        // The number instance follows the default locale, so the grouping separator and other
        // symbols come from it; only the decimal separator is overridden.
        NumberFormat nf = NumberFormat.getNumberInstance();
        DecimalFormat df = (DecimalFormat) nf;

        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();

        symbols.setDecimalSeparator(decimalSeparator);
        df.setDecimalFormatSymbols(symbols);
        return df;
    }

    /**
     * Comma is the separator parseDouble relies on after turning dots into commas.
     */
    public static DecimalFormat getDecimalFormat() {
        return getDecimalFormat(Comma);
    }

    public static DecimalFormat getDecimalFormat(int minimumFractionDigits, int maximumFractionDigits) {
        return getDecimalFormat(minimumFractionDigits, maximumFractionDigits, true);
    }

    public static DecimalFormat getDecimalFormat(int minimumFractionDigits, int maximumFractionDigits, Boolean groupingUsed) {
        return getDecimalFormat(minimumFractionDigits, maximumFractionDigits, groupingUsed, Comma, true);
    }

    public static DecimalFormat getDecimalFormat(int minimumFractionDigits, int maximumFractionDigits, Boolean groupingUsed, char seporator, Boolean useDefaultRoundingMode) {
        char lSeporator = seporator;

        // lSeporator falls back to Comma whenever StringUtils.equals matches the given separator
        // against neither Dot nor Comma, so only those two characters reach the format.
        if (!StringUtils.equals(Character.valueOf(seporator), Character.valueOf(Dot))
                && !StringUtils.equals(Character.valueOf(seporator), Character.valueOf(Comma))) {
            lSeporator = Comma;
        }

        DecimalFormat df = getDecimalFormat(lSeporator);
        df.setMinimumFractionDigits(minimumFractionDigits);
        df.setMaximumFractionDigits(maximumFractionDigits);
        
        // When false, the format keeps DecimalFormat's own HALF_EVEN, so 2.5 formatted with no
        // decimals prints 2 instead of 3.
        if (useDefaultRoundingMode) {
            df.setRoundingMode(MathUtils.DEFAULT_ROUNDING_MODE);
        }
        
        df.setGroupingUsed(groupingUsed);

        return df;
    }

    public static Double parseDouble(String stringDouble) throws ParseException {
        if (!StringUtils.hasValue(stringDouble)) {
            return null;
        }

        DecimalFormat df = getDecimalFormat();

        // Dots are turned into commas, the format's decimal separator, so "1.5" and "1,5" are read
        // the same. Parsing stops at the first character it cannot use, without error.
        return df.parse(stringDouble.replace(Dot, Comma)).doubleValue();
    }

    public static BigDecimal parseBigDecimal(String value) throws ParseException {
        if (!StringUtils.hasValue(value)) {
            return null;
        }

        // Goes through a double, so the scale comes from the double's shortest form: "1,10" gives
        // 1.1, not 1.10.
        return BigDecimal.valueOf(parseDouble(value));
    }

    public static Boolean equals(Integer value1, Integer value2) {
        // Two nulls count as equal and a single null as unequal; otherwise Integer.equals compares
        // the values.
        if (value1 == null && value2 == null) {
            return true;
        }
        
        if (value1 == null || value2 == null) {
            return false;
        }

        return value1.equals(value2);
    }

    public static Boolean equals(Long value1, Long value2) {
        if (value1 == null && value2 == null) {
            return true;
        }
        
        if (value1 == null || value2 == null) {
            return false;
        }

        return value1.equals(value2);
    }

    public static Integer safeLongToInt(Long value) {
        // Math.min widens to long, then the value is clamped to the int range: 3000000000L gives
        // Integer.MAX_VALUE instead of wrapping.
        return (int) Math.max(Math.min(Integer.MAX_VALUE, value), Integer.MIN_VALUE);
    }

    public static Boolean hasValue(Double value) {
        // Only strictly positive values count, so 0.0 and negatives are treated like null.
        return value != null && value > 0;
    }

    public static Integer parseInt(String value) {
        if (StringUtils.hasValue(value)) {
            // Unlike tryParseInt, text that is not an integer makes Integer.parseInt throw
            // NumberFormatException; blank text gives null.
            return Integer.parseInt(value);
        }

        return null;
    }

    public static Integer tryParseInt(String value) {
        return tryParseInt(value, null);
    }
    
    /**
     * Any parse failure, including a number beyond the int range, returns defaultValue, as does
     * blank text.
     */
    public static Integer tryParseInt(String value, Integer defaultValue) {
        if (!StringUtils.hasValue(value)) {
            return defaultValue;
        }

        try {
            return Integer.parseInt(value);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public static Long tryParseLong(String value) {
        if (!StringUtils.hasValue(value)) {
            return null;
        }

        try {
            return Long.parseLong(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    public static Double tryParseDouble(String value) {
        if (!StringUtils.hasValue(value)) {
            return null;
        }

        try {
            // Double.parseDouble expects a dot, so "1,5" returns null here while parseDouble reads
            // it as 1.5.
            return Double.parseDouble(value);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Integer getZeroIntIfNull(String value) {
        if (StringUtils.hasValue(value)) {
            // Blank text gives 0, but non-numeric text still throws from Integer.parseInt.
            return Integer.parseInt(value);
        }

        return 0;
    }

    public static int compare(Double d1, Double d2) {
        // Nulls compare as zero, so compare(null, 0.0) is 0; Double.compare still orders -0.0
        // before 0.0.
        return Double.compare(d1 == null ? 0 : d1, d2 == null ? 0 : d2);
    }

    public static Boolean equals(Double value1, Double value2) {
        if (value1 == null && value2 == null) {
            return true;
        }
        
        if (value1 == null || value2 == null) {
            return false;
        }

        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        return value1.equals(value2);
    }

    public static int indexOfChar(char[] chars, char value) {
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == value) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only the five boxed types below are checked; any other Number, such as Short or BigDecimal,
     * gives false.
     */
    public static Boolean isPosetive(Number value) {
        if (value == null) {
            return false;
        }

        if (value instanceof Integer) {
            return ((Integer) value).intValue() > 0;
        } else if (value instanceof Double) {
            return ((Double) value).doubleValue() > 0;
        } else if (value instanceof Float) {
            return ((Float) value).floatValue() > 0;
        } else if (value instanceof Long) {
            return ((Long) value).longValue() > 0;
        } else if (value instanceof Byte) {
            return ((Byte) value).byteValue() > 0;
        } 

        return false;
    }

    public static Boolean isVAT(Number value) {
        if (value instanceof Double) {
            // Only a Double equal to 0, 10 or 18 passes; an Integer 10 gives false.
            return ((Double) value).doubleValue() == 0 || ((Double) value).doubleValue() == 10 || ((Double) value).doubleValue() == 18;
        } else {
            return false;
        }
    }

    /**
     * Checks the same types as isPosetive, but zero also passes; NaN fails the comparison and
     * gives false.
     */
    public static Boolean isNatural(Number value) {
        if (value == null) {
            return false;
        }

        if (value instanceof Integer) {
            return ((Integer) value).intValue() >= 0;
        } else if (value instanceof Double) {
            return ((Double) value).doubleValue() >= 0;
        } else if (value instanceof Float) {
            return ((Float) value).floatValue() >= 0;
        } else if (value instanceof Long) {
            return ((Long) value).longValue() >= 0;
        } else if (value instanceof Byte) {
            return ((Byte) value).byteValue() >= 0;
        } 

        return false;
    }

    public static Long longValue(Number value) throws Exception {
        if (value == null) {
            return null;
        }

        // Number.longValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
        return value.longValue();
    }


    public static Integer intValue(Number value) throws Exception {
        if (value == null) {
            return null;
        }

        // intValue narrows, so a Long above the int range wraps instead of clamping as
        // safeLongToInt does.
        return value.intValue();
    }

}
