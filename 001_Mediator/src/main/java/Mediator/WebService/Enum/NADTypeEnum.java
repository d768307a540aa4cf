/*
 * Lists party roles, each with a short code, a fixed English label and a description loaded
 * through ResourceLocalizer under the key NADTypeEnum. plus the code. getByType turns a code read
 * from input back into a constant.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

public enum NADTypeEnum {
    Buyer ("BY", "Buyer", ResourceLocalizer.loadStringFormat("NADTypeEnum.BY")),
    Carrier ("CA", "Carrier", ResourceLocalizer.loadStringFormat("NADTypeEnum.CA")),
    Consignee ("CN", "Consignee", ResourceLocalizer.loadStringFormat("NADTypeEnum.CN")),
    Consignor ("CZ", "Consignor", ResourceLocalizer.loadStringFormat("NADTypeEnum.CZ")),
    DeliveryParty ("DP", "Delivery party", ResourceLocalizer.loadStringFormat("NADTypeEnum.DP")),
    Importer ("IM", "Importer", ResourceLocalizer.loadStringFormat("NADTypeEnum.IM")),
    Invoicer ("IV", "Invoicer", ResourceLocalizer.loadStringFormat("NADTypeEnum.IV")),
    Warehouse ("GG", "Warehouse",ResourceLocalizer.loadStringFormat("NADTypeEnum.GG")),
    Manufacturer ("MF", "Manufacturer", ResourceLocalizer.loadStringFormat("NADTypeEnum.MF")),
    Payee ("PE", "Payee", ResourceLocalizer.loadStringFormat("NADTypeEnum.PE")),
    CertifyingParty ("PQ", "Certifying party", ResourceLocalizer.loadStringFormat("NADTypeEnum.PQ")),
    Seller ("SE", "Seller", ResourceLocalizer.loadStringFormat("NADTypeEnum.SE")),
    Supplier ("SU", "Supplier", ResourceLocalizer.loadStringFormat("NADTypeEnum.SU")),
    WorksManager("WM", "Works Manager", ResourceLocalizer.loadStringFormat("NADTypeEnum.WM")),
    OrderedBy ("OB", "OrderedBy", ResourceLocalizer.loadStringFormat("NADTypeEnum.OB")),
    LogisticProvider ("LSP", "Logistic Provider", ResourceLocalizer.loadStringFormat("NADTypeEnum.LSP")),

    Sender("MS", "Message sender", ResourceLocalizer.loadStringFormat("NADTypeEnum.MS")),
    Receiver("MR", "Message receiver", ResourceLocalizer.loadStringFormat("NADTypeEnum.MR")),
    Agent("AG", "Agent", ResourceLocalizer.loadStringFormat("NADTypeEnum.AG")),
    FinalResipient("UD", "Final resipient", ResourceLocalizer.loadStringFormat("NADTypeEnum.UD")),
    WarehouseKeeper("WH", "Warehouse keeper", ResourceLocalizer.loadStringFormat("NADTypeEnum.WH"));

    /**
     * Shared numeric code kept as an Integer; EANCodeStr holds the same value as the text "9" and
     * is derived from it, so the two cannot drift apart.
     */
    public static final Integer EANCode = 9;
    public static final String EANCodeStr = String.valueOf(EANCode);

    /**
     * Role code matched by getByType; two letters, except LSP, which has three.
     */
    private String type;
    /**
     * English label written in the code, unlike description, which comes from the localized
     * resources.
     */
    private String title;
    private String description;

    public String getType() { return type; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    NADTypeEnum(String type, String title, String description){
        this.type = type;
        this.title = title;
        this.description = description;
    }

    /**
     * Case-insensitive match on the role code, e.g. "by" gives Buyer and "lsp" gives
     * LogisticProvider; null or an unknown code gives null rather than an exception.
     */
    public static NADTypeEnum getByType (String type){
        NADTypeEnum result = null;
        if (type != null){
            for (NADTypeEnum element : NADTypeEnum.values()){
                if (element.type.equalsIgnoreCase(type)) {
                    result = element;
                    break;
                }
            }
        }
        return result;
    }

}
