/*
 * Writes a settings file with its own inbox, outbox, archive and error folders. It then passes
 * signed messages through InboxProcessor and checks where each one lands. One more check confirms
 * that saved settings keep a property. Messages are encoded and decoded first, so they reach the
 * processor in received form.
 */
package Mediator.WebService.Client.Inbox;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mediator.Date.DateUtils;
import Mediator.WebService.Client.Settings.Settings;
import Mediator.WebService.Client.SignedMessage;
import Mediator.io.FileUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client's settings are a process-wide singleton read from the working folder, so this test
 * points the settings file name at a folder of its own before the first use.
 */
class InboxProcessorTest {

    /**
     * Absolute, so the folder paths written into the settings file are absolute too.
     */
    static final Path home = Paths.get("target/inbox-test").toAbsolutePath();

    @BeforeAll
    static void settings() throws Exception {
        // Clears earlier runs, because the file count of the inbox folder is asserted.
        FileUtils.deleteFileOrDirectory(home.toFile());
        // XMLDecoder format: each void property element calls the matching setter on a new
        // Settings object.
        StringBuilder xml = new StringBuilder("<java class=\"java.beans.XMLDecoder\"><object class=\"Mediator.WebService.Client.Settings.Settings\">");
        for (String folder : new String[]{"inbox", "outbox", "archive", "error"}) {
            Files.createDirectories(home.resolve(folder));
            xml.append("<void property=\"").append(folder).append("Folder\"><string>").append(home.resolve(folder)).append("</string></void>");
        }
        for (String property : new String[]{"wsseKeyStore", "wsseTrustStore"}) {
            xml.append("<void property=\"").append(property).append("\"><string>pom.xml</string></void>");
        }
        for (String property : new String[]{"mediatorURL", "mediatorURLwsdl", "clientName", "logConfigFileName"}) {
            xml.append("<void property=\"").append(property).append("\"><string>x</string></void>");
        }
        xml.append("<void property=\"certificateValidationDay\"><int>30</int></void>");
        Files.write(home.resolve("MediatorClientSettings.xml"), xml.append("</object></java>").toString().getBytes(StandardCharsets.UTF_8));
        // Must be set before the first use of Settings, hence @BeforeAll; the relative path names
        // the same file as home.
        System.setProperty("Mediator.WebService.Client.SettingFileName", "target/inbox-test/MediatorClientSettings.xml");
    }

    private static SignedMessage message(String esbId, String body) throws Exception {
        SignedMessage message = new SignedMessage(body.getBytes(StandardCharsets.UTF_8), "/out/a.xml", esbId, "sender", "ORDERS");
        // Encode then Decode gives the message as the receiving side sees it.
        message.Encode();
        message.Decode();
        return message;
    }

    @Test
    void writesMainMessagesToTheInboxAndErrorOrInvalidOnesToTheErrorFolder() throws Exception {
        InboxProcessor inbox = new InboxProcessor();
        // The last ESBID part picks the folder: Main goes to the inbox, and Error and Invalid go
        // to the error folder. The file name drops that part, so "a.xml#g1#Main" is saved as
        // "a.xml#g1".
        inbox.process(message("a.xml#g1#Main", "main"));
        inbox.process(message("a.xml#g2#Error", "error"));
        inbox.process(message("a.xml#g3#Invalid", "invalid"));
        // All three messages count, whichever folder they went to.
        assertEquals(3, inbox.getMessageCounter());

        // Files go under today's date, then the sender, then the message type.
        Path folder = Paths.get(DateUtils.getDate(), "sender", "ORDERS");
        assertArrayEquals("main".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(home.resolve("inbox").resolve(folder).resolve("a.xml#g1")));
        assertArrayEquals("error".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(home.resolve("error").resolve(folder).resolve("a.xml#g2")));
        assertTrue(Files.exists(home.resolve("error").resolve(folder).resolve("a.xml#g3")));

        inbox.process(message("a.xml#g1#Main", "again"));
        // The repeated ESBID adds a second entry instead of overwriting "a.xml#g1", so the folder
        // holds two.
        assertEquals(2, Files.list(home.resolve("inbox").resolve(folder)).count());
    }

    @Test
    void savedSettingsKeepTheCertificateValidationDay() throws Exception {
        // The input set the value to 30; the saved XML must still name the property.
        Settings.instance().toXML(home.resolve("saved.xml").toString());
        assertTrue(new String(Files.readAllBytes(home.resolve("saved.xml")), StandardCharsets.UTF_8)
                .contains("<void property=\"certificateValidationDay\">"));
    }
}
