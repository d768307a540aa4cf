package Mediator;

import Mediator.Logger.MediatorLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Logs an error through the logger of the calling class. It never throws, so it is safe inside
 * catch blocks.
 */
public class ExceptionHandler {

    public static void handleException(Throwable e) {
        handleException(e, null);
    }

    /**
     * A MediatorException is logged at its own level and with its stack only when it asks for it;
     * anything else is logged as an error with its stack.
     */
    public static void handleException(Throwable e, String message) {
        try {
            Level level = Level.ERROR;
            boolean includeStack = true;
            if (e instanceof MediatorException) {
                MediatorException mediatorException = (MediatorException) e;
                level = mediatorException.getLevel().getLevel();
                // A null includeStack counts as true; only an explicit FALSE leaves the stack out.
                includeStack = !Boolean.FALSE.equals(mediatorException.getIncludeStack());
            }
            // Without a message the text is the throwable's toString, e.g. "java.io.IOException:
            // busy".
            String text = message == null ? String.valueOf(e) : message + ": " + e;
            Logger logger = MediatorLogger.getLogger();
            if (includeStack) {
                logger.log(level, text, e);
            } else {
                logger.log(level, text);
            }
        } catch (Throwable handlerError) {
            // Logging itself failed, e.g. a MediatorException with a null level; printing here
            // keeps the handler from throwing.
            handlerError.printStackTrace();
        }
    }
}
