/*
 * Message metadata contract, nearly all getters; the ESB id is the only value it lets callers set.
 */
package Mediator.WebService;

import Mediator.WebService.Enum.MessageState;
import Mediator.WebService.Enum.OutgoingKindEnum;

import java.util.Date;

public interface IMessageInfo
{
    String getEDIID();
    Date getFileDate();
    void setESBID(String value);
    String getESBID();
    OutgoingKindEnum getOutgoingKind();
    Integer getErrorCode();
    MessageState getState();
    String getRawSender();
    String getRawReceiver();
    String getRawType();
    Long getRecID();
}
