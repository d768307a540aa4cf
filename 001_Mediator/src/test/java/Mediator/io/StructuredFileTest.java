/*
 * Builds structured message file names of the form source#guid#type#id, parses them back from
 * paths and ESBIDs, and checks the character rules for safe file names.
 */
package Mediator.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mediator.MessageConst;

import org.junit.jupiter.api.Test;

class StructuredFileTest {

    @Test
    void buildsAndParsesStructuredNamesAndESBIDs() throws Exception {
        // Space, "#", ":" and "/" each become "_": "order #1: a/b.xml" gives "order__1__a_b.xml".
        StructuredFile built = new StructuredFile("order #1: a/b.xml", MessageConst.MessageType.Error);
        assertEquals("order__1__a_b.xml", built.getSourceFileName());
        assertEquals(built.getSourceFileName() + "#" + built.getGuid() + "#Error#id", built.getFileName());

        // Only the last path part is parsed, so the "#" inside "folder#x" does not count.
        StructuredFile parsed = new StructuredFile("/archive/folder#x/" + built.getFileName());
        assertEquals(built.getMainID(), parsed.getMainID());
        assertEquals(MessageConst.MessageType.Error, parsed.getType());

        StructuredFile fromESBID = StructuredFile.structuredFileFromESBID(built.getESBID());
        assertEquals(built.getESBID(), fromESBID.getESBID());
        StructuredFile main = StructuredFile.structuredFileFromMainID(built.getMainID(), MessageConst.MessageType.Invalid);
        // An ESBID built from a main ID is that ID plus "#" and the type name.
        assertEquals(built.getMainID() + "#Invalid", main.getESBID());
        assertEquals("#Main#id", StructuredFile.getMainMessagePrefix());
    }

    @Test
    void refusesNamesWithoutFourPartsOrWithAnUnknownType() {
        // A name with three parts is refused, and the error names the input.
        Exception error = assertThrows(Exception.class, () -> new StructuredFile("name#guid#Main"));
        assertTrue(error.getMessage().contains("name#guid#Main"));
        // An unknown type name fails with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> StructuredFile.structuredFileFromESBID("name#guid#Other"));
    }

    @Test
    void detectsUnsafeCharactersAndTheSiteMark() {
        assertTrue(StructuredFile.hasInvalidChars("a b"));
        assertFalse(StructuredFile.hasInvalidChars("plain.xml"));
        // Null counts as free of invalid characters.
        assertFalse(StructuredFile.hasInvalidChars(null));
        // Each of the nine characters becomes one underscore.
        assertEquals("_________", StructuredFile.getSafityFilename("\"#*|/:?<>"));
        assertTrue(StructuredFile.getSendFileFromSite("x" + StructuredFile.getFileFromSiteMask() + ".xml"));
    }
}
