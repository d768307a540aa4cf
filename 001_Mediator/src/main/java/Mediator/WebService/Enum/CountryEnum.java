/*
 * Maps two-letter country codes to three-digit numeric code strings and a localized title, and
 * resolves constants from text. Each constant's constructor loads its title from
 * ResourceLocalizer, so the localizer must be usable when this enum class first initializes.
 * findByISO and findByTitle scan values() with case-insensitive comparison and return null for
 * blank or unmatched input. getByISO wraps findByISO and turns a non-blank miss into a
 * MediatorException tagged with the Normalizer section, while still returning null for blank
 * input.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.Utils.StringUtils;

public enum CountryEnum implements ITitleableEnum {
    /**
     * Each constant passes its two-letter code and its numeric code. The numeric code is a String
     * so leading zeros survive: "036" keeps three characters, where an int would print 36. Lookups
     * match on the first argument, not on the constant name, though here the two are spelled the
     * same.
     */
    AU("AU", "036"),
    AT("AT", "040"),
    AZ("AZ", "031"),
    AX("AX", "248"),
    AL("AL", "008"),
    DZ("DZ", "012"),
    VI("VI", "850"),
    AS("AS", "016"),
    AI("AI", "660"),
    AO("AO", "024"),
    AD("AD", "020"),
    AQ("AQ", "010"),
    AG("AG", "028"),
    AR("AR", "032"),
    AM("AM", "051"),
    AW("AW", "533"),
    AF("AF", "004"),
    BS("BS", "044"),
    BD("BD", "050"),
    BB("BB", "052"),
    BH("BH", "048"),
    BZ("BZ", "084"),
    BY("BY", "112"),
    BE("BE", "056"),
    BJ("BJ", "204"),
    BM("BM", "060"),
    BG("BG", "100"),
    BO("BO", "068"),
    BQ("BQ", "535"),
    BA("BA", "070"),
    BW("BW", "072"),
    BR("BR", "076"),
    IO("IO", "086"),
    VG("VG", "092"),
    BN("BN", "096"),
    BF("BF", "854"),
    BI("BI", "108"),
    BT("BT", "064"),
    VU("VU", "548"),
    VA("VA", "336"),
    GB("GB", "826"),
    HU("HU", "348"),
    VE("VE", "862"),
    UM("UM", "581"),
    TL("TL", "626"),
    VN("VN", "704"),
    GA("GA", "266"),
    HT("HT", "332"),
    GY("GY", "328"),
    GM("GM", "270"),
    GH("GH", "288"),
    GP("GP", "312"),
    GT("GT", "320"),
    GF("GF", "254"),
    GN("GN", "324"),
    GW("GW", "624"),
    DE("DE", "276"),
    GG("GG", "831"),
    GI("GI", "292"),
    HN("HN", "340"),
    HK("HK", "344"),
    GD("GD", "308"),
    GL("GL", "304"),
    GR("GR", "300"),
    GE("GE", "268"),
    GU("GU", "316"),
    DK("DK", "208"),
    JE("JE", "832"),
    DJ("DJ", "262"),
    DM("DM", "212"),
    DO("DO", "214"),
    CD("CD", "180"),
    EU("EU", "980"),
    EG("EG", "818"),
    ZM("ZM", "894"),
    EH("EH", "732"),
    ZW("ZW", "716"),
    IL("IL", "376"),
    IN("IN", "356"),
    ID("ID", "360"),
    JO("JO", "400"),
    IQ("IQ", "368"),
    IR("IR", "364"),
    IE("IE", "372"),
    IS("IS", "352"),
    ES("ES", "724"),
    IT("IT", "380"),
    YE("YE", "887"),
    CV("CV", "132"),
    KZ("KZ", "398"),
    KY("KY", "136"),
    KH("KH", "116"),
    CM("CM", "120"),
    CA("CA", "124"),
    QA("QA", "634"),
    KE("KE", "404"),
    CY("CY", "196"),
    KG("KG", "417"),
    KI("KI", "296"),
    TW("TW", "158"),
    KP("KP", "408"),
    CN("CN", "156"),
    CC("CC", "166"),
    CO("CO", "170"),
    KM("KM", "174"),
    CR("CR", "188"),
    CI("CI", "384"),
    CU("CU", "192"),
    KW("KW", "414"),
    CW("CW", "531"),
    LA("LA", "418"),
    LV("LV", "428"),
    LS("LS", "426"),
    LR("LR", "430"),
    LB("LB", "422"),
    LY("LY", "434"),
    LT("LT", "440"),
    LI("LI", "438"),
    LU("LU", "442"),
    MU("MU", "480"),
    MR("MR", "478"),
    MG("MG", "450"),
    YT("YT", "175"),
    MO("MO", "446"),
    MK("MK", "807"),
    MW("MW", "454"),
    MY("MY", "458"),
    ML("ML", "466"),
    MV("MV", "462"),
    MT("MT", "470"),
    MA("MA", "504"),
    MQ("MQ", "474"),
    MH("MH", "584"),
    MX("MX", "484"),
    FM("FM", "583"),
    MZ("MZ", "508"),
    MD("MD", "498"),
    MC("MC", "492"),
    MN("MN", "496"),
    MS("MS", "500"),
    MM("MM", "104"),
    NA("NA", "516"),
    NR("NR", "520"),
    NP("NP", "524"),
    NE("NE", "562"),
    NG("NG", "566"),
    NL("NL", "528"),
    NI("NI", "558"),
    NU("NU", "570"),
    NZ("NZ", "554"),
    NC("NC", "540"),
    NO("NO", "578"),
    AE("AE", "784"),
    OM("OM", "512"),
    BV("BV", "074"),
    IM("IM", "833"),
    CK("CK", "184"),
    NF("NF", "574"),
    CX("CX", "162"),
    PN("PN", "612"),
    SH("SH", "654"),
    PK("PK", "586"),
    PW("PW", "585"),
    PS("PS", "275"),
    PA("PA", "591"),
    PG("PG", "598"),
    PY("PY", "600"),
    PE("PE", "604"),
    PL("PL", "616"),
    PT("PT", "620"),
    PR("PR", "630"),
    CG("CG", "178"),
    KR("KR", "410"),
    RE("RE", "638"),
    RU("RU", "643"),
    RW("RW", "646"),
    RO("RO", "642"),
    SV("SV", "222"),
    WS("WS", "882"),
    SM("SM", "674"),
    ST("ST", "678"),
    SA("SA", "682"),
    SZ("SZ", "748"),
    MP("MP", "580"),
    SC("SC", "690"),
    BL("BL", "652"),
    MF("MF", "663"),
    PM("PM", "666"),
    SN("SN", "686"),
    VC("VC", "670"),
    KN("KN", "659"),
    LC("LC", "662"),
    RS("RS", "688"),
    SG("SG", "702"),
    SX("SX", "534"),
    SY("SY", "760"),
    SK("SK", "703"),
    SI("SI", "705"),
    SB("SB", "090"),
    SO("SO", "706"),
    SD("SD", "729"),
    SU("SU", "810"),
    SR("SR", "740"),
    US("US", "840"),
    SL("SL", "694"),
    TJ("TJ", "762"),
    TH("TH", "764"),
    TZ("TZ", "834"),
    TC("TC", "796"),
    TG("TG", "768"),
    TK("TK", "772"),
    TO("TO", "776"),
    TT("TT", "780"),
    TV("TV", "798"),
    TN("TN", "788"),
    TM("TM", "795"),
    TR("TR", "792"),
    UG("UG", "800"),
    UZ("UZ", "860"),
    UA("UA", "804"),
    WF("WF", "876"),
    UY("UY", "858"),
    FO("FO", "234"),
    FJ("FJ", "242"),
    PH("PH", "608"),
    FI("FI", "246"),
    FK("FK", "238"),
    FR("FR", "250"),
    PF("PF", "258"),
    TF("TF", "260"),
    HM("HM", "334"),
    HR("HR", "191"),
    CF("CF", "140"),
    TD("TD", "148"),
    ME("ME", "499"),
    CZ("CZ", "203"),
    CL("CL", "152"),
    CH("CH", "756"),
    SE("SE", "752"),
    SJ("SJ", "744"),
    LK("LK", "144"),
    EC("EC", "218"),
    GQ("GQ", "226"),
    ER("ER", "232"),
    EE("EE", "233"),
    ET("ET", "231"),
    ZA("ZA", "710"),
    GS("GS", "239"),
    SS("SS", "728"),
    JM("JM", "388"),
    JP("JP", "392");

    private String ISO;
    private String numISO;
    /**
     * Set once in the constructor, so a later change in what the localizer returns is not picked
     * up by getTitle or findByTitle.
     */
    private String title;

    CountryEnum(String ISO, String numISO) {
        this.ISO = ISO;
        this.numISO = numISO;
        // The resource key is built from the code, e.g. "CountryEnum.AU" for the AU constant.
        title = ResourceLocalizer.loadString("CountryEnum." + ISO);
    }

    public String getISO() {
        return this.ISO;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public String getNumISO() {
        return this.numISO;
    }

    /**
     * Enum constants are single shared instances, so a value set here is seen by every later
     * caller of getNumISO on that constant for the rest of the run.
     */
    public void setNumISO(String numISO) {
        this.numISO = numISO;
    }

    @SuppressWarnings("ConstantConditions")
    public static CountryEnum getByISO(String value) throws Exception {
        // Input rejected by StringUtils.hasValue yields null rather than an error, so callers must
        // treat null as "no country given".
        if (!StringUtils.hasValue(value)) {
            return null;
        }
        CountryEnum result = findByISO(value);
        // Only a non-empty code that matches no constant is an error. For example, "au" resolves
        // to AU, while "XX" throws with the formatted EInvalidValue message.
        if (result == null) {
            throw new MediatorException(ResourceLocalizer.loadStringFormat("CountryEnum.EInvalidValue", value),
                    MediatorException.ErrorSectionEnum.Normalizer);
        }
        return result;
    }

    public static CountryEnum findByISO(String value) {
        if (!StringUtils.hasValue(value)) {
            return null;
        }
        // Returns the first constant, in declaration order, whose code equals the input when case
        // is ignored.
        for (CountryEnum element : CountryEnum.values()) {
            if (element.getISO().equalsIgnoreCase(value)) {
                return element;
            }
        }
        return null;
    }

    public static CountryEnum findByTitle(String value) {
        if (!StringUtils.hasValue(value)) {
            return null;
        }
        // Matches against the localized title, so the accepted text depends on the loaded resource
        // strings. Unlike getByISO, a miss here returns null instead of throwing.
        for (CountryEnum element : CountryEnum.values()) {
            if (element.getTitle().equalsIgnoreCase(value)) {
                return element;
            }
        }
        return null;
    }
}
