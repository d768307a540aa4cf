/*
 * Checks the code-list enums of the web service packages. A scan of the compiled classes loads
 * every enum there and checks each title. Lookups by code and title either find the constant, give
 * null, or throw a MediatorException: the get methods throw on unknown codes while the find
 * methods return null.
 */
package Mediator.WebService.Enum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Mediator.MediatorException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class CodeListsTest {

    /** Every enum of the library loads its titles when its class loads; one missing text breaks it. */
    @Test
    void everyEnumLoadsWithItsTitles() throws Exception {
        // Relative to the working folder, so the test has to run from the module folder after
        // compilation, when the classes are in target/classes.
        Path classes = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes.resolve("Mediator/WebService"))) {
            // Nested classes, whose files contain "$", are dropped and the rest become class
            // names, e.g. "Mediator/WebService/Enum/CountryEnum.class" turns into
            // "Mediator.WebService.Enum.CountryEnum".
            names = files.map(file -> classes.relativize(file).toString())
                    .filter(name -> name.endsWith(".class") && !name.contains("$"))
                    .map(name -> name.replace(".class", "").replace('/', '.')).collect(Collectors.toList());
        }
        int enums = 0;
        for (String name : names) {
            // Class.forName also initializes the class, so an enum whose titles fail to load
            // breaks here.
            Class<?> type = Class.forName(name);
            if (!type.isEnum()) {
                continue;
            }
            enums++;
            for (Object constant : type.getEnumConstants()) {
                if (constant instanceof ITitleableEnum) {
                    String title = ((ITitleableEnum) constant).getTitle();
                    assertFalse(title == null || title.isEmpty(), name + "." + constant);
                }
            }
        }
        // The lower bound keeps the test from passing when the walk finds few or no classes.
        assertEquals(true, enums > 60, "enums found: " + enums);
    }

    @Test
    void looksUpCodesByValueAndTitle() throws Exception {
        // Codes and titles match regardless of case: "de" finds DE, and "германия" finds the title
        // "Германия".
        assertSame(CountryEnum.DE, CountryEnum.getByISO("de"));
        assertEquals("Германия", CountryEnum.DE.getTitle());
        assertSame(CountryEnum.DE, CountryEnum.findByTitle("германия"));
        assertSame(CurrencyTypeEnum.RUB, CurrencyTypeEnum.getByISO("RUB"));
        assertSame(BGMMessageFunctionCodeEnum.Original, BGMMessageFunctionCodeEnum.getByType("9"));
        assertSame(BGMMessageFunctionCodeEnum.FarmDESADV, BGMMessageFunctionCodeEnum.getByTitle(BGMMessageFunctionCodeEnum.FarmDESADV.getTitle()));
        assertSame(MessageTypeEnum.ORDERS, MessageTypeEnum.getByTitle("Заказ"));
        assertSame(MeasurementUnitCodeEnum.KGM, MeasurementUnitCodeEnum.getByType("KGM"));
        // A null code gives null here, while an unknown code such as "0" throws below.
        assertNull(BGMMessageFunctionCodeEnum.getByType(null));
        assertNull(CountryEnum.findByISO("XX"));
    }

    @Test
    void refusesAnUnknownCodeWithANormalizerError() {
        MediatorException error = assertThrows(MediatorException.class, () -> CountryEnum.getByISO("XX"));
        assertEquals("Неизвестный код страны: XX", error.getMessage());
        assertEquals(MediatorException.ErrorSectionEnum.Normalizer, error.getErrorSection());
        assertThrows(MediatorException.class, () -> BGMMessageFunctionCodeEnum.getByType("0"));
        assertThrows(MediatorException.class, () -> MOATypeEnum.getByType("0"));
        // MessageState reports an unknown name in the Storage section, unlike the code lists,
        // which use Normalizer.
        MediatorException state = assertThrows(MediatorException.class, () -> MessageState.fromString("Lost"));
        assertEquals(MediatorException.ErrorSectionEnum.Storage, state.getErrorSection());
    }
}
