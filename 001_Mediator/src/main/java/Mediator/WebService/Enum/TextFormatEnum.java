/*
 * Text format kinds whose code equals the constant name. getByCode matches ignoring case, so
 * "wiki" finds Wiki; anything else gives null.
 */
package Mediator.WebService.Enum;

public enum TextFormatEnum {
	Plan("Plan"),
	Wiki("Wiki");
	
	public String getCode() {
		return code;
	}
	
	private TextFormatEnum(String code) {
		this.code = code;
	}
	private String code;

	public static TextFormatEnum getByCode(String code) {
		if (code==null) return null;
		for (TextFormatEnum entry : TextFormatEnum.values()) {
			if (entry.code.equalsIgnoreCase(code)) return entry;
		}
		return null;
	}
}
