/*
 * Grants or denies one PrivilegeEnum privilege to one client. getClientID parses the client's
 * string ID, and getPrivilegeID turns the privilege into its code through PrivilegeEnum.getByEnum.
 * setClient and assignObject store a clone of the client, while the full constructor keeps the
 * given object.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Dto.BasicDto;

public class AdmPrivilegeDto extends BasicDto {

	private static final long serialVersionUID = 6968234416492105207L;
	private AdmInfoDto client;
	private PrivilegeEnum privilege;
	private Boolean allowed;

	public AdmPrivilegeDto(String id, AdmInfoDto client, PrivilegeEnum privilege, Boolean allowed) {
		super(id);
		this.client = client;
		this.privilege = privilege;
		this.allowed = allowed;
	}

	public AdmPrivilegeDto()
	{
	}

	public AdmPrivilegeDto(String id) {
		super(id);
	}

	public AdmInfoDto getClient() {
		return client;
	}

	public void setClient(AdmInfoDto client) throws Exception {
		this.client = AdmInfoDto.getClone(client);
	}

	public PrivilegeEnum getPrivilege() {
		return privilege;
	}

	public void setPrivilege(PrivilegeEnum privilege) {
		this.privilege = privilege;
	}

	public Boolean getAllowed() {
		return allowed;
	}

	public void setAllowed(Boolean allowed) {
		this.allowed = allowed;
	}

	@Override
	public void assignObject(BasicDto sourceDto) throws Exception {
		super.assignObject(sourceDto);
		if (sourceDto instanceof AdmPrivilegeDto) {
			AdmPrivilegeDto sourcePrivilege=(AdmPrivilegeDto)sourceDto;
			setClient(sourcePrivilege.getClient());
			this.privilege = sourcePrivilege.getPrivilege();
			this.allowed = sourcePrivilege.getAllowed();
		}
	}

	/**
	 * A null client gives null; an ID that is not numeric makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public Integer getClientID() {
		return (client != null)?Integer.parseInt(client.getId()):null;
	}

	/**
	 * Hands the conversion to PrivilegeEnum.getByEnum, so the code is whatever that mapping
	 * defines.
	 */
	public Integer getPrivilegeID() {
		return PrivilegeEnum.getByEnum(privilege);
	}

	/**
	 * Both privilege and client must be set; the "AdmPrivilegeDto.Title" pattern gets the
	 * privilege title first, then the client name.
	 */
	@Override
	public String getDisplayName() {
		return ResourceLocalizer.loadStringFormat(AdmPrivilegeDto.class.getSimpleName() + ".Title", this.privilege.getTitle(), this.client.getName());
	}

}
