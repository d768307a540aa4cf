/*
 * Carries the metadata of one message record. It holds the sender, receiver, deliverer, delivery
 * point and message type both as raw strings and as resolved integer IDs, plus state, error code,
 * source file and document data. Most fields are public and are read directly or through the
 * IMessageInfo getters. Two constructors fill different subsets of the fields, assign copies
 * everything from another instance, and getClone rebuilds a copy through the long constructor.
 */
package Mediator.WebService.Enum;

import Mediator.Date.DateUtils;
import Mediator.WebService.IMessageInfo;

import java.io.File;
import java.util.Date;

public class SendingMessageInfo implements IMessageInfo {
   
	/**
	 * Record ID. getRecID exposes it as a Long, and getClone carries it over.
	 */
	public Integer ID;
	public String ESBID;
	public String EDIID;
	public String RawType;
	public MessageTypeEnum Type;
	public Integer SenderID;
	public String RawSender;
	public Integer ReceiverID;
	public String RawReceiver;
	public Integer DeliverID;
	public Integer DeliveryPointID;
	/**
	 * Kept private, unlike most IDs; reach it through getBuyerID and setBuyerID.
	 */
	private Integer buyerID;
	public String RawDeliveryPoint;
	public Integer SupplierID;
	public String RawSupplier;
	public String RawDeliver;
	public MessageState State;
	public Integer ErrorCode;
	public File SourceFile;
	public Date FileDate;
	public OutgoingKindEnum OutgoingKind;
	public String BodyFileName;
	public String DocumentNumber;
	/**
	 * Private, copied by assign but not by getClone; accessed via getIdent and setIdent.
	 */
	private String ident;
	public String parentDocumentNumber;
	public Date   parentDocumentDate;
	public String supplier;
	public String deliveryPoint;
	public String buyer;
	public Date   requestedDeliveryDate;
	public Double totalTaxAmount;
	public String documentName;

	public Date   DocumentDate;

	public String getDocumentNumber() {
		return DocumentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		DocumentNumber = documentNumber;
	}

	public Date getDocumentDate() {
		return DocumentDate;
	}

	public void setDocumentDate(Date documentDate) {
		// Stores the result of DateUtils.clone rather than the argument itself. Assigning the
		// public field directly bypasses this step.
		DocumentDate = DateUtils.clone(documentDate);
	}

	public ProcessingObjectTypeEnum ObjectType;

	/**
	 * A null ObjectType gives false, because equals is called on the Status constant.
	 */
	public Boolean isStatus()
	{
		return ProcessingObjectTypeEnum.Status.equals(ObjectType);
	}
	public SendingMessageInfo(){}
	
	/**
	 * Copies every field from src, private ones included, by plain assignment, so Date and File
	 * fields refer to the same objects as in src. src must not be null.
	 */
	public void assign(SendingMessageInfo src) {
		this.ID=src.ID;
		this.ESBID=src.ESBID;
		this.EDIID=src.EDIID;
		this.RawType=src.RawType;
		this.Type=src.Type;
		this.SenderID=src.SenderID;
		this.RawSender=src.RawSender;
		this.ReceiverID=src.ReceiverID;
		this.RawReceiver=src.RawReceiver;
		this.DeliverID=src.DeliverID;
		this.DeliveryPointID=src.DeliveryPointID;	
		this.State=src.State;
		this.ErrorCode=src.ErrorCode;
		this.SourceFile=src.SourceFile;
		this.FileDate=src.FileDate;
		this.OutgoingKind=src.OutgoingKind;
		this.BodyFileName=src.BodyFileName;
		this.DocumentNumber=src.DocumentNumber;
		this.DocumentDate=src.DocumentDate;
		this.RawDeliver=src.RawDeliver;
		this.ObjectType=src.ObjectType; 
		this.SupplierID=src.SupplierID;
		this.RawDeliveryPoint=src.RawDeliveryPoint;
		this.RawSupplier=src.RawSupplier;
		this.buyerID=src.buyerID;
		this.parentDocumentNumber=src.parentDocumentNumber;
		this.parentDocumentDate=src.parentDocumentDate;
		this.supplier=src.supplier;
		this.deliveryPoint=src.deliveryPoint;
		this.buyer=src.buyer;
		this.requestedDeliveryDate=src.requestedDeliveryDate;
		this.documentName=src.documentName;
		this.totalTaxAmount=src.totalTaxAmount;
		this.ident = src.ident;
	}    
	
	
		/**
		 * Fills only the listed fields. ESBID, SourceFile, OutgoingKind, BodyFileName,
		 * RawDeliveryPoint, RawSupplier, ident and the parent, supplier, delivery-point, buyer,
		 * requested-date, tax and name fields stay null. Both dates pass through DateUtils.clone.
		 */
		public SendingMessageInfo(final String ediid, 
			final String rawSender,
			final String rawReceiver, 
			final String rawType,
			final Integer errorCode,
			final MessageState state,
			final Integer id,
			final Date fileDate,
			final MessageTypeEnum type, 
			final Integer senderId, 
			final Integer receiverId,
			final Integer deliverId, 
            final String documentNumber, 
            final Date documentDate,
            final String rawDeliver,
            final ProcessingObjectTypeEnum objectType, 
            final Integer deliveryPointID, 
            final Integer SupplierID,
            final Integer buyerId)
	{
		EDIID=ediid;
		RawSender=rawSender;
		RawReceiver=rawReceiver;
		RawType=rawType;
		ErrorCode=errorCode;
		State=state;
		ID=id;
		FileDate= DateUtils.clone(fileDate);
		Type=type;
		SenderID=senderId;
		ReceiverID=receiverId;
		DeliverID=deliverId;
		DeliveryPointID=deliveryPointID;
		DocumentDate= DateUtils.clone(documentDate);
		DocumentNumber=documentNumber; 
		RawDeliver= rawDeliver;
		ObjectType=objectType;
		this.SupplierID = SupplierID;
		this.buyerID = buyerId;
	}
	
