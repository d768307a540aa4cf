/*
 * Names the provider formats known to the mediator, with a lookup by name.
 */
package Mediator.WebService.Enum;

import Mediator.Utils.StringUtils;

public enum ProviderTypeEnum {
    EANCOM,
    eXite,
    ECOD,
    FARMA,
    FNS,
    UNEDIFACT,
    EdenCenter,
    EDISOFT,
    KONTUR,
    SUPERMAG;

    /**
     * Blank input by StringUtils.isRealyEmpty gives null; otherwise it matches the constant name
     * ignoring case, e.g. "exite" gives eXite.
     */
    public static ProviderTypeEnum getByString(String name) {
        if (StringUtils.isRealyEmpty(name)) return null;

        for (ProviderTypeEnum element : ProviderTypeEnum.values()){
            if (element.name().equalsIgnoreCase(name)) return element;
        }
        return null;
    }
}
