/*
 * Enumerates document-exchange statuses, each with an integer id and a title loaded from
 * ResourceLocalizer at class initialization. getById matches ids with equals, and getFromString
 * matches the constant name ignoring case. Both return null for null or unknown input:
 * getFromString("error") gives Error, and getById(8) gives null.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

public enum EDOStatusEnum implements ITitleableEnum {
    SendToOperator(1, ResourceLocalizer.loadString("EDOStatusEnum.SendToOperator")),//отправка оператору
    ReceiveByOperator(2, ResourceLocalizer.loadString("EDOStatusEnum.ReceiveByOperator")), //получено оператором
    SignBySender(3, ResourceLocalizer.loadString("EDOStatusEnum.SignBySender")), //подписано отправителем
    SendToReceiver(4, ResourceLocalizer.loadString("EDOStatusEnum.SendToReceiver")), //отправлено получателю
    ReceiveByReceiver(5, ResourceLocalizer.loadString("EDOStatusEnum.ReceiveByReceiver")), //получено получателем
    SignByReceiver(6, ResourceLocalizer.loadString("EDOStatusEnum.SignByReceiver")), //подписано получателем
    Error(7, ResourceLocalizer.loadString("EDOStatusEnum.Error"));//Ошибка

    private Integer id;
    private String title;

    /**
     * Assigns through the public setters, which can also overwrite id and title on the shared
     * constant later.
     */
    EDOStatusEnum(Integer id, String title) {
        this.setId(id);
        this.setTitle(title);
    }

    public Integer getID() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SuppressWarnings("unused")
    public static EDOStatusEnum getById(Integer id) {
        if (id == null) {
            return null;
        }
        for (EDOStatusEnum element : EDOStatusEnum.values()) {
            // Integer.equals compares values, so a boxed id outside the small-integer cache still
            // matches, where == could fail.
            if (element.getID().equals(id)) {
                return element;
            }
        }
        return null;
    }

    @SuppressWarnings("unused")
    public static EDOStatusEnum getFromString(String value) {
        if (value == null) {
            return null;
        }
        for (EDOStatusEnum element : EDOStatusEnum.values()) {
            // Uses name(), not the title, so localized text is not accepted here.
            if (element.name().equalsIgnoreCase(value)) {
                return element;
            }
        }
        return null;
    }
}
