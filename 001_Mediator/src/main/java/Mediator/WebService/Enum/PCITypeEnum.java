/*
 * Holds a single constant, SerialShippingContainerCode, whose code is 33E, with a lookup that
 * ignores case.
 */
package Mediator.WebService.Enum;

public enum PCITypeEnum {
    SerialShippingContainerCode("33E");

    private String type;

    PCITypeEnum(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Only "33E", in any case, matches; anything else, including null, gives null.
     */
    public static PCITypeEnum getByType (String type){
        if (type == null) return null;

        for (PCITypeEnum element : PCITypeEnum.values()){
            if (element.getType() != null && element.getType().equalsIgnoreCase(type)) return element;
        }
        return null;
    }
}
