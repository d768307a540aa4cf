/*
 * The two rule directions, In and Out, with the codes 1 and 2 and localized titles loaded from
 * "AdmRuleDirectionEnum.In" and "AdmRuleDirectionEnum.Out". The static helpers convert among code,
 * constant and title. Each one returns null for null input or for a value with no match.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum AdmRuleDirectionEnum implements ITitleableEnum {
	In,
	
	Out;

	private String title;

	AdmRuleDirectionEnum() {
		title = ResourceLocalizer.loadString(AdmRuleDirectionEnum.class.getSimpleName() + "." + name());
	}

	@Override
	public String getTitle() {
		return title;
	}
	
	/**
	 * Only 1 and 2 map to a constant; 0, 3 or any other code returns null.
	 */
	public static AdmRuleDirectionEnum getByInt(Integer value) {
		if (value == null) {
			return null;
		}
		switch (value) {
			case 1:
				return In;
			case 2:
				return Out;
			default:
				return null;
		}
	}
	
	public static Integer getByEnum(AdmRuleDirectionEnum value) {
		if (value == null) {
			return null;
		}
		switch (value) {
			case In:
				return 1;
			case Out:
				return 2;
			default:
				return null;
		}
	}
	
	/**
	 * Compares against the localized titles ignoring case; if they load as equal strings, In is
	 * returned because it is declared first.
	 */
	public static AdmRuleDirectionEnum getByTitle(String value) {
		if (value == null) {
			return null;
		}
		for (AdmRuleDirectionEnum element : AdmRuleDirectionEnum.values()) {
			if (element.getTitle().equalsIgnoreCase(value)) {
				return element;
			}
		}
		return null;
	}
	
	public static String getTitleByEnum(AdmRuleDirectionEnum value) {
		if (value == null) {
			return null;
		}
		for (AdmRuleDirectionEnum element : AdmRuleDirectionEnum.values()) {
			if (element.equals(value)) {
				return element.getTitle();
			}
		}
		return null;
	}	
}
