package Mediator.WebService.Dto;

import Mediator.Date.DateUtils;
import Mediator.Utils.MessageCounter;
import Mediator.WebService.Enum.MessageTypeEnum;
import Mediator.WebService.IObjectInfoDto;

import java.util.Date;

/**
 * Base for message DTOs with object and parent ids, sender, receiver, creation date, date and
 * number. getUniqID is overridden, so markers "-1" and "-2" turn into values from MessageCounter
 * instead of a GUID.
 */
public abstract class ObjectDto extends BasicDto
{
    private static final long serialVersionUID = 5270957664708087693L;

    protected Date createdDate;

    protected Integer objectID;

    protected Integer parentID;

    protected String receiver;

    protected String sender;

    private Date date;

    private String number;

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = DateUtils.clone(date);
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public ObjectDto()
    {
    }

    public ObjectDto(String id)
    {
        super(id);
    }

    public ObjectDto(IObjectInfoDto info)
    {
        // The id is resolved in the BasicDto constructor before the fields below are set;
        // getUniqID uses no ObjectDto state, so this order works.
        super(info.getId());
        objectID = info.getObjectID();
        parentID = info.getParentID();
        sender = info.getSender();
        receiver = info.getReceiver();
        createdDate = info.getCreatedDate();
    }

    @Override
    public void assignObject(BasicDto sourceDto)
        throws Exception
    {
        super.assignObject(sourceDto);
        // Date fields are assigned directly here, not through DateUtils.clone as in the setters,
        // so source and target share the same Date objects.
        if (sourceDto instanceof ObjectDto)
        {
            ObjectDto source = (ObjectDto)sourceDto;
            objectID = source.objectID;
            parentID = source.parentID;
            sender = source.sender;
            receiver = source.receiver;
            createdDate = source.createdDate;
            date = source.date;
            number = source.number;
        }
    }

    public Date getCreatedDate()
    {
        return createdDate;
    }

    public Integer getObjectID()
    {
        return objectID;
    }

    public Integer getParentID()
    {
        return parentID;
    }

    public String getReceiver()
    {
        return receiver;
    }

    public String getSender()
    {
        return sender;
    }

    public abstract MessageTypeEnum getType();

    public void setCreatedDate(Date createdDate)
    {
        this.createdDate = DateUtils.clone(createdDate);
    }

    public void setObjectID(Integer objectID)
    {
        this.objectID = objectID;
    }

    public void setParentID(Integer parentID)
    {
        this.parentID = parentID;
    }

    public void setReceiver(String receiver)
    {
        this.receiver = receiver;
    }

    public void setSender(String sender)
    {
        this.sender = sender;
    }

    @Override
    protected String getUniqID()
    {
        return MessageCounter.getInstance().getValue();
    }

    @Override
    public String getDisplayName()
    {
        return null;
    }
}
