/*
 * Event describing one outbox item: the file or document folder, the receiver and type folder
 * names, and the message type. Listeners turn it into a SignedMessage header or a StructuredFile
 * for further handling.
 */
package Mediator.WebService.Client.Outbox;

import Mediator.MessageConst;
import Mediator.Utils.StringUtils;
import Mediator.WebService.Client.SignedMessage;
import Mediator.io.StructuredFile;

import java.io.File;
import java.util.EventObject;

public class OnOutboxFileProcessEvent extends EventObject{
	
	private static final long serialVersionUID = -3216098464957407686L;

	private File file;
	private String receiverUID;
	private String type;
	private MessageConst.MessageType messageType;
	
	public String getReceiverUID() {
		return receiverUID;
	}
	public String getType() {
		return type;
	}

	public OnOutboxFileProcessEvent(Object source, File file,String receiverUID,String type,MessageConst.MessageType messageType) {
		super(source);
		this.file = file;
		this.receiverUID = receiverUID;
		this.type = type;
		this.messageType = messageType;
	}
	
	public File getFile() {
		return file;
	}

	/**
	 * The receiver folder name is stored as senderName, and the type folder name is stored as the
	 * message type.
	 */
	public SignedMessage getMessage() throws Exception {
		SignedMessage result = new SignedMessage();
		result.sourceFile = file.getName();
		result.senderName = receiverUID;
		result.ediMessgeType = type;	
		return result;
	}
	
	/**
	 * The main ID is the sanitized file name, then "#", then a new GUID, so each call yields a
	 * different ID for the same file.
	 */
	public StructuredFile getStructuredFile() throws Exception {
		return StructuredFile.structuredFileFromMainID(
				StructuredFile.getSafityFilename(file.getName()) + "#" + StringUtils.getNewGUID(),
				messageType);
	}
	

}
