/*
 * Two transport choices, MA and FTP, each paired with a localized title read when the class
 * initialises. getByString and getByEnum convert title to constant and back, returning null on
 * null input or an unknown title.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Enum.ITitleableEnum;

public enum TransportTypeEnum implements ITitleableEnum {
    MA(ResourceLocalizer.loadString("TransportTypeEnum.MA")),
    FTP(ResourceLocalizer.loadString("TransportTypeEnum.FTP"));

    /**
     * setTitle replaces the title for every user of the constant and changes what getByString can
     * match.
     */
    private String title;

    private TransportTypeEnum(String title) {
        this.setTitle(title);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static TransportTypeEnum getByString(String value) {
        if (value == null)
            return null;
        for (TransportTypeEnum element : TransportTypeEnum.values())
            if (element.getTitle().equalsIgnoreCase(value))
                return element;
        return null;
    }

    public static String getByEnum(TransportTypeEnum value) {
        if (value == null)
            return null;
        for (TransportTypeEnum element : TransportTypeEnum.values())
            if (element.equals(value))
                return element.getTitle();
        return null;
    }
}
