/*
 * Resolves the archived file that holds a message's content. The main structured file derived from
 * the message's EDIID supplies the file name, and the settings supply the archive directory for
 * the message's file date. The message state and outgoing kind then choose which name variant is
 * used. Only the ReadyToSend and Archive states get a file; any other state yields null.
 */
package Mediator.Utils;

import Mediator.Const;
import Mediator.MessageConst;
import Mediator.Settings.CommonSettings;
import Mediator.WebService.Enum.MessageState;
import Mediator.WebService.IMessageInfo;
import Mediator.io.FileUtils;
import Mediator.io.StructuredFile;

import java.io.File;

public class MessageFilePathUtils {

    public static File getSourceFile(IMessageInfo messageInfo) throws Exception {
        StructuredFile sMainFile = StructuredFile.structuredFileFromMainID(messageInfo.getEDIID(), MessageConst.MessageType.Main);

        String archivePath = CommonSettings.instance().getArchivePath(messageInfo.getFileDate(), messageInfo, false);

        if (messageInfo.getState().equals(MessageState.ReadyToSend) || messageInfo.getState().equals(MessageState.Archive)) {
            // The message's ESBID is overwritten from the structured file before any path is
            // chosen.
            messageInfo.setESBID(sMainFile.getESBID());
            
            if (messageInfo.getOutgoingKind() == null) {
                // With no kind set, the denormalized temp name is preferred, then the normalized
                // one, then the main name, which is returned even if it does not exist either.
                String fileName = FileUtils.buildPath(archivePath, Const.getDenormalizedMessageTempFileName(sMainFile.getFileName()));
                
                if (!FileUtils.fileExist(fileName)) {
                    fileName = FileUtils.buildPath(archivePath, Const.getNormalizedMessageTempFileName(sMainFile.getFileName()));
                }
                if (!FileUtils.fileExist(fileName)) {
                    fileName = FileUtils.buildPath(archivePath, sMainFile.getFileName());
                }
                
                return new File(fileName);
            } else {
                // The name is built from the kind without checking that the file exists; a kind
                // not listed in the switch falls through to return null.
                switch (messageInfo.getOutgoingKind()) {
                    case Denormalized:
                        return new File(FileUtils.buildPath(archivePath, Const.getDenormalizedMessageTempFileName(sMainFile.getFileName())));
                    case Normalized:
                        return new File(FileUtils.buildPath(archivePath, Const.getNormalizedMessageTempFileName(sMainFile.getFileName())));
                    case NotChange:
                    case Main:
                        return new File(FileUtils.buildPath(archivePath, sMainFile.getFileName()));
                }
            }
        }

        return null;
    }

}
