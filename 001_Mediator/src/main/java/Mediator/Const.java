package Mediator;

/**
 * Names of the copies kept beside a message's main archive file.
 */
public class Const {

    private static final String NormalizedSuffix = ".normalized";
    private static final String DenormalizedSuffix = ".denormalized";

    /**
     * The copy's name is the main name plus a suffix, e.g. a.xml gives a.xml.normalized.
     */
    public static String getNormalizedMessageTempFileName(String mainFileName) {
        return mainFileName + NormalizedSuffix;
    }

    public static String getDenormalizedMessageTempFileName(String mainFileName) {
        return mainFileName + DenormalizedSuffix;
    }
}
