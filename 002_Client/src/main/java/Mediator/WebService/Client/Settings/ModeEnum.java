/*
 * Operating mode setting in which All counts as both sending and receiving. getByTitle matches
 * titles ignoring case and falls back to All for null or unmatched text.
 */
package Mediator.WebService.Client.Settings;

public enum ModeEnum {
	Send("Send"),
	Receive("Receive"),
	All("All");
	
	private String title;
	
	ModeEnum(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * Example: "RECEIVE" gives Receive, and "both" gives All.
	 */
	public static ModeEnum getByTitle(String title) {
		if(title != null) {
			for(ModeEnum element : ModeEnum.values()) {
				if(element.getTitle().equalsIgnoreCase(title)) {
					return element;
				}
			}
		}

		return All;
	}
	
	public Boolean isReceive() {
		return this == All || this == Receive;
	}
	
	public Boolean isSend() {
		return this == All || this == Send;
	}
}
