/*
 * Configures log4j from a generated XML file so that each of two loggers writes to its own file.
 * It then checks which logger MediatorLogger hands out, how ExceptionHandler formats entries, and
 * two ResourceLocalizer lookups. Both tests append to the same client log, so the second test
 * reads it from a known first line onward rather than from the start.
 */
package Mediator.WebService.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mediator.ExceptionHandler;
import Mediator.Exceptions.DuplicateOrderMediatorException;
import Mediator.Localization.ResourceLocalizer;
import Mediator.Logger.MediatorLogger;
import Mediator.MediatorException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Lives in the client's package, so MediatorLogger picks the client logger for it by its prefix.
 */
class LoggingTest {

    @TempDir
    static Path folder;

    @BeforeAll
    static void configure() throws Exception {
        // Each name gets a file appender and a logger with additivity off, so its entries land
        // only in that file. The "%p %m%n" pattern makes every entry "LEVEL message" plus a
        // newline, which the assertions compare exactly.
        StringBuilder config = new StringBuilder("<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\">");
        for (String name : new String[]{"Mediator.WebService.Client", "Mediator.Common"}) {
            config.append("<appender name=\"").append(name).append("\" class=\"org.apache.log4j.FileAppender\">")
                    .append("<param name=\"File\" value=\"").append(folder.resolve(name + ".log")).append("\"/>")
                    .append("<param name=\"Encoding\" value=\"UTF-8\"/>")
                    .append("<layout class=\"org.apache.log4j.PatternLayout\"><param name=\"ConversionPattern\" value=\"%p %m%n\"/></layout></appender>")
                    .append("<logger name=\"").append(name).append("\" additivity=\"false\"><level value=\"trace\"/>")
                    .append("<appender-ref ref=\"").append(name).append("\"/></logger>");
        }
        Path file = folder.resolve("log4j.xml");
        Files.write(file, config.append("</log4j:configuration>").toString().getBytes(StandardCharsets.UTF_8));
        // Points MediatorLogger at the generated configuration before any test asks for a logger.
        MediatorLogger.setLogFilename(file.toString());
    }

    @AfterAll
    static void reset() {
        // Restores the default file name and drops the log4j configuration, so later tests in the
        // same JVM do not write into this temporary folder.
        MediatorLogger.setLogFilename("log4j.xml");
        LogManager.resetConfiguration();
    }

    private static String log(String name) throws Exception {
        return new String(Files.readAllBytes(folder.resolve(name + ".log")), StandardCharsets.UTF_8);
    }

    @Test
    void picksTheLoggerByTheCallersClassAndReadsUtf8Texts() throws Exception {
        MediatorLogger.getLogger().info("from the client");
        // Asking on a new thread means the call does not come from this test's method, and the
        // assertion below expects it to get the Mediator.Common logger.
        FutureTask<Logger> outside = new FutureTask<Logger>(MediatorLogger::getLogger);
        new Thread(outside).start();
        outside.get().info("from elsewhere");

        assertTrue(log("Mediator.WebService.Client").contains("INFO from the client\n"));
        // assertEquals rather than contains: the common log must hold this single entry and
        // nothing else.
        assertEquals("INFO from elsewhere\n", log("Mediator.Common"));
        assertNotNull(MediatorLogger.getLogger("Mediator.Common"));
        // An unknown name gives null rather than a new logger.
        assertNull(MediatorLogger.getLogger("Nobody"));
        assertEquals("байт", ResourceLocalizer.loadString("FileUtils.IRUBytes"));
        assertEquals("Default", ResourceLocalizer.loadStringDef("Missing.Key", "Default"));
    }

    @Test
    void logsErrorsAtTheirLevelWithOrWithoutTheStackAndNeverThrows() throws Exception {
        // This entry is expected on one line, with the context first and WARN taken from the
        // exception's own level, and no stack trace before the next entry.
        ExceptionHandler.handleException(new MediatorException("quiet", MediatorException.ErrorSectionEnum.IO,
                MediatorException.LevelEnum.Warning, false), "context");
        // INFO comes from the exception's level; its stack follows, so lines[3] already starts
        // with "\tat ".
        ExceptionHandler.handleException(new DuplicateOrderMediatorException(new IllegalStateException("twice"),
                MediatorException.ErrorSectionEnum.Storage, MediatorException.LevelEnum.Info));
        // A plain exception has no level of its own and is logged at ERROR, followed by the
        // throwable's text and stack.
        ExceptionHandler.handleException(new IllegalArgumentException("loud"));
        // A null argument is logged as "ERROR null" and must not throw.
        ExceptionHandler.handleException(null);

        String text = log("Mediator.WebService.Client");
        // Cuts the shared client log at this test's first entry, so lines from the other test do
        // not shift the indexes.
        text = text.substring(text.indexOf("WARN context"));
        String[] lines = text.split("\n");
        assertEquals("WARN context: Mediator.MediatorException: quiet", lines[0]);
        assertTrue(lines[1].startsWith("INFO Mediator.Exceptions.DuplicateOrderMediatorException: java.lang.IllegalStateException: twice"));
        assertTrue(lines[3].startsWith("\tat "));
        assertTrue(text.contains("ERROR java.lang.IllegalArgumentException: loud\njava.lang.IllegalArgumentException: loud\n\tat "));
        assertTrue(text.endsWith("ERROR null\n"));
    }
}
