/*
 * Writes a confirmation file and an error file for one sent message, then parses both back with
 * the JDK DOM parser to check the root tag and child elements.
 */
package Mediator.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Mediator.WebService.Enum.MessageTypeEnum;
import Mediator.WebService.Enum.SendingMessageInfo;

import java.io.File;
import java.nio.file.Path;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class ResultWritersTest {

    @TempDir
    Path folder;

    private static SendingMessageInfo message() {
        // The last argument carries "#guid" after the file name; the writers keep only the part
        // before it as OriginalFileName.
        SendingMessageInfo info = new SendingMessageInfo(new Date(), "sender", "receiver", "ORDERS", "заказ 1.xml#guid");
        info.Type = MessageTypeEnum.ORDERS;
        return info;
    }

    private static Element read(File file) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    }

    private static String tag(Element root, String name) {
        // Takes the text of the first element with that tag anywhere under the root.
        return root.getElementsByTagName(name).item(0).getTextContent();
    }

    @Test
    void writesConfirmAndErrorFiles() throws Exception {
        File confirm = folder.resolve("confirm.xml").toFile();
        new ConfirmMessageWriter(message(), confirm.getPath(), "receiver").save();
        Element root = read(confirm);
        assertEquals("Confirm", root.getTagName());
        assertEquals("заказ 1.xml", tag(root, "OriginalFileName"));
        assertEquals("receiver", tag(root, "Receiver"));
        assertEquals("sender", tag(root, "Sender"));
        assertEquals("ORDERS", tag(root, "MessageType"));

        File error = folder.resolve("error.xml").toFile();
        // The log text holds "<" and "&", so reading it back unchanged shows that the writer
        // escapes it into valid XML.
        new ErrorMessageWriter(message(), error.getPath(), "receiver", "Ошибка <разбора> & проверки").save();
        root = read(error);
        assertEquals("Error", root.getTagName());
        assertEquals("Ошибка <разбора> & проверки", tag(root, "Log"));
        assertEquals("заказ 1.xml", tag(root, "OriginalFileName"));
    }
}
