/*
 * A named setting value with a description and an allowed flag, scoped to an optional client and
 * organization. Each scope can be given as an AdmInfoDto or as a raw integer ID, and getClientID
 * and getOrganizationID prefer the object when it is present. assignObject copies every field,
 * cloning the two references, while the setters and the full constructor keep the objects they
 * receive.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Dto.BasicDto;

public class AdmSettingDto  extends BasicDto {

    /**
     * Fallback IDs for when the matching reference is null; they let a caller scope a setting by
     * number without building an AdmInfoDto.
     */
    private Integer rawClientID;
    private Integer rawOrganizationID;

	private static final long serialVersionUID = -5258710453297719842L;
	private AdmInfoDto client;
	private AdmInfoDto organization;
	private Boolean allowed;
	private String name;
	private String description;
	private String value;

	public Integer getRawClientID() {
		return rawClientID;
	}

	public void setRawClientID(Integer rawClientID) {
		this.rawClientID = rawClientID;
	}

	public Integer getRawOrganizationID() {
		return rawOrganizationID;
	}

	public void setRawOrganizationID(Integer rawOrganizationID) {
		this.rawOrganizationID = rawOrganizationID;
	}

	public AdmInfoDto getClient() {
		return client;
	}

	/**
	 * Stores the argument itself; only assignObject clones the reference.
	 */
	public void setClient(AdmInfoDto client) {
		this.client = client;
	}

	public AdmInfoDto getOrganization() {
		return organization;
	}

	public void setOrganization(AdmInfoDto organization) {
		this.organization = organization;
	}

	public Boolean getAllowed() {
		return allowed;
	}

	public void setAllowed(Boolean allowed) {
		this.allowed = allowed;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}	
	
	/**
	 * The reference wins over the raw value: client ID "3" gives 3 even when rawClientID is 9, a
	 * null client gives 9, and both unset give null. An ID that is not numeric throws
	 * NumberFormatException.
	 */
	public Integer getClientID() {
		if (this.client != null) {
			return Integer.parseInt(this.client.getId());
		}
		return this.rawClientID;
	}
	
	public Integer getOrganizationID() {
		if (this.organization != null) {
			return Integer.parseInt(this.organization.getId());
		}
		return this.rawOrganizationID;
	}

	/**
	 * settingID must not be null, because it becomes the string ID through toString().
	 */
	public AdmSettingDto(Integer settingID, AdmInfoDto client, AdmInfoDto organization, String name, String value, Boolean allowed, String description) {
		super(settingID.toString());
		this.client = client;
		this.organization = organization;
		this.name = name;
		this.value = value;
		this.allowed = allowed;
		this.description = description;
	}

	public AdmSettingDto()
	{

	}

	public AdmSettingDto(String id)
	{
		super(id);
	}

    /**
     * Returns the bare ID, so views that call toString show the ID rather than the display name.
     */
    @Override
    public String toString() {
        return this.getId();
    }

	@Override
	public void assignObject(BasicDto sourceDto) throws Exception {
		super.assignObject(sourceDto);
		if (sourceDto instanceof AdmSettingDto) {
			AdmSettingDto source=(AdmSettingDto)sourceDto;
			this.client = AdmInfoDto.getClone(source.client);
			this.organization = AdmInfoDto.getClone(source.organization);
			this.name = source.name;
			this.value = source.value;
			this.allowed = source.allowed;
			this.description = source.description;
			this.rawClientID= source.rawClientID;
			this.rawOrganizationID= source.rawOrganizationID;
		}
	}

	/**
	 * The resource key is the fixed string "AdmSettingsDto.Title", not built from the class name,
	 * so renaming the class does not change it; a missing client or organization becomes an empty
	 * name.
	 */
	@Override
	public String getDisplayName() {
        String clientName="";
        if(client!=null)
        {
            clientName=client.getName();
        }
        String orgName="";
        if(organization!=null)
        {
            orgName=organization.getName();
        }
        return ResourceLocalizer.loadStringFormat("AdmSettingsDto.Title",name, clientName, orgName);
	}

}
