/*
 * Sends one warning text as a red HTML e-mail through JavaMail, using the mail connection from
 * Settings. send logs a warning and skips when no connection is configured, and throws when the
 * receiver address fails EMAIL_PATTERN. It then picks the smtps or smtp property set and transport
 * from the useSSL flag. The session authenticator and the explicit connect both use the sender
 * address as user name with the configured password. The transport is closed in a finally block
 * whether sending succeeds or fails.
 */
package Mediator.WebService.Client.Mail;

import Mediator.Logger.MediatorLogger;
import Mediator.MediatorException;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.Settings.Settings;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailSender {

    private final static String SMTP_TRANSPORT_TYPE = "smtp";
    private final static String SMTPS_TRANSPORT_TYPE = "smtps";
    /**
     * The local part takes letters, digits, underscore, hyphen or plus, with optional dotted
     * segments. The domain must end in a dot followed by at least two letters, so a host with no
     * dot after the @ fails.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * Properties for plain SMTP upgraded through STARTTLS with authentication; mail.debug is added
     * only when the connection's debug flag is set.
     */
    public static Properties getSMTPProp() {
        Properties result = new Properties();
        result.put("mail.smtp.starttls.enable", "true");
        result.put("mail.smtp.ehlo", "true");
        result.put("mail.smtp.auth", "true");
        result.put("mail.smtp.starttls.enable", "true");
        result.put("mail.transport.protocol", "smtp");
        if(Settings.instance().getMailConnection().getDebug()) {
          result.put("mail.debug", "true");
        }
        return result;
    }

    /**
     * Properties for implicit-TLS smtps. The socket factory is SSLSocketFactory on the configured
     * port, falling back to a plain socket is disabled, and the server identity is checked.
     */
    public static Properties getSMTPSProp() {
        Properties result = new Properties();
        result.put("mail.smtps.starttls.enable", "true");
        result.put("mail.smtps.auth", "true");
        result.put("mail.smtps.ssl.enable", "true");
        result.put("mail.smtps.socketFactory.port", Settings.instance().getMailConnection().getPort());
        result.put("mail.smtps.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        result.put("mail.smtps.ssl.checkserveridentity", "true");
        result.put("mail.smtps.socketFactory.fallback", "false");
        if (Settings.instance().getMailConnection().getDebug()) {
            result.put("mail.debug", "true");
        }
        return result;
    }

    public static void send(String warnMessage) throws Exception {
        if(Settings.instance().getMailConnection() == null) {
            MediatorLogger.getLogger().warn(ResourceLocalizer.loadString("MediatorClient.EMailConnectionIsEmpty"));
            return;
        }
        if(!validateAdress(Settings.instance().getMailConnection().getReceiverMail())) {
            throw new MediatorException(ResourceLocalizer.loadString("MediatorClient.IClientErrorReceiverMailAdress"), MediatorException.ErrorSectionEnum.MediatorWeb);
        }
        Properties props;
        // The same useSSL flag later selects the transport name, so the property prefix (mail.smtp
        // or mail.smtps) matches the protocol that reads it.
        if (Settings.instance().getMailConnection().getUseSSL()) {
            props = MailSender.getSMTPSProp();
        } else {
            props = MailSender.getSMTPProp();
        }
        Session session = Session.getInstance(
                props,
                new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(
                        Settings.instance().getMailConnection().getSenderMail(),
                        Settings.instance().getMailConnection().getPassword());
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(Settings.instance().getMailConnection().getSenderMail()));
        message.addRecipient(Message.RecipientType.TO,
                new InternetAddress(Settings.instance().getMailConnection().getReceiverMail()));
        message.setSubject(ResourceLocalizer.loadString("MediatorClient.IClientHeaderMailMessage"));
        setHTMLContent(message, warnMessage);
        message.setSentDate(new Date());
        // saveChanges updates the headers, including the content type taken from the data source,
        // before the message is handed to the transport.
        message.saveChanges();
        Transport transport = session.getTransport(Settings.instance().getMailConnection().getUseSSL() ? SMTPS_TRANSPORT_TYPE : SMTP_TRANSPORT_TYPE);
        try {
            transport.connect(Settings.instance().getMailConnection().getHost(),
                    Settings.instance().getMailConnection().getPort(), 
                    Settings.instance().getMailConnection().getSenderMail(), 
                    Settings.instance().getMailConnection().getPassword());
            MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientTryConnect", 
                    Settings.instance().getMailConnection().getHost(), Settings.instance().getMailConnection().getSenderMail()));
            // Recipients are read back from the message, which holds only the single TO address
            // added above.
            transport.sendMessage(message, message.getAllRecipients());
            MediatorLogger.getLogger().trace(ResourceLocalizer.loadString("MediatorClient.IClientSendMailMessage"));
        } finally {
            if (transport != null) {
                transport.close();
            }
        }
    }

    /**
     * Wraps the text in a red div and attaches it through HTMLDataSource, which supplies both the
     * bytes and the text/html UTF-8 content type.
     */
    private static void setHTMLContent(Message msg, String text) throws MessagingException {
        msg.setDataHandler(new DataHandler(
                new HTMLDataSource("<div style=\"color:red;\">" + text + "</div>")));
    }

    private static Boolean validateAdress(String value) {
        return EMAIL_PATTERN.matcher(value).matches();
    }

    /**
     * Read-only DataSource over a fixed HTML string. Each getInputStream call returns a fresh
     * stream of its UTF-8 bytes, and a request to write is refused with an IOException.
     */
    private static class HTMLDataSource implements DataSource {

        private String html;

        public HTMLDataSource(String htmlString) {
            html = htmlString;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            if (html == null) {
                throw new IOException("Null HTML");
            }
            return new ByteArrayInputStream(html.getBytes("utf-8"));
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            throw new IOException("This DataHandler cannot write HTML");
        }

        @Override
        public String getContentType() {
            return String.format("text/html; charset=%s", "utf-8");
        }

        @Override
        public String getName() {
            return "";
        }
    }
}
