/*
 * Groups measurement units into the WM, QM and OTHER kinds, with each code also serving as its
 * title.
 */
package Mediator.WebService.Enum;

import Mediator.Utils.StringUtils;

public enum MeasurementCodeKindEnum {
	WM("WM"),
	QM("QM"),
	OTHER("OTHER")
	;
	
	MeasurementCodeKindEnum(String title)
	{
		this.type= title;
	}
	
	private String type = null;
	
	/**
	 * Blank input and unknown codes both return null. Matching ignores case, so "qm" gives QM.
	 */
	public static MeasurementCodeKindEnum getByType(String value) throws Exception
	{
		if (!StringUtils.hasValue(value))
			return null;
		for(MeasurementCodeKindEnum element : MeasurementCodeKindEnum.values()) {
			if (element.type.equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}
	
	public String getTitle()
	{
		return type;
	}
}
