/*
 * A minimal reference to another record: the ID from BasicDto, plus a name and a UID. The other
 * administration DTOs use it for clients, organizations and partners, and copy it through the
 * static getClone helper.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.WebService.Dto.BasicDto;

/**
 * Základná informácia (meno a UID).
 */
public class AdmInfoDto extends BasicDto {

	private static final long serialVersionUID = -103600055301395567L;
	private String name;
	private String UID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * parentID must not be null; the Integer becomes the string ID, so 5 is stored as "5".
	 */
	public AdmInfoDto(Integer parentID, String name, String uid)
	{
		super(parentID.toString());
		this.name = name;
		this.UID = uid;

	}

	public AdmInfoDto(String parentID, String name, String uid)
	{
		super(parentID);
		this.name = name;
		this.UID = uid;

	}

	public AdmInfoDto(String parentID)
	{
		super(parentID);
	}

	@Override
	public void assignObject(BasicDto sourceDto) throws Exception {
		super.assignObject(sourceDto);
		if (sourceDto instanceof AdmInfoDto) {
			AdmInfoDto source=(AdmInfoDto)sourceDto;
			this.name = source.getName();
			this.UID = source.getUID();
		}
	}

	public String getUID()
	{
		return UID;
	}

	public void setUID(String uID)
	{
		this.UID = uID;
	}

	/**
	 * Prints the UID, a space, then the name, so UID "A1" with name "Acme" gives "A1 Acme"; a null
	 * field prints as "null".
	 */
	@Override
	public String getDisplayName() {
		return String.format("%s %s", this.UID, name);
	}

	/**
	 * Vráti kópiu objektu.
	 * 
	 * @param source
	 *            Zdrojový objekt.
	 * @return Kópia source, alebo null.
	 */
	public static AdmInfoDto getClone(AdmInfoDto source) throws Exception {
		// The cast assumes the inherited getClone returns an AdmInfoDto for an AdmInfoDto source;
		// otherwise it throws ClassCastException.
		if (source != null) {
			return (AdmInfoDto)source.getClone();
		}
		return null;
	}


}
