/*
 * Writes a settings file in java.beans.XMLDecoder form and loads it once through
 * CommonSettings.instance. It then checks what loading produces: created folders, folder-name
 * matching, and paths built under the root with escapes refused. It also checks how
 * MessageFilePathUtils picks a message's file in the archive. A second settings class, which
 * rechecks its file on every call, shows that a changed file failing its checks leaves the loaded
 * settings in place.
 */
package Mediator.Settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mediator.Date.DateUtils;
import Mediator.Utils.MessageFilePathUtils;
import Mediator.WebService.Enum.MessageState;
import Mediator.WebService.Enum.OutgoingKindEnum;
import Mediator.WebService.Enum.SendingMessageInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings are process-wide singletons, so one file is loaded once for all cases here. */
class SettingsTest {

    @TempDir
    static Path folder;
    static CommonFTPSettings settings;

    @BeforeAll
    static void load() throws Exception {
        // Only the FTP root exists beforehand; root and temp are left for loading to create, which
        // the first case then checks.
        Files.createDirectories(folder.resolve("ftp"));
        Path file = folder.resolve("settings.xml");
        // Inbox names are given as a semicolon-separated list and the trash name is left empty, to
        // exercise the matching and fallback checked below.
        Files.write(file, ("<java class=\"java.beans.XMLDecoder\"><object class=\"Mediator.Settings.CommonFTPSettings\">"
                + "<void property=\"rootFolder\"><string>" + folder.resolve("root") + "</string></void>"
                + "<void property=\"tempFolder\"><string>" + folder.resolve("temp") + "</string></void>"
                + "<void property=\"FTPRootFolder\"><string>" + folder.resolve("ftp") + "</string></void>"
                + "<void property=\"FTPInboxFolderName\"><string>in;Incoming</string></void>"
                + "<void property=\"FTPTrashFolderName\"><string></string></void>"
                + "</object></java>").getBytes(StandardCharsets.UTF_8));
        // instance with a class and a path decodes the file and keeps the result as the
        // process-wide settings. Later no-argument instance calls return that same object.
        settings = (CommonFTPSettings) CommonSettings.instance(CommonFTPSettings.class, file.toString());
    }

    @Test
    void loadsFromXmlAndCreatesItsFolders() throws Exception {
        assertEquals(folder.resolve("root").toString(), CommonSettings.instance().getRootFolder());
        assertTrue(Files.isDirectory(folder.resolve("root/Storage/Archive")));
        assertTrue(Files.isDirectory(folder.resolve("root/Templates")));
        assertTrue(Files.isDirectory(folder.resolve("temp")));
        assertEquals(folder.resolve("root/Groovy").toString(), settings.getGroovyConfigFolder());

        // Matching ignores case: "incoming" matches the configured "Incoming". Outbox was not
        // configured and trash was empty, yet "outbox" and "trash" still match, so defaults apply.
        assertTrue(settings.isInboxFolder("incoming"));
        assertTrue(settings.isOutboxFolder("outbox"));
        assertFalse(settings.isTrashFolder("inbox"));
        assertTrue(settings.isTrashFolder("trash"));
        // Asking for a client's inbox path also creates that folder on disk.
        assertEquals(folder.resolve("ftp/c1/IN").toString(), settings.getInboxFolder("c1"));
        assertTrue(Files.isDirectory(folder.resolve("ftp/c1/IN")));
    }

    /** Checks its file on every call, so a changed file is reread at once. */
    public static class CheckedOnEveryCall extends CommonSettings {
        @Override
        protected Boolean needCheckUpdateSettings() {
            return true;
        }
    }

