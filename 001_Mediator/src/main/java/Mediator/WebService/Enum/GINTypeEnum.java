/*
 * Maps measurement kinds to short codes such as "WT", and resolves a code back to its constant
 * ignoring case. getByType returns null for null or unmatched input, and the per-element null
 * check keeps the comparison from failing on a constant without a code.
 */
package Mediator.WebService.Enum;

public enum GINTypeEnum {
    PhysicalDimensions("PD"),
    Density("DEN"),
    Weight("WT"),
    Volume("VOL"),
    Count("CT");
    private String type;

    GINTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public static GINTypeEnum getByType(String value) {
        if (value == null) {
            return null;
        }
        for (GINTypeEnum element : GINTypeEnum.values()) {
            if (element.getType() != null && element.getType().equalsIgnoreCase(value)) {
                return element;
            }
        }
        return null;
    }
}
