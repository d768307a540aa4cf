/*
 * Spells a non-negative amount in Russian words, optionally as rubles followed by two-digit
 * kopecks. convert splits the integer part into three-digit groups, starting from the lowest
 * digits. For each group, parseHundreds, parseTens and parseUnits append words to part, and insert
 * moves part to the front of summ, so higher groups end up first. Scale words for thousands and
 * above are loaded through ResourceLocalizer by key, and getCurrency picks the grammatical form of
 * the currency word. The state lives in the instance, so convertOnce uses a fresh instance for
 * each call.
 */
package Mediator.Utils;

import Mediator.Localization.ResourceLocalizer;

public class MoneyToString {

    /**
     * Accumulates the words of the finished groups; each new group is prepended.
     */
    private StringBuffer summ = new StringBuffer();
    /**
     * Holds the words of the group being built; insert empties it once the group is done.
     */
    private StringBuffer part = new StringBuffer();
    /**
     * Set when a group's hundreds digit is 0 and cleared by any non-zero digit after it, so a
     * group of 000 emits no scale word: in 1000000 the middle group adds nothing.
     */
    private Boolean isNil = false;
    /**
     * In each array, index 0 is the form used after one, index 1 after two to four, and index 2
     * after zero, five to nine and the teens, matching how parseUnits and parseTens pick them.
     */
    private final String[] thousands = {"MoneyToString.ThousandsNom", "MoneyToString.ThousandsGenSingular", "MoneyToString.ThousandsGenPlural"};
    private final String[] millions = {"MoneyToString.MillionsNom", "MoneyToString.MillionsGenSingular", "MoneyToString.MillionsGenPlural"};
    private final String[] milliards = {"MoneyToString.MilliardsNom", "MoneyToString.MilliardsGenSingular", "MoneyToString.MilliardsGenPlural"};
    private final String[] trillions = {"MoneyToString.TrillionsNom", "MoneyToString.TrillionsGenSingular", "MoneyToString.TrillionsGenPlural"};
    /**
     * Row 0 holds rubles and row 1 kopecks, in the same three-form order as the scale keys; each
     * word carries its trailing space.
     */
    private final String[][] currency = {{"рубль ", "рубля ", "рублей "}, {"копейка ", "копейки ", "копеек "}};

    private StringBuffer getPart() {
        return part;
    }

    private void clearSumm() {
        summ = new StringBuffer();
    }

    private StringBuffer getSumm() {
        return summ;
    }

    /**
     * Finishes the group: after the unit word and, for groups above the lowest, the scale word in
     * the form the digit needs, part is moved into summ. Group 1 uses "одна" and "две", so 2000
     * reads "две" followed by the thousands key at index 1.
     */
    private void parseUnits(char units, int triad) {
        if (units != '0') {
            isNil = false;
        }
        switch (units) {
            case '0':
                // A zero unit in the lowest group adds nothing; in a higher group it adds the
                // index 2 scale word unless the whole group was zero.
                if (triad != 0) {
                    if (!isNil) {
                        getPart().append(ResourceLocalizer.loadString(getNames(triad)[2]) + " ");
                    }
                }
                break;
            case '1':
                getPart().append(triad == 1 ? "одна " : "один ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[0]) + " ");
                }
                break;
            case '2':
                getPart().append(triad == 1 ? "две " : "два ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[1]) + " ");
                }
                break;
            case '3':
                getPart().append("три ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[1]) + " ");
                }
                break;
            case '4':
                getPart().append("четыре ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[1]) + " ");
                }
                break;
            case '5':
                getPart().append("пять ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[2]) + " ");
                }
                break;
            case '6':
                getPart().append("шесть ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[2]) + " ");
                }
                break;
            case '7':
                getPart().append("семь ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[2]) + " ");
                }
                break;
            case '8':
                getPart().append("восемь ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[2]) + " ");
                }
                break;
            case '9':
                getPart().append("девять ");
                if (triad != 0) {
                    getPart().append(ResourceLocalizer.loadString(getNames(triad)[2]) + " ");
                }
                break;
        }
        insert();
    }

