/*
 * Base for settings read from a file, with two throttles. A timer allows a modification check at
 * most once per checkSettingsUpdatePeriod minutes. A comparison of the file's last-modified time
 * with the last one seen decides whether anything changed.
 */
package Mediator.Settings;

import Mediator.Utils.StringUtils;

import java.io.File;
import java.util.Date;

public class BasedFileSettings {
	private static long checkSettingsUpdatePeriod=1; // минут
	protected long settingsFileModifyDate = 0;

	private Date nextCheckModifySettings = null;

	protected Boolean needUpdateSettings(String fileName) {
		if(StringUtils.hasValue(fileName)) {
			// File.lastModified gives 0 for a missing file, so a missing file never reports an
			// update.
			Long currentModifyDate = new File(fileName).lastModified();
			if(currentModifyDate>settingsFileModifyDate) {
				settingsFileModifyDate = currentModifyDate;
				return true;
			}
			else return false;
		}
		else return false;		
	}

	protected void setModifySettingsDate(String fileName) {
		settingsFileModifyDate = new File(fileName).lastModified();		
	}
	
	protected void setNextCheckModifySettings() {
		Date now = new Date();
		if(nextCheckModifySettings == null)
			nextCheckModifySettings = now;
		// The same Date object is moved forward rather than replaced; with a period of 1, the next
		// check falls at now plus 60000 ms.
		nextCheckModifySettings.setTime(now.getTime() + 60000 * checkSettingsUpdatePeriod);
	}

	protected Boolean needCheckUpdateSettings() {
		if(nextCheckModifySettings.before(new Date())) {
			setNextCheckModifySettings();
			return true;
		}
		else return false;
	}
	
	/**
	 * Setting the timer here gives needCheckUpdateSettings a date to compare against from the
	 * first call.
	 */
	public BasedFileSettings() {
		setNextCheckModifySettings(); 
	}
	
	protected static String getSettingsFolder() {
		return System.getProperty("jboss.server.data.dir");
	}
	
}
