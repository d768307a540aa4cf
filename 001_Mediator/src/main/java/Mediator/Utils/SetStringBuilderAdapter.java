/*
 * Appends strings to a StringBuilder with an optional separator, skipping values that are null or
 * blank once line breaks are removed and the text is trimmed. The separator goes either before
 * every element except when the builder is still empty, or after every element.
 */
package Mediator.Utils;

public class SetStringBuilderAdapter {

	private StringBuilder stringBuilder = new StringBuilder();
	private String seporator;
	/**
	 * When true, the separator precedes an element once the builder holds text; when false, it
	 * follows every element and leaves a trailing separator.
	 */
	private Boolean beforeElement = false;

	SetStringBuilderAdapter() {
	}

	SetStringBuilderAdapter(StringBuilder stringBuilder) {
		this.stringBuilder = stringBuilder;
	}

	SetStringBuilderAdapter(StringBuilder stringBuilder, String seporator) {
		this(stringBuilder);
		this.seporator = seporator;
	}

	SetStringBuilderAdapter(StringBuilder stringBuilder, String seporator, Boolean beforeElement) {
		this(stringBuilder, seporator);
		this.beforeElement = beforeElement;
	}

	public SetStringBuilderAdapter(String seporator, Boolean beforeElement) {
		this.seporator = seporator;
		this.beforeElement = beforeElement;
	}

	public StringBuilder getStringBuilder() {
		return stringBuilder;
	}

	public SetStringBuilderAdapter append(String value) {
		if (!StringUtils.isRealyEmpty(value)) {
			// With separator "," and beforeElement false, appending "a" and then "b" gives "a,b,";
			// with true it gives "a,b". A builder passed in already holding text gets a separator
			// even before the first appended value.
			if (stringBuilder.length() != 0 && beforeElement)
				if (!StringUtils.isRealyEmpty(seporator))
					stringBuilder.append(seporator);

			stringBuilder.append(value);

			if (!beforeElement)
				if (!StringUtils.isRealyEmpty(seporator))
					stringBuilder.append(seporator);
		}
		return this;
	}

	@Override
	public String toString() {
		return stringBuilder.toString();
	}
}
