/*
 * Selects which status messages are used. getById maps an integer to a mode and defaults to All,
 * and the two flags tell whether error and confirm statuses apply; None turns both off.
 */
package Mediator.WebService.Enum;

public enum StatusMessageTypeEnum {
	All(1), 
	OnlyConfirm(2), 
	OnlyError(3), 
	None(4);
	
	private StatusMessageTypeEnum(Integer id){
		ID = id;
	}
	public Integer ID;
	
	public static StatusMessageTypeEnum getById(Integer id){
		for (StatusMessageTypeEnum item:values()){
			if (item.ID.equals(id)) return item;
		}
		return StatusMessageTypeEnum.All;
	}
	public Boolean getUseErrorStatus(){
		return this.equals(StatusMessageTypeEnum.All) || this.equals(StatusMessageTypeEnum.OnlyError);
	}
	
	public Boolean getUseConfirmStatus(){
		return this.equals(StatusMessageTypeEnum.All) || this.equals(StatusMessageTypeEnum.OnlyConfirm);
	} 	
}
