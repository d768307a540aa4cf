/*
 * Maps named date/time roles to the numeric qualifier strings that identify them, and resolves a
 * qualifier back to its constant. getByType compares type ignoring case. It returns null both for
 * blank input and for an unknown code: "137" gives DocumentDatetime, while "999" gives null, so
 * callers cannot tell the two cases apart.
 */
package Mediator.WebService.Enum;

import Mediator.Utils.StringUtils;

public enum DTMTypeEnum {
    DeliveryRequested("2"),
    InvoiceDatetime("3"),
    ShipmentDatetimeRequested("10"),
    DespatchDatetime("11"),
    DeliveryEstimated("17"),
    DeliveryActual("35"),
    ExpiryDate("36"),
    ReturnDate("44"),
    GoodsReceipt("50"),
    ContractDatetime("126"),
    DocumentDatetime("137"),
    PaymentDatetime("138"),
    ReferenceDateTime("171"),
    IssueDate("182"),
    BeginDate("194"),
    EndDate("206"),
    ValidDate("266"),
    ValidityPeriod("273"),
    SalesDate("356"),
    ScheduledDelivery("358"),
    BestBefore("361"),
    PackagingDate("365"),
    InventoryDate("366"),
    RegisterDate("597");

    /**
     * Kept as a String and compared as text, so "2" and "02" are different codes.
     */
    private String type;

    private DTMTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static DTMTypeEnum getByType(String type) {
        if (StringUtils.hasValue(type)) {
            for (DTMTypeEnum element : DTMTypeEnum.values()) {
                if (element.type.equalsIgnoreCase(type)) {
                    return element;
                }
            }
        }
        return null;
    }
}
