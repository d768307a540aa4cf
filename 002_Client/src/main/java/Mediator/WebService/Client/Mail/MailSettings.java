/*
 * Plain bean of the warning-mail SMTP settings, read and written only through its getters and
 * setters.
 */
package Mediator.WebService.Client.Mail;

/**
 * SMTP connection of the warning mails, filled from the settings file. The sender's address is
 * also the SMTP login.
 */
public class MailSettings {

    private String host;
    /**
     * Stays 0 until setPort is called; no default port is chosen here.
     */
    private int port;
    private String senderMail;
    private String receiverMail;
    /**
     * Kept as plain text, exactly as given to the setter.
     */
    private String password;
    /**
     * The flags start as false, so getters give false unless a setter is called, but a setter may
     * store null.
     */
    private Boolean useSSL = false;
    private Boolean debug = false;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getSenderMail() {
        return senderMail;
    }

    public void setSenderMail(String senderMail) {
        this.senderMail = senderMail;
    }

    public String getReceiverMail() {
        return receiverMail;
    }

    public void setReceiverMail(String receiverMail) {
        this.receiverMail = receiverMail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Boolean getUseSSL() {
        return useSSL;
    }

    public void setUseSSL(Boolean useSSL) {
        this.useSSL = useSSL;
    }

    public Boolean getDebug() {
        return debug;
    }

    public void setDebug(Boolean debug) {
        this.debug = debug;
    }
}
