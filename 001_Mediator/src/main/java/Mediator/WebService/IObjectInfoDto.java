package Mediator.WebService;

import java.util.Date;

/**
 * Read-only source for ObjectDto(IObjectInfoDto), which copies its id, object and parent ids,
 * sender, receiver and creation date.
 */
public interface IObjectInfoDto
{
    Date getCreatedDate();
    String getRawSender();
    String getRawReceiver();
    String getRawType();
    String getId();
    Integer getObjectID();
    Integer getParentID();
    String getSender();
    String getReceiver();
}
