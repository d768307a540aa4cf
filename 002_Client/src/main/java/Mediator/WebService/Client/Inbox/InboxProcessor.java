/*
 * Stores an incoming signed message as a file and counts how many were stored. process builds a
 * StructuredFile from the message id. It chooses the error folder when that file's type is Invalid
 * or Error and the inbox folder otherwise, then builds the path from the configured subfolder and
 * filename patterns. It writes the message body there and logs the path and size.
 */
package Mediator.WebService.Client.Inbox;

import Mediator.Logger.MediatorLogger;
import Mediator.MessageConst;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.Settings.Settings;
import Mediator.WebService.Client.SignedMessage;
import Mediator.io.FileUtils;
import Mediator.io.StructuredFile;

import java.io.File;

public class InboxProcessor {

    public void process(SignedMessage message) throws Exception {
        // Parse ESBID to form the destination filename
        StructuredFile destSFile = StructuredFile.structuredFileFromESBID(message.id);
        String currentFolder = destSFile.getType() != MessageConst.MessageType.Invalid && destSFile.getType() != MessageConst.MessageType.Error ? Settings.instance().getInboxFolder() : Settings.instance().getErrorFolder();
        File tempFile = new File(Settings.getDestFilename(currentFolder, Settings.instance().getInboxSubFolderPattern(), Settings.instance().getInboxFilenamePattern(), message, destSFile));

        // Write message to the destination folder
        message.saveToFile(tempFile);
        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("OutboxProcessor.IProcessMessage", tempFile.getAbsolutePath(), FileUtils.getStringFileSize(tempFile.length())));
        // Reached only after the save and the log call succeed, so a message that throws earlier
        // is not counted.
        messageCounter++;
    }
    
    private Integer messageCounter = 0;
    
    public Integer getMessageCounter() {
        return messageCounter;
    }
}
