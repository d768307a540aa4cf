/*
 * Tracks the last successful server connection through the modification time of a temp file, and
 * warns by log and mail once no success has been seen for the configured number of hours. A
 * successful call touches the file. A failed call compares the file time plus the hour limit with
 * now. The file is the only state shared between calls. A non-positive hour limit disables all of
 * this, including creating the file.
 */
package Mediator.WebService.Client.Mail.TimeConnectedChecker;

import Mediator.Date.DateUtils;
import Mediator.ExceptionHandler;
import Mediator.Logger.MediatorLogger;
import Mediator.Utils.MathUtils;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.MediatorClient;
import Mediator.WebService.Client.Settings.ServiceAddress;
import Mediator.WebService.Client.Settings.Settings;
import Mediator.io.FileUtils;

import java.io.File;
import java.util.Date;

public class SuccessConnectionChecker {
	public static void check(boolean connected, ServiceAddress serviceAddress) {
		try {
			if(!MathUtils.isPosetive(Settings.instance().getMaxErrorConnectionToServerHours())) {
				return;
			}
			
			// The same named temp file is reused on every call, so its timestamp persists between
			// runs.
			File tempFile = FileUtils.getTempFile(Settings.checkerConnectedTempFile);
			if(FileUtils.fileExist(tempFile)) {
				if(!connected) {
					Date lastModifiedTime = new Date(tempFile.lastModified());
					Date nowModifiedTime = new Date();
					// After the window has passed, each further failed call sends another warning,
					// because only a success resets the timestamp.
					if(isCompareToDateFile(lastModifiedTime, nowModifiedTime)) {
						send(lastModifiedTime, serviceAddress);
					}
				} else {
					FileUtils.setChangeTime(tempFile, new Date());
				}
				
			} else {
				// The first call only creates the file, whether or not it connected, so no warning
				// can come from that call.
				FileUtils.createEmptyFile(tempFile);
			}
		} catch (Exception e) {
			ExceptionHandler.handleException(e);
		}
	}
	
	private static void send(Date lastSuccessConnectDate, ServiceAddress serviceAddress) {
		// A null address gives an empty server name in the message instead of failing.
		String serverAddress = serviceAddress != null? serviceAddress.getURL() : "";
		String warnMessage = ResourceLocalizer.loadStringFormat("MediatorClient.IClientTimeConnectedChecker", serverAddress, DateUtils.getGUIDateTime(lastSuccessConnectDate), Settings.instance().getMaxErrorConnectionToServerHours());
		MediatorLogger.getLogger().warn(warnMessage);
		MediatorClient.sendMail(warnMessage);
	}

	/**
	 * Example: the file was modified at 10:00 and the limit is 4 hours, so the result is true only
	 * when now is after 14:00.
	 */
	private static boolean isCompareToDateFile(Date fileDate, Date nowDate) {
		return DateUtils.addHours(fileDate, Settings.instance().getMaxErrorConnectionToServerHours()).before(nowDate);
	}
}