    /**
     * Handles 10 to 19: the tens parameter here holds the unit digit, which selects the teen word.
     * Above the lowest group the scale word takes index 2, as in 15000.
     */
    private void parseTens(char tens, int triad) {

        switch (tens) {
            case '0':
                getPart().append("десять ");
                break;
            case '1':
                getPart().append("одиннадцать ");
                break;
            case '2':
                getPart().append("двенадцать ");
                break;
            case '3':
                getPart().append("тринадцать ");
                break;
            case '4':
                getPart().append("четырнадцать ");
                break;
            case '5':
                getPart().append("пятнадцать ");
                break;
            case '6':
                getPart().append("шестнадцать ");
                break;
            case '7':
                getPart().append("семнадцать ");
                break;
            case '8':
                getPart().append("восемнадцать ");
                break;
            case '9':
                getPart().append("девятнадцать ");
                break;
        }
        if (triad == 0) {
            insert();
        } else {
            getPart().append(ResourceLocalizer.loadString(getNames(triad)[2]) + " ");
            insert();
        }
    }

    /**
     * Runs after parseHundreds for the same group, if the group has a hundreds digit; both
     * branches end in insert, so the group is complete when this returns.
     */
    private void parseTens(char tens, char units, int triad) {
        // Cleared before parseUnits, so "20" in 20000 is not taken for an all-zero triad.
        if (tens != '0') {
            isNil = false;
        }
        switch (tens) {
            case '0':
                parseUnits(units, triad);
                break;
            case '1':
                parseTens(units, triad);
                break;
            case '2':
                getPart().append("двадцать ");
                parseUnits(units, triad);
                break;
            case '3':
                getPart().append("тридцать ");
                parseUnits(units, triad);
                break;
            case '4':
                getPart().append("сорок ");
                parseUnits(units, triad);
                break;
            case '5':
                getPart().append("пятьдесят ");
                parseUnits(units, triad);
                break;
            case '6':
                getPart().append("шестьдесят ");
                parseUnits(units, triad);
                break;
            case '7':
                getPart().append("семьдесят ");
                parseUnits(units, triad);
                break;
            case '8':
                getPart().append("восемьдесят ");
                parseUnits(units, triad);
                break;
            case '9':
                getPart().append("девяносто ");
                parseUnits(units, triad);
                break;
        }
    }

    /**
     * Only appends to part and does not insert, so it must run before parseTens for the same
     * group.
     */
    private void parseHundreds(char hundreds) {

        switch (hundreds) {
            case '0':
                isNil = true;
                break;
            case '1':
                getPart().append("сто ");
                break;
            case '2':
                getPart().append("двести ");
                break;
            case '3':
                getPart().append("триста ");
                break;
            case '4':
                getPart().append("четыреста ");
                break;
            case '5':
                getPart().append("пятьсот ");
                break;
            case '6':
                getPart().append("шестьсот ");
                break;
            case '7':
                getPart().append("семьсот ");
                break;
            case '8':
                getPart().append("восемьсот ");
                break;
            case '9':
                getPart().append("девятьсот ");
                break;
        }
        if (hundreds != '0') {
            isNil = false;
        }
    }

    /**
     * Counts the digits in the highest group: 4 digits give 1, 5 give 2, and 6 give 3.
     */
    private int getCountOfDigitsInFirstTriad(int length) {
        int i = length % 3;
        return i == 0 ? 3 : i;
    }

    /**
     * Group 0 never asks for names; groups 2, 3 and 4 map to millions, milliards and trillions,
     * and every other index, including 1, maps to thousands.
     */
    private String[] getNames(int triad) {
        switch (triad) {
            case 2:
                return millions;
            case 3:
                return milliards;
            case 4:
                return trillions;
            default:
                return thousands;
        }
    }

    /**
     * Prepending puts this group's words before those of the lower groups already in summ.
     */
    private void insert() {
        summ.insert(0, part);
        part = new StringBuffer();
    }