    @Test
    void keepsThePreviousSettingsWhenAChangedFileFailsItsChecks() throws Exception {
        Path file = folder.resolve("checked.xml");
        // The %s slot lets the same document be written first with a real temp folder and then
        // with an empty one.
        String xml = "<java class=\"java.beans.XMLDecoder\"><object class=\"" + CheckedOnEveryCall.class.getName() + "\">"
                + "<void property=\"rootFolder\"><string>" + folder.resolve("root") + "</string></void>"
                + "<void property=\"tempFolder\"><string>%s</string></void></object></java>";
        Files.write(file, String.format(xml, folder.resolve("temp")).getBytes(StandardCharsets.UTF_8));
        CommonSettings loaded = CommonSettings.instance(CheckedOnEveryCall.class, file.toString());

        // This empty tempFolder is what the changed file is expected to be rejected for.
        Files.write(file, String.format(xml, "").getBytes(StandardCharsets.UTF_8));
        // Pushes the modification time two seconds ahead, so the rewrite counts as a change even
        // where the file system stores times coarsely.
        file.toFile().setLastModified(file.toFile().lastModified() + 2000);
        // The same object comes back with the old temp folder, so the rejected reload neither
        // replaced nor altered the loaded settings.
        assertSame(loaded, CommonSettings.instance(CheckedOnEveryCall.class, file.toString()));
        assertEquals(folder.resolve("temp").toString(), loaded.getTempFolder());
    }

    @Test
    void buildsArchiveAndTemplatePathsInsideTheirFolders() throws Exception {
        Date now = new Date();
        // The path is root/Storage/Archive, then the date as yyyy-MM-dd, then sender, receiver,
        // message type and id. The final true makes the call create that folder.
        String archive = settings.getArchivePath(now, "sender", "receiver", "ORDERS", "id", true);
        assertEquals(folder.resolve("root/Storage/Archive/" + DateUtils.getDate(now) + "/sender/receiver/ORDERS/id").toString(), archive);
        assertTrue(new File(archive).isDirectory());
        assertEquals(folder.resolve("root/Templates/client/ORDERS").toString(), settings.getTemplateFolder("client", "ORDERS"));

        // A part that climbs out of its folder is refused with IllegalArgumentException instead of
        // giving a path outside the archive or template folder.
        assertThrows(IllegalArgumentException.class, () -> settings.getArchivePath(now, "../../..", "r", "t", "id", false));
        assertThrows(IllegalArgumentException.class, () -> settings.getTemplateFolder("client", "../../x"));
    }

    @Test
    void findsAMessagesSourceFileInTheArchive() throws Exception {
        // The file name already holds a # part; the expected archive names below append the Main
        // kind and one more part to it.
        SendingMessageInfo info = new SendingMessageInfo(new Date(), "sender", "receiver", "ORDERS", "order.xml#guid");
        info.State = MessageState.Archive;
        // This overload builds the archive folder from the info's own fields and its file date,
        // creating the folder.
        Path archive = Path.of(CommonSettings.instance().getArchivePath(info.FileDate, info, true));

        // Finding the file also sets ESBID to the name up to and including the kind, which the
        // next assertion checks.
        assertEquals(archive.resolve("order.xml#guid#Main#id").toFile(), MessageFilePathUtils.getSourceFile(info));
        assertEquals("order.xml#guid#Main", info.ESBID);
        // Once a .normalized copy exists beside the main file, it is returned instead of the main
        // file.
        Files.createFile(archive.resolve("order.xml#guid#Main#id.normalized"));
        assertEquals(archive.resolve("order.xml#guid#Main#id.normalized").toFile(), MessageFilePathUtils.getSourceFile(info));

        // For denormalized output, the file found is another copy named after the main file, not
        // the normalized one.
        info.OutgoingKind = OutgoingKindEnum.Denormalized;
        File denormalized = MessageFilePathUtils.getSourceFile(info);
        assertTrue(denormalized.getName().startsWith("order.xml#guid#Main#id"));
        assertFalse(denormalized.getName().equals("order.xml#guid#Main#id.normalized"));

        // A message still in the New state is not looked up in the archive, so no file is
        // returned.
        info.State = MessageState.New;
        assertNull(MessageFilePathUtils.getSourceFile(info));
    }
}
