/*
 * Loads a bundle by reading the matching .properties resource through a UTF-8 reader. Non-ASCII
 * text therefore comes out as written, whatever the platform's default charset.
 */
package Mediator.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Reads .properties resource bundles as UTF-8.
 */
public class UTF8Control extends ResourceBundle.Control {

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
            throws IllegalAccessException, InstantiationException, IOException {
        // The format argument is not consulted; the name always ends in .properties. For example,
        // base "messages" with locale ru gives messages_ru.properties.
        String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
        InputStream stream = loader.getResourceAsStream(resourceName);
        if (stream == null) {
            // Returning null tells ResourceBundle this candidate does not exist, so it goes on to
            // the next fallback locale.
            return null;
        }
        try {
            return new PropertyResourceBundle(new InputStreamReader(stream, StandardCharsets.UTF_8));
        } finally {
            stream.close();
        }
    }
}
