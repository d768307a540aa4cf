/*
 * Builds a lookup once, when the class loads, from each lower- and upper-case Cyrillic letter to
 * its Latin spelling. toTranslit then rewrites a string one character at a time through that
 * lookup.
 */
package Mediator.Utils;

import java.util.HashMap;

/**
 * Writes Cyrillic letters with Latin ones, for names that must be plain ASCII (FTP file names).
 * Every other character is kept as it is.
 */
public class Translit {

    private static final String Cyrillic = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    /**
     * Index-aligned with Cyrillic: the i-th entry spells the i-th letter, so both hold 33 items,
     * and an empty entry drops its letter from the output.
     */
    private static final String[] Latin = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o",
            "p", "r", "s", "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "", "y", "", "e", "yu", "ya"};

    private static final HashMap<Character, String> letters = new HashMap<Character, String>();

    static {
        for (int i = 0; i < Cyrillic.length(); i++) {
            String latin = Latin[i];
            letters.put(Cyrillic.charAt(i), latin);
            // A capital gets the same spelling with only its first character raised, so Щ gives
            // Shch, not SHCH. Empty spellings stay empty.
            letters.put(Character.toUpperCase(Cyrillic.charAt(i)), latin.isEmpty() ? latin : Character.toUpperCase(latin.charAt(0)) + latin.substring(1));
        }
    }

    public static String toTranslit(String value) {
        // Null in gives null out, not an empty string.
        if (value == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (char c : value.toCharArray()) {
            String latin = letters.get(c);
            result.append(latin != null ? latin : String.valueOf(c));
        }
        return result.toString();
    }
}
