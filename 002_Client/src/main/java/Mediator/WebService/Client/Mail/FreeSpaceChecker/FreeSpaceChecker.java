/*
 * Warns when free disk space for the outbox folder drops below a configured threshold. check reads
 * the threshold text from Settings and converts it to bytes before it queries free space. When
 * space is short, send builds one localized message, logs it and mails it. Every error, including
 * non-Exception throwables, goes to ExceptionHandler instead of the caller.
 */
package Mediator.WebService.Client.Mail.FreeSpaceChecker;

import Mediator.ExceptionHandler;
import Mediator.Logger.MediatorLogger;
import Mediator.Utils.StringUtils;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.MediatorClient;
import Mediator.WebService.Client.Settings.Settings;
import Mediator.io.FileUtils;

public class FreeSpaceChecker {
	public static void check() {
		try {
			// An empty threshold setting turns the check off before any parsing or disk access.
			if(StringUtils.isRealyEmpty(Settings.instance().getThresholdFreeSpace())) {
				return;
			}
			
			long settingValue = FileUtils.getFileSizeString(Settings.instance().getThresholdFreeSpace());
			// A parsed threshold of zero or less also turns the check off.
			if(settingValue > 0) {
				Long freePlace = FileUtils.getFreeDiskSpaceBytes(Settings.instance().getOutboxFolder());
				if(freePlace < settingValue) {
					send(freePlace);
				}
			}
			
		} catch (Throwable e) {
			ExceptionHandler.handleException(e);
		}
	}

	private static void send(Long freePlace) {
		// The message arguments are the first character of the outbox path, the free space as text
		// and the raw threshold setting.
		String warnMessage = ResourceLocalizer.loadStringFormat("MediatorClient.IClientDangerLowFreeDiskSpace", Settings.instance().getOutboxFolder().substring(0, 1), FileUtils.getStringFileSize(freePlace), Settings.instance().getThresholdFreeSpace());
		MediatorLogger.getLogger().warn(warnMessage);		
		MediatorClient.sendMail(warnMessage);
		
	}

}
