/*
 * Maps each lock state to a display title loaded from localized resources when the enum class
 * initialises, and converts between constant, constant name and title. The lookups scan values()
 * linearly, compare case-insensitively, and return null for null input or when nothing matches.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum LockedTypeEnum implements ITitleableEnum {
    Allowed(ResourceLocalizer.loadString("LockedTypeEnum.Allowed")),
    LockForDebts(ResourceLocalizer.loadString("LockedTypeEnum.LockForDebts")),
    Locked(ResourceLocalizer.loadString("LockedTypeEnum.Locked"));

    /**
     * Mutable through setTitle and shared by every user of the constant, so changing it also
     * changes what getByString can match.
     */
    private String title;

    private LockedTypeEnum(String title) {
        this.setTitle(title);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static LockedTypeEnum getByString(String value) {
        if (value == null)
            return null;
        for (LockedTypeEnum element : LockedTypeEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        return null;
    }

    /**
     * Matches the Java constant name rather than the title, so "locked" finds Locked whatever the
     * loaded titles are.
     */
    public static LockedTypeEnum getByName(String value) {
        if (value == null)
            return null;
        for (LockedTypeEnum element : LockedTypeEnum.values())
            if (element.name().equalsIgnoreCase(value))
                return element;
        return null;
    }

    public static String getByEnum(LockedTypeEnum value) {
        if (value == null)
            return null;
        for (LockedTypeEnum element : LockedTypeEnum.values())
            if (element.equals(value))
                return element.getTitle();
        return null;
    }
}
