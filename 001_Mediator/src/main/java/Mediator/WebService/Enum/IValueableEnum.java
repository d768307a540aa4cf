/*
 * Contract for enums that expose an underlying value as an Object.
 */
package Mediator.WebService.Enum;

public interface IValueableEnum {
	public Object getValue();
}
