/*
 * Contract for enums that expose a display title through getTitle.
 */
package Mediator.WebService.Enum;

public interface ITitleableEnum {
	public String getTitle();
}
