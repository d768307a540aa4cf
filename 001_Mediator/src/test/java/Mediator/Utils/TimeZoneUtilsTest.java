/*
 * Checks which zones are listed and in what order, and the GMT-offset form of display names. It
 * also converts a wall-clock time from one zone to another and checks the fallback for an unknown
 * id.
 */
package Mediator.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;

class TimeZoneUtilsTest {

    @Test
    void listsNamesAndConvertsBetweenZones() {
        List<String> ids = TimeZoneUtils.getAvailableTimeZones().stream().map(DateTimeZone::getID).collect(Collectors.toList());
        assertTrue(ids.contains("Europe/Moscow"));
        assertTrue(ids.contains("Asia/Kolkata"));
        assertFalse(ids.contains("Asia/Kathmandu"));
        // The list is ordered so that this western zone comes before the eastern one.
        assertTrue(ids.indexOf("America/Los_Angeles") < ids.indexOf("Europe/Moscow"));

        assertTrue(TimeZoneUtils.getTimeZoneDisplayName(TimeZoneUtils.getTimeZone("Europe/Moscow")).startsWith("(GMT+3:00) "));
        // Either -3:30 or -2:30 is accepted because the offset shown depends on daylight saving at
        // the moment the test runs.
        assertTrue(TimeZoneUtils.getTimeZoneDisplayName(TimeZoneUtils.getTimeZone("America/St_Johns")).matches("\\(GMT-[23]:30\\) .*"));
        assertTrue(TimeZoneUtils.getTimeZoneDisplayName(TimeZoneUtils.getTimeZone("UTC")).startsWith("(GMT) "));

        Date noon = new GregorianCalendar(2024, 0, 15, 12, 0).getTime();
        // Noon in Moscow at +3:00 is 14:30 in Kolkata at +5:30, two and a half hours later on the
        // wall clock.
        assertEquals(new GregorianCalendar(2024, 0, 15, 14, 30).getTime(),
                TimeZoneUtils.convertDateTimeZone(noon, "Europe/Moscow", "Asia/Kolkata"));
        // An empty source zone leaves the date unchanged.
        assertEquals(noon, TimeZoneUtils.convertDateTimeZone(noon, "", "Asia/Kolkata"));
    }

    @Test
    void fallsBackToTheSystemZoneForAnUnknownId() {
        assertEquals(DateTimeZone.getDefault(), TimeZoneUtils.getTimeZone("Nowhere/Unknown"));
    }
}
