/*
 * Writes an Error XML file holding the shared message tags plus a Log tag with the error text.
 */
package Mediator.io;

import Mediator.Utils.XmlUtils;
import Mediator.WebService.Enum.SendingMessageInfo;

import org.w3c.dom.Element;

public class ErrorMessageWriter extends CustomMessageWriter{

    private String errorMessage;

    public ErrorMessageWriter(SendingMessageInfo messageInfo, String fileName, String receiver,String errorMessage) {
        super(messageInfo, fileName, receiver);
        this.errorMessage = errorMessage;
    }

    @Override
    protected String getHeader() {
        return "Error";
    }

    @Override
    protected void internalSaveToFile(Element root) throws Exception {
        // Calling super keeps the original file name, receiver, sender and message type tags in
        // error files too.
        super.internalSaveToFile(root);
        XmlUtils.saveTagValue(root,"Log",errorMessage);
    }

}
