/*
 * Serves localized strings from the MediatorCommonResources bundle, which is loaded once when the
 * class initializes and read through UTF8Control.
 */
package Mediator.Localization;

import Mediator.io.UTF8Control;

import java.util.ResourceBundle;

public class ResourceLocalizer {
	  
  private static ResourceBundle localizationStrings = ResourceBundle.getBundle("MediatorCommonResources", new UTF8Control());
  
  /**
   * An absent key makes ResourceBundle.getString throw MissingResourceException; loadStringDef
   * avoids that by checking containsKey first.
   */
  public static String loadString(String localizeId)  {
	  return localizationStrings.getString(localizeId);
  }

  public static String loadStringDef(String localizeId, String defaultValue)  {
	  if (localizationStrings.containsKey(localizeId))
	     return localizationStrings.getString(localizeId);
	  return defaultValue;
  }

  public static String loadStringFormat(String localizeId, Object... args)  {
	  return String.format(localizationStrings.getString(localizeId), args);
  }
}
