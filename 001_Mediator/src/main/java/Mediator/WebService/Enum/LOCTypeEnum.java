/*
 * Holds location type codes and resolves a constant from its code string, ignoring case.
 */
package Mediator.WebService.Enum;

public enum LOCTypeEnum {
	Shipment("5"),
	Location("14"),
	RegionCode("133");
	
	public static final String DEFAULT_RESPONSIBLE_CODE = "9";
	
	LOCTypeEnum(String type)
	{
		this.type = type;
	}

	private String type;

	public String getType() {
		return type;
	}
	
	/**
	 * Null and unknown codes both return null, and no path here throws, so "7" yields null.
	 */
	public static LOCTypeEnum getByType (String value) throws Exception
	{
		if (value == null)
			return null;
		for(LOCTypeEnum element : LOCTypeEnum.values()) {
			if (element.getType().equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}
}
