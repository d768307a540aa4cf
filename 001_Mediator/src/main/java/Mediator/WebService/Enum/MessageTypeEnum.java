/*
 * Catalogs the message kinds the mediator handles. Each constant carries a code ID, the EDI name
 * used for matching and printing, an optional RFF reference type, an EAN string, a goods flag and
 * a localized title read when the enum class initializes. Static lookups resolve a constant from a
 * name, a name prefix, an RFF type, a title or a caption. Each scans values() in declaration order
 * and stops at the first hit, so the order of the constants decides ties. Instance helpers compare
 * by EDI name, walk the document parent chain and gate normalization, and three static lists group
 * constants for callers.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MessageTypeEnum implements ITitleableEnum {
    /**
     * Constructor arguments in order are the code ID, the EDI name, the RFF type or null, the EAN
     * string, the goods flag and the localized title; each title key is MessageTypeEnum. followed
     * by the constant name.
     */
    APERAK ("305", "APERAK", null, "EAN003", Boolean.FALSE, ResourceLocalizer.loadString("MessageTypeEnum.APERAK")),
    DESADV ("351","DESADV", RFFTypeEnum.DesAdvNumber, "EAN007", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.DESADV")),
    ALCDES ("701","ALCDES", null, "EAN007", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.ALCDES")),
    LETTER ("LETTER","LETTER", null, "", Boolean.FALSE, ResourceLocalizer.loadString("MessageTypeEnum.LETTER")),
    ORDERS ("220","ORDERS", RFFTypeEnum.OrderNumber, "EAN010", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.ORDERS")),
    ORDRSP ("231","ORDRSP", RFFTypeEnum.OrderResponseNumber, "EAN007", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.ORDRSP")),
    RECADV ("632","RECADV", RFFTypeEnum.ReceivingAdviceNumber, "EAN005", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.RECADV")),
    RETANN ("70E", "RETANN", null, "EAN003", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.RETANN")),
    INVOIC ("380", "INVOIC", RFFTypeEnum.InvoiceNumber, "EAN010", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.INVOIC")),
    RETINS ("71E", "RETINS", null, "EAN003", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.RETINS")),
    COACSU ("49E", "COACSU", null, "EAN004", Boolean.FALSE, ResourceLocalizer.loadString("MessageTypeEnum.COACSU")),
    /**
     * DESSCC shares code ID 351 with DESADV, so that ID alone does not single out one constant;
     * the lookups here match on the EDI name instead.
     */
    DESSCC ("351", "DESSCC", null, "EAN007", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.DESSCC")),
    PARTIN ("10", "PARTIN", null, "EAN008", Boolean.FALSE, ResourceLocalizer.loadString("MessageTypeEnum.PARTIN")),
    INVRPT ("35", "INVRPT", null, "EAN006", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.INVRPT")),
    SLSRPT ("73E", "SLSRPT", null, "EAN006", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.SLSRPT")),
    INSDES ("350", "INSDES", null, "EAN003", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.INSDES")),
    REQOTE ("311", "REQOTE", RFFTypeEnum.RequestQuotesNumber, "EAN004", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.REQOTE")),
    QUOTES ("310", "QUOTES", RFFTypeEnum.QuoteNumber, "EAN004", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.QUOTES")),
    CNTCND ("", "CNTCND", RFFTypeEnum.ContractNumber, "", Boolean.FALSE, ResourceLocalizer.loadString("MessageTypeEnum.CNTCND")),
    PRICAT ("51", "PRICAT", RFFTypeEnum.PriceList, "EAN008", Boolean.TRUE, ResourceLocalizer.loadString("MessageTypeEnum.PRICAT")),
    /**
     * Unknown and NOTYPE have a null goods flag, which the null check in messageTypesWithGoods
     * uses to leave them out.
     */
    Unknown ("-1", "Unknown", null, "", null, ResourceLocalizer.loadString("MessageTypeEnum.Unknown")),
    NOTYPE ("-2", "NOTYPE", null, "", null, ResourceLocalizer.loadString("MessageTypeEnum.NOTYPE")),
    DOCUMENT ("DOCUMENT", "DOCUMENT", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.DOCUMENT")),
    REPORT ("REPORT", "REPORT", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.REPORT")),
    DYNAMIC_REPORT ("DYNAMIC_REPORT", "DYNAMIC_REPORT", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.DYNAMIC_REPORT")),
    PERFORMED_REPORT ("PERFORMED_REPORT", "PERFORMED_REPORT", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.PERFORMED_REPORT")),

    CONTRACTLIST ("CONTRACTLIST", "CONTRACTLIST", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.CONTRACTLIST")),
    STATUS ("STATUS", "STATUS", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.STATUS")),
    IT_PROMO ("IT_PROMO", "IT_PROMO", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.IT_PROMO")),
    EGAIS_TTNSINGLE ("EGAIS_TTNSINGLE", "EGAIS_TTNSINGLE", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_TTNSINGLE")),
    EGAIS_TTNACTSINGLE ("EGAIS_TTNACTSINGLE", "EGAIS_TTNACTSINGLE", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_TTNACTSINGLE")),
    EGAIS_CONFIRMTICKET ("EGAIS_CONFIRMTICKET", "EGAIS_CONFIRMTICKET", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_CONFIRMTICKET")),
    EGAIS_TICKET ("EGAIS_TICKET", "EGAIS_TICKET", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_TICKET")),
    EGAIS_REPLYFORMA ("EGAIS_REPLYFORMA", "EGAIS_REPLYFORMA", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_REPLYFORMA")),
    EGAIS_REPLYFORMB ("EGAIS_REPLYFORMB", "EGAIS_REPLYFORMB", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_REPLYFORMB")),
    EGAIS_TTNINFORMBREG ("EGAIS_TTNINFORMBREG", "EGAIS_TTNINFORMBREG", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_TTNINFORMBREG")),
    EGAIS_QUERYFORMAB ("EGAIS_QUERYFORMAB", "EGAIS_QUERYFORMAB", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_QUERYFORMAB")),
    EGAIS_REPLYID ("EGAIS_REPLYID", "EGAIS_REPLYID", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.EGAIS_REPLYID")),

    STOCKM_ORDER ("STOCKM_ORDER", "STOCKM_ORDER", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.STOCKM_ORDER")),
    STOCKM_SHIPMENT ("STOCKM_SHIPMENT", "STOCKM_SHIPMENT", null, "", false, ResourceLocalizer.loadString("MessageTypeEnum.STOCKM_SHIPMENT"));

    /**
     * Same text as the code ID of ALCDES.
     */
    public static final String DEFAULT_MULTIPURPOSE = "701";
    /**
     * Integer form of the code ID of Unknown, which that constant stores as the text "-1".
     */
    public static final Integer UnknownMessageTypeID = -1;

    /**
     * Returns the RFF type given to the constructor, which is null for constants without one such
     * as APERAK or LETTER; findByRFFtype matches against this value.
     */
    public RFFTypeEnum getRFFType() {
        return shortType;
    }

    /**
     * Matches the EDI name ignoring case, e.g. "orders" gives ORDERS; a null or unmatched value
     * gives Unknown rather than null, so callers check getIsCorrect instead of testing for null.
     */
    public static MessageTypeEnum getByEDIType (String value){
        MessageTypeEnum result = Unknown;
        if (value != null) {
            for (MessageTypeEnum element : MessageTypeEnum.values()) {
                if (element.EDIType.equalsIgnoreCase(value)) {
                    result = element;
                    break;
                }
            }
        }

         return result;
    }

    /**
     * Picks the first constant, in declaration order, whose EDI name begins the given text
     * ignoring case, e.g. "ORDERS_0001.xml" gives ORDERS; null or no prefix match gives Unknown.
     * Because the first hit wins, a name declared earlier that is a prefix of a later one would
     * shadow it.
     */
    public static MessageTypeEnum detectByStart (String start){
        MessageTypeEnum result = Unknown;
        if (start != null){
            for (MessageTypeEnum element : MessageTypeEnum.values()){
                if (start.toLowerCase().startsWith(element.EDIType.toLowerCase())){
                    result = element;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first constant whose RFF type equals the argument, e.g. InvoiceNumber gives
     * INVOIC; unlike the name lookups it gives null for a null or unmatched type.
     */
    public static MessageTypeEnum findByRFFtype (RFFTypeEnum rffType){
        MessageTypeEnum result = null;
        if (rffType != null) {
            for (MessageTypeEnum element : MessageTypeEnum.values()) {
                if (rffType.equals(element.getRFFType())) {
                    result = element;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * True when the text equals some EDI name ignoring case; the names Unknown and NOTYPE also
     * pass, because they are constants like the rest.
     */
    public static Boolean isValid (String messageType){
        Boolean result = Boolean.FALSE;
        if (messageType != null){
            for (MessageTypeEnum element : MessageTypeEnum.values()){
                if (element.EDIType.equalsIgnoreCase(messageType)){
                    result = Boolean.TRUE;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Builds caption as the title, a dash and the EDI name, e.g. title T on ORDERS gives "T -
     * ORDERS", which is the form getByCaption compares against.
     */
    MessageTypeEnum (String EDITypeID, String EDIType, RFFTypeEnum shortType, String EAN, Boolean useGoods, String title){
        this.EDITypeID = EDITypeID;
        this.EDIType = EDIType;
        this.EAN = EAN;
        this.useGoods = useGoods;
        this.title = title;
        this.shortType = shortType;
        this.caption = String.format("%s - %s", this.title, this.EDIType);
    }

    /**
     * Name used by the name lookups, isType and toString.
     */
    private String EDIType;
    /**
     * Code ID text; mostly numeric, but some values hold letters such as 70E, and the later
     * constants repeat their name here.
     */
    private String EDITypeID;
    private RFFTypeEnum shortType;
    private String title;
    private String caption;
    private String EAN ;
    private Boolean useGoods;

    public String getEDIType() {
        return EDIType;
    }
    public String getEDITypeID() {
        return EDITypeID;
    }
    @Override
    public String getTitle() { return title; }
    public String getCaption() {return this.caption;}

    /**
     * Compares EDI names ignoring case rather than identity; a null argument throws
     * NullPointerException at the getEDIType call.
     */
    public Boolean isType(MessageTypeEnum messageTypeEnum){
        return this.EDIType.equalsIgnoreCase(messageTypeEnum.getEDIType());
    }

    /**
     * True as soon as one given type matches by isType; called with no arguments it gives false.
     */
    public Boolean isInType(MessageTypeEnum... values){
        boolean result = false;
        for (MessageTypeEnum messageType: values) {
            if (this.isType(messageType)){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Prints the EDI name, not the localized title, so ORDERS prints as ORDERS.
     */
    @Override
    public String toString() {
        return String.valueOf(EDIType);
    }

    /**
     * Maps a type to the one it follows in the document chain: RETANN to RECADV to DESADV to
     * ORDERS, ORDRSP to ORDERS, and ORDERS and all types not listed to Unknown. LETTER is its own
     * parent, so a loop that climbs parents until it reaches Unknown has to stop on LETTER
     * separately.
     */
    public MessageTypeEnum getParentType() {
        MessageTypeEnum result;
        switch (this) {
            case DESADV:
                result = MessageTypeEnum.ORDERS;
                break;
            case RECADV:
                result = MessageTypeEnum.DESADV;
                break;
            case RETANN:
                result = MessageTypeEnum.RECADV;
                break;
            case ORDRSP:
                result = MessageTypeEnum.ORDERS;
                break;
            case ORDERS:
                result = MessageTypeEnum.Unknown;
                break;
            case LETTER:
                result = MessageTypeEnum.LETTER;
                break;
            default:
                result = MessageTypeEnum.Unknown;
        }
        return result;
    }

    /**
     * False only for Unknown; NOTYPE and the real types count as correct.
     */
    public Boolean getIsCorrect (){ return this.equals(MessageTypeEnum.Unknown) == false;}

    /**
     * Matches the localized title ignoring case, so the result depends on the loaded language;
     * null on null input or no match.
     */
    public static MessageTypeEnum getByTitle (String title){
        if (title == null) { return null; }

        for (MessageTypeEnum element : MessageTypeEnum.values()){
            if (element.getTitle().equalsIgnoreCase(title)){ return element;}
        }
        return null;
    }

    /**
     * Same search against the caption built in the constructor, such as "T - ORDERS".
     */
    public static MessageTypeEnum getByCaption (String caption){
        if (caption == null) { return null; }

        for (MessageTypeEnum element : MessageTypeEnum.values()){
            if (element.getCaption().equalsIgnoreCase(caption)){ return element;}
        }
        return null;
    }

    /**
     * Scans for the constant equal to the argument, so the result is that constant's own title;
     * null for a null argument.
     */
    public static String getTitleByEnum (MessageTypeEnum type){
        if (type == null) { return null; }

        for (MessageTypeEnum element : MessageTypeEnum.values()){
            if (element.equals(type)){ return element.getTitle();}
        }
        return null;
    }

    public static String getCaptionByEnum (MessageTypeEnum type){
        if (type == null) { return null; }

        for (MessageTypeEnum element : MessageTypeEnum.values()){
            if (element.equals(type)){ return element.getCaption();}
        }
        return null;
    }

    /**
     * Mutable copy of all constants in declaration order. Static fields are set after the
     * constants exist, so values() is complete here.
     */
    public static final List<MessageTypeEnum> messageTypes = new ArrayList<>(Arrays.asList(MessageTypeEnum.values()));

    /**
     * Filled by the instance initializer of an anonymous ArrayList subclass with each constant
     * whose goods flag is TRUE; null and FALSE flags are skipped, e.g. ORDERS joins while APERAK
     * and Unknown do not.
     */
    public static final List<MessageTypeEnum> messageTypesWithGoods = new ArrayList<MessageTypeEnum>(){
        private static final long serialVersionUID = 6627004908350564322L;
        {
            for (MessageTypeEnum element : MessageTypeEnum.values()){
                if (element.useGoods != null && element.useGoods){
                    add(element);
                }
            }
        }
    };

    /**
     * Written out by hand, so a new constant joins this list only if it is added here.
     */
    public static final List<MessageTypeEnum> messageTypesCreateDisabled = new ArrayList<MessageTypeEnum>(){
        private static final long serialVersionUID = 6627004908350664344L;
        {
            add(INVOIC);
            add(SLSRPT);
            add(INVRPT);
        }
    };

    /**
     * False for IT_PROMO, NOTYPE and the EGAIS and STOCKM types, and true otherwise, including for
     * Unknown; membership goes through isInType, so it matches by EDI name.
     */
    public Boolean canNormalized(){
        return
            !this.isInType(
                    IT_PROMO,
                    NOTYPE,
                    EGAIS_TTNSINGLE,
                    EGAIS_TTNACTSINGLE,
                    EGAIS_CONFIRMTICKET,
                    EGAIS_TICKET,
                    EGAIS_REPLYFORMA,
                    EGAIS_REPLYFORMB,
                    EGAIS_TTNINFORMBREG,
                    EGAIS_QUERYFORMAB,
                    EGAIS_REPLYID,
                            STOCKM_ORDER,
                            STOCKM_SHIPMENT
            );
    }

    /**
     * Empty string for types given no EAN, such as LETTER or the report and EGAIS types.
     */
    public String getEAN() {
        return EAN;
    }
}