    // Форма слова валюты выбирается по двум последним цифрам суммы.
    private String getCurrency(int currency, Long money) {

        // Example: 21 ends in 1 and gets index 0; 12 has 1 in the tens place and gets index 2; 3
        // gets index 1; 0 gets index 2.
        char[] charArray = money.toString().toCharArray();
        String rezult = "";

        if (charArray.length > 1 && charArray[charArray.length - 2] == '1') {
            rezult = this.currency[currency][2];
        } else {
            switch (charArray[charArray.length - 1]) {
                case '1':
                    rezult = this.currency[currency][0];
                    break;
                case '2':
                case '3':
                case '4':
                    rezult = this.currency[currency][1];
                    break;
                default:
                    rezult = this.currency[currency][2];
            }
        }
        return rezult;
    }

    // Цифры разбираются тройками, начиная с младших разрядов; каждая тройка вставляется в начало суммы.
    private StringBuffer long2string(Long money) {

        char[] charArray = money.toString().toCharArray();

        int length = charArray.length;
        // Example: 1234 has 4 digits, so two groups: the first pass reads "234" at indices 1 to 3,
        // and the last reads the single digit "1" at index 0.
        int triadCount = length % 3 > 0 ? length / 3 + 1 : length / 3;

        int charArrayIndex = length - 1;

        if (money == 0) {
            summ.append("ноль ");
        } else {
            for (int i = 0; i < triadCount; i++) {

                // The highest group may have fewer than three digits, so only the digits present
                // are read.
                if (i == triadCount - 1) {
                    switch (getCountOfDigitsInFirstTriad(length)) {
                        case 1:
                            parseUnits(charArray[charArrayIndex], i);
                            break;
                        case 2:
                            parseTens(charArray[charArrayIndex - 1], charArray[charArrayIndex], i);
                            break;
                        case 3:
                            parseHundreds(charArray[charArrayIndex - 2]);
                            parseTens(charArray[charArrayIndex - 1], charArray[charArrayIndex], i);
                            break;
                    }

                } else {
                    parseHundreds(charArray[charArrayIndex - 2]);
                    parseTens(charArray[charArrayIndex - 1], charArray[charArrayIndex], i);
                }
                charArrayIndex = charArrayIndex - 3;
            }
        }
        return getSumm();
    }

    public String convert(Double money, Boolean useCurrency) {
        // The sign is dropped, so -5 and 5 give the same words.
        if (money < 0) {
            money = money * (-1);
        }

        StringBuffer rezult = new StringBuffer();

        // With kopecks the sum is rounded to them first, so 1.999 carries into rubles instead of
        // giving 100 kopecks.
        if (useCurrency) money = MathUtils.round(money);
        // longValue truncates, so without currency 1.999 is spelled as one.
        Long longPart = money.longValue();

        rezult.append(long2string(longPart));

        if (useCurrency) {

            rezult.append(getCurrency(0, longPart));

            // Resets summ after the ruble words have been copied into rezult; the kopecks are
            // written as digits and do not use it.
            clearSumm();

            // Kopecks are computed from the double remainder of the rounded sum, so they stay 0-99.
            Long fractPart = Math.round((money - longPart) * 100);

            // Example: 21.5 gives 21 rubles and 50 kopecks, printed as "50 " followed by the
            // kopeck form chosen for 50.
            rezult.append(String.format("%02d ", fractPart));
            rezult.append(getCurrency(1, fractPart));
        }

        // trim removes the trailing space left by the last word.
        return rezult.toString().trim();
    }


    public static String convertOnce(Double money, Boolean useCurrency) {
        return new MoneyToString().convert(money, useCurrency);
    }

    public static String convertOnce(Double money, Boolean useCurrency, Boolean upperCaseFirst) {
        String source = convertOnce(money, useCurrency);
        
        // A zero amount still yields "ноль", so source has a first character for substring(0, 1)
        // to take.
        if (upperCaseFirst) {
            StringBuilder result = new StringBuilder();
            
            result.append(source.substring(0, 1).toUpperCase());
            result.append(source.substring(1));
            
            return result.toString();
        } else {
            return source;
        }
    }
}
