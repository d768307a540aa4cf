/*
 * Defines the user privileges, each with a fixed numeric id from 1 to 7 and a localized title read
 * once at class initialisation. Static helpers convert between constant, id, title and constant
 * name by scanning values(). They return null when the input is null or nothing matches, and
 * toString joins titles for display.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.Utils.DelimitedStringBuffer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum PrivilegeEnum implements ITitleableEnum {

    Administration(1,ResourceLocalizer.loadString("PrivilegeEnum.Administration")),
    ManageOrganization(2,ResourceLocalizer.loadString("PrivilegeEnum.ManageOrganization")),
    BillingMaster(3,ResourceLocalizer.loadString("PrivilegeEnum.BillingMaster")),
    ProjectManager(4,ResourceLocalizer.loadString("PrivilegeEnum.ProjectManager")),
    Merchandiser(5,ResourceLocalizer.loadString("PrivilegeEnum.Merchandiser")),
    ConnectionCustomizer(6,ResourceLocalizer.loadString("PrivilegeEnum.ConnectionCustomizer")),
    ReadOnly(7,ResourceLocalizer.loadString("PrivilegeEnum.ReadOnly")),
    ;

    private String title;

    /**
     * Stable numeric key used by getById and getByEnum; it is boxed, so comparisons use equals
     * rather than ==.
     */
    private Integer id;

    private PrivilegeEnum(Integer id, String title) {
        this.id=id;
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public Integer getID() { return this.id; }

    /**
     * A null id, or one outside 1..7, returns null because Integer.equals matches no constant.
     */
    public static PrivilegeEnum getById(Integer id){
        for (PrivilegeEnum element: PrivilegeEnum.values())
            if (element.id.equals(id)) return element;
        return null;
    }

    /**
     * Joins titles with ", " in argument order. For example, (Administration, ReadOnly) gives the
     * Administration title, a comma and a space, then the ReadOnly title.
     */
    public static String toString(PrivilegeEnum... values){
        DelimitedStringBuffer sb = new DelimitedStringBuffer(", ");
        for (PrivilegeEnum value:values)
            sb.append(value.getTitle());
        return sb.toString();
    }

    public static Integer getByEnum(PrivilegeEnum value){
        if (value==null) return null;
        for (PrivilegeEnum element:PrivilegeEnum.values())
            if (element.equals(value))
                return element.id;
        return null;
    }

    /**
     * Case-insensitive match on the localized title, so the result depends on the resource strings
     * that were active when the class initialised.
     */
    public static PrivilegeEnum getByString(String value){
        if (value==null) return null;
        for (PrivilegeEnum element:PrivilegeEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        return null;
    }

    public static  PrivilegeEnum getByName(String value){
        if (value==null) return null;
        for (PrivilegeEnum element:PrivilegeEnum.values())
            if (element.name().equalsIgnoreCase(value))
                return element;
        return null;
    }

    public static String getTitleByEnum(PrivilegeEnum value){
        if (value==null) return null;
        for (PrivilegeEnum element:PrivilegeEnum.values())
            if (element.equals(value))
                return element.getTitle();
        return null;
    }
}
