/*
 * Pairs each quantity-difference kind with an integer code, a name and a localized title, and
 * resolves either the number or the name back to a constant.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public enum QuantityDifferenceEnum { 
	ShipmentPartial		(83,"ShipmentPartial"),
	Returned			(195,"Returned"),
	Destroyed			(196,"Destroyed");
	
	private QuantityDifferenceEnum(Integer value, String type) {
		this.value=value;
		this.type=type;
		// The resource key is the name appended to the enum's prefix, so each constant reads its
		// own entry, for example QuantityDifferenceEnum.Returned.
		this.title = ResourceLocalizer.loadString("QuantityDifferenceEnum."+type);
	}
	public String getType() {
		return type;
	}
	public Integer getValue() {
		return value;
	}
	public String getTitle() {
		return title;
	}
	private String type;
	private Integer value;
	private String title;

	/**
	 * Compares with Integer.equals, so 195 finds Returned no matter which Integer instance carries
	 * it. Null gives null, and an unknown number throws.
	 */
	public static QuantityDifferenceEnum getByValue(Integer value) throws Exception {
		if (value==null) return null;
		for (QuantityDifferenceEnum entry : QuantityDifferenceEnum.values()) {
			if (entry.getValue().equals(value)) return entry;
		}
		throw new MediatorException(ResourceLocalizer.loadStringFormat("QuantityDifferenceEnum.EInvalidValue", value), MediatorException.ErrorSectionEnum.Normalizer);
    }
	
	public static QuantityDifferenceEnum getByType(String type) throws Exception {
		if (type==null) return null;
		for (QuantityDifferenceEnum entry : QuantityDifferenceEnum.values()) {
			if (entry.getType().equalsIgnoreCase(type)) return entry;
		}
		throw new MediatorException(ResourceLocalizer.loadStringFormat("QuantityDifferenceEnum.EInvalidValue", type), MediatorException.ErrorSectionEnum.Normalizer);
    }
}
