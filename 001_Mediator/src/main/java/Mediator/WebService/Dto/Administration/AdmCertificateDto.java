/*
 * Carries a client certificate record: the owning client, registration and validity dates,
 * thumbprint, raw bytes and common name, keyed by the certificate ID passed to BasicDto. The
 * client and date setters store what AdmInfoDto.getClone and DateUtils.clone return rather than
 * the argument itself. assignObject refreshes an instance from another certificate DTO, and
 * getDisplayName builds a localized title from the client name and thumbprint.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.Date.DateUtils;
import Mediator.Localization.ResourceLocalizer;
import Mediator.WebService.Dto.BasicDto;

import java.util.Date;

public class AdmCertificateDto extends BasicDto {

	private static final long serialVersionUID = 4843020599818408058L;
	private AdmInfoDto client;
	private java.util.Date registered;
	private java.util.Date validFrom;
	private java.util.Date validTo;
	private String tumbPrint;
	private byte[] raw;
	private String commonName;

	/**
	 * Goes through the setters, so it can throw the Exception that setClient passes on from
	 * cloning the client.
	 */
	public AdmCertificateDto(String certificateID, AdmInfoDto client, Date registered, Date validFrom, Date validTo, String tumbPrint, byte[] rawData, String commonName) throws Exception {
		super(certificateID);
		setClient(client);
		setRegistered(registered);
		setValidFrom(validFrom);
		setValidTo(validTo);
		setTumbPrint(tumbPrint);
		setRaw(rawData);
		setCommonName(commonName);
	}

	public AdmCertificateDto(String certificateID) {
		super(certificateID);
	}

	public AdmCertificateDto() {
	}

	/**
	 * The client goes through setClient, but the dates are assigned straight from the source
	 * getters, so both objects then hold the same Date instances; raw is left at this object's
	 * current value.
	 */
	@Override
	public void assignObject(BasicDto sourceDto) throws Exception {
		super.assignObject(sourceDto);
		if (sourceDto instanceof AdmCertificateDto) {
			AdmCertificateDto sourceObject = (AdmCertificateDto)sourceDto;
			setClient(sourceObject.getClient());
			this.registered = sourceObject.getRegistered();
			this.validFrom = sourceObject.getValidFrom();
			this.validTo = sourceObject.getValidTo();
			this.tumbPrint = sourceObject.getTumbPrint();
			this.commonName = sourceObject.getCommonName();
		}
	}

	public AdmInfoDto getClient() {
		return client;
	}

	public void setClient(AdmInfoDto client) throws Exception {
		this.client = AdmInfoDto.getClone(client);
	}

	public java.util.Date getRegistered() {
		return registered;
	}

	public void setRegistered(java.util.Date registered) {
		this.registered = DateUtils.clone(registered);
	}

	public java.util.Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(java.util.Date validFrom) {
		this.validFrom = DateUtils.clone(validFrom);
	}

	public java.util.Date getValidTo() {
		return validTo;
	}

	public void setValidTo(java.util.Date validTo) {
		this.validTo = DateUtils.clone(validTo);
	}

	public String getTumbPrint() {
		return tumbPrint;
	}

	public void setTumbPrint(String tumbPrint) {
		this.tumbPrint = tumbPrint;
	}

	/**
	 * The client must be set, since its name is read directly and a null client throws
	 * NullPointerException; the arguments fill the "AdmCertificateDto.Title" pattern as client
	 * name, then thumbprint.
	 */
	@Override
	public String getDisplayName() {
		return ResourceLocalizer.loadStringFormat(AdmCertificateDto.class.getSimpleName() + ".Title", this.client.getName(), this.tumbPrint);
	}

	public byte[] getRaw() {
		return raw;
	}

	/**
	 * The array is stored as given, and getRaw hands back that same array.
	 */
	public void setRaw(byte[] raw) {
		this.raw = raw;
	}

	public String getCommonName() {
		return commonName;
	}

	public void setCommonName(String commonName) {
		this.commonName = commonName;
	}
}