	/**
	 * Sets only the file date, the raw sender, receiver and type, and EDIID, leaving every
	 * resolved ID and every document field null.
	 */
	public SendingMessageInfo(Date fileDate,String rawSender,String rawReceiver, String rowType,String eDIID){
		FileDate=DateUtils.clone(fileDate);
		RawSender=rawSender;
		RawReceiver=rawReceiver;
		RawType=rowType;
		EDIID=eDIID;
	}	
	
	/**
	 * True only once both the sender and receiver IDs are set; the deliverer and delivery point
	 * are not checked.
	 */
	public Boolean getHasPartiesIDs(){
		return SenderID!=null && ReceiverID!=null;
	}

	@Override
    public String getEDIID() {
	    return EDIID;
    }

	public Integer getID(){
		return ID;
	}
	public Integer getSenderID(){
		return SenderID;
	}
	
	public Integer getReceiverID(){
		return ReceiverID;
	}
	
	public Integer getDeliverID(){
		return DeliverID;
	}
	
	public Integer getDeliveryPointID(){
		return DeliveryPointID;
	}
	

	@Override
	public Date getFileDate(){
		return FileDate;
	}

	public MessageTypeEnum getType(){
		return Type;
	}
	
	public Integer getBuyerID() { return buyerID; }
	public void setBuyerID(Integer buyerID) {this.buyerID = buyerID;}
	
	public String getParentDocumentNumber() {return parentDocumentNumber;}
	public Date getParentDocumentDate() {return parentDocumentDate;}
	public String getSupplier() {return supplier;}
	public String getDeliveryPoint() {return deliveryPoint;}
	public String getBuyer() {return buyer;}
	public Date getRequestedDeliveryDate() {return requestedDeliveryDate;}
	public Double getTotalTaxAmount() { return totalTaxAmount; }
	public String getDocumentName() { return documentName; }


		public String getIdent(){
		return ident;
	}

	public void setIdent(String ident){
		this.ident=ident;
	}
	
	@Override
    public String getESBID() {
	    return ESBID;
    }

	@Override
    public void setESBID(String value) {
	    ESBID = value;
    }
	
	@Override
    public OutgoingKindEnum getOutgoingKind() {
	    return OutgoingKind;
    }

	@Override
    public Integer getErrorCode() {
	    return ErrorCode;
    }

	@Override
    public MessageState getState() {
	    return State;
    }

	@Override
    public String getRawSender() {
	    return RawSender;
    }

	@Override
    public String getRawReceiver() {
	    return RawReceiver;
    }

	@Override
    public String getRawType() {
	    return RawType;
    }
	
	@Override
	public Long getRecID() {
		// Widens ID to Long. ID must be set, since the Integer is unboxed.
		return Long.valueOf(ID.intValue());
	}

	/**
	 * Goes through the long constructor, so the copy lacks ESBID, ident and every other field that
	 * constructor does not take, and its dates pass through DateUtils.clone. Call assign when all
	 * fields must carry over.
	 */
	public SendingMessageInfo getClone() {
	    return new SendingMessageInfo(EDIID, RawSender, RawReceiver, RawType, ErrorCode, State, ID, FileDate, Type, SenderID,
	    		ReceiverID, DeliverID, DocumentNumber, DocumentDate, RawDeliver, ObjectType, DeliveryPointID, SupplierID, buyerID);
	}
}
