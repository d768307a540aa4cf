/*
 * Base for a document identified by number and date. The date is stored through DateUtils.clone by
 * setDate. isEmpty is true only when the number has no value and the date is null. The display
 * name joins number and formatted date.
 */
package Mediator.WebService.Dto;

import Mediator.Date.DateUtils;
import Mediator.Utils.StringUtils;

import java.util.Date;

public abstract class CustomDocumentInformation extends BasicDto
{

    private static final long serialVersionUID = -5708695651604421876L;

    public String number;
    public Date date;

    /**
     * super() runs implicitly first, so the object gets a generated id and isNew true.
     */
    public CustomDocumentInformation(String number, Date date)
    {
        this.number = number;
        this.setDate(date);
    }

    public CustomDocumentInformation()
    {
    }

    /**
     * Номер документа
     */
    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    /**
     * Пусты ли атрибуты объекта?
     */
    public Boolean isEmpty()
    {
        return (!StringUtils.hasValue(number) && ((date == null)));
    }

    public void setDate(Date value)
    {
        this.date = DateUtils.clone(value);
    }

    public Date getDate()
    {
        return date;
    }

    @Override
    public String getDisplayName()
    {
        return String.format("%s %s", number, DateUtils.getDate(date));
    }
}
