/*
 * Shipping methods with titles read from localized resources at class initialization. The finders
 * resolve a constant from its name or title, or give the title of a constant.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

 
public enum ShippingTypeEnum implements ITitleableEnum {
	Post(ResourceLocalizer.loadString("ShippingTypeEnum.Post")),
	EDO(ResourceLocalizer.loadString("ShippingTypeEnum.EDO")),
	FreeOnTruck(ResourceLocalizer.loadString("ShippingTypeEnum.FreeOnTruck"));

	ShippingTypeEnum(String title) {
		this.title=title;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title=title;
	}
	private String title;
	
	/**
	 * Compares against name() case-insensitively, so "edo" finds EDO; null or no match returns
	 * null.
	 */
	public static ShippingTypeEnum findByValue(String name){
		if (name==null) return null;
		for (ShippingTypeEnum en : ShippingTypeEnum.values()) {
			if (en.name().equalsIgnoreCase(name)) return en;
		}
		return null;
	}  				

	public static ShippingTypeEnum findByTitle(String title){
		if (title==null) return null;
		for (ShippingTypeEnum enr : ShippingTypeEnum.values()) {
			if (enr.getTitle().equalsIgnoreCase(title)) return enr;
		}
		return null;
	}  					

	/**
	 * Returns the title of the given constant, or null for null input.
	 */
	public static String findByEnum(ShippingTypeEnum value){
		if (value==null) return null;
		for (ShippingTypeEnum en : ShippingTypeEnum.values()) {
			if (en.equals(value)) return en.getTitle();
		}
		return null;
	}  					
	
  }
