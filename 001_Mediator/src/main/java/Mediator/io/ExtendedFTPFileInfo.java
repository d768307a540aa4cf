package Mediator.io;

/**
 * Links a file on the FTP server to its message, record and receiver IDs; every field may be null.
 */
public class ExtendedFTPFileInfo {

    private Integer messageID;
    private Integer recID;

    public ExtendedFTPFileInfo() {
    }

    /**
     * The parameter order differs from the field order: recID comes first, then MessageID,
     * receiverID and fileName.
     */
    public ExtendedFTPFileInfo(Integer recID, Integer MessageID, Integer receiverID, String fileName) {
        super();
        this.messageID = MessageID;
        this.recID = recID;
        this.fileName = fileName;
        this.receiverID = receiverID;
    }

    private String fileName = null;
    private Integer receiverID = null;

    /*
     * Returns file name in the FTP
     */
    public String getFileName() {
        return fileName;
    }

    /*
     * Sets file name in the FTP.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /*
     * Returns receiver ID value.
     */
    public Integer getReceiverID() {
        return receiverID;
    }

    /*
     * Sets receiver ID value.
     */
    public void setReceiverID(Integer receiverID) {
        this.receiverID = receiverID;
    }

    /**
     * @return the recID
     */
    public Integer getRecID() {
        return recID;
    }

    /**
     * @param value the recID to set
     */
    public void setRecID(Integer value) {
        this.recID = value;
    }

    /**
     * @return the messageID
     */
    public Integer getMessageID() {
        return messageID;
    }

    /**
     * @param value the messageID to set
     */
    public void setMessageID(Integer value) {
        this.messageID = value;
    }
}
