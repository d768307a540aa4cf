/*
 * Holds a single code, EAN with text "9", and resolves code text to it. getByType returns null for
 * null, EAN for "9" in any case, and throws a MediatorException in the Normalizer section for any
 * other text, so accepting a new code means adding a constant.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.MediatorException.ErrorSectionEnum;

public enum CDIE3055Enum {
    EAN("9");

    private String type;

    private CDIE3055Enum( String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public static CDIE3055Enum getByType(String value) throws Exception {
        if (value == null)
            return null;
        for (CDIE3055Enum element : CDIE3055Enum.values())
            if (element.getType().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("CDIE3055Enum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }
}
