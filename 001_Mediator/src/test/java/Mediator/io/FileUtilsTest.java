/*
 * Exercises FileUtils on a JUnit temporary folder. It covers path and mask parsing, size parsing
 * and formatting, copying, moving, locking and deleting, free-name search, and reading text in two
 * encodings. The expected values show how the helpers treat empty, unknown and exhausted input.
 */
package Mediator.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mediator.MediatorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest {

    @TempDir
    Path folder;

    @Test
    void buildsPathsAndNames() {
        // Null and empty parts are skipped; the expected value goes through File so the separator
        // matches the platform.
        assertEquals(new File("root", "a/b").getPath(), FileUtils.buildPath("root", "a", null, "", "b"));
        assertEquals("report", FileUtils.getFileName("report.xml"));
        assertEquals("xml", FileUtils.getFileExtension("dir/report.xml"));
        assertEquals("report.xml", FileUtils.getFileName("report", "xml"));
        // Masks before "|" are included and those after it excluded, each side split at commas;
        // without "|" the exclude list is empty.
        assertArrayEquals(new String[]{"*.xml", "*.txt"}, FileUtils.getIncludeFileMask("*.xml,*.txt|tmp*"));
        assertArrayEquals(new String[]{"tmp*"}, FileUtils.getExcludeFileMask("*.xml,*.txt|tmp*"));
        assertEquals(0, FileUtils.getExcludeFileMask("*.xml").length);
        assertTrue(FileUtils.wildcardMatch("order.xml", "*.xml"));
    }

    @Test
    void readsAndWritesSizes() {
        // Units are powers of 1024 and case does not matter: 1.5 MB is 1.5 × 1024 × 1024 =
        // 1572864, and 2 GB is 2 × 1024³ = 2147483648, beyond the int range.
        assertEquals(1572864L, FileUtils.getFileSizeString("1.5 MB"));
        assertEquals(2147483648L, FileUtils.getFileSizeString("2gb"));
        // A bare "B" suffix, a non-numeric number and an empty string all give 0 rather than an
        // error.
        assertEquals(0L, FileUtils.getFileSizeString("512B"));
        assertEquals(0L, FileUtils.getFileSizeString("much KB"));
        assertEquals(0L, FileUtils.getFileSizeString(""));
        // Below 1024 the size is written in bytes with the localized word; 2048 becomes "2 KB".
        assertEquals("512 байт", FileUtils.getCorrectStringFileSize(512L));
        assertEquals("2 KB", FileUtils.getCorrectStringFileSize(2048L));
        assertTrue(FileUtils.getFreeDiskSpaceBytes(folder.toString()) > 0);
    }

    @Test
    void copiesMovesLocksAndDeletes() throws Exception {
        Path source = folder.resolve("in/a.txt");
        Files.createDirectories(source.getParent());
        Files.write(source, "данные".getBytes(StandardCharsets.UTF_8));

        // Missing folders on the target path are created, and copying a folder takes its
        // subfolders along.
        FileUtils.copy(source.toString(), folder.resolve("copy/deep/a.txt").toString());
        assertArrayEquals(Files.readAllBytes(source), Files.readAllBytes(folder.resolve("copy/deep/a.txt")));
        FileUtils.copy(folder.resolve("copy").toString(), folder.resolve("copy2").toString());
        assertTrue(Files.exists(folder.resolve("copy2/deep/a.txt")));

        // lockFileAndCopy returns a lock that the caller must release; once it is released, the
        // copy can be opened for exclusive writing.
        FileUtils.lockFileAndCopy(source.toFile(), folder.resolve("locked.txt").toFile()).release();
        assertArrayEquals(Files.readAllBytes(source), Files.readAllBytes(folder.resolve("locked.txt")));
        assertTrue(FileUtils.canMonopolyWrite(folder.resolve("locked.txt").toFile()));

        FileUtils.moveFile(source.toString(), folder.resolve("out/b.txt").toString());
        assertFalse(Files.exists(source));
        assertTrue(Files.exists(folder.resolve("out/b.txt")));

        // Deletes a folder that still holds subfolders and files, and reports success with true.
        assertTrue(FileUtils.deleteFileOrDirectory(folder.resolve("copy2").toFile()));
        assertFalse(Files.exists(folder.resolve("copy2")));
    }

    @Test
    void findsAFreeIncrementalName() throws Exception {
        String path = folder.resolve("a").toString();
        // Passing true adds ".xml" to the free name; false returns the path unchanged.
        assertEquals(path + ".xml", FileUtils.createIncrementFileName(path, true).getPath());
        assertEquals(path, FileUtils.createIncrementFileName(path, false).getPath());
        Files.createFile(folder.resolve("a.xml"));
        Files.createFile(folder.resolve("a0.xml"));
        // With a.xml and a0.xml taken, the first free name is a1.xml, so numbering starts at 0.
        assertEquals(folder.resolve("a1.xml").toFile(), FileUtils.createIncrementFileName(path + ".xml", true));
        // Once a0.xml to a99.xml all exist, no name past a99 is tried and an IO error is thrown.
        for (int i = 1; i < 100; i++) {
            Files.createFile(folder.resolve("a" + i + ".xml"));
        }
        MediatorException error = assertThrows(MediatorException.class, () -> FileUtils.createIncrementFileName(path + ".xml", true));
        assertEquals(MediatorException.ErrorSectionEnum.IO, error.getErrorSection());
    }

    @Test
    void readsUtf8WithItsMarkAndWindows1251Otherwise() throws Exception {
        Path marked = folder.resolve("utf8.txt");
        Files.write(marked, ("\uFEFFпривет").getBytes(StandardCharsets.UTF_8));
        Path plain = folder.resolve("cp1251.txt");
        Files.write(plain, "привет".getBytes("windows-1251"));
        for (Path file : new Path[]{marked, plain}) {
            // Both files read as "привет": the UTF-8 byte order mark is not part of the text, and
            // the unmarked file is read as windows-1251.
            try (Reader reader = FileUtils.getSafetyStream(file.toString())) {
                assertEquals("привет", new BufferedReader(reader).readLine());
            }
        }
        // seek returns the text between the start and end markers, "ив" inside "привет"; when the
        // end marker only comes before the start marker, it gives null.
        assertEquals("ив", FileUtils.seek(plain.toString(), null, "пр", "ет"));
        assertEquals(null, FileUtils.seek(plain.toString(), null, "ет", "пр"));
    }
}
