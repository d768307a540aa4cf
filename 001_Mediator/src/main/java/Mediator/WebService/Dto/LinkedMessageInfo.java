package Mediator.WebService.Dto;

import Mediator.WebService.Enum.MessageState;
import Mediator.WebService.Enum.MessageTypeEnum;

import java.io.Serializable;

/**
 * Serializable record of a linked message's type, ID and state. All three are set once in the
 * constructor; no setters exist.
 */
public class LinkedMessageInfo implements Serializable
{

    private static final long serialVersionUID = 4990590756010446890L;
    private MessageTypeEnum type;
    private String ID;
    private MessageState state;

    public MessageTypeEnum getType()
    {
        return type;
    }

    public MessageState getState()
    {
        return state;
    }

    public String getID()
    {
        return ID;
    }

    public LinkedMessageInfo(MessageTypeEnum type, String ID, MessageState state)
    {
        super();
        this.type = type;
        this.ID = ID;
        this.state = state;
    }

}
