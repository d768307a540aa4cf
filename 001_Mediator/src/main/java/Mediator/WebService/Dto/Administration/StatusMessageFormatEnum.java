/*
 * Holds four status message format options, each with a localized title fetched once at class
 * initialisation. getByString turns a title into its constant with a case-insensitive scan, and
 * getByEnum turns a constant into its title. Null input yields null from both, and an unmatched
 * title yields null from getByString.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum StatusMessageFormatEnum implements ITitleableEnum {

    Default(ResourceLocalizer.loadString("StatusMessageFormatEnum.Default")),
    Aperak(ResourceLocalizer.loadString("StatusMessageFormatEnum.Aperak")),
    EXITE(ResourceLocalizer.loadString("StatusMessageFormatEnum.EXITE")),
    SUPERMAG(ResourceLocalizer.loadString("StatusMessageFormatEnum.SUPERMAG"));

    private String title;

    private StatusMessageFormatEnum(String title) {
        this.setTitle(title);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Titles come from resources, so "Aperak" matches only if the loaded title equals it, ignoring
     * case.
     */
    public static StatusMessageFormatEnum getByString(String value) {
        if (value == null)
            return null;
        for (StatusMessageFormatEnum element : StatusMessageFormatEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        return null;
    }

    public static String getByEnum(StatusMessageFormatEnum value) {
        if (value == null)
            return null;
        for (StatusMessageFormatEnum element : StatusMessageFormatEnum.values())
            if (element.equals(value))
                return element.getTitle();
        return null;
    }
}
