/*
 * Lists measurement unit codes, each tagged with a MeasurementCodeKindEnum kind (WM, QM or OTHER)
 * and a title loaded from "MeasurementUnitCodeEnum." plus the code. Lookups by code or by title
 * return null when nothing matches, while getDefaultIfNotFoundType falls back to PCE.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.Utils.StringUtils;

public enum MeasurementUnitCodeEnum implements ITitleableEnum {
	TNE("TNE", MeasurementCodeKindEnum.WM),//Метрическая тонна
	GRM("GRM", MeasurementCodeKindEnum.WM),//Грамм
	KGM("KGM", MeasurementCodeKindEnum.WM),//Килограмм
	PCE("PCE", MeasurementCodeKindEnum.QM),//Штука / Комплект
	/**
	 * The constant name differs from its code, so BARREL is found by "001" and not by "BARREL".
	 */
	BARREL("001", MeasurementCodeKindEnum.QM),//Бочка 	159 литров
	LTR("LTR", MeasurementCodeKindEnum.QM),//Литр
	MLT("MLT", MeasurementCodeKindEnum.QM),//Милилитр
	GLI("GLI", MeasurementCodeKindEnum.QM),//Галлон (Американский галлон). Единица измерения вместимости (объема). 1 GLI = 231 дюйм3 = 3,785411784 дм3
	VOL("VOL", MeasurementCodeKindEnum.OTHER),//Объем
	WT("WT", MeasurementCodeKindEnum.OTHER),//Вес
	PF("PF", MeasurementCodeKindEnum.OTHER);//Поддон обмена / Свободный поддон
	
	public final static MeasurementUnitCodeEnum DEFAUL_MEASUREMENT_CODE = MeasurementUnitCodeEnum.PCE;
	private String title;
	private String type;
	private MeasurementCodeKindEnum codeType;

	public static MeasurementUnitCodeEnum getByType(String value) throws Exception
	{
		if (!StringUtils.hasValue(value))
			return null;
		for(MeasurementUnitCodeEnum element : MeasurementUnitCodeEnum.values()) {
			if (element.getType().equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}
	
	/**
	 * Matching is against the localized title and ignores case, so results depend on the loaded
	 * resources. An unknown title returns null.
	 */
	public static MeasurementUnitCodeEnum getByTitle(String value) throws Exception
	{
		if (!StringUtils.hasValue(value))
			return null;
		for(MeasurementUnitCodeEnum element : MeasurementUnitCodeEnum.values()) {
			if (element.getTitle().equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}
	
	/**
	 * Unlike getByType, a blank but non-null string is searched rather than short-circuited; it
	 * matches nothing and returns null.
	 */
	public static MeasurementUnitCodeEnum findByType(String value)
	{
		if(value == null) return null;
		for(MeasurementUnitCodeEnum element : MeasurementUnitCodeEnum.values()) {
			if (element.getType().equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}

	/**
	 * For example, "LTR" returns LTR, while null, "" and "XYZ" all return PCE.
	 */
	public static MeasurementUnitCodeEnum getDefaultIfNotFoundType(String value)
	{
		MeasurementUnitCodeEnum measurementCode = MeasurementUnitCodeEnum.findByType(value);
		if (measurementCode == null)
			measurementCode = MeasurementUnitCodeEnum.DEFAUL_MEASUREMENT_CODE;
		return measurementCode;
	}
	
	@Override
	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}
	
	public MeasurementCodeKindEnum getCodeType() {
		return codeType;
	}
	
	/**
	 * The kind is resolved through MeasurementCodeKindEnum.getByType, so an unknown or blank value
	 * stores null. The constant is a single shared instance, so every later getCodeType call sees
	 * the change.
	 */
	public void setCodeType(String value) throws Exception {
		this.codeType = MeasurementCodeKindEnum.getByType(value);
	}

	MeasurementUnitCodeEnum(String type, MeasurementCodeKindEnum codeType)
	{
		this.type = type;
		this.codeType = codeType;
		title = ResourceLocalizer.loadString("MeasurementUnitCodeEnum." + type);
	}
}
