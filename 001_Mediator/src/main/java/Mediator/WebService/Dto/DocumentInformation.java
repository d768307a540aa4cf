/*
 * Document number and date plus a message type. The copy constructor accepts null and then leaves
 * number and date null. It does not carry over the type, so a copy has a null type until setType
 * is called. toString prints type, number and date.
 */
package Mediator.WebService.Dto;

import Mediator.Date.DateUtils;
import Mediator.WebService.Enum.MessageTypeEnum;

import java.util.Date;

/**
 * Сведения о документе
 */
public class DocumentInformation extends CustomDocumentInformation
{

    private MessageTypeEnum type;
    private static final long serialVersionUID = -7929765299778449026L;

    /**
     * Конструктор по умолчанию
     */
    public DocumentInformation()
    {
    }

    /**
     * Конструктор копирования
     */
    public DocumentInformation(DocumentInformation document)
    {
        // The date goes through the inherited setDate, so the same DateUtils.clone path applies as
        // for a direct setDate.
        super((document == null) ? null : document.getNumber(), (document == null) ? null : document.getDate());
    }

    /**
     * Конструктор
     */
    public DocumentInformation(String number, Date date)
    {
        super(number, date);
    }

    /**
     * Конструктор
     */
    public DocumentInformation(String number, Date date, MessageTypeEnum type)
    {
        this(number, date);
        this.type = type;

    }

    /**
     * Тип документа
     */
    public MessageTypeEnum getType()
    {
        return type;
    }

    public void setType(MessageTypeEnum type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        return String.format("%s %s %s", type, number, DateUtils.getGUIDate(date));
    }
}
