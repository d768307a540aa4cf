/*
 * Maps single-letter description format codes to constants and back, ignoring case.
 */
package Mediator.WebService.Enum;

public enum PACDescriptionFormatCodeEnum {
    FreeFormLongDescription("A"),
    CodeAndText("B"),
    Code("C"),
    FreeFormPriceLookUp("D"),
    FreeFormShortDescription("E"),
    FreeForm("F"),
    Structured("S"),
    SemiStructured("X");

    private String type;

    PACDescriptionFormatCodeEnum(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns null rather than throwing for null or an unlisted letter, e.g. "b" gives CodeAndText
     * and "z" gives null.
     */
    public static PACDescriptionFormatCodeEnum getByType (String type){
        if (type == null) return null;

        for (PACDescriptionFormatCodeEnum element : PACDescriptionFormatCodeEnum.values()){
            if (element.getType() != null && element.getType().equalsIgnoreCase(type)) return element;
        }
        return null;
    }
}
