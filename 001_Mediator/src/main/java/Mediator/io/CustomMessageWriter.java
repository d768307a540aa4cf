/*
 * Builds an XML message file from sending-message details. save creates a root element named by
 * getHeader, lets internalSaveToFile add child tags, then writes the tree to fileName. Subclasses
 * override getHeader and may extend internalSaveToFile, calling super to keep the shared tags.
 */
package Mediator.io;

import Mediator.MessageConst;
import Mediator.Utils.XmlUtils;
import Mediator.WebService.Enum.SendingMessageInfo;

import org.w3c.dom.Element;

public class CustomMessageWriter {

    protected SendingMessageInfo messageInfo;
    protected String fileName;
    protected String receiver;

    public CustomMessageWriter(SendingMessageInfo messageInfo, String fileName, String receiver) {
        this.messageInfo = messageInfo;
        this.fileName = fileName;
        this.receiver = receiver;
    }

    protected void internalSaveToFile(Element root) throws Exception {
        // The original file name comes from the main structured file registered under the
        // message's EDIID.
        String originalFileName = StructuredFile.structuredFileFromMainID(messageInfo.EDIID, MessageConst.MessageType.Main).getSourceFileName();
        XmlUtils.saveTagValue(root, "OriginalFileName", originalFileName);
        XmlUtils.saveTagValue(root, "Receiver", receiver);
        XmlUtils.saveTagValue(root, "Sender", messageInfo.RawSender);
        XmlUtils.saveTagValue(root, "MessageType", messageInfo.Type.getEDIType());

    }

    protected String getHeader() {
        return null;
    }

    /**
     * Tags are added only after the root exists, and the file is written once all of them are in
     * place.
     */
    public void save() throws Exception {
        Element root = XmlUtils.createRootNode(getHeader());
        internalSaveToFile(root);
        XmlUtils.saveToFile(root, fileName);
    }
}
