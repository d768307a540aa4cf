/*
 * Defines the message lifecycle states, each with a numeric id, a name and a title localized from
 * "MessageState." plus the name. A state can be resolved by name, id or title. toString emits the
 * id, so a state written as text is its number rather than its name.
 */
package Mediator.WebService.Enum;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

/**
 * 
 * Перечисления состояний сообщения в системе
 * 
 */
public enum MessageState {
	Template(1, "Template"), New(2, "New"), ReadyToSend(3, "ReadyToSend"), StatusReadyToSend(
			4, "StatusReadyToSend"), Archive(5, "Archive");

	public Integer id;
	public String name;
	public String title;

	MessageState(Integer id, String name) {
		this.id = id;
		this.name = name;
		this.title = ResourceLocalizer.loadStringFormat("MessageState."+name);
	}

	public static String getClassName() {
		return MessageState.class.getName();
	}

	@Override
	public String toString() {
		// For example, Archive prints as "5". fromString does not accept this form, because it
		// matches names only.
		return Integer.toString(id);
	}
	
	/**
	 * Преобразование строкового идентификатора в состояние сообщения
	 * 
	 * @param value
	 *            строковый идентификатор
	 * @return состояние сообщения
	 * @throws MediatorException 
	 */
	public static MessageState fromString(String value) throws MediatorException {
		if (value == null) {
			return null;
		}
		// Name matching ignores case, so "archive" gives Archive. Null returns null, but any other
		// unmatched string throws, tagged with the Storage section.
		for (MessageState element : MessageState.values()) {
			if (element.name.equalsIgnoreCase(value))
				return element;
		}
		throw new MediatorException(ResourceLocalizer.loadStringFormat("NewMessageState.EInvalidValue", value), MediatorException.ErrorSectionEnum.Storage);
	}
	/**
	 * Проверка состояния сообщения
	 * 
	 * @param value
	 *            состояние сообщения
	 * @return true - указаное состояние совпадает с проверяемым, false -
	 *         указаное состояние НЕ совпадает с проверяемым
	 * @throws MediatorException 
	 */
	public Boolean isState(MessageState value) throws MediatorException {
		// Comparing ids matches comparing the constants, because each id is distinct.
		return value.id.equals(this.id);
	}

	public String getTitle() {
		return title;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Returns null for null or for an id outside 1 to 5.
	 */
	public static MessageState getById(Integer value) {
		if (value == null)
			return null;
		for (MessageState element : MessageState.values())
		{
			if (element.id.equals(value))
				return element;
		}
		return null;
	}

	public static MessageState getByTitle (String value)
	{
		if (value == null) 
			return null;
		for(MessageState element : MessageState.values()) {
			if (element.getTitle().equalsIgnoreCase(value))
				return element;
    	}
		return null;
	}
	
	/**
	 * For a non-null value, the loop stops at the constant equal to it and returns that constant's
	 * own title.
	 */
	public static String getTitleByEnum (MessageState value)
	{
		if (value == null) 
			return null;
		for(MessageState element : MessageState.values()) {
			if (element.equals(value))
				return element.getTitle();
    	}
		return null;
	}
}
