/*
 * Resolves the count codes "1", "2" and "7" to SegmentCount, LineItemCount and TotalGrossWeight.
 * getByType returns null for null input and throws a MediatorException in the Normalizer section
 * for any other unmatched code, for example "3".
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.MediatorException.ErrorSectionEnum;

public enum CNTEnum {
    SegmentCount("1"),
    LineItemCount("2"),
    TotalGrossWeight("7");

    private String type;

    private CNTEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public static CNTEnum getByType(String value) throws Exception {
        if (value == null)
            return null;
        for (CNTEnum element : CNTEnum.values())
            if (element.getType().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("CNTEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }
}
