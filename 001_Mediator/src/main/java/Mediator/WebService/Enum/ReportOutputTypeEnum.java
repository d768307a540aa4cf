package Mediator.WebService.Enum;

/**
 * Output formats whose display title is simply the constant's own name.
 */
public enum ReportOutputTypeEnum implements ITitleableEnum {
	odt,
	pdf,
	xls,
	html;
	
	@Override
	public String getTitle() {
		return this.name();
	}
}
