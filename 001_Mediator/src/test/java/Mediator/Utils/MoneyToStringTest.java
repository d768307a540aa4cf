/*
 * Checks sums written out in Russian words. With the currency flag, rubles take the grammatical
 * form the number needs and the kopecks follow as two digits. Without it, only the number is
 * written. The third argument capitalizes the first word.
 */
package Mediator.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MoneyToStringTest {

    @Test
    void writesSumsInWords() {
        assertEquals("Одна тысяча двести тридцать четыре рубля 56 копеек", MoneyToString.convertOnce(1234.56, true, true));
        assertEquals("ноль рублей 05 копеек", MoneyToString.convertOnce(0.05, true));
        // Thousands take feminine forms and the matching plural, and an empty lower group adds no
        // words.
        assertEquals("двадцать одна тысяча", MoneyToString.convertOnce(21000.0, false));
        assertEquals("двадцать тысяч", MoneyToString.convertOnce(20000.0, false));
    }

    @Test
    void choosesTheFormsOfScalesAndCurrency() {
        assertEquals("две тысячи двенадцать рублей 01 копейка", MoneyToString.convertOnce(2012.01, true));
        assertEquals("один миллион сто одиннадцать", MoneyToString.convertOnce(1000111.0, false));
        assertEquals("пять миллиардов три миллиона", MoneyToString.convertOnce(5003000000.0, false));
        // A negative sum is written as its absolute value.
        assertEquals("сорок два рубля 00 копеек", MoneyToString.convertOnce(-42.0, true));
    }
}
