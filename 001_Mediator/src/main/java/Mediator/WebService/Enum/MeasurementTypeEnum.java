/*
 * Holds measurement type qualifiers and resolves them by code or by localized title. The lookups
 * differ in how they fail: findByType returns null, getByType and getByTitle throw a
 * MediatorException for a non-blank unmatched value, and getDefaultIfNotFoundType substitutes Net.
 * Titles come from ResourceLocalizer, keyed by "MeasurementTypeEnum." plus the code.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.Utils.StringUtils;

public enum MeasurementTypeEnum {
	Net("AAA"),//Чистый вес
	TotalNet("AAB"),//Чистый вес нетто (поддон 20 кг, родукты 30 кг, общий чистый вес нетто 50 кг)
	Gross("AAC"),//Грузовой вес
	TotalGross("AAD"),//Грузовой вес нетто с учетом гофроящика, палетты и пленки
	AverageGrossWeight("AEP"),//Средний вес грузовой
	NetVolume("AAX")
	;
	
	private final static MeasurementTypeEnum DEFAUL_MEASUREMENT_CODE = MeasurementTypeEnum.Net;
	private String title;
	private String type;

	public static MeasurementTypeEnum getByType(String value) throws Exception
	{
		if (!StringUtils.hasValue(value))
			return null;
		MeasurementTypeEnum result = findByType(value);
		if(result == null)
			throw new MediatorException(ResourceLocalizer.loadStringFormat("MeasurementTypeEnum.EInvalidValue", value), MediatorException.ErrorSectionEnum.Normalizer);
		return result;
	}

	/**
	 * The comparison is against the localized titles, so which strings are accepted depends on the
	 * loaded resources. When the loop ends without a match, the method throws instead of returning
	 * null.
	 */
	public static MeasurementTypeEnum getByTitle (String value) throws Exception
	{
		if (!StringUtils.hasValue(value))
			return null;
		for(MeasurementTypeEnum element : MeasurementTypeEnum.values()) {
			if (element.getTitle().equalsIgnoreCase(value))
				return element;
    		}
		throw new MediatorException(ResourceLocalizer.loadStringFormat("MeasurementTypeEnum.EInvalidValue", value), MediatorException.ErrorSectionEnum.Normalizer);
	}

	public static MeasurementTypeEnum findByType(String value)
	{
		if (!StringUtils.hasValue(value))
			return null;
		for(MeasurementTypeEnum element : MeasurementTypeEnum.values()) {
			if (element.getType().equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}
	
	/**
	 * Null and blank input are covered too, since findByType returns null for them. So "XYZ" and
	 * "" both yield Net.
	 */
	public static MeasurementTypeEnum getDefaultIfNotFoundType(String value)
	{
		MeasurementTypeEnum measurementCode = MeasurementTypeEnum.findByType(value);
		if (measurementCode == null)
			measurementCode = MeasurementTypeEnum.DEFAUL_MEASUREMENT_CODE;
		return measurementCode;
	}
	
	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	MeasurementTypeEnum(String type)
	{
		this.type = type;
		title = ResourceLocalizer.loadString("MeasurementTypeEnum."+type);
	}

}
