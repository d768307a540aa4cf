/*
 * Pairs each date-format qualifier code with a SimpleDateFormat pattern and converts between Date
 * and String with that pattern. getByType resolves a code to its constant, or to null.
 */
package Mediator.WebService.Enum;

import Mediator.Utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public enum DateTypeEnum {
    //yyyyMMdd
    Date("102", "yyyyMMdd"),
    //yyyyMMddHHmm
    DateTime("203", "yyyyMMddHHmm"),
    //yyyyMMddHHmmss
    DateTimeWithSeconds("204", "yyyyMMddHHmmss"),
    //yyyyMMdd-yyyyMMdd
    DatePeriod("718", "yyyyMMdd-yyyyMMdd"),
    //yyyyMMddHHmm-yyyyMMddHHmm
    DateTimePeriod("719", "yyyyMMddHHmm-yyyyMMddHHmm");

    /**
     * The same character separates the two halves of the DatePeriod and DateTimePeriod patterns.
     */
    public static final String PERIOD_DELIMITER = "-";

    private String type;
    private String format;

    DateTypeEnum(String type, String format) {
        this.type = type;
        this.format = format;
    }

    public String dateToString(Date value) throws Exception {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between calls or threads. DateTime, for example, yields a 12-digit string in the JVM
        // default time zone.
        return new SimpleDateFormat(format).format(value);
    }

    public Date stringToDate(String dateString) throws Exception {
        // DateFormat.parse reads from the start of the text and may ignore trailing characters. It
        // throws ParseException when the text does not fit the pattern, e.g. a period string that
        // lacks the literal '-'.
        return new SimpleDateFormat(format).parse(dateString);
    }

    public String getFormat() {
        return format;
    }

    public String getType() {
        return type;
    }

    public static DateTypeEnum getByType(String type) {
        if (StringUtils.hasValue(type)) {
            for (DateTypeEnum element : DateTypeEnum.values()) {
                if (element.type.equalsIgnoreCase(type)) {
                    return element;
                }
            }
        }

        return null;
    }
}
