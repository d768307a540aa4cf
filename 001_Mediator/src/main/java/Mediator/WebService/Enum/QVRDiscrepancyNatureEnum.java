/*
 * Lists discrepancy natures, each with a letter code and a localized title that is read when the
 * enum class is initialized. getByType turns an incoming code into a constant.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public enum QVRDiscrepancyNatureEnum {
	OveShipped("AC"),
	DelivereDamaged("AF"),
	ShipmentPartialBackOrder("BP"),
	ShipmentPartialConsideredComplete("CP");
	
	private QVRDiscrepancyNatureEnum(String type) {
		this.type = type;
		this.title = ResourceLocalizer.loadStringFormat("QVRDiscrepancyNatureEnum." + type);
	}

	
	public String getType() {
		return type;
	}
	private String type;

	public String getTitle() {
		return title;
	}
	private String title;
	
	/**
	 * Null gives null, and a case-insensitive code match gives its constant. Any other code throws
	 * a MediatorException.
	 */
	public static QVRDiscrepancyNatureEnum getByType(String type) throws Exception {
		if (type==null) return null;
		for (QVRDiscrepancyNatureEnum entry : QVRDiscrepancyNatureEnum.values()) {
			if (entry.getType().equalsIgnoreCase(type)) return entry;
		}
		throw new MediatorException(ResourceLocalizer.loadStringFormat("QVRDiscrepancyNatureEnum.EInvalidValue", type), MediatorException.ErrorSectionEnum.Normalizer);
    }
	
}
