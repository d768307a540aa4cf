/*
 * Lists three-letter free-text qualifier codes, each spelled the same as its constant name.
 * getByType matches ignoring case and returns null only for null. Anything else throws a
 * Normalizer MediatorException built from FTXEnum.EInvalidValue, so "zzz" resolves to ZZZ while an
 * empty string throws.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public enum FTXEnum {
    ZZZ("ZZZ"),
    AAB("AAB"),
    ABU("ABU"),
    ADU("ADU"),
    AAO("AAO"),
    ACX("ACX"),
    ADW("ADW"),
    AAA("AAA"),
    COI("COI"),
    AAR("AAR");

    private String type;

    FTXEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public static FTXEnum getByType(String value) throws Exception {
        if (value == null) {
            return null;
        }
        for (FTXEnum element : FTXEnum.values()) {
            if (element.getType().equalsIgnoreCase(value)) {
                return element;
            }
        }
        throw new MediatorException(ResourceLocalizer.loadStringFormat("FTXEnum.EInvalidValue", value),
                MediatorException.ErrorSectionEnum.Normalizer);
    }
}
