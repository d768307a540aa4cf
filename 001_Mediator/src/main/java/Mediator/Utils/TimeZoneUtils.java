/*
 * Lists, describes and converts time zones using Joda-Time. Offsets and display names are taken at
 * the current instant, so results for zones with daylight saving change over the year. An id that
 * fails to resolve falls back to the JVM's default zone. Date conversion reads a Date's wall-clock
 * time as if it were in a source zone and returns the matching wall-clock time in a target zone.
 */
package Mediator.Utils;

import Mediator.ExceptionHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class TimeZoneUtils {

	/**
	 * Orders zones by their offset at the moment of each call, smallest first, and by their
	 * current name when offsets tie; each comparison reads the clock again.
	 */
	public static class TimeZoneComparator implements Comparator<DateTimeZone>, Serializable
	{
	    private static final long serialVersionUID = -8560625345187683479L;

	    @Override
	    public int compare(DateTimeZone o1, DateTimeZone o2)
	    {
	        Long instant = DateTime.now().getMillis();

	        int o1Offset = o1.getOffset(instant);
	        int o2Offset = o2.getOffset(instant);

	        if (o1Offset == o2Offset) {
	            return o1.getName(instant).compareTo(o2.getName(instant));
	        }
	        else if (o1Offset < o2Offset) {
	            return -1;
	        }
	        else if (o1Offset > o2Offset) {
	            return 1;
	        }
	        else return 0;
	    }
	}
	
	/**
	 * Hours and minutes of an offset, both negative for zones behind GMT; getTimeZoneOffset always
	 * passes 0 seconds.
	 */
	public static class TimeZoneOffset
	{
		private int hours;

		private int minutes;

		private int secods;

		public TimeZoneOffset(int hours, int minutes, int seconds)
		{
			this.hours = hours;
			this.minutes = minutes;
			this.secods = seconds;
		}

		public int getHours()
		{
			return hours;
		}

		public void setHours(int hours)
		{
			this.hours = hours;
		}

		public int getSecods()
		{
			return secods;
		}

		public void setSecods(int secods)
		{
			this.secods = secods;
		}

		public int getMinutes()
		{
			return minutes;
		}

		public void setMinutes(int minutes)
		{
			this.minutes = minutes;
		}
	}
	
	public static TimeZoneOffset getTimeZoneOffset(DateTimeZone timeZone)
	{
		if (timeZone == null)
			return null;
		
        Long instant = DateTime.now().getMillis();
        long offsetInMilliseconds = timeZone.getOffset(instant);

        // TimeUnit conversions truncate toward zero, so both parts keep the same sign: -9000000 ms
        // (-2.5 h) gives hours -2 and minutes -150 - (-120) = -30. Any seconds in the offset are
        // dropped.
        int hours = (int)TimeUnit.MILLISECONDS.toHours(offsetInMilliseconds);
        int minutes = (int)(TimeUnit.MILLISECONDS.toMinutes(offsetInMilliseconds) - TimeUnit.HOURS.toMinutes(hours));

        return new TimeZoneOffset(hours, minutes, 0);
	}

	public static String getTimeZoneDisplayName(DateTimeZone timeZone)
	{
		String result = "";
		if (timeZone == null)
			return result;
		TimeZoneOffset timeZoneOffset = getTimeZoneOffset(timeZone);

		String name = timeZone.getName(DateTime.now().getMillis());

		// The sign comes from hours first and from minutes only when hours is 0. +5:30 prints
		// "(GMT+5:30)", -3:30 prints "(GMT-3:30)" with the minus from %d, and -0:30 prints
		// "(GMT-0:30)" through the explicit minus and the absolute minutes.
		if (timeZoneOffset.hours > 0) {
			result = String.format("(GMT+%d:%02d) %s, %s", 
					timeZoneOffset.hours,
					Math.abs(timeZoneOffset.minutes),
					name,
					timeZone.getID());
		} else if (timeZoneOffset.hours < 0) {
			result = String.format("(GMT%d:%02d) %s, %s", 
					timeZoneOffset.hours, 
					Math.abs(timeZoneOffset.minutes),
					name,
					timeZone.getID());
		} else if (timeZoneOffset.minutes > 0) {
			result  = String.format("(GMT+%d:%02d) %s, %s", 
					timeZoneOffset.hours, 
					Math.abs(timeZoneOffset.minutes), 
					name, 
					timeZone.getID());
		} else if (timeZoneOffset.minutes < 0) {
			result = String.format("(GMT-%d:%02d) %s, %s", 
					timeZoneOffset.hours, 
					Math.abs(timeZoneOffset.minutes), 
					name, 
					timeZone.getID());
		} else {
			result = String.format("(GMT) %s, %s", 
					name, 
					timeZone.getID());
		}
		return result;
	}
	
	/**
	 * Catches Throwable, so any failure to resolve the id, such as an unknown one, is logged and
	 * gives the default zone instead of reaching the caller.
	 */
	private static DateTimeZone getDateTimeZoneByID(String id) 
	{
		try 
		{
			return DateTimeZone.forID(id);
		}
		catch (Throwable e) 
		{
			ExceptionHandler.handleException(e);
			return getSystemTimeZone();
		}
		
		
	}

	public static ArrayList<DateTimeZone> getAvailableTimeZones()
	{
		ArrayList<DateTimeZone> result = new ArrayList<DateTimeZone>();
		
		Set<String> timeZoneIdList = DateTimeZone.getAvailableIDs();
		for (String timeZoneId : timeZoneIdList)
		{
			DateTimeZone timeZone = getDateTimeZoneByID(timeZoneId);
			TimeZoneOffset timeZoneOffset = getTimeZoneOffset(timeZone);
			int minutes = Math.abs(timeZoneOffset.minutes);
			// Zones whose current offset has minutes other than 0 or 30, such as +5:45, are left
			// out.
			if (minutes == 0 || minutes == 30)
				result.add(timeZone);
		}
		
		// Passing the list through a HashSet drops zones that compare equal and leaves an
		// arbitrary order, which the sort then fixes.
		Set<DateTimeZone> resultSet = new HashSet<DateTimeZone>(result);
		result.clear();
		result.addAll(resultSet);
		
		Collections.sort(result, new TimeZoneComparator());
		return result;
	}
	
	public static DateTimeZone getTimeZone(String timeZoneId)
	{
		return getDateTimeZoneByID(timeZoneId);
	}
	
	/**
	 * Example: a Date that shows 12:00 in the default zone, with source "UTC" and target
	 * "Europe/Paris" in winter, is read as 12:00 UTC and returned as a Date that shows 13:00 in
	 * the default zone. Null or empty ids return the Date unchanged.
	 */
	public static Date convertDateTimeZone(Date date, String srcTimeZone, String destTimeZone)
	{
		if (StringUtils.isEmptyOrNull(destTimeZone) || StringUtils.isEmptyOrNull(srcTimeZone))
			return date;
		
		LocalDateTime dateTime = new LocalDateTime(date);
		DateTime srcDateTime = dateTime.toDateTime(getDateTimeZoneByID(srcTimeZone));
		DateTime dstDateTime = srcDateTime.withZone(getDateTimeZoneByID(destTimeZone));
		
		return dstDateTime.toLocalDateTime().toDate();
	}
	
	public static Date convertDateToSystemTimeZone(Date date, String srcTimeZone)
	{
		// The target is the JVM default zone, whose id is read on each call.
		return convertDateTimeZone(date, srcTimeZone, TimeZoneUtils.getSystemTimeZone().getID());
	}
	
	public static Date convertDateFromSystemTimeZone(Date date, String destTimeZone)
	{
		return convertDateTimeZone(date, TimeZoneUtils.getSystemTimeZone().getID(), destTimeZone);
	}
	
	public static DateTimeZone getSystemTimeZone()
	{
		return DateTimeZone.getDefault();
	}
}
