/*
 * Transport stage kinds keyed by numeric code strings. getByType finds one case-insensitively and
 * returns null for null or unknown codes.
 */
package Mediator.WebService.Enum;

public enum TDTTypeEnum {
	Inland ("1"),
	PreСarriage("11");
	
	TDTTypeEnum(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}
	
    private String type;

	
    public static TDTTypeEnum getByType(String type) {
    	if (type==null) return null;
    	for (TDTTypeEnum entry : TDTTypeEnum.values()) 
      		if (entry.getType() != null && entry.getType().equalsIgnoreCase(type)) return entry;
    	return null;
    }
    
}
