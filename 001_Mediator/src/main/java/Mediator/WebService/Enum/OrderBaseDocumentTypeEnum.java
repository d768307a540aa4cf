/*
 * Lists four base-document codes, each with a localized title loaded by code; getByType converts a
 * code from input and rejects unknown ones with an exception.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public enum OrderBaseDocumentTypeEnum {
    PD("PD"),
    CD("CD"),
    YC("YC"),
    CT("CT");

    private String type;
    private String title;

    /**
     * The title key is the class name, a dot and the code, e.g. PD reads
     * OrderBaseDocumentTypeEnum.PD.
     */
    OrderBaseDocumentTypeEnum(String type){
        this.type = type;
        this.title = ResourceLocalizer.loadString("OrderBaseDocumentTypeEnum." + type);
    }

    /**
     * Null passes through as null, but unknown text throws a MediatorException tagged with the
     * Normalizer section, with the bad value formatted into the message.
     */
    public static OrderBaseDocumentTypeEnum getByType (String type) throws Exception {
        if (type == null) return null;

        for (OrderBaseDocumentTypeEnum element : OrderBaseDocumentTypeEnum.values()){
            if (element.getType().equalsIgnoreCase(type)) return element;
        }

        throw new MediatorException(ResourceLocalizer.loadStringFormat("OrderBaseDocumentTypeEnum.EInvalidValue", type), MediatorException.ErrorSectionEnum.Normalizer);
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() { return String.valueOf(this.title);}

}
