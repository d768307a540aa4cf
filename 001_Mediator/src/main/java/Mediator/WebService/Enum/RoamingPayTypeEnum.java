/*
 * Two payment directions whose titles come from localized resources when the constants are
 * created. Lookups go from constant name or title to a constant, and from a constant to its title.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

 
public enum RoamingPayTypeEnum implements ITitleableEnum {
	Credit(ResourceLocalizer.loadString("RoamingPayTypeEnum.Credit")),
	Debit(ResourceLocalizer.loadString("RoamingPayTypeEnum.Debit"));

	RoamingPayTypeEnum(String title) {
		this.title=title;
	}
	
	public String getTitle() {
		return title;
	}
	/**
	 * Changing the title affects every holder of this constant, and findByTitle then matches the
	 * new text.
	 */
	public void setTitle(String title) {
		this.title=title;
	}
	private String title;
	
	/**
	 * Matches the constant name, not the title, so "credit" gives Credit.
	 */
	public static RoamingPayTypeEnum findByValue(String name){
		if (name==null) return null;
		for (RoamingPayTypeEnum en : RoamingPayTypeEnum.values()) {
			if (en.name().equalsIgnoreCase(name)) return en;
		}
		return null;
	}  				

	public static RoamingPayTypeEnum findByTitle(String title){
		if (title==null) return null;
		for (RoamingPayTypeEnum enr : RoamingPayTypeEnum.values()) {
			if (enr.getTitle().equalsIgnoreCase(title)) return enr;
		}
		return null;
	}  					

	public static String findByEnum(RoamingPayTypeEnum value){
		if (value==null) return null;
		for (RoamingPayTypeEnum en : RoamingPayTypeEnum.values()) {
			if (en.equals(value)) return en.getTitle();
		}
		return null;
	}  					
	
  }
