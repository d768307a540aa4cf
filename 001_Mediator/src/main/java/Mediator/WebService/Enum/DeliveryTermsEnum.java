/*
 * Maps delivery-term codes to constants and to localized titles. Titles are loaded lazily on the
 * first getTitle call, under keys built from the constant name such as
 * "TODEnum.CollectedByCustomer". Both lookups return null only for null input and throw a
 * MediatorException with the TODEnum.EInvalidValue message on a miss: getByType tags it
 * Normalizer, and getByTitle tags it MediatorWeb.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public enum DeliveryTermsEnum implements ITitleableEnum {
    CollectedByCustomer("4"),
    /**
     * Codes may contain letters, e.g. "10E", so they are stored and compared as text.
     */
    DeliveredBySupplier("10E");
    private String type;
    private String title;

    DeliveryTermsEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    @SuppressWarnings("ConstantConditions")
    public static DeliveryTermsEnum getByType(String value) throws Exception {
        // Only null short-circuits here. An empty string reaches the loop, matches nothing and
        // throws.
        if (value == null) {
            return null;
        }
        for (DeliveryTermsEnum element : DeliveryTermsEnum.values()) {
            if (element.getType().equalsIgnoreCase(value)) {
                return element;
            }
        }
        throw new MediatorException(ResourceLocalizer.loadStringFormat("TODEnum.EInvalidValue", value),
                MediatorException.ErrorSectionEnum.Normalizer);
    }

    @Override
    public String getTitle() {
        // The title is cached on the constant after the first load. The check is unsynchronized,
        // so concurrent first calls may each load the string, and the last write is the one kept.
        if (title == null) {
            title = ResourceLocalizer.loadString(String.format("TODEnum.%s", this.toString()));
        }
        return title;
    }

    @SuppressWarnings("ConstantConditions")
    public static DeliveryTermsEnum getByTitle(String value) throws Exception {
        if (value == null) {
            return null;
        }
        for (DeliveryTermsEnum element : DeliveryTermsEnum.values()) {
            if (element.getTitle().equalsIgnoreCase(value)) {
                return element;
            }
        }
        throw new MediatorException(ResourceLocalizer.loadStringFormat("TODEnum.EInvalidValue", value),
                MediatorException.ErrorSectionEnum.MediatorWeb);
    }
}
