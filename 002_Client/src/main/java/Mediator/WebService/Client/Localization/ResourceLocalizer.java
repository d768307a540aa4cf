/*
 * Serves localized text from the MediatorClientResources bundle, which is loaded once when the
 * class initializes and read through UTF8Control.
 */
package Mediator.WebService.Client.Localization;

import Mediator.io.UTF8Control;

import java.util.ResourceBundle;

public class ResourceLocalizer {

    private static ResourceBundle localizationStrings = ResourceBundle.getBundle("MediatorClientResources", new UTF8Control());
    
    public static String loadString(String localizeId) {
        return localizationStrings.getString(localizeId);
    }

    /**
     * Fetches the pattern by key and fills it with String.format, so placeholders in the bundle
     * are %s-style.
     */
    public static String loadStringFormat(String localizeId, Object... args) {
        return String.format(localizationStrings.getString(localizeId), args);
    }

}
