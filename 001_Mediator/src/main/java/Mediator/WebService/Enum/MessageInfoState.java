/*
 * Derives a user-facing delivery status from a message's MessageState, error code and EDI flag,
 * and maps between these statuses and their localized titles. Each constant keeps a Boolean EDI
 * marker, which is null for Invalid, and a title loaded from "MessageInfoState." plus its name.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MessageConst;

public enum MessageInfoState {
	Processing("Processing", true),// В обработке
	Delivired("Delivired", true),// Доставлена
	Invalid("Invalid", null),// Ошибка
	NotDelive("NotDelive", true),// Не доставлена
	Sended("Sended", false),// Отправлена
	Readed("Readed", false)// Прочитана 
	;

	MessageInfoState(String name, Boolean isEDI){
		this.name = name;
		this.isEDI = isEDI;
		this.title = ResourceLocalizer.loadString("MessageInfoState."+name);
	}

	private String name;
	private Boolean isEDI;
	private String title;

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * Template and New give null, and ReadyToSend gives Processing for EDI and Sended otherwise.
	 * StatusReadyToSend falls through to the Archive branch. There, a null or success code yields
	 * Delivired for EDI or Readed otherwise. A timeout or missing-main-file code yields NotDelive,
	 * but only for EDI. Any other code yields Invalid.
	 */
	public static MessageInfoState fromState(MessageState state, Integer errorCode, Boolean isEDI) {
		
		switch (state) {
		case Template:
			return null;
		case New:
			return null;
		case ReadyToSend:
			if (isEDI)
				return Processing;
			else
				return Sended;
		case StatusReadyToSend:
		case Archive:
			if (isEDI) {
				if ((errorCode == null) || (errorCode.equals(MessageConst.SuccessFullErrorCode)))
					return Delivired;
				else if (errorCode.equals(MessageConst.TimeoutMessageErrorCode) || (errorCode.equals(MessageConst.NotFoundMainFileErrorCode)))
					return NotDelive;
				else
					return Invalid;
			}
			else 
				if ((errorCode == null) || (errorCode.equals(MessageConst.SuccessFullErrorCode)))
					return Readed;
				else
					return Invalid;
		default:
			return null;
		}
	}

	public static MessageInfoState getByTitle (String value)
	{
		if (value == null) 
			return null;
		for(MessageInfoState element : MessageInfoState.values()) {
			if (element.getTitle().equalsIgnoreCase(value))
				return element;
    	}
		return null;
	}
	
	public static String getTitleByEnum (MessageInfoState value)
	{
		if (value == null) 
			return null;
		for(MessageInfoState element : MessageInfoState.values()) {
			if (element.equals(value))
				return element.getTitle();
    	}
		return null;
	}

	public Boolean getIsInvalidState() {
		return this.equals(Invalid);
	}
	
	public Boolean getIsEDI() {
		return isEDI;
	}
}
