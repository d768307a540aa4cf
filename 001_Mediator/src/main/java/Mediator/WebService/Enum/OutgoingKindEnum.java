/*
 * Maps outgoing kinds to integer IDs and back.
 */
package Mediator.WebService.Enum;

public enum OutgoingKindEnum {
    NotChange(-1),
    Denormalized(1),
    Normalized(2),
    Main(3);

    private Integer id;

    OutgoingKindEnum(Integer id){
        this.id = id;
    }

    public Integer getID() {
        return this.id;
    }

    /**
     * Compares with equals, so boxed values match by number; e.g. 2 gives Normalized, while 0 or
     * null gives null.
     */
    public static OutgoingKindEnum getById(Integer id){
        if (id == null) return null;

        for (OutgoingKindEnum element : OutgoingKindEnum.values()) {
            if (element.getID().equals(id)) return element;
        }
        return null;
    }

}
