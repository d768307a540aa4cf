/*
 * Holds measurement characteristic codes (PD, DEN, WT, VOL, CT) and looks up a constant by its
 * code string.
 */
package Mediator.WebService.Enum;

/* Класс для хранения кодов характеристики измерений.
 */
public enum MEATypeEnum {
	PhysicalDimensions("PD"),
	Density("DEN"),
	Weight("WT"),
	Volume("VOL"),
	Count("CT");
	
	private String type;

	public String getType() {
		return type;
	}
	
	public static MEATypeEnum getByType (String value)
	{
		if (value == null)
			return null;
		for(MEATypeEnum element : MEATypeEnum.values()) {
			// The null check on the stored code guards the comparison. "wt" matches Weight, and
			// anything unmatched returns null.
			if ((element.getType() != null) && element.getType().equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}
	
	MEATypeEnum (String type)
	{
		this.type = type;
	}
}
