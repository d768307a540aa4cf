package Mediator.Utils;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * Text form of any object built from its fields by reflection.
 */
public class ReflectionUtils {

    /**
     * The object's fields and their values as text.
     */
    public static String toString(Object value) {
        return ReflectionToStringBuilder.toString(value);
    }
}
