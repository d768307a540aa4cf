/*
 * Holds a message type with an integer ID and two flags, set once in the constructor and read back
 * through getters.
 */
package Mediator.WebService.Enum;

public class MessageTypeMetaInfo {

    private MessageTypeEnum type;
    private Integer ID;
    private Boolean isEDI;
    private Boolean needTransfer;

    public MessageTypeEnum getType() {
        return type;
    }

    public Integer getID() {
        return ID;
    }

    public Boolean getIsEDI() {
        return isEDI;
    }

    public Boolean getNeedTransfer() {
        return needTransfer;
    }

    /**
     * Stores the arguments as given, without null checks.
     */
    public MessageTypeMetaInfo (MessageTypeEnum type, Integer ID, Boolean isEDI, Boolean needTransfer){
        this.type = type;
        this.ID = ID;
        this.isEDI = isEDI;
        this.needTransfer = needTransfer;
    }


}
