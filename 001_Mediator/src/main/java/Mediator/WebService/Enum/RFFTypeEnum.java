/*
 * Names reference kinds by their short letter codes, and getByType turns a received code into a
 * constant.
 */
package Mediator.WebService.Enum;

public enum RFFTypeEnum {
	DeliveryOrderNumber	("AAJ"),
	ContractAddendumNumber	("AAD"),
	RetanNumber 		("ALQ"), 
	PaymentNumber 		("AOA"),
	CoacsuNumber 		("APQ"),
	DesAdvNumber 		("AAK"),
	WaybillNumber 		("AAM"),
	QuoteNumber 		("ABJ"),
	CustomsDeclarationNumber("ABT"),
	GovernmentAgencyNnumber("ACB"), 
	PrincipalNumber 	("ACL"), 
	HygienicCertificate("AWS"),
	PartnerCode			("ASM"),
	VendorCode			("IA"),
	RequestQuotesNumber	("AHU"),
	ReceivingAdviceNumber ("ALO"),
	BillOfLadingNumber	("BM"),
	CreditNoteNumber	("CD"),
	ContractNumber		("CT"),
	DeliveryNoteNumber	("DQ"),
	InternalCustomerNumber ("IT"),
	InvoiceNumber		("IV"),
	FiscalCode			("FC"),
	LicenseIssueIdent	("LCS"),
	CertificateIssueIdent ("CEI"),
	OrderNumber			("ON"),
	PromoNumber			("PD"),
	PriceList			("PL"),
	OrderResponseNumber ("POR"),
	SerialNumber		("SE"),
	TaxExemptionLicenceNumber ("TL"),
	BuyerItemNumber		("ADA"),
	CompanyRegistrationNumber ("XA"),
	CertificateNumber 	("XC1"),
	InternalSupplierNumber("YC"),
	InternalSupplierNumber1 ("YC1"),	
	PreviousDocument	("ACW");
	
	
	/**
	 * Stores the code string that getByType compares against.
	 */
	RFFTypeEnum(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}
	
    private String type;

	
    /**
     * Matching is case-insensitive over the whole code, so "on" gives OrderNumber and "YC1" never
     * resolves to the "YC" entry. Null or an unknown code yields null rather than an exception, so
     * callers must check the result.
     */
    public static RFFTypeEnum getByType(String type) {
    	if (type==null) return null;
    	for (RFFTypeEnum entry : RFFTypeEnum.values()) 
      		if (entry.getType() != null && entry.getType().equalsIgnoreCase(type)) return entry;
    	return null;
    }
}
