/*
 * Maps quantity kinds to numeric code strings and back. getByType rejects unknown codes with a
 * MediatorException, while findByType, which it delegates to, answers null instead.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.Utils.StringUtils;

public enum QTYTypeEnum {
	Cumulative("3"),
	Despatch("12"),
	Ordered("21"),
	Delivered("46"),
	Invoiced("47"),
	Received("48"),
	MinOrdered("53"),
	MaxOrdered("54"),
	NumberOfConsumerUnits("59"),
	Returned("61"),
	Committed("66"),
	ToBeDelivered("113"),
	Damaged("124"),
	DeliveredQuantity("131"),
	Actual("145"),
	Sales("153"),
	ReceivedAndAccepted("194"),
	Correct("427");
	
	private QTYTypeEnum(String type) {
		this.type = type;
	}

	
	public String getType() {
		return type;
	}
	private String type;
	
	/**
	 * Returns null when the text has no value per StringUtils.hasValue. A code such as "46" gives
	 * Delivered, and an unmatched code throws in the Normalizer error section.
	 */
	public static QTYTypeEnum getByType(String type) throws Exception {
		if (!StringUtils.hasValue(type)) return null;
		QTYTypeEnum result = findByType(type);
		if (result==null)
			throw new MediatorException(ResourceLocalizer.loadStringFormat("QTYTypeEnum.EInvalidValue", type), MediatorException.ErrorSectionEnum.Normalizer);
		return result;
    }


	public static QTYTypeEnum findByType(String type) {
		if (!StringUtils.hasValue(type)) return null;
		for (QTYTypeEnum entry : QTYTypeEnum.values()) {
			if (entry.getType().equalsIgnoreCase(type)) return entry;
		}
		return null;
	}
}
