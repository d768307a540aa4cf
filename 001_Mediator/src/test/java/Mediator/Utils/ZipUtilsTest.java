/*
 * Round-trips a folder through ZipUtils and checks how unZip treats hostile and nested entry
 * names. Each test works in its own JUnit temporary folder. Archives are written either by
 * getStream or by hand with ZipOutputStream, so the entry names are exact.
 */
package Mediator.Utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipUtilsTest {

    @TempDir
    Path folder;

    @Test
    void zipsAFolderAndUnzipsTheArchive() throws Exception {
        Path source = Files.createDirectories(folder.resolve("doc"));
        // Cyrillic text makes the byte comparison after unzipping show that contents come back
        // byte for byte.
        byte[] body = "тело документа".getBytes(StandardCharsets.UTF_8);
        Files.write(source.resolve("doc.xml"), "<card/>".getBytes(StandardCharsets.UTF_8));
        Files.write(source.resolve("body.bin"), body);
        // The source includes an empty subfolder, so zipping must cope with a directory that holds
        // no files; whether it exists after unzipping is not asserted.
        Files.createDirectories(source.resolve("sub"));

        Path archive = folder.resolve("doc.zip");
        Files.write(archive, ZipUtils.getStream(source.toFile()));
        assertTrue(ZipUtils.isZip(archive.toString()));
        // isZip must say false for an ordinary file, here an XML text.
        assertFalse(ZipUtils.isZip(source.resolve("doc.xml").toString()));

        Path target = folder.resolve("unzipped");
        ZipUtils.unZip(archive.toString(), target.toString());
        assertArrayEquals(body, Files.readAllBytes(target.resolve("body.bin")));
        assertArrayEquals("<card/>".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.resolve("doc.xml")));
    }

    @Test
    void skipsEntriesThatPointOutsideTheTargetFolder() throws Exception {
        Path archive = folder.resolve("evil.zip");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(archive))) {
            // "../evil.txt" would resolve to the parent of the target, which is this test's
            // temporary folder. That entry must be skipped while the later good.txt is still
            // extracted, so a bad entry does not end the loop.
            zip.putNextEntry(new ZipEntry("../evil.txt"));
            zip.write(1);
            zip.putNextEntry(new ZipEntry("good.txt"));
            zip.write(2);
        }
        ZipUtils.unZip(archive.toString(), folder.resolve("target").toString());
        assertTrue(Files.exists(folder.resolve("target/good.txt")));
        assertFalse(Files.exists(folder.resolve("evil.txt")));
    }

    @Test
    void createsTheFoldersOfNestedEntries() throws Exception {
        Path archive = folder.resolve("nested.zip");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(archive))) {
            // A directory entry ends in "/" and has no data, while "sub/" never gets an entry of
            // its own, so unZip has to create the parent folders of file entries itself.
            zip.putNextEntry(new ZipEntry("empty/"));
            zip.putNextEntry(new ZipEntry("sub/inner.txt"));
            zip.write(3);
        }
        ZipUtils.unZip(archive.toString(), folder.resolve("target").toString());
        assertTrue(Files.isDirectory(folder.resolve("target/empty")));
        assertArrayEquals(new byte[]{3}, Files.readAllBytes(folder.resolve("target/sub/inner.txt")));
    }
}
