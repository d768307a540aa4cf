/*
 * Lists kinds of quality documents. Each holds a localized title, loaded from ResourceLocalizer
 * when the class initializes. getByTitle compares titles ignoring case and returns null for null
 * or unknown input. getTitleByEnum returns the given constant's title, or null for null.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

public enum DocumentOfQualityEnum implements ITitleableEnum {
    NotDefine(ResourceLocalizer.loadString("DocumentOfQualityEnum.NotDefine")),
    Certificate(ResourceLocalizer.loadString("DocumentOfQualityEnum.Certificate")),
    Declaration(ResourceLocalizer.loadString("DocumentOfQualityEnum.Declaration")),
    Pasport(ResourceLocalizer.loadString("DocumentOfQualityEnum.Pasport")),
    Registration(ResourceLocalizer.loadString("DocumentOfQualityEnum.Registration")),
    GovermentRegistration(ResourceLocalizer.loadString("DocumentOfQualityEnum.GovermentRegistration"));

    //Номер документа о качестве, если он не был заполнен
    public static final String NumberNotDefinedDocument = "0";

    private String title;

    DocumentOfQualityEnum(String title) {
        this.setTitle(title);
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Public and mutating: it changes the title on the shared constant for every caller, and
     * getByTitle then matches the new text.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public static DocumentOfQualityEnum getByTitle(String value) {
        if (value == null) {
            return null;
        }
        for (DocumentOfQualityEnum element : DocumentOfQualityEnum.values()) {
            if (element.getTitle().equalsIgnoreCase(value)) {
                return element;
            }
        }
        return null;
    }

    public static String getTitleByEnum(DocumentOfQualityEnum value) {
        if (value == null) {
            return null;
        }
        // The loop finds the element equal to value, which is value itself, so the result always
        // equals value.getTitle().
        for (DocumentOfQualityEnum element : DocumentOfQualityEnum.values()) {
            if (element.equals(value)) {
                return element.getTitle();
            }
        }
        return null;
    }

}
