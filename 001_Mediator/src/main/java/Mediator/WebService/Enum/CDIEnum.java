/*
 * Maps codes such as "3E" and "17E" to constants with localized titles, and resolves constants by
 * code or by title. Null input returns null from the lookups, while a non-null value that matches
 * nothing throws a MediatorException in the Normalizer section. getDefaultIfNotFoundType wraps
 * getByType with ReturnsAcepted as the fallback.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.MediatorException.ErrorSectionEnum;

public enum CDIEnum implements ITitleableEnum {
    GoodToReturn("3E", ResourceLocalizer.loadString("CDIEnum.3E")),
    ReturnsAcepted("12E", ResourceLocalizer.loadString("CDIEnum.12E")),
    DisposeProduct("13E", ResourceLocalizer.loadString("CDIEnum.13E")),
    DestroyProduct("14E", ResourceLocalizer.loadString("CDIEnum.14E")),
    RepairProduct("15E", ResourceLocalizer.loadString("CDIEnum.15E")),
    DelayExpertise("16E", ResourceLocalizer.loadString("CDIEnum.16E")),
    InReturnDenied("17E", ResourceLocalizer.loadString("CDIEnum.17E"));
	
	private static final CDIEnum  DEFAUL_CDI_CODE = ReturnsAcepted;

    private String title;

    private String type;

    /**
     * The title is loaded from the key "CDIEnum." plus the type code, for example "CDIEnum.13E"
     * for DisposeProduct, so each constant's code must match its resource key.
     */
    private CDIEnum(String type, String title) {
        this.type = type;
        this.title = ResourceLocalizer.loadString("CDIEnum." + type);
    }

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }
	
	/**
	 * Case-insensitive, so "3e" also returns GoodToReturn.
	 */
	public static CDIEnum getByType(String value) throws Exception {
        if (value == null)
            return null;
        for (CDIEnum element : CDIEnum.values())
            if (element.getType().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("CDIEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }

    /**
     * Matches localized titles, so the results depend on the loaded resources.
     */
    public static CDIEnum getByTitle(String value) throws Exception {
        if (value == null)
            return null;
        for (CDIEnum element : CDIEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("CDIEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }

    public static String getTitleByEnum(CDIEnum value) throws MediatorException {
        if (value == null)
            return null;
        for (CDIEnum element : CDIEnum.values())
            if (element.equals(value))
                return element.getTitle();
        throw new MediatorException(ResourceLocalizer.loadStringFormat("CDIEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }

    /**
     * Falls back to ReturnsAcepted only for null input; an unknown code such as "99E" propagates
     * the exception from getByType.
     */
    public static CDIEnum getDefaultIfNotFoundType(String value) throws Exception {
        CDIEnum cdiCode = getByType(value);
        if (cdiCode == null)
            cdiCode = DEFAUL_CDI_CODE;
        return cdiCode;
    }
}
