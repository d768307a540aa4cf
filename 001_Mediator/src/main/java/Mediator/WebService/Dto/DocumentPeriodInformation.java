package Mediator.WebService.Dto;

import Mediator.Date.DateUtils;

import java.util.Date;

/**
 * Adds an end date to a document's number and start date.
 */
public class DocumentPeriodInformation extends CustomDocumentInformation
{

    private static final long serialVersionUID = 2080904645293734032L;
    public Date end;

    public DocumentPeriodInformation()
    {
    }

    public DocumentPeriodInformation(DocumentPeriodInformation document)
    {
        // document must not be null; it is dereferenced directly.
        super(document.getNumber(), document.getDate());
        // Date.clone gives the copy its own end instance.
        this.end = document.end == null ? null : (Date)document.end.clone();
    }

    public DocumentPeriodInformation(String number, Date date)
    {
        super(number, date);
    }

    public void setEndDate(Date value)
    {
        this.end = DateUtils.clone(value);
    }

    public Date getEndDate()
    {
        return end;
    }
}
