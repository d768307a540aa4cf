/*
 * Maps VAT rates between a numeric percentage, a title and a type code, with VATNONE standing for
 * no rate. Lookups starting with find return null when nothing matches, getByTitle throws, and
 * getByType and getByDouble fall back to VATNONE.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.Utils.MathUtils;
import Mediator.Utils.StringUtils;

import java.text.ParseException;

public enum VATpercentageEnum {
	VATNONE		(null,			"", "VNONE"),
	VAT0		(Double.valueOf(0.0),	"0", "V0"),
	VAT10		(Double.valueOf(10.0),	"10", "V10"),
	VAT18		(Double.valueOf(18.0),	"18", "V18");
	public static final String TAX="7";
	
	private VATpercentageEnum(Double value, String title, String type) {
		this.value=value;
		this.title=title;
		setType(type);
	}

	public Double getValue() {
		return this.value;
	}

	public String getTitle() {
		return this.title;
	}
		
    private Double value;
    private String title;
    private String type;

	
    public static VATpercentageEnum getByTitle(String title) throws Exception {
    	if (title==null) return null;
    	for (VATpercentageEnum entry : VATpercentageEnum.values()) 
      		if (entry.getTitle().equalsIgnoreCase(title)) return entry;
       	throw new MediatorException(ResourceLocalizer.loadStringFormat("VATpercentageEnum.EInvalidValue", title), MediatorException.ErrorSectionEnum.Normalizer);
    }

    /**
     * Parses the text with MathUtils.parseDouble and compares with Double.equals, so "10" gives
     * VAT10. VATNONE never matches, because its value is null.
     */
    public static VATpercentageEnum findByValue(String value) throws ParseException {
    	if (StringUtils.isEmptyOrNull((value))) return null;
    	for (VATpercentageEnum entry : VATpercentageEnum.values()) 
      		if (MathUtils.parseDouble(value).equals(entry.getValue())) return entry;
    	return null;
    }

    /**
     * Double.equals compares exact values, so -0.0 does not find VAT0 and 10.0000001 finds
     * nothing.
     */
    public static VATpercentageEnum findByValue(Double value) {
    	if (value==null) return null;
    	for (VATpercentageEnum entry : VATpercentageEnum.values()) 
      		if (value.equals(entry.getValue())) return entry;
    	return null;
    }
    
    public static VATpercentageEnum getByType(String type) {
    	if (type==null) return VATNONE;
    	for (VATpercentageEnum entry : VATpercentageEnum.values()) 
      		if (entry.getType().equalsIgnoreCase(type)) return entry;
    	return VATNONE;
    }

    /**
     * Skips VATNONE's null value, so null or an unmatched rate still gives VATNONE.
     */
    public static VATpercentageEnum getByDouble(Double value) {
    	if (value==null) return VATNONE;
    	for (VATpercentageEnum entry : VATpercentageEnum.values()) 
      		if (entry.getValue()!=null && entry.getValue().equals(value)) return entry;
    	return VATNONE;
    }

     public String getType() {
		return type;
	}

	/**
	 * Enum constants are shared, so setting a new type here changes what getByType matches for
	 * every caller.
	 */
	public void setType(String type) {
		this.type = type;
	}


}
