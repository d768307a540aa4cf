/*
 * Setting that says whether sending or receiving runs first. getByTitle matches titles ignoring
 * case and falls back to Receive for null or unknown text.
 */
package Mediator.WebService.Client.Settings;

public enum FirstStepEnum {
	Send("Send"),
	Receive("Receive");
	
	private String title;

	
	
	FirstStepEnum(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	
	public static FirstStepEnum getByTitle(String title) {
		if(title != null) {
			for(FirstStepEnum element : FirstStepEnum.values()) {
				if(element.getTitle().equalsIgnoreCase(title)) {
					return element;
				}
			}
		}

		// Example: "send" gives Send, while null or "xyz" gives Receive.
		return Receive;
	}
	
	public Boolean isReceive() {
		return this == Receive;
	}
	
	public Boolean isSend() {
		return this == Send;
	}
}
