/*
 * Transport modes keyed by two-digit code strings. getByType resolves a code by a whole-string,
 * case-insensitive match, so "30" gives Road, and it returns null for null or unknown codes.
 */
package Mediator.WebService.Enum;

public enum TransportModeTypeEnum {
	Rail ("20"),
	Road("30"),
	Air("40");
	 	
	TransportModeTypeEnum(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}
	
    private String type;

	
    public static TransportModeTypeEnum getByType(String type) {
    	if (type==null) return null;
    	for (TransportModeTypeEnum entry : TransportModeTypeEnum.values()) 
      		if (entry.getType() != null && entry.getType().equalsIgnoreCase(type)) return entry;
    	return null;
    }
    
}
