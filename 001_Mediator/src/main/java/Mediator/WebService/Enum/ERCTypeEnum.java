/*
 * Maps the response codes "ERR" and "DELIVERY" to Error and Success, each with a title loaded at
 * class initialization. getByType returns null for null and matches ignoring case. For any other
 * value, including an empty string, it throws a MediatorException tagged Normalizer, with the
 * ERCTypeEnum.EInvalidValue message.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public enum ERCTypeEnum implements ITitleableEnum {
    Error("ERR", ResourceLocalizer.loadString("ERCTypeEnum.ERR")),
    Success("DELIVERY", ResourceLocalizer.loadString("ERCTypeEnum.DELIVERY"));

    private String title;
    private String type;

    ERCTypeEnum(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @SuppressWarnings("ConstantConditions")
    public static ERCTypeEnum getByType(String value) throws Exception {
        if (value == null) {
            return null;
        }
        for (ERCTypeEnum element : ERCTypeEnum.values()) {
            if (element.getType().equalsIgnoreCase(value)) {
                return element;
            }
        }
        throw new MediatorException(ResourceLocalizer.loadStringFormat("ERCTypeEnum.EInvalidValue", value),
                MediatorException.ErrorSectionEnum.Normalizer);
    }

}
