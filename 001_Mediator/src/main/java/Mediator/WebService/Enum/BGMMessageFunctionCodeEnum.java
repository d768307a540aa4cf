/*
 * Maps message function codes to enum constants and localized titles, with lookups by code, by
 * title and by constant. Unlike the administration enums, a non-null value that matches nothing
 * raises a MediatorException in the Normalizer section instead of returning null; only null input
 * returns null. getDefaultIfNotFoundType builds on getByType and substitutes Original when the
 * lookup yields null.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.MediatorException.ErrorSectionEnum;

public enum BGMMessageFunctionCodeEnum implements ITitleableEnum {
    Cancel("1", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.1")),
    Deletion("3", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.3")),
    Change("4", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.4")),
    Replace("5", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.5")),
    Confirmation("6", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.6")),
    Original("9", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.9")),
    Proposal("16", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.16")),
    NotAccepted("27", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.27")),
    AcceptedWithAmendment("28", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.28")),
    Accepted("29", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.29")),
    Copy("31", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.31")),
    FarmDESADV("ПРД", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.ПРД")),
    FarmRetutn("ВЗВ", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.ВЗВ")),
    FarmTransmit("ПРМ", ResourceLocalizer.loadString("BGMMessageFunctionCodeEnum.ПРМ"));
	
	/**
	 * Fallback used by getDefaultIfNotFoundType; Original is the constant with code "9".
	 */
	private static final BGMMessageFunctionCodeEnum  DEFAUL_BGM_CODE = Original;

    private String title;

    /**
     * Code text as it appears in messages; the numeric codes and the three Cyrillic codes are
     * compared as plain strings.
     */
    private String type;

    private BGMMessageFunctionCodeEnum(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Case-insensitive exact match, so "09" or " 9" does not find Original and raises the
     * exception instead.
     */
    public static BGMMessageFunctionCodeEnum getByType(String value) throws Exception {
        if (value == null)
            return null;
        for (BGMMessageFunctionCodeEnum element : BGMMessageFunctionCodeEnum.values())
            if (element.getType().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("BGMMessageFunctionCodeEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }

    /**
     * Compares against the localized titles, so which inputs match depends on the resources loaded
     * at class initialisation.
     */
    public static BGMMessageFunctionCodeEnum getByTitle(String value) throws Exception {
        if (value == null)
            return null;
        for (BGMMessageFunctionCodeEnum element : BGMMessageFunctionCodeEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("BGMMessageFunctionCodeEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }

    /**
     * Every non-null constant is present in values(), so for non-null input the loop returns that
     * constant's title.
     */
    public static String getTitleByEnum(BGMMessageFunctionCodeEnum value) throws MediatorException {
        if (value == null)
            return null;
        for (BGMMessageFunctionCodeEnum element : BGMMessageFunctionCodeEnum.values())
            if (element.equals(value))
                return element.getTitle();
        throw new MediatorException(ResourceLocalizer.loadStringFormat("BGMMessageFunctionCodeEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }

    /**
     * The default applies only when value is null, because getByType returns null just for null
     * input; an unknown code such as "7" still throws.
     */
    public static BGMMessageFunctionCodeEnum getDefaultIfNotFoundType(String value) throws Exception {
        BGMMessageFunctionCodeEnum bgmCode = getByType(value);
        if (bgmCode == null)
            bgmCode = DEFAUL_BGM_CODE;
        return bgmCode;
    }
}
