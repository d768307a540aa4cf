/*
 * Static string helpers: null and blank checks, URL encoding, case-insensitive comparison,
 * splitting id lists into inserted, deleted and updated, hex and charset conversion, trimming,
 * LIKE-style wildcard patterns and quote escaping. Many checks rest on isRealyEmpty, which counts
 * a value as empty when nothing is left after every line break is removed and the ends are
 * trimmed.
 */
package Mediator.Utils;

import Mediator.WebService.Dto.BasicDto;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.UUID;

public class StringUtils {

	public static String getNewGUID() {
		return UUID.randomUUID().toString();
	}

	public static String emptyIfNull(Object value) {
		return value == null ? "" : value.toString();
	}

	public static String nullIfEmpty(String value) {
		if (!isRealyEmpty(value))
			return value;
		else
			return null;
	}

	/**
	 * True only when some character remains after trim, which strips every character up to and
	 * including the space character from both ends.
	 */
	public static Boolean hasValue(String value) {
		return value != null && value.isEmpty() == false && value.trim().length() != 0;
	}

	public static String getValue(String value, String defaultValue) {
		if (hasValue(value))
			return value;
		else
			return defaultValue;
	}

	/**
	 * Only null or "" return ""; any other value, even one made only of spaces, is form-encoded as
	 * UTF-8, so a space becomes "+".
	 */
	public static String safityURL(String value) throws UnsupportedEncodingException {
		if (isEmptyOrNull(value))
			return "";

		return URLEncoder.encode(value, "utf-8");
	}

	/**
	 * Null or "" return null here, not "" as in safityURL.
	 */
	public static String unsafityURL(String value) throws UnsupportedEncodingException {
		if (isEmptyOrNull(value))
			return null;

		return URLDecoder.decode(value, "utf-8");
	}

	public static Boolean isEmptyOrNull(String value) {
		return value == null || value.isEmpty();
	}

	public static Boolean isRealyEmpty(String value) {
		if (value == null)
			return true;

		String result = removeUseless(value);

		return result.isEmpty();
	}

	public static String removeUseless(String value) {
		if (value == null)
			return null;

		// Removes every CRLF or LF, including ones inside the text, before trimming the ends; a
		// lone CR survives unless it sits at an end.
		String result = value.replaceAll("(\r\n|\n)+", "");

		return trim(result);
	}

	/**
	 * Null and blank count as the same value, so equals(null, " ") is true; two non-blank values
	 * compare ignoring case but without trimming, so "a" and "a " differ.
	 */
	public static Boolean equals(String value1, String value2) {
		if (isRealyEmpty(value1) && isRealyEmpty(value2))
			return true;

		if (!isRealyEmpty(value1) && !isRealyEmpty(value2))
			return value1.equalsIgnoreCase(value2);

		return false;
	}

	public static Boolean equalsNotNull(String value1, String value2) {
		return value1 != null && value2 != null && value1.equalsIgnoreCase(value2);
	}

	/**
	 * Calls with two String arguments bind to the String overload above; equalsOr passes Objects,
	 * so it always reaches this exact, case-sensitive equals.
	 */
	public static Boolean equals(Object value1, Object value2) {
		if (value1 == null && value2 == null)
			return true;

		if (value1 != null && value2 != null)
			return value1.equals(value2);

		return false;
	}

	public static Boolean equalsOr(Object value, Object... values) {
		for (Object currentValue : values) {
			if (StringUtils.equals(value, currentValue))
				return true;
		}
		return false;
	}

	public static Boolean equalsDto(BasicDto value1, BasicDto value2) {
		if (value1 == null && value2 == null)
			return true;

		// Dtos match only by id, ignoring case; a null id on either side gives false, even when
		// both ids are null.
		if (value1 != null && value1.getId() != null && value2 != null && value2.getId() != null)
			return value1.getId().equalsIgnoreCase(value2.getId());

		return false;
	}

	/**
	 * Ids only in prevIds go to deleted, ids only in newIds go to inserted, and ids in both go to
	 * updated once. Example: prev [a,b] and new [b,c] give deleted [a], inserted [c] and updated
	 * [b]. Output lists are appended to and never cleared, and each contains call scans a whole
	 * list.
	 */
	public static void getProcessedValues(ArrayList<String> prevIds, ArrayList<String> newIds, ArrayList<String> inserted, ArrayList<String> deleted, ArrayList<String> updated) {
		for (String prevId : prevIds) {
			if (!newIds.contains(prevId))
				deleted.add(prevId);
			else if (!updated.contains(prevId))
				updated.add(prevId);
		}

		for (String newId : newIds) {
			if (!prevIds.contains(newId))
				inserted.add(newId);
			else if (!updated.contains(newId))
				updated.add(newId);
		}
	}

	public static String toString(Object value) {
		if (value != null)
			return value.toString();
		else
			return "";
	}

