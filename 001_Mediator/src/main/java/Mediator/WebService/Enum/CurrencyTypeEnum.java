/*
 * Lists currencies, each with a letter code, a type string, a numeric code and a localized title,
 * plus separate string constants used as currency qualifiers. getByISO delegates to findByISO: it
 * returns null on blank input and throws a Normalizer MediatorException on a non-blank miss.
 * toString renders the numeric code, so String.valueOf(RUB) yields "643", not "RUB".
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.Utils.StringUtils;

public enum CurrencyTypeEnum {
    RUB("RUB", "RUB", 643),
    USD("USD", "USD", 840),
    EUR("EUR", "EUR", 978);

    private Integer code;
    private String ISO;
    private String type;
    private String title;

    CurrencyTypeEnum(String ISO, String type, Integer code) {
        this.ISO = ISO;
        this.type = type;
        this.code = code;
        // The title key is built from type, e.g. "CurrencyTypeEnum.USD".
        this.title = ResourceLocalizer.loadString("CurrencyTypeEnum." + type);
    }

    /**
     * These qualifier strings stand apart from the constants, and no lookup in this enum consults
     * them.
     */
    public static final String CurrencyInDocument = "2";
    public static final String AccountCurrency = "4";
    public static final String ReferenceCurrency = "6";
    @SuppressWarnings("unused")
    public static final String OrderCurrency = "9";

    public String getISO() {
        return ISO;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCode() {
        return code;
    }

    @SuppressWarnings("ConstantConditions")
    public static CurrencyTypeEnum getByISO(String value) throws Exception {
        if (!StringUtils.hasValue(value)) {
            return null;
        }
        CurrencyTypeEnum result = findByISO(value);
        if (result == null) {
            throw new MediatorException(ResourceLocalizer.loadStringFormat("CurrencyTypeEnum.EInvalidValue", value),
                    MediatorException.ErrorSectionEnum.Normalizer);
        }
        return result;
    }

    public static CurrencyTypeEnum findByISO(String value) {
        if (!StringUtils.hasValue(value)) {
            return null;
        }
        for (CurrencyTypeEnum element : CurrencyTypeEnum.values()) {
            // Compares against type, not the ISO field. For all three constants the two hold the
            // same text, so "usd" finds USD either way.
            if (element.getType().equalsIgnoreCase(value)) {
                return element;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
