/*
 * Four status message options, All, OnlyConfirm, OnlyError and None, each with a localized title
 * loaded when the enum class initialises. getByString maps a title back to its constant
 * case-insensitively, and getByEnum maps a constant to its title. Both return null for null input,
 * and getByString also returns null for an unknown title.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum StatusMessageEnum implements ITitleableEnum {
    All(ResourceLocalizer.loadString("StatusMessageEnum.All")),
    OnlyConfirm(ResourceLocalizer.loadString("StatusMessageEnum.OnlyConfirm")),
    OnlyError(ResourceLocalizer.loadString("StatusMessageEnum.OnlyError")),
    None(ResourceLocalizer.loadString("StatusMessageEnum.None"));

    /**
     * Changing it through setTitle affects what getByString matches for all callers.
     */
    private String title;

    private StatusMessageEnum(String title) {
        this.setTitle(title);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static StatusMessageEnum getByString(String value) {
        if (value == null)
            return null;
        for (StatusMessageEnum element : StatusMessageEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        return null;
    }

    public static String getByEnum(StatusMessageEnum value) {
        if (value == null)
            return null;
        for (StatusMessageEnum element : StatusMessageEnum.values())
            if (element.equals(value))
                return element.getTitle();
        return null;
    }
}
