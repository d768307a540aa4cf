/*
 * Every shorter constructor passes down to the five-argument one, so the defaults are set in one
 * place. Those defaults are the Error level and a logged stack. A Throwable-only form takes its
 * message from the cause. ExceptionHandler later reads the level and the stack flag back through
 * the getters.
 */
package Mediator;

import org.apache.log4j.Level;

/**
 * The library's checked exception: a message or cause, the section of the system it comes from,
 * the level ExceptionHandler logs it at, and whether the stack trace goes into that log.
 */
public class MediatorException extends Exception {

    private static final long serialVersionUID = -2180458937513329651L;

    public enum ErrorSectionEnum {
        IO,
        MediatorWeb,
        Normalizer,
        Storage
    }

    /**
     * Each constant wraps the log4j Level that ExceptionHandler logs at, so a Warning is written
     * as WARN and an Info as INFO.
     */
    public enum LevelEnum {
        Error(Level.ERROR),
        Warning(Level.WARN),
        Info(Level.INFO);

        private Level level;

        LevelEnum(Level level) {
            this.level = level;
        }

        public Level getLevel() {
            return level;
        }
    }

    private ErrorSectionEnum errorSection;
    private LevelEnum level;
    /**
     * A Boolean, not a boolean, so it may be null. ExceptionHandler turns the stack off only for
     * FALSE, so null still logs it.
     */
    private Boolean includeStack;

    public MediatorException(String messageText, Throwable t, ErrorSectionEnum errorSection, LevelEnum level, Boolean includeStack) {
        super(messageText, t);
        this.errorSection = errorSection;
        this.level = level;
        this.includeStack = includeStack;
    }

    public MediatorException(String messageText, ErrorSectionEnum errorSection) {
        this(messageText, null, errorSection, LevelEnum.Error, true);
    }

    public MediatorException(String messageText, Throwable t, ErrorSectionEnum errorSection) {
        this(messageText, t, errorSection, LevelEnum.Error, true);
    }

    /**
     * Goes through the three-argument form below, which uses t.toString() as the message. For
     * example, new IOException("x") gives the message "java.io.IOException: x", and a null t gives
     * a null message.
     */
    public MediatorException(Throwable t, ErrorSectionEnum errorSection) {
        this(t, errorSection, LevelEnum.Error);
    }

    public MediatorException(String messageText, ErrorSectionEnum errorSection, LevelEnum level) {
        this(messageText, null, errorSection, level, true);
    }

    /**
     * Only this form and the five-argument one take includeStack from the caller. Every other
     * constructor passes true.
     */
    public MediatorException(String messageText, ErrorSectionEnum errorSection, LevelEnum level, Boolean includeStack) {
        this(messageText, null, errorSection, level, includeStack);
    }

    public MediatorException(String messageText, Throwable t, ErrorSectionEnum errorSection, LevelEnum level) {
        this(messageText, t, errorSection, level, true);
    }

    public MediatorException(Throwable t, ErrorSectionEnum errorSection, LevelEnum level) {
        this(t == null ? null : t.toString(), t, errorSection, level, true);
    }

    public ErrorSectionEnum getErrorSection() {
        return errorSection;
    }

    public LevelEnum getLevel() {
        return level;
    }

    public Boolean getIncludeStack() {
        return includeStack;
    }
}
