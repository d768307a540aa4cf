/*
 * Writes a confirmation XML file: a root element named Confirm holding the base writer's shared
 * message tags.
 */
package Mediator.io;

import Mediator.WebService.Enum.SendingMessageInfo;

public class ConfirmMessageWriter extends CustomMessageWriter {
	
	public ConfirmMessageWriter(SendingMessageInfo messageInfo, String fileName, String receiver) {
		super(messageInfo, fileName, receiver);
		
	}
	
	@Override
	protected String getHeader() {
		return "Confirm";
	}
	
}
