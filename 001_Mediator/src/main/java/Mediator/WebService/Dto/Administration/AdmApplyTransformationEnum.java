/*
 * Maps the three transformation-application modes to the integer codes 1, 2 and 3 and to localized
 * titles, in both directions. Each constant loads its title once, at construction, from the
 * resource key made of the class simple name, a dot and the constant name, such as
 * "AdmApplyTransformationEnum.Always". Every lookup returns null for null input or for a value
 * with no match.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum AdmApplyTransformationEnum implements ITitleableEnum {
    Always,

    DocumentFromSite,

    DocumentFromService;

	private String title;

    AdmApplyTransformationEnum() {
		// The title is resolved once per constant when the enum class initializes, so a later
		// change to the resources does not reach a constant that is already loaded.
		title = ResourceLocalizer.loadString(AdmApplyTransformationEnum.class.getSimpleName() + "." + name());
    }

	@Override
	public String getTitle() {
		return title;
	}

    /**
     * Only 1, 2 and 3 map to a constant, so a stored 0 or 4 comes back as null; getByEnum gives
     * the same codes back.
     */
    public static AdmApplyTransformationEnum getByInt(Integer value) {
		if (value == null) {
			return null;
		}
        switch (value) {
            case 1:
                return Always;
            case 2:
                return DocumentFromSite;
            case 3:
                return DocumentFromService;
			default:
				return null;
        }
    }

	public static Integer getByEnum(AdmApplyTransformationEnum value) {
		if (value == null) {
			return null;
		}
		switch (value) {
			case Always:
				return 1;
			case DocumentFromSite:
				return 2;
			case DocumentFromService:
				return 3;
			default:
				return null;
		}
	}

	/**
	 * Compares against the loaded titles ignoring case; if two titles load as equal strings, the
	 * constant declared first wins.
	 */
	public static AdmApplyTransformationEnum getByTitle(String value) {
		if (value == null) {
			return null;
		}
        for (AdmApplyTransformationEnum element : AdmApplyTransformationEnum.values()) {
            if (element.getTitle().equalsIgnoreCase(value)) {
                return element;
            }
        }
		return null;
	}

	public static String getTitleByEnum(AdmApplyTransformationEnum value) {
		if (value == null) {
			return null;
		}
		for (AdmApplyTransformationEnum element : AdmApplyTransformationEnum.values()) {
			if (element.equals(value)) {
				return element.getTitle();
			}
		}
		return null;
	}

}
