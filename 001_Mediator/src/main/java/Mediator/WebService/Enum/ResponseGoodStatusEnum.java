/*
 * Response statuses for goods, each carrying a numeric code string and a localized title. Three
 * finders map a code, a title or a constant back to a constant.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

public enum ResponseGoodStatusEnum implements ITitleableEnum {
    Change("3"),
	Accept("5"),
	NotAccept("7");

	ResponseGoodStatusEnum(String value) {
	    	this.value=value;
	    	// The resource key is built from the code, not the name, for example
	    	// ResponseGoodStatusEnum.5 for Accept.
	    	this.title = ResourceLocalizer.loadString("ResponseGoodStatusEnum." + value);
	        }
	 
	public String getTitle() {
			return title;
	        }
	
	public String getValue() {
			return value;
	    }


	private String title;
	private String value;
	
	public static ResponseGoodStatusEnum findByValue(String value){
		if (value==null) return null;
		for (ResponseGoodStatusEnum enr : ResponseGoodStatusEnum.values()) {
			if (enr.getValue().equalsIgnoreCase(value)) return enr;
		}
		return null;
	}  				

	/**
	 * Matches against the loaded localized text, so the result depends on the active resources.
	 */
	public static ResponseGoodStatusEnum findByTitle(String title){
		if (title==null) return null;
		for (ResponseGoodStatusEnum enr : ResponseGoodStatusEnum.values()) {
			if (enr.getTitle().equalsIgnoreCase(title)) return enr;
		}
		return null;
	}  					

	public static ResponseGoodStatusEnum findByEnum(ResponseGoodStatusEnum value){
		if (value==null) return null;
		for (ResponseGoodStatusEnum en : ResponseGoodStatusEnum.values()) {
			if (en.equals(value)) return en;
		}
		return null;
	}  					
	
  }
