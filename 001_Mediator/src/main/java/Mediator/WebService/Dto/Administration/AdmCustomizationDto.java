/*
 * Describes a customization entry: a named value with an allowed flag and a message type, scoped
 * by optional sender and receiver clients and organizations. The integer ID getters parse the
 * string IDs of those AdmInfoDto references. assignObject copies another instance and clones the
 * four party references, while the setters and the full constructor keep the references they are
 * given. getDisplayName builds a localized title from the name and the sender parties.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Dto.BasicDto;
import Mediator.WebService.Enum.MessageTypeEnum;

public class AdmCustomizationDto extends BasicDto {

	private static final long serialVersionUID = -3990803769169387813L;
	/**
	 * Any of the four party references may be null; the matching ID getter then returns null and
	 * getDisplayName uses an empty name for that sender.
	 */
	private AdmInfoDto clientSender;
	private AdmInfoDto organizationSender;
	private Boolean allowed;
	private String name;
	private String value;
	private MessageTypeEnum messageType;
	private AdmInfoDto clientReceiver;
	private AdmInfoDto organizationReceiver;

	public AdmInfoDto getClientSender() {
		return clientSender;
	}

	/**
	 * Plain setters store the argument itself, unlike assignObject, which stores clones.
	 */
	public void setClientSender(AdmInfoDto clientSender) {
		this.clientSender = clientSender;
	}

	public AdmInfoDto getOrganizationSender() {
		return organizationSender;
	}

	public void setOrganizationSender(AdmInfoDto organizationSender) {
		this.organizationSender = organizationSender;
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Parses the sender client's string ID, so "12" gives 12; an ID that is not numeric makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public Integer getClientIDSender() {
		if (clientSender != null) {
			return Integer.parseInt(clientSender.getId());
		}
		return null;
	}

	public Integer getOrganizationIDSender() {
		if (organizationSender != null) {
			return Integer.parseInt(organizationSender.getId());
		}
		return null;
	}

	/**
	 * customizationID must not be null, because it is turned into the string ID with toString();
	 * the party references are kept without cloning.
	 */
	public AdmCustomizationDto(Integer customizationID, AdmInfoDto clientSender, AdmInfoDto organizationSender, String name, String value, Boolean allowed, MessageTypeEnum messageType, AdmInfoDto clientReceiver, AdmInfoDto organizationReceiver) {
		super(customizationID.toString());
		this.clientSender = clientSender;
		this.organizationSender = organizationSender;
		this.name = name;
		this.value = value;
		this.allowed = allowed;
		this.messageType = messageType;
		this.clientReceiver = clientReceiver;
		this.organizationReceiver = organizationReceiver;
	}

	public AdmCustomizationDto()
	{

	}

	public AdmCustomizationDto(String id)
	{
		super(id);
	}

    /**
     * Returns the bare ID, so list or combo views that call toString show the ID rather than the
     * display name.
     */
    @Override
    public String toString() {
        return this.getId();
    }

	/**
	 * AdmInfoDto.getClone maps null to null, so a missing party stays missing; the strings, the
	 * flag and the enum are copied by reference.
	 */
	@Override
	public void assignObject(BasicDto sourceDto) throws Exception {
		super.assignObject(sourceDto);
		if (sourceDto instanceof AdmCustomizationDto) {
			AdmCustomizationDto source=(AdmCustomizationDto)sourceDto;
			this.clientSender = AdmInfoDto.getClone(source.clientSender);
			this.organizationSender = AdmInfoDto.getClone(source.organizationSender);
			this.clientReceiver = AdmInfoDto.getClone(source.clientReceiver);
			this.organizationReceiver = AdmInfoDto.getClone(source.organizationReceiver);
			this.name = source.name;
			this.value = source.value;
			this.allowed = source.allowed;
			this.messageType = source.messageType;
		}
	}

	/**
	 * Only the sender parties take part: for example, name "Limit", no client sender and
	 * organization sender "Org" format the "AdmCustomizationDto.Title" pattern with ("Limit", "",
	 * "Org").
	 */
	@Override
	public String getDisplayName() {
        String clientName="";
        if(clientSender!=null)
        {
            clientName=clientSender.getName();
        }
        String orgName="";
        if(organizationSender!=null)
        {
            orgName=organizationSender.getName();
        }
        return ResourceLocalizer.loadStringFormat(AdmCustomizationDto.class.getSimpleName()+".Title",name, clientName, orgName);
	}

	public MessageTypeEnum getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageTypeEnum value) {
		this.messageType = value;
	}

	public AdmInfoDto getClientReceiver() {
		return clientReceiver;
	}

	public void setClientReceiver(AdmInfoDto clientReceiver) {
		this.clientReceiver = clientReceiver;
	}

	public AdmInfoDto getOrganizationReceiver() {
		return organizationReceiver;
	}

	public void setOrganizationReceiver(AdmInfoDto organizationReceiver) {
		this.organizationReceiver = organizationReceiver;
	}

	/**
	 * Follows the same parsing rules as the sender getters, returning null when the receiver
	 * client is unset.
	 */
	public Integer getClientIDReceiver() {
		if (clientReceiver != null) {
			return Integer.parseInt(clientReceiver.getId());
		}
		return null;
	}

	public Integer getOrganizationIDReceiver() {
		if (organizationReceiver != null) {
			return Integer.parseInt(organizationReceiver.getId());
		}
		return null;
	}

}