	/**
	 * Writes each byte as two upper-case hex digits, with negative bytes formatted as unsigned, so
	 * {0x0A, (byte)0xFF} gives "0AFF". The formatter is closed even when formatting throws, and a
	 * null array throws.
	 */
	public static String toHEXString(final byte[] b) {
		final StringBuilder sb = new StringBuilder(b.length * 2);
		final Formatter formatter = new java.util.Formatter(sb);
		try {
			for (final byte b1 : b) {
				formatter.format("%02X", b1);
			}
			return sb.toString();
		} finally {
			formatter.close();
		}
	}

	/**
	 * An empty property value counts as unset and yields the default.
	 */
	public static String getSystemProperty(String name, String defaultValue) {
		String systemValue = System.getProperty(name);
		if (systemValue != null && !systemValue.isEmpty())
			return systemValue;
		return defaultValue;
	}

	public static String trim(String value) {
		if (value == null)
			return null;

		return value.trim();
	}

	/**
	 * Removes LF anywhere, trims, and returns null rather than "" when nothing remains; a CR
	 * inside the text is kept.
	 */
	public static String trimAll(String value) {
		if (value == null)
			return null;

		String result = value.replace("\n", "").trim();

		if (!StringUtils.hasValue(result))
			return null;

		return result;
	}

	public static String trimAndUpper(String value) {
		if (value == null)
			return null;

		return value.toUpperCase().trim();
	}

	/**
	 * "  red  car " trims to "red  car", double spaces become single ones, and then spaces become
	 * "%", giving "%red%car%". The replace runs in one left-to-right pass, so three spaces become
	 * two and end up as "%%". Blank input gives null.
	 */
	public static String prepareLikeValue(String value) {
		if (!StringUtils.hasValue(value))
			return null;
			
		String result = org.apache.commons.lang.StringUtils.replace(value.trim(), "  ", " ", -1);
		result = org.apache.commons.lang.StringUtils.replace(result, " ", "%", -1);

		return "%" + result + "%";
	}

	/**
	 * Blank text, including text made only of whitespace or line breaks, becomes an empty array; a
	 * legal but unsupported charset name falls back to UTF-8.
	 */
	public static byte[] encodingTo(String value, String enc) throws Exception {
		if (isRealyEmpty(value))
			value = "";

		if (!Charset.isSupported(enc))
			enc = "utf-8";

		return value.getBytes(enc);
	}

	/**
	 * An empty array gives null rather than "", and a null array throws.
	 */
	public static String encodingTo(byte[] value, String enc) throws Exception {
		if (value.length == 0)
			return null;

		if (!Charset.isSupported(enc))
			enc = "utf-8";

		return new String(value, enc);
	}

	/**
	 * Searching resumes after the inserted text, so a replacement that contains the search text,
	 * such as "a" to "aa", does not match its own output.
	 */
	public static void replaceAll(StringBuilder builder, String from, String to) {
		int index = builder.indexOf(from);
		while (index != -1) {
			builder.replace(index, index + from.length(), to);
			index += to.length(); // Move to the end of the replacement
			index = builder.indexOf(from, index);
		}
	}

	public static String getValue(Integer value) {
		if (value == null)
			return null;
		else
			return value.toString();
	}

	public static String repeat(String value, Integer maxCount) {
		return org.apache.commons.lang.StringUtils.repeat(value, maxCount);
	}

	/**
	 * Removes line breaks, then splits on the trimmed separator, which is used as a regular
	 * expression, with "=" used when the separator is blank. Only the first two pieces are kept,
	 * so "a=b=c" gives [a, b], and " =x" gives ["", "x"] because one non-blank side is enough.
	 * "a=" gives null because split drops trailing empty strings.
	 */
	public static List<String> toHashMapElement(String value, String separator) {
		if (isRealyEmpty(separator))
			separator = "=";

		List<String> result = null;
		if (!isRealyEmpty(value)) {
			String[] element = value.trim().replaceAll("(\r\n|\n)+", "").split(separator.trim());
			if (element.length >= 2) {
				if ((!isRealyEmpty(element[0]) || !isRealyEmpty(element[1]))) {
					result = new ArrayList<String>();
					result.add(element[0].trim());
					result.add(element[1].trim());
				}
			}
		}
		return result;
	}

	/**
	 * Cuts the text to at most maxLenght characters; blank input gives null, and a negative length
	 * throws.
	 */
	public static String getSubstring(String value, Integer maxLenght) {
		if (hasValue(value))
			return value.substring(0, Math.min(value.length(), maxLenght));
		else
			return null;
	}

	/**
	 * Null values are skipped without leaving an empty slot, so (",", "a", null, "b") gives "a,b".
	 */
	public static String getSequence(String separator, Object... values) {
		StringBuilder sb = new StringBuilder();
		for (Object key : values) {
			if (key != null) {
				if (sb.length() != 0)
					sb.append(separator);
				sb.append(key);
			}
		}
		return sb.toString();
	}

	/**
	 * Doubles single quotes and backslashes, so "it's" becomes "it''s"; null input throws.
	 */
	public static String processQuotes(String value) {
		String result = value.replace("'", "''");
		result = result.replace("\\", "\\\\");
		return result;
	}
}
