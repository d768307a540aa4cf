/*
 * Defines folders, each with a numeric id, a name and a localized title loaded at class
 * initialization. The fields are public and non-final, so any code can reassign them on the shared
 * constants, and toString returns whatever the name field currently holds.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

public enum FolderTypeEnum {
    Inbox(1, "Inbox"),
    Outbox(2, "Outbox"),
    Trash(4, "Trash"),
    Template(6, "Template");

    /**
     * Ids are not consecutive (1, 2, 4, 6), so they cannot serve as ordinal indexes.
     */
    public Integer id;
    @SuppressWarnings("unused")
    public String name;
    @SuppressWarnings("unused")
    public String title;

    FolderTypeEnum(Integer id, String name) {
        this.id = id;
        this.name = name;
        this.title = ResourceLocalizer.loadString("FolderTypeEnum." + name);
    }

    public static String getClassName() {
        return FolderTypeEnum.class.getName();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
