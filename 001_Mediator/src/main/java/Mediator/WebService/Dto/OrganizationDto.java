package Mediator.WebService.Dto;

import Mediator.Localization.ResourceLocalizer;

/**
 * Organization DTO with names, tax codes, contacts and bank details. The registered office address
 * and city live in an AddressInfo object, not in plain fields. getFullInfo and getAddress read
 * that object, so addressInfo must be set first. The no-argument and id-only constructors leave it
 * null; only the full constructor, assignObject or setAddressInfo set it. The code stays equal to
 * the id and cannot be changed through setCode.
 */
public class OrganizationDto extends BasicDto
{
    private static final long serialVersionUID = 7908761468822331519L;

    private AddressInfo addressInfo;

    private String name;

    private String legalName;

    private String INN;

    private String KPP;

    private String OKPO;

    private String postalAddress;

    private String phones;

    private String EMail;

    private String techicalEMail;

    private String invoiceEMail;

    private String account;

    private String corAccount;

    private String bankName;

    private String branchBankName;

    private String bankCode;

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public void setINN(String iNN)
    {
        INN = iNN;
    }

    public String getINN()
    {
        return INN;
    }

    public void setKPP(String kPP)
    {
        KPP = kPP;
    }

    public void setOKPO(String oKPO)
    {
        OKPO = oKPO;
    }

    public String getKPP()
    {
        return KPP;
    }

    public String getOKPO()
    {
        return OKPO;
    }

    public void setPostalAddress(String postalAddress)
    {
        this.postalAddress = postalAddress;
    }

    public void setPhones(String phones)
    {
        this.phones = phones;
    }

    public String getPostalAddress()
    {
        return this.postalAddress;
    }

    public String getPhones()
    {
        return this.phones;
    }

    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public String getCorAccount()
    {
        return corAccount;
    }

    public void setCorAccount(String corAccount)
    {
        this.corAccount = corAccount;
    }

    public String getBankName()
    {
        return bankName;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public String getBranchBankName()
    {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName)
    {
        this.branchBankName = branchBankName;
    }

    public String getBankCode()
    {
        return bankCode;
    }

    public void setBankCode(String bankCode)
    {
        this.bankCode = bankCode;
    }

    /**
     * Intentionally empty: setting a code has no effect, while getCode still returns the id.
     */
    @Override
    public void setCode(String value)
    {
    }

    /**
     * Полная информация по организации: название, ИНН и адрес местонахождения.
     */
    public String getFullInfo()
    {
        // Nulls become empty strings and values are trimmed before formatting, so a null INN shows
        // as "" rather than "null".
        String name = this.name == null ? "" : this.name.trim();
        String INN = this.INN == null ? "" : this.INN.trim();
        String registeredOfficeAddress = this.getAddressInfo().getAddress() == null ? "" : this.getAddressInfo()
            .getAddress().trim();
        // The final text is built from a localized format string, so its layout comes from the
        // resource.
        return ResourceLocalizer.loadStringFormat("OrganizationDto.FullInfoFormaString", name, INN,
            registeredOfficeAddress);
    }

    public OrganizationDto(String id, String name, String legalName, String INN, String KPP, String OKPO,
        String registeredOfficeAddress, String postalAddress, String phones, String EMail, String techicalMail,
        String invoiceMail, String account, String corAccount, String city, String bankName, String branchBankName,
        String bankCode)
    {
        super(id);
        this.name = name;
        this.legalName = legalName;
        this.INN = INN;
        this.KPP = KPP;
        this.OKPO = OKPO;
        this.postalAddress = postalAddress;
        this.phones = phones;
        this.EMail = EMail;
        this.techicalEMail = techicalMail;
        this.invoiceEMail = invoiceMail;
        this.account = account;
        this.corAccount = corAccount;
        this.bankName = bankName;
        this.branchBankName = branchBankName;
        this.bankCode = bankCode;
        // registeredOfficeAddress and city are kept only in this AddressInfo.
        this.addressInfo = new AddressInfo(registeredOfficeAddress, city);
    }

    public OrganizationDto()
    {
        super();
    }

    public OrganizationDto(String id)
    {
        super(id);
    }

    @Override
    public void assignObject(BasicDto sourceDto)
        throws Exception
    {
        super.assignObject(sourceDto);
        if (sourceDto instanceof OrganizationDto)
        {
            OrganizationDto sourceOrg = (OrganizationDto)sourceDto;
            name = sourceOrg.name;
            legalName = sourceOrg.legalName;
            INN = sourceOrg.INN;
            KPP = sourceOrg.KPP;
            OKPO = sourceOrg.OKPO;
            postalAddress = sourceOrg.postalAddress;
            phones = sourceOrg.phones;
            EMail = sourceOrg.EMail;
            techicalEMail = sourceOrg.techicalEMail;
            invoiceEMail = sourceOrg.invoiceEMail;
            account = sourceOrg.account;
            corAccount = sourceOrg.corAccount;
            bankName = sourceOrg.bankName;
            branchBankName = sourceOrg.branchBankName;
            bankCode = sourceOrg.bankCode;
            // A new AddressInfo is built from the source's, so the two organizations do not share
            // one address object.
            addressInfo = new AddressInfo(sourceOrg.addressInfo);
        }
    }

    /**
     * Если задан почтовый адрес, то возвращается он, иначе адрес местонахождения.
     */
    public String getAddress()
    {
        // Only null falls back: an empty postal address "" is returned as is.
        if (this.getPostalAddress() != null)
        {
            return this.getPostalAddress();
        }
        return this.getAddressInfo().getAddress();
    }

    public String getTechicalEMail()
    {
        return techicalEMail;
    }

    public void setTechicalEMail(String techicalEMail)
    {
        this.techicalEMail = techicalEMail;
    }

    public String getInvoiceEMail()
    {
        return invoiceEMail;
    }

    public void setInvoiceEMail(String invoiceEMail)
    {
        this.invoiceEMail = invoiceEMail;
    }

    public String getLegalName()
    {
        return legalName;
    }

    public void setLegalName(String legalName)
    {
        this.legalName = legalName;
    }

    public AddressInfo getAddressInfo()
    {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo)
    {
        this.addressInfo = addressInfo;
    }

    @Override
    public String getDisplayName()
    {
        // A null name or INN shows as "null" here.
        return String.format("%s %s", name, INN);
    }

}
