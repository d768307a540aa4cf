/*
 * Status message formats keyed by integer IDs. getById falls back to Default for null or unmatched
 * IDs, since Integer.equals(null) is false.
 */
package Mediator.WebService.Enum;

public enum StatusMessageFormatTypeEnum {
	Default(1), 
	Aperak(2), 
	EXITE(3), 
	SUPERMAG(4);
	
	private StatusMessageFormatTypeEnum(Integer id){
		ID = id;
	}
	
	public Integer ID;
	
	public static StatusMessageFormatTypeEnum getById(Integer id){
		for (StatusMessageFormatTypeEnum item:values()){
			if (item.ID.equals(id)) return item;
		}
		return StatusMessageFormatTypeEnum.Default;
	}
}
