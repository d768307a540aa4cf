/*
 * Maps short barcode type codes to constants that each carry a localized title, and finds a
 * constant from its code string. Each title is read through ResourceLocalizer under the key
 * "GoodBarCodeTypeEnum." plus the code when the enum class is initialized.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

public enum GoodBarCodeTypeEnum {
	SRV("SRV",
	ResourceLocalizer.loadStringFormat("GoodBarCodeTypeEnum.SRV")),
	IN("IN",
	ResourceLocalizer.loadStringFormat("GoodBarCodeTypeEnum.IN")),
	MF("MF", ResourceLocalizer
			.loadStringFormat("GoodBarCodeTypeEnum.MF")),
	SA("SA",
	ResourceLocalizer.loadStringFormat("GoodBarCodeTypeEnum.SA")),
	ON("ON",
	ResourceLocalizer.loadStringFormat("GoodBarCodeTypeEnum.ON")),
	OKP("OKP", ResourceLocalizer
			.loadStringFormat("GoodBarCodeTypeEnum.OKP")),
	TNVED("TNVED", ResourceLocalizer
			.loadStringFormat("GoodBarCodeTypeEnum.TNVED")),
	OKEI("OKEI", ResourceLocalizer
			.loadStringFormat("GoodBarCodeTypeEnum.OKEI")),
	NB("NB",
	ResourceLocalizer.loadStringFormat("GoodBarCodeTypeEnum.NB")),
	MN("MN",
	ResourceLocalizer.loadStringFormat("GoodBarCodeTypeEnum.MN"));
	
	GoodBarCodeTypeEnum(String type, String title)
	{
		this.type = type;
		this.title = title;
	}

	private String type;
	private String title;
	public static final String AdditionaIdentification = "1";
	public static final Integer ProductIdentification = 5;
	public static final String DescriptionFormat = "F";

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * The search is a case-insensitive linear scan over the codes. For example, "okp" returns OKP,
	 * while null or an unmatched code returns null rather than throwing.
	 */
	public static GoodBarCodeTypeEnum getByType (String value)
	{
		if (value != null)
			for(GoodBarCodeTypeEnum element : GoodBarCodeTypeEnum.values()) {
				if (element.type.equalsIgnoreCase(value))
					return element;
	    	}
		return null;
	}
}
