/*
 * Hands out log4j loggers, cached by name in a shared map, and picks the name either from the
 * caller's package or from an explicit argument. getLogger() walks the call stack and maps the
 * first class whose name starts with a known prefix to its logger, falling back to
 * Mediator.Common. Creating an uncached logger reconfigures log4j from the current config file.
 * setLogFilename changes that file and clears the cache, so later calls rebuild their loggers
 * against the new file.
 */
package Mediator.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class MediatorLogger {
	public Logger log;
	private static final String MediatorCommon      = "Mediator.Common";
	
	public static final String EDISorterLoggerName  = "EDISorter";
	
	public static final String MediatorFTPLoggerName  = "Mediator.FTP";
	public static final String MediatorWSLoggerName = "Mediator.WS";
	
	private static final String MediatorWebServiceClient  = "Mediator.WebService.Client";
	private static final String MediatorWebServiceServer  = "Mediator.WebService.Server";
	private static final String MediatorWebAccess  = "Mediator.WebAccess";
	private static final String MediatorWebPortal  = "Mediator.Web.Portal";
	private static final String MediatorRest  = "Mediator.Rest";
	
	public static final String BillingLoggerName  = "Mediator.Billing";

	public static final String MediatorFTPRoamingLoggerName  = "Mediator.FTP.Roaming";

	public static final String MediatorGatewayEmailLoggerName  = "Mediator.Gateway.Email";
	public static final String MediatorGatewayFTPLoggerName  = "Mediator.Gateway.FTP";

	
	
	/**
	 * Pairs of logger name and dotted prefix, scanned in order with the first match winning.
	 * Mediator.FTP.Roaming must therefore stay ahead of Mediator.FTP: a class such as
	 * Mediator.FTP.Roaming.X also starts with "Mediator.FTP." and would otherwise get the FTP
	 * logger.
	 */
	private static String[][] loggerNames=new String[][] {
		{EDISorterLoggerName, EDISorterLoggerName+"."},
		{MediatorWebServiceClient, MediatorWebServiceClient+"."},
		{MediatorWebServiceServer, MediatorWebServiceServer+"."},
		{MediatorWebPortal, MediatorWebPortal+"."},	
		{MediatorRest, MediatorRest+"."},	

		{MediatorFTPRoamingLoggerName, MediatorFTPRoamingLoggerName+"."},
		{MediatorFTPLoggerName, MediatorFTPLoggerName+"."},
		
		{MediatorWSLoggerName, MediatorWSLoggerName+"."},
		
		{MediatorGatewayEmailLoggerName, MediatorGatewayEmailLoggerName+"."},
		{MediatorGatewayFTPLoggerName, MediatorGatewayFTPLoggerName+"."},
		
	};
		
	// Synchronized, since loggers are requested from many threads; a null value may be cached.
	private static Map<String, Logger> instance = Collections.synchronizedMap(new HashMap<String, Logger>());

	private static String configFileName="log4j.xml";

	public static void setLogFilename(String logFilename)  {
		configFileName=logFilename;
		instance.clear();
	}
	
	public static String getLogFilename()  {
		return configFileName;
	}
	
	private static String getLoggerNameByClassname(String className) {
		for(String [] loggerName : loggerNames) {
			if(className.startsWith(loggerName[1]))
				return loggerName[0];
		}
		// Mediator.WebAccess classes share the Web.Portal logger; unmatched names return null so
		// that the stack walk moves on to the next frame.
		if(className.startsWith(MediatorWebAccess+"."))
				return MediatorWebPortal;
		return null;
	}
	
	private MediatorLogger(String configFileName, String loggerName,Boolean checkExist) {
		DOMConfigurator.configure(configFileName);
		
		Logger log=Logger.getLogger(loggerName);
		
		// With checkExist set, a logger that has no appenders of its own is reported as null.
		if(checkExist && log.getAllAppenders().hasMoreElements()==false)
			this.log=null;
		else
			this.log=log;
			
	}

	public static Logger getLogger() {
		String loggerName = null;
		String exceptionMessage="";
		try {
			StackTraceElement[] currentStack = Thread.currentThread()
					.getStackTrace();
			
			// Index 0 is Thread.getStackTrace and index 1 is this method, so the search starts at
			// the caller and moves outward until a frame matches.
			int StackIndex=2;
			do {
				String className = currentStack[StackIndex].getClassName();
				loggerName = getLoggerNameByClassname(className);
				StackIndex++;
			} while(loggerName==null && StackIndex<currentStack.length);
			
			if(loggerName==null)
				loggerName = MediatorCommon;
			
		} catch (Exception e) {
			exceptionMessage=e.getMessage();
		}
		
		Logger logger=instance.get(loggerName);
		if (logger == null) {
			logger = new MediatorLogger(configFileName, loggerName, false).log;
			instance.put(loggerName, logger);
		}
		// A failure while reading the stack is logged only after a logger has been obtained, and
		// it is logged through that same logger.
		if(exceptionMessage.isEmpty()==false)
			logger.error(exceptionMessage);
		
		return logger;
	}

	public static Logger getLogger(String loggerName) {
		// A stored null reads the same as a missing entry, so a name without appenders is rebuilt,
		// and log4j reconfigured, on every call.
		Logger result=instance.get(loggerName);
		if(result==null)
		{
			result=new MediatorLogger(configFileName, loggerName,true).log;  
			instance.put(loggerName, result);
		}
		return result;
	}

}
