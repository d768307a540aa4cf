package Mediator;

/**
 * Message kinds that structured file names carry, and the error codes of a sent message.
 */
public class MessageConst {

    /**
     * Outcome codes of a sent message; 0 means success.
     */
    public static final Integer SuccessFullErrorCode = 0;
    public static final Integer TimeoutMessageErrorCode = 1;
    public static final Integer NotFoundMainFileErrorCode = 2;

    /**
     * getValue is the text written into structured names and parsed back with valueOf, so it is
     * the constant's own name.
     */
    public enum MessageType {
        /**
         * Renaming a constant changes the text of new file names and makes valueOf reject names
         * already written.
         */
        Main,
        Error,
        Invalid;

        public String getValue() {
            return name();
        }
    }
}
