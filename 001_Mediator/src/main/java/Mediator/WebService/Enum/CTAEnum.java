/*
 * Maps contact and bank-detail codes such as "ZZY" and "MGR" to constants with localized titles.
 * findByType is the non-throwing core lookup; getByType wraps it and throws a MediatorException
 * when a value passes StringUtils.hasValue but matches no code. getDefaultIfNotFoundType wraps
 * getByType with Manager as the fallback. Lookup by title and title by constant follow the same
 * null-or-throw pattern.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.MediatorException.ErrorSectionEnum;
import Mediator.Utils.StringUtils;

public enum CTAEnum implements ITitleableEnum {
    Bank("ZZY", ResourceLocalizer.loadString("CTAEnum.ZZY")),
    BranchBank("ZZX", ResourceLocalizer.loadString("CTAEnum.ZZX")),
    BankCode("ZZW", ResourceLocalizer.loadString("CTAEnum.ZZW")),
    Account("ZZT", ResourceLocalizer.loadString("CTAEnum.ZZT")),
    CorAccount("ZZS", ResourceLocalizer.loadString("CTAEnum.ZZS")),
    ContactInformation("IC", ResourceLocalizer.loadString("CTAEnum.IC")),
    AccountingContact("AD", ResourceLocalizer.loadString("CTAEnum.AD")),
    GeneralManager("MGR", ResourceLocalizer.loadString("CTAEnum.MGR")),
    Manager("OC", ResourceLocalizer.loadString("CTAEnum.OC")),
    Director("SA", ResourceLocalizer.loadString("CTAEnum.SA"));

	/**
	 * Fallback of getDefaultIfNotFoundType; Manager has code "OC".
	 */
	private static final CTAEnum  DEFAUL_CDI_CODE = Manager;
	
    private String title;

    private String type;

    /**
     * The title is read from "CTAEnum." plus the code, for example "CTAEnum.ZZT" for Account, so
     * the code and the resource key must agree.
     */
    private CTAEnum(String type, String title) {
        this.type = type;
        this.title = ResourceLocalizer.loadString("CTAEnum." + type);
    }

    public String getType() {
        return this.type;
    }

    /**
     * Inputs rejected by StringUtils.hasValue return null before any lookup, so only those inputs
     * reach the default in getDefaultIfNotFoundType.
     */
    public static CTAEnum getByType(String value) throws Exception {
        if (!StringUtils.hasValue(value))
            return null;
		
		CTAEnum result = findByType(value);		
        if (result == null)
			throw new MediatorException(ResourceLocalizer.loadStringFormat("CTAEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
		else
			return result;
    }
	
	public static String getTitleByEnum(CTAEnum value) throws MediatorException {
        if (value == null)
            return null;
        for (CTAEnum element : CTAEnum.values())
            if (element.equals(value))
                return element.getTitle();
        throw new MediatorException(ResourceLocalizer.loadStringFormat("CTAEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }
	
	public static CTAEnum getDefaultIfNotFoundType(String value) throws Exception {
        CTAEnum ctaCode = getByType(value);
        if (ctaCode == null)
            ctaCode = DEFAUL_CDI_CODE;
        return ctaCode;
    }

    /**
     * Returns null both for input rejected by hasValue and for an unknown code, so callers can
     * test for absence without catching; "zzs" finds CorAccount.
     */
    public static CTAEnum findByType(String value)
    {
        if (!StringUtils.hasValue(value))
            return null;

        for (CTAEnum element : CTAEnum.values())
            if (element.getType().equalsIgnoreCase(value))
                return element;

        return null;
    }

    public static CTAEnum getByTitle(String value) throws Exception {
        if (!StringUtils.hasValue(value))
            return null;
        for (CTAEnum element : CTAEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("CTAEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
