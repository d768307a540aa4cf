/*
 * Holds the data of one message-to-file transfer record: its record, message and delivery IDs,
 * source and target file names, a date, sender and receiver UIDs, and EDI type and ID. There are
 * no setters, so values come only from the full constructor. The no-argument constructor leaves
 * every field null.
 */
package Mediator.io;

import Mediator.Date.DateUtils;

import java.util.Date;

public class MessageFTPToFileInfo {
	
	private Integer messageID;
	private Integer recID;
	private String sourceFileName = null;
	private String destFileName = null;
	private Date date;
	private String senderUID;
	private String receiverUID;
	private String EDIType;
	private String EDIID;
	private Integer deliverID;
	
	public MessageFTPToFileInfo(){}

	/**
	 * Parameters do not follow the field order: recID comes before MessageID, and deliverID comes
	 * before the date. The date is stored through DateUtils.clone.
	 */
	public MessageFTPToFileInfo(Integer recID, Integer MessageID, String sourceFileName, String destFileName, Integer deliverID, Date Date, String senderUID, String receiverUID, String EDIType, String EDIID){
		this.messageID = MessageID;		
		this.recID = recID;
		this.sourceFileName = sourceFileName;
		this.destFileName = destFileName;
		this.deliverID = deliverID;
		this.date = DateUtils.clone(Date);
		this.senderUID = senderUID;
		this.receiverUID = receiverUID;
		this.EDIType = EDIType;
		this.EDIID = EDIID;
	}

	public Integer getRecID() {return recID;}
	
	public Integer getMessageID() {return messageID;}

	public String getDestFileName() {return destFileName;}
	
	public String getSourceFileName() {return sourceFileName;}
	
	public Date getDate() {return date;};

	public String getSenderUID() {return senderUID;}

	public String getReceiverUID() {return receiverUID;}

	public String getEDIType() {	return EDIType;	}

	public String getEDIID() {return EDIID;}

	public Integer getDeliverID() {
		return deliverID;
	}

}
