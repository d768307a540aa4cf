/*
 * Records a partnership between a client and a partner, with an identifier and an allowed flag.
 * The client ID comes from the client reference when there is one, and otherwise from rawClientID.
 * setClient, setPartner and assignObject store clones of the references, while the full
 * constructor keeps the given objects.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.Utils.MathUtils;
import Mediator.WebService.Dto.BasicDto;

public class AdmPartnerDto extends BasicDto {

	private static final long serialVersionUID = 7278926799941205465L;
	private Boolean allowed;
	private AdmInfoDto client;
	/**
	 * A fallback ID that getClientID reads only when client is null; it is set through
	 * setRawClientID and carried over by assignObject.
	 */
	private Integer rawClientID;
	private String ident;
	private AdmInfoDto partner;

	public AdmPartnerDto(String id, AdmInfoDto client, AdmInfoDto partner, String ident, Boolean allowed) {
		super(id);
		this.client = client;
		this.partner = partner;
		this.ident = ident;
		this.allowed = allowed;
	}

	public AdmPartnerDto()
	{
	}

	public AdmPartnerDto(String id) {
		super(id);
	}

	public Boolean getAllowed() {
		return allowed;
	}

	public AdmInfoDto getClient() {
		return client;
	}

	public String getIdent() {
		return ident;
	}

	public AdmInfoDto getPartner() {
		return partner;
	}

	public void setAllowed(Boolean allowed) {
		this.allowed = allowed;
	}

	public void setClient(AdmInfoDto client) throws Exception {
		this.client = AdmInfoDto.getClone(client);
	}

	public void setIdent(String ident) {
		this.ident = ident;
	}

	public void setPartner(AdmInfoDto partner) throws Exception {
		this.partner = AdmInfoDto.getClone(partner);
	}

	@Override
	public void assignObject(BasicDto sourceDto) throws Exception {
		super.assignObject(sourceDto);
		if (sourceDto instanceof AdmPartnerDto) {
			AdmPartnerDto sourcePartnerShip=(AdmPartnerDto)sourceDto;
			setClient(sourcePartnerShip.getClient());
			setPartner(sourcePartnerShip.getPartner());
			this.allowed = sourcePartnerShip.getAllowed();
			this.ident=sourcePartnerShip.getIdent();
			this.rawClientID = sourcePartnerShip.rawClientID;
		}
	}

	public Integer getClientID() {
		// When a client is set, its string ID goes through MathUtils.parseInt and rawClientID is
		// ignored; when it is not, rawClientID is returned, so a null client with raw value 7
		// gives 7.
		return (getClient() != null)?MathUtils.parseInt(getClient().getId()):rawClientID;
	}

	public void setRawClientID(Integer value) {
		rawClientID = value;
	}

	/**
	 * Has no fallback: a null partner gives null, and a partner ID that is not numeric makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public Integer getPartnerID() {
		return (getPartner() != null)?Integer.parseInt(getPartner().getId()):null;
	}

	/**
	 * Both client and partner must be set; either one null throws NullPointerException when its
	 * name is read.
	 */
	@Override
	public String getDisplayName() {
		return ResourceLocalizer.loadStringFormat(AdmPartnerDto.class.getSimpleName() + ".Title", this.client.getName(), this.partner.getName());
	}

}
