/*
 * Drives a cache of text files through loading, change, partner override and deletion. Each file
 * is keyed by its name without the .txt extension. When a file's time changes, its entry is
 * rebuilt through modifyObject. When a file is deleted, its last object goes to deleteObject and
 * the entry is dropped.
 */
package Mediator.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Mediator.MediatorException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TrackingFileCacheTest {

    @TempDir
    Path folder;

    /**
     * Objects handed to deleteObject, in the order they arrive.
     */
    final List<String> deleted = new ArrayList<String>();

    class TextCache extends TrackingFileCache<String> {
        TextCache(String root) {
            // "texts" is the name that appears in the cache's messages, as the missing-object
            // message shows; the files themselves sit directly under the root.
            super(root, "texts", ".txt");
        }

        @Override
        public String createObject(File file) throws Exception {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }

        @Override
        public String modifyObject(String object, File file) throws Exception {
            return createObject(file);
        }

        @Override
        public String deleteObject(String object, File file) {
            deleted.add(object);
            return null;
        }
    }

    private Path write(String name, String text) throws Exception {
        Path file = folder.resolve(name);
        Files.createDirectories(file.getParent());
        return Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void loadsReloadsOnChangeAndDropsPerFile() throws Exception {
        Path shared = write("rule.txt", "v1");
        write("partner/rule.txt", "partner v1");
        write("Upper.txt", "upper");
        TextCache cache = new TextCache(folder.toString());
        cache.load();
        assertEquals("upper", cache.get("Upper"));

        assertEquals("v1", cache.get("rule"));
        write("rule.txt", "v2");
        // Puts the time five seconds ahead, so the rewrite counts as a change whatever the
        // timestamp resolution.
        Files.setLastModifiedTime(shared, FileTime.fromMillis(System.currentTimeMillis() + 5000));
        assertEquals("v2", cache.get("rule"));

        // A file in a partner's subfolder overrides the shared one for that partner; any other
        // partner gets the shared file.
        assertEquals("partner v1", cache.getByParnterIdent("partner", "rule"));
        assertEquals("v2", cache.getByParnterIdent("other", "rule"));

        Files.delete(shared);
        assertNull(cache.get("rule"));
        assertEquals(List.of("v2"), deleted);
        // After deletion, get returns null but getByParnterIdent throws a MediatorException whose
        // message names the cache and the key.
        MediatorException missing = assertThrows(MediatorException.class, () -> cache.getByParnterIdent("other", "rule"));
        assertEquals("В кэше texts нет объекта rule", missing.getMessage());
    }

    @Test
    void refusesAMissingRootFolder() {
        // Constructing the cache does not fail here; the missing root is reported when load is
        // called.
        assertThrows(MediatorException.class, () -> new TextCache(folder.resolve("none").toString()).load());
    }
}
