/*
 * Three node kinds, AS2, AS3 and AS4, each given a localized title loaded from the key
 * "FTPNodeEnum." plus the constant name. The static helpers look a constant up by title or by
 * constant name, ignoring case, and map a constant back to its title; each returns null when
 * nothing matches.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum FTPNodeEnum implements ITitleableEnum{

	AS2(ResourceLocalizer.loadString(FTPNodeEnum.class.getSimpleName()+"."+"AS2")),

	AS3(ResourceLocalizer.loadString(FTPNodeEnum.class.getSimpleName()+"."+"AS3")),

	AS4(ResourceLocalizer.loadString(FTPNodeEnum.class.getSimpleName()+"."+"AS4"));

	private String title;

	FTPNodeEnum(String title)	{
		this.setTitle(title);
	}

	public String getTitle() {
		return title;
	}

	/**
	 * An enum constant is a single shared instance, so a title changed here affects every caller
	 * and every later getByString lookup.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Matches the localized titles; getByName matches the constant names instead, so "as3"
	 * resolves to AS3 there.
	 */
	public static FTPNodeEnum getByString(String value) {
		if (value == null) {
			return null;
		}
		for (FTPNodeEnum element : FTPNodeEnum.values()) {
			if (element.getTitle().equalsIgnoreCase(value)) {
				return element;
			}
		}
		return null;
	}

	public static FTPNodeEnum getByName(String value) {
		if (value == null) {
			return null;
		}
		for (FTPNodeEnum element : FTPNodeEnum.values()) {
			if (element.name().equalsIgnoreCase(value)) {
				return element;
			}
		}
		return null;
	}

	public static String getByEnum(FTPNodeEnum value) {
		if (value == null) {
			return null;
		}
		for (FTPNodeEnum element : FTPNodeEnum.values()) {
			if (element.equals(value)) {
				return element.getTitle();
			}
		}
		return null;
	}


}
