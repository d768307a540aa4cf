/*
 * Maps two price codes to constants with localized titles. Unlike the PAC lookups, an unknown code
 * here throws instead of returning null.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public enum PRITypeEnum {
    Price("AAA", ResourceLocalizer.loadStringFormat("PRITypeEnum.AAA")),
    PriceVAT("AAE", ResourceLocalizer.loadStringFormat("PRITypeEnum.AAE"));

    private String type;
    private String title;

    PRITypeEnum(String type, String title){
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    /**
     * Null gives null; e.g. "aae" gives PriceVAT, while "XYZ" throws a MediatorException in the
     * Normalizer section that names the value.
     */
    public static PRITypeEnum getByType (String type) throws Exception {
        if (type == null) return null;

        for (PRITypeEnum element : PRITypeEnum.values()){
            if (element.getType().equalsIgnoreCase(type)) return element;
        }

        throw new MediatorException(ResourceLocalizer.loadStringFormat("PRITypeEnum.EInvalidValue", type), MediatorException.ErrorSectionEnum.Normalizer);
    }

    public String getTitle() {
        return title;
    }
}
