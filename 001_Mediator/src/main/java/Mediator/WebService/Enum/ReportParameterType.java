package Mediator.WebService.Enum;

/**
 * Lists report parameter value kinds; the constants carry no data beyond their names.
 */
public enum ReportParameterType {
	String,
	Integer,
	Boolean,
	Date,
	Organization;
}
