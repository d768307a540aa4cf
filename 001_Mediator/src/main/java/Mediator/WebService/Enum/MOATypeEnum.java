/*
 * Lists monetary amount qualifier codes, each with a title loaded from "MOATypeEnum." plus its
 * code. Its two lookups differ only in how they treat an unknown code: findByType returns null,
 * while getByType wraps it and raises a MediatorException tagged with the Normalizer section.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.Utils.StringUtils;

public enum MOATypeEnum {
	DocumentTotalAmount("9"),
	DutyAmount("55"),
	InvoiceAmount("77"),
	TotalLineItemsAmount("79"),
	OrderTotalAmount("86"),
	LineItemGRPPrice("88"),
	DocumentTotalTaxableAmount("98"),
	TaxAmount("124"),
	LineItemTaxableAmount("125"),
	LineItemTotalAmount("128"),
	UnitPrice("146"),
	LineItemAmount("203"),
	LineItemWholesaleExtra("264"),
	ManufacturPrice("441"),
	PriceWithTax("464"),
	PaybleAmount("139"),
	ReturnablePacAmount("496")
	;

	/**
	 * Blank input is not an error here, because it returns null before the lookup. Only a
	 * non-empty unknown code such as "10" throws.
	 */
	public static MOATypeEnum getByType(String value) throws Exception
	{
		if (!StringUtils.hasValue(value))
			return null;
		MOATypeEnum result = findByType(value);
		if(result == null)
			throw new MediatorException(ResourceLocalizer.loadStringFormat("MOATypeEnum.EInvalidValue",value), MediatorException.ErrorSectionEnum.Normalizer);
		return result;
	}
	
	public static MOATypeEnum findByType(String value)
	{
		if (!StringUtils.hasValue(value))
			return null;
		for(MOATypeEnum element : MOATypeEnum.values()) {
			if (element.getType().equalsIgnoreCase(value))
				return element;
    		}
		return null;
	}

	private String title;
	private String type;

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	MOATypeEnum(String type)
	{
		this.type = type;
		title = ResourceLocalizer.loadStringFormat("MOATypeEnum."+type);
	}
}
