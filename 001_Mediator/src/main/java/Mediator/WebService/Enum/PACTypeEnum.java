/*
 * Maps package type codes to three constants and back, ignoring case.
 */
package Mediator.WebService.Enum;

public enum PACTypeEnum {
    ReturnablePallet("09"),
    Pallet("201"),
    Package("PK");

    private String type;

    PACTypeEnum(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Null or an unknown code gives null; e.g. "pk" gives Package and "201" gives Pallet.
     */
    public static PACTypeEnum getByType (String type){
        if (type == null) return null;

        for (PACTypeEnum element : PACTypeEnum.values()){
            if (element.getType() != null && element.getType().equalsIgnoreCase(type)) return element;
        }
        return null;
    }
}
