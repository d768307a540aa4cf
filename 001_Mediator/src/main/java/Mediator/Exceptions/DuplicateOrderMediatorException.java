/*
 * Exception type for duplicate orders that adds no state or behaviour of its own. Each constructor
 * passes its arguments unchanged to the matching MediatorException constructor. The message,
 * cause, error section, level and stack flag are therefore all handled by the superclass.
 */
package Mediator.Exceptions;

import Mediator.MediatorException;

public class DuplicateOrderMediatorException extends MediatorException {

	private static final long serialVersionUID = 6951773266830789809L;

	public DuplicateOrderMediatorException(String messageText,
			ErrorSectionEnum errorSection) {
		super(messageText, errorSection);
	}

	public DuplicateOrderMediatorException(String messageText,
			Throwable t, ErrorSectionEnum errorSection) {
		super(messageText, t, errorSection);
	}

	public DuplicateOrderMediatorException(Throwable t,
			ErrorSectionEnum errorSection) {
		super(t, errorSection);
	}

	public DuplicateOrderMediatorException(String messageText,
			ErrorSectionEnum errorSection, LevelEnum level) {
		super(messageText, errorSection, level);
	}

	/**
	 * includeStack is a boxed Boolean and is handed on exactly as given.
	 */
	public DuplicateOrderMediatorException(String messageText,
			ErrorSectionEnum errorSection, LevelEnum level,
			Boolean includeStack) {
		super(messageText, errorSection, level, includeStack);
	}

	public DuplicateOrderMediatorException(String messageText,
			Throwable t, ErrorSectionEnum errorSection, LevelEnum level) {
		super(messageText, t, errorSection, level);
	}

	public DuplicateOrderMediatorException(Throwable t,
			ErrorSectionEnum errorSection, LevelEnum level) {
		super(t, errorSection, level);
	}

}
