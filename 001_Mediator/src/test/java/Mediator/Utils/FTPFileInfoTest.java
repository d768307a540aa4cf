/*
 * Checks that an FTP file name is the base name, then #, then the record id. The Latin form
 * changes only the Cyrillic letters, and parsing the Latin form gives back the id and the same
 * name.
 */
package Mediator.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import Mediator.FTP.FTPFileInfo;

import org.junit.jupiter.api.Test;

class FTPFileInfoTest {

    @Test
    void namesFtpFilesInLatinLetters() {
        FTPFileInfo info = new FTPFileInfo("Заказ_Щука#1", 7);
        assertEquals("Заказ_Щука#1#7", info.getFileName());
        assertEquals("Zakaz_Shchuka#1#7", info.getTranslitFileName());

        FTPFileInfo parsed = FTPFileInfo.fromTranslitFileName(info.getTranslitFileName());
        assertEquals(Integer.valueOf(7), parsed.getRecID());
        assertEquals(info.getTranslitFileName(), parsed.getTranslitFileName());
        // A name whose last part is not a number gives null rather than an exception.
        assertNull(FTPFileInfo.fromTranslitFileName("a#b"));
        assertNull(FTPFileInfo.fromTranslitFileName("a#b#seven"));
    }
}
