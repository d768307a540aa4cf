/*
 * Pins the behaviour of small string, number, retry, builder and XML helpers through concrete
 * examples.
 */
package Mediator.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class HelpersTest {

    @Test
    void stringRules() {
        // Line breaks count as blank just like spaces, and removeUseless drops them even between
        // letters.
        assertTrue(StringUtils.isRealyEmpty(" \r\n "));
        assertFalse(StringUtils.hasValue("  "));
        assertEquals("ab", StringUtils.removeUseless(" a\nb "));
        assertTrue(StringUtils.equals("ABC", "abc"));
        // equals ignores case and treats null as equal to a blank string, but not to a non-blank
        // one.
        assertTrue(StringUtils.equals((String) null, " "));
        assertFalse(StringUtils.equals("a", null));
        // Only the first two parts are kept, each trimmed, so "c" is lost. Text without the
        // delimiter gives null.
        assertEquals(Arrays.asList("a", "b"), StringUtils.toHashMapElement(" a = b = c ", "="));
        assertNull(StringUtils.toHashMapElement("a", "="));
        // Null values are skipped and the rest are joined, with numbers written as their text.
        assertEquals("a;3", StringUtils.getSequence(";", "a", null, 3));
        // Single quotes are doubled and each backslash becomes two.
        assertEquals("it''s c:\\\\", StringUtils.processQuotes("it's c:\\"));
        assertEquals("ab", StringUtils.getSubstring("abc", 2));
    }

    @Test
    void numberRules() throws Exception {
        assertEquals(Integer.valueOf(0), MathUtils.tryParseInt("x", 0));
        assertEquals(Integer.valueOf(12), MathUtils.tryParseInt("12", 0));
        assertTrue(MathUtils.isPosetive(3));
        assertFalse(MathUtils.isPosetive(0L));
        assertFalse(MathUtils.isPosetive(null));
        assertTrue(MathUtils.isVAT(18.0));
        // Only the double 18.0 counts as a VAT rate here; the integer 18 does not.
        assertFalse(MathUtils.isVAT(18));
        assertEquals(2, MathUtils.indexOfChar(new char[]{'K', 'M', 'G'}, 'G'));
        // A value this small rounds to zero, so null comes back instead of 0.
        assertNull(MathUtils.roundNullIfZero(0.004));
        assertEquals(Double.valueOf(1.5), MathUtils.parseDouble("1.5"));
    }

    @Test
    void repeatsAnActionUntilItSucceedsOrTheLimitIsReached() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // start retries while the action throws, up to three tries. The third try succeeds, so it
        // returns true after exactly three calls.
        assertTrue(new Repeater(3).start(() -> {
            if (calls.incrementAndGet() < 3) {
                throw new IOException("busy");
            }
        }));
        assertEquals(3, calls.get());

        calls.set(0);
        // The constructor that takes an action runs it at once. After the second failure it
        // rethrows the last exception.
        assertThrows(IOException.class, () -> new Repeater(2, () -> {
            calls.incrementAndGet();
            throw new IOException("down");
        }));
        assertEquals(2, calls.get());
    }

    @Test
    void buildsDelimitedTextsListsAndMaps() {
        DelimitedStringBuffer buffer = new DelimitedStringBuffer("\n");
        assertTrue(buffer.isEmpty());
        buffer.append("a");
        buffer.append("b");
        assertEquals("a\nb", buffer.toString());

        // With true, the delimiter falls only between parts and the space part leaves no trace of
        // its own. With false, every part is followed by the delimiter, leaving one at the end.
        assertEquals("a, b", new SetStringBuilderAdapter(", ", true).append("a").append(" ").append("b").toString());
        assertEquals("a;b;", new SetStringBuilderAdapter(";", false).append("a").append("b").toString());
        assertEquals(Arrays.asList(1, 2, 3), new SetListAdapter<Integer>().append(1, 2).append(3).get());

        HashMap<String, Integer> map = new HashMap<String, Integer>();
        assertSame(map, new SetHashMapAdapter<String, Integer>(map).append("a", 1).append("b", 2).get());
        assertEquals(2, map.size());
        // Each entry is split on the delimiter and trimmed. "bad" has no delimiter and is skipped,
        // so two pairs result.
        HashMap<String, String> pairs = new SetStringHashMapAdapter().append(new String[]{"k1=v1", "bad", "k2 = v2"}, "=");
        assertEquals("v1", pairs.get("k1"));
        assertEquals("v2", pairs.get("k2"));
        assertEquals(2, pairs.size());
    }

    @Test
    void escapesXmlAttributeTextAmpersandFirst() {
        // & has to be replaced before the others, or the & that starts each new entity would be
        // escaped a second time.
        assertEquals("Tom &amp; &quot;Jerry&quot; &lt;x&gt; &apos;y&apos;",
                XmlUtils.prepareStringForXmlAttribute("Tom & \"Jerry\" <x> 'y'"));
    }

    @Test
    void reportsThisMachinesAddress() {
        // Asks only that some address is found, since the value depends on the machine.
        assertFalse(StringUtils.isRealyEmpty(NetUtils.getHostIP()));
    }
}
