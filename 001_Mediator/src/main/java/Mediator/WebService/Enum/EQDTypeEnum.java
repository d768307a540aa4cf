/*
 * Maps the single code "TE" to Tackles. getByType compares ignoring case and returns null for null
 * or any other value: "te" resolves, while "XX" gives null.
 */
package Mediator.WebService.Enum;

public enum EQDTypeEnum {
    Tackles("TE");

    private String type;

    EQDTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    @SuppressWarnings("ConstantConditions")
    public static EQDTypeEnum getByType(String value) throws Exception {
        if (value == null) {
            return null;
        }
        for (EQDTypeEnum element : EQDTypeEnum.values()) {
            if (element.getType().equalsIgnoreCase(value)) {
                return element;
            }
        }
        return null;
    }
}
