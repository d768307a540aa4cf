/*
 * Resolves two-letter communication codes to constants, for example "TE" to Phone, and "ex" to
 * MOBILENUMBER because matching ignores case. getByType returns null for null input, and any other
 * unknown code raises a MediatorException in the Normalizer section.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.MediatorException.ErrorSectionEnum;

public enum COMEnum {
    EMail("EM"),
    Phone("TE"),
    Fax("FX"),
    WWW("AH"),
    MOBILENUMBER("EX"),
    ADDITIONALNUMBER("AN");

    private String type;

    private COMEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public static COMEnum getByType(String value) throws Exception {
        if (value == null)
            return null;
        for (COMEnum element : COMEnum.values())
            if (element.getType().equalsIgnoreCase(value))
                return element;
        throw new MediatorException(ResourceLocalizer.loadStringFormat("COMEnum.EInvalidValue", value), ErrorSectionEnum.Normalizer);
    }
}
