/*
 * Holds the client's configuration as a JavaBean that is read once from an XML file with
 * XMLDecoder and shared through the synchronized instance() accessor. Loading runs valid(), which
 * gathers every missing keystore file, unreadable folder and empty required setting into a single
 * MediatorException. Besides plain getters and setters, the class builds destination paths for
 * messages. A StringTemplate pattern is filled from a SignedMessage and StructuredFile, checked so
 * it stays inside the base folder, created on disk, and given a GUID suffix when the file already
 * exists. toXML writes the current bean back out.
 */
package Mediator.WebService.Client.Settings;

import Mediator.Date.DateUtils;
import Mediator.ExceptionHandler;
import Mediator.Logger.MediatorLogger;
import Mediator.MediatorException;
import Mediator.Utils.DelimitedStringBuffer;
import Mediator.Utils.StringUtils;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.Mail.MailSettings;
import Mediator.WebService.Client.Outbox.OnOutboxFileProcessEvent;
import Mediator.WebService.Client.SignedMessage;
import Mediator.io.FileUtils;
import Mediator.io.StructuredFile;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.antlr.stringtemplate.StringTemplate;

public class Settings
{
	/**
	 * Resolved once at class load: the system property, when set, overrides the default name, and
	 * fromXML looks for this file in the process's current working directory.
	 */
	private static final String SettingsFilename = StringUtils.getSystemProperty("Mediator.WebService.Client.SettingFileName","MediatorClientSettings.xml");
	private static Settings instance;
		
	/**
	 * Lazily loads the settings on first call; synchronized so concurrent first callers share one
	 * load. If fromXML throws a runtime exception the field stays null and the next call tries
	 * again, while other load errors halt the JVM inside fromXML.
	 */
	public static synchronized Settings instance()  {
		if ( instance == null ) instance = Settings.fromXML();
		return instance;
	}

	/**
	 * Fallbacks returned by the pattern getters when the XML leaves the matching field null; each
	 * $name$ marker is a StringTemplate attribute filled in createTemplate.
	 */
	private static String inboxSubFolderPatternDefault    = "$date$/$gln$/$type$";
	private static String archiveSubFolderPatternDefault  = "$gln$/$date$";
	private static String inboxFilenamePatternDefault = "$id$";

	/**наименование клиента - владельца системы и организации на стенде**/
	public static final String clientAlias = "client";
	
	private String inboxFolder;
	private String outboxFolder;
	
	private String errorFolder;
	private String archiveFolder;
	
	public  static final String checkerConnectedTempFile = "checkerConnectedToServer";
	
	/*
	 * Порог свободного места квоты в объемном выражении 
	 * Позволяет клиенту корректно инициализировать необходимости отправки события о заканчивающейся квоте.
	 */
	private String thresholdFreeSpace;
	private MailSettings mailConnection;
	/*
	 * Число дней до просрочки по сертификату
	 * Позволяет клиенту корректно инициализировать необходимость отправки событий связанных с информированием о затухании сертификата.  
	 */
	private Integer certificateValidationDay;
	/**
	 *
	 * Возможный максимальный размер загружаемого файла.
	 */
	private String maxUploadFileSize;

	private Long maxUploadFileSizeLong;

	private String inboxSubFolderPattern;
	private String archiveSubFolderPattern;
	private String inboxFilenamePattern;
	
	/**
	 * Default is 24 * 60 * 60 = 86400, the number of seconds in a day.
	 */
	private Long messageTTL = (long)(24 * 60 * 60);
		
	private String mediatorURLwsdl;
	private String mediatorURL;
	
	public String clientUID;
	
	/*
	 * Число часов после которого , если нет соединения с сервером
	 * 	повышать уровень лога и отправлять письмо о том ,что нет соединения
	 * */
	private Integer maxErrorConnectionToServerHours;
	
	private String logConfigFileName;
	
	private String wsseKeyStore;
	private String wsseTrustStore;
	private String wsseKeyStorePassword;
	private String wsseTrustStorePassword;
	private String wsseKeyStoreType;
	private String wsseTrustStoreType;

	private String sslTrustStore;
	private String sslTrustStorePassword;
	private String sslTrustStoreType;

	private String sslKeyStore;
	private String sslKeyStorePassword;
	private String sslKeyStoreType;

	private String proxyHost;
	private String proxyPort;
	private String proxyUserName;
	private String proxyPassword;

	private Long serverRequestTimeout = (long)60;
	private Long checkModifiedFileTimeout = (long)5;

	private String clientVersion = "2.0.1.1017";

	private String mode = null;
	private String firstStep = null;
	private String workFolder = null;

    /**
     * Places currentPath under workFolder only when workFolder is set, non-empty and exists on
     * disk; otherwise currentPath comes back unchanged. getWorkPathIsEmpty repeats the same
     * condition, so the two must change together.
     */
    public String getWorkPath(String currentPath){
        if (workFolder==null || workFolder.isEmpty() || !FileUtils.fileExist(workFolder))
            return currentPath;
        return FileUtils.buildPath(workFolder, currentPath);
    }

	/**
	 * Fills every attribute a folder or file pattern may use: date from DateUtils.getDate(), gln
	 * from the sender name, type from the EDI message type, id from the file's main ID, plus
	 * deliveryPoint, supplier, state (the enum name of the file's type) and sourceFile. For the
	 * default inbox pattern $date$/$gln$/$type$ this yields the date, sender name and message type
	 * as three nested folders.
	 */
	private static StringTemplate createTemplate(String pattern, SignedMessage message, StructuredFile sFile) {
		StringTemplate folderTemplate = new StringTemplate(pattern);
		folderTemplate.setAttribute("date", DateUtils.getDate());
		folderTemplate.setAttribute("gln", message.senderName);
		folderTemplate.setAttribute("type", message.ediMessgeType);
		folderTemplate.setAttribute("id", sFile.getMainID());
		folderTemplate.setAttribute("deliveryPoint", message.deliveryPoint);
		folderTemplate.setAttribute("supplier", message.supplier);
		folderTemplate.setAttribute("state", sFile.getType().name());
		folderTemplate.setAttribute("sourceFile", sFile.getSourceFileName());
		return folderTemplate;
	}

	/**
	 * Expands pattern into a subfolder of currentFolder, rejects a folder or filename that would
	 * escape it, creates the folder and returns the full file path. If that path already exists, a
	 * new GUID is appended to the whole name, after any extension, so the call does not hand back
	 * an existing file; for example, a taken file 123 becomes 123 followed by the GUID.
	 */
	public static String getDestFilename(String currentFolder, String pattern, SignedMessage message, StructuredFile sFile, String filename) throws Exception {
		StringTemplate folderTemplate = createTemplate(pattern, message, sFile);
		String destFolder = FileUtils.buildPath(currentFolder, checkRelativePath(folderTemplate.toString()));
		// Only the check's exception matters here; the filename itself is used unchanged below.
		checkRelativePath(filename);
		// Created before the existence check so the folder of the returned path is ready for the
		// caller to write into.
		FileUtils.createPathIfNotExists(destFolder);
		String destFile = FileUtils.buildPath(destFolder, filename);
		if(!FileUtils.fileExist(destFile))
			return destFile;
		return	destFile + StringUtils.getNewGUID();
	}

	/**
	 * Normalizes the path and throws if it is absolute or still starts with .. afterwards; it
	 * returns the original string, not the normalized one. Example: a/../b normalizes to b and
	 * passes, while a/../../b normalizes to ../b and is rejected.
	 */
	private static String checkRelativePath(String path) throws IOException {
		Path relative = Paths.get(path).normalize();
		if (relative.getRoot() != null || (relative.getNameCount() > 0 && "..".equals(relative.getName(0).toString())))
			throw new IOException("Path leaves the target folder: " + path);
		return path;
	}

	/**
	 * Expands the pattern with the same attributes as folder patterns but does no path check and
	 * creates nothing; when the result is passed on to getDestFilename, it is checked there.
	 */
	public static String getFilename (String pattern, SignedMessage message, StructuredFile sFile) throws Exception {
		StringTemplate folderTemplate = createTemplate(pattern, message, sFile);
		return folderTemplate.toString();
	}

	/**
	 * Builds the filename from filePattern first, then places it under the folder expanded from
	 * folderPattern.
	 */
	public static String getDestFilename(String currentFolder, String folderPattern, String filePattern, SignedMessage message, StructuredFile sFile) throws Exception {
		return Settings.getDestFilename(currentFolder, folderPattern, message, sFile, getFilename(filePattern, message, sFile));
	}

	/**
	 * Same as the five-argument overload, taking the message and the structured file from an
	 * outbox event.
	 */
	public static String getDestFilename(String currentFolder, String pattern, OnOutboxFileProcessEvent event, String filename) throws Exception {
		return Settings.getDestFilename(currentFolder, pattern, event.getMessage(), event.getStructuredFile(), filename);
	}

	public Boolean getWorkPathIsEmpty(){
		return (workFolder==null || workFolder.isEmpty() || !FileUtils.fileExist(workFolder));
	}

	public String getWorkFolder() {
		return workFolder;
	}

	public void setWorkFolder(String workFolder) {
		this.workFolder = workFolder;
	}

	public String getFirstStep() {
		return firstStep;
	}

	public void setFirstStep(String firstStep) {
		this.firstStep = firstStep;
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public String getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getProxyUserName() {
		return proxyUserName;
	}

	public void setProxyUserName(String proxyUserName) {
		this.proxyUserName = proxyUserName;
	}

	public String getProxyPassword() {
		return proxyPassword;
	}

	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	/**
	 * Reads the settings from the working directory, points the logger at the configured file, and
	 * validates before returning.
	 */
	private static Settings fromXML()
	{		
		String filename = FileUtils.buildPath(new File("").getAbsolutePath(),SettingsFilename);
		
		try
		{ 
			XMLDecoder xmlDecoder = new XMLDecoder(new FileInputStream(filename));
			try
			{
				// The cast throws ClassCastException, a runtime exception, if the root object in
				// the XML is not a Settings.
				Settings result = (Settings) xmlDecoder.readObject();
				// XMLDecoder calls setLogConfigFileName only when the XML has that property, so
				// this call sets the logger from the final value, which may be null.
				MediatorLogger.setLogFilename(result.getLogConfigFileName());
				// Validation comes last, so the logger is already set whether or not it throws.
				result.valid();
				return result;
			}
			finally
			{
				xmlDecoder.close();
			}			
		}
		catch (RuntimeException e)
		{
			// Runtime exceptions reach the caller of instance() unchanged and leave the cached
			// instance null.
			throw e;
		}
		catch (Exception e)
		{
			// Checked exceptions, such as FileNotFoundException for a missing settings file, are
			// reported with a localized message naming the file.
			ExceptionHandler.handleException
			(
				e, 
				ResourceLocalizer.loadStringFormat
				(
					"Settings.ELoadSettingsError",
					filename				
				)
			);
			// halt stops the JVM with status -1 without running shutdown hooks and does not
			// return; the return below only satisfies Java's rule that the method returns a value.
			Runtime.getRuntime().halt(-1);
			return null;
		}		
	}
	
	/**
	 * Evaluates every rule before throwing, so one MediatorException lists all problems, one per
	 * line. Readability is checked for the two wsse store files here.
	 */
	private void valid() throws MediatorException
	{
		DelimitedStringBuffer error = new DelimitedStringBuffer("\n");		
		
		for (String fileName : new String[]{wsseKeyStore, wsseTrustStore})
			if (!FileUtils.canReadfile(fileName))
				error.append(ResourceLocalizer.loadStringFormat("MediatorClient.EFileNotFound", fileName));
		
		// Each folder must exist and be readable; the loop order sets the order of the messages.
		for (String folderName : new String[]{archiveFolder, inboxFolder, outboxFolder, errorFolder})
			if (!FileUtils.canReadFolder(folderName))
				error.append(ResourceLocalizer.loadStringFormat("MediatorClient.EFolderNotFound", folderName));
		
		// Each pair holds a value and the property name shown in its error message.
		for (String[] setting : new String[][]{ {mediatorURLwsdl,"mediatorURLwsdl"}, {mediatorURL,"mediatorURL"},{clientUID,"clientUID"} })
			if (StringUtils.isEmptyOrNull(setting[0]))
				error.append(ResourceLocalizer.loadStringFormat("MediatorClient.ESettingNull",setting[1]));
				
		if (!error.isEmpty()) throw new MediatorException(error.toString(),MediatorException.ErrorSectionEnum.MediatorWeb);			
	}
	
	/**
	 * Overwrites the file rather than appending, and XMLEncoder writes bean properties through
	 * their getters. close runs in finally, so the stream is released even if writing fails.
	 */
	public void toXML(String filename) throws Exception
	{		
		XMLEncoder xmlEncoder = new XMLEncoder(new FileOutputStream(filename,false));
		try
		{
			xmlEncoder.writeObject(this);
			xmlEncoder.flush();
		}
		finally
		{
			xmlEncoder.close();
		}		
	}
	
	public void setInboxFolder(String inboxFolder)
	{
		this.inboxFolder = inboxFolder;
	}
	public String getInboxFolder()
	{
		return inboxFolder;
	}
	public void setOutboxFolder(String outboxFolder)
	{
		this.outboxFolder = outboxFolder;
	}
	public String getOutboxFolder()
	{
		return outboxFolder;
	}
	public void setMediatorURLwsdl(String mediatorURLwsdl)
	{
		this.mediatorURLwsdl = mediatorURLwsdl;
	}
	public String getMediatorURLwsdl()
	{
		return mediatorURLwsdl;
	}
	public void setWsseKeyStore(String wsseKeyStore)
	{
		this.wsseKeyStore = wsseKeyStore;
	}
	public String getWsseKeyStore()
	{
		return wsseKeyStore;
	}
	public void setWsseTrustStore(String wsseTrustStore)
	{
		this.wsseTrustStore = wsseTrustStore;
	}
	public String getWsseTrustStore()
	{
		return wsseTrustStore;
	}	
	public void setWsseKeyStorePassword(String wsseKeyStorePassword)
	{
		this.wsseKeyStorePassword = wsseKeyStorePassword;
	}
	public String getWsseKeyStorePassword()
	{
		return wsseKeyStorePassword;
	}
	public void setWsseTrustStorePassword(String wsseTrustStorePassword)
	{
		this.wsseTrustStorePassword = wsseTrustStorePassword;
	}
	public String getWsseTrustStorePassword()
	{
		return wsseTrustStorePassword;
	}	
	public void setWsseKeyStoreType(String wsseKeyStoreType)
	{
		this.wsseKeyStoreType = wsseKeyStoreType;
	}
	public String getWsseKeyStoreType()
	{
		return wsseKeyStoreType;
	}
	public void setWsseTrustStoreType(String wsseTrustStoreType)
	{
		this.wsseTrustStoreType = wsseTrustStoreType;
	}
	public String getWsseTrustStoreType()
	{
		return wsseTrustStoreType;
	}
	public void setSslTrustStore(String sslTrustStore)
	{
		this.sslTrustStore = sslTrustStore;
	}
	public String getSslTrustStore()
	{
		return sslTrustStore;
	}
	public void setSslTrustStorePassword(String sslTrustStorePassword)
	{
		this.sslTrustStorePassword = sslTrustStorePassword;
	}
	public String getSslTrustStorePassword()
	{
		return sslTrustStorePassword;
	}
	public void setSslTrustStoreType(String sslTrustStoreType)
	{
		this.sslTrustStoreType = sslTrustStoreType;
	}
	public String getSslTrustStoreType()
	{
		return sslTrustStoreType;
	}

	public void setSslKeyStore(String sslKeyStore)
	{
		this.sslKeyStore = sslKeyStore;
	}
	public String getSslKeyStore()
	{
		return sslKeyStore;
	}
	public void setSslKeyStorePassword(String sslKeyStorePassword)
	{
		this.sslKeyStorePassword = sslKeyStorePassword;
	}
	public String getSslKeyStorePassword()
	{
		return sslKeyStorePassword;
	}
	public void setSslKeyStoreType(String sslKeyStoreType)
	{
		this.sslKeyStoreType = sslKeyStoreType;
	}
	public String getSslKeyStoreType()
	{
		return sslKeyStoreType;
	}	
	
	/**
	 * Fills the public clientUID field; through this setter the XML property clientName supplies
	 * the value that valid() requires to be non-empty.
	 */
	public void setClientName(String clientName)
	{
		this.clientUID = clientName;
	}
	
	public void setMediatorURL(String mediatorURL)
	{
		this.mediatorURL = mediatorURL;
	}
	public String getMediatorURL()
	{
		return mediatorURL;
	}
	public void setLogConfigFileName(String logConfigFileName)
	{
		this.logConfigFileName = logConfigFileName;
		// Takes effect at once, including while XMLDecoder is building the object in fromXML.
		MediatorLogger.setLogFilename(this.logConfigFileName);
	}
	public String getLogConfigFileName()
	{
		return logConfigFileName;
	}
	public void setMessageTTL(Long messageTTL)
	{
		this.messageTTL = messageTTL;
	}
	public Long getMessageTTL()
	{
		return messageTTL;
	}
	public void setArchiveFolder(String archiveFolder)
	{
		this.archiveFolder = archiveFolder;
	}
	public String getArchiveFolder()
	{
		return archiveFolder;
	}
	public void setErrorFolder(String errorFolder)
	{
		this.errorFolder = errorFolder;
	}
	public String getErrorFolder()
	{
		return errorFolder;
	}
	public void setServerRequestTimeout(Long serverRequestTimeout)
	{
		this.serverRequestTimeout = serverRequestTimeout;
	}
	public Long getServerRequestTimeout()
	{
		return serverRequestTimeout;
	}	

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public Long getCheckModifiedFileTimeout()
	{
		return checkModifiedFileTimeout;
	}
	public void setCheckModifiedFileTimeout(Long checkModifiedFileTimeout)
	{
		this.checkModifiedFileTimeout = checkModifiedFileTimeout;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * The default is used only when the field is null; an explicitly set empty string is returned
	 * as is. The archive and inbox filename getters below follow the same rule.
	 */
	public String getInboxSubFolderPattern() {
		return inboxSubFolderPattern != null ? inboxSubFolderPattern : inboxSubFolderPatternDefault;
	}

	public void setInboxSubFolderPattern(String inboxSubFolderPattern) {
		this.inboxSubFolderPattern = inboxSubFolderPattern;
	}

	public String getArchiveSubFolderPattern() {
		return archiveSubFolderPattern != null ? archiveSubFolderPattern : archiveSubFolderPatternDefault;
	}

	public void setArchiveSubFolderPattern(String archiveSubFolderPattern) {
		this.archiveSubFolderPattern = archiveSubFolderPattern;
	}


	public String getMaxUploadFileSize() {
		return maxUploadFileSize;
	}

	public void setMaxUploadFileSize(String maxUploadFileSize) {
		this.maxUploadFileSize = maxUploadFileSize;
	}

	/**
	 * Parses the size string on first call and caches the result. When the string is empty, null
	 * is returned and nothing is cached. When parsing yields null or 0, the limit becomes
	 * StructuredFile.MAX_SIZE_DOCUMENT_FILE_BODY, 5 MiB.
	 */
	public Long currentUploadFileSize(){
		// Once a value is cached, later setMaxUploadFileSize calls no longer change the result.
		if(maxUploadFileSizeLong == null && !StringUtils.isRealyEmpty(maxUploadFileSize)) {
			maxUploadFileSizeLong =  FileUtils.getFileSizeString(maxUploadFileSize);
			if((maxUploadFileSizeLong == null)|| (maxUploadFileSizeLong == 0)){
				maxUploadFileSizeLong = StructuredFile.MAX_SIZE_DOCUMENT_FILE_BODY;
			}
		}
		return maxUploadFileSizeLong;
	}

	public String getInboxFilenamePattern() {
		return inboxFilenamePattern != null ? inboxFilenamePattern : inboxFilenamePatternDefault;
	}

	public void setInboxFilenamePattern(String inboxFilenamePattern) {
		this.inboxFilenamePattern = inboxFilenamePattern;
	}

	public String getThresholdFreeSpace() {
		return thresholdFreeSpace;
	}

	public void setThresholdFreeSpace(String thresholdFreeSpace) {
		this.thresholdFreeSpace = thresholdFreeSpace;
	}

	public MailSettings getMailConnection() {
		return mailConnection;
	}

	public void setMailConnection(MailSettings defaultConnection) {
		this.mailConnection = defaultConnection;
	}

	public Integer getCertificateValidationDay() {
		return certificateValidationDay;
	}

	public void setCertificateValidationDay(Integer timeCertificateValidation) {
		this.certificateValidationDay = timeCertificateValidation;
	}

	public static String getClientAlias() {
		return clientAlias;
	}

	public Integer getMaxErrorConnectionToServerHours() {
		return maxErrorConnectionToServerHours;
	}

	public void setMaxErrorConnectionToServerHours(Integer maxNumberDayAfterSuccessFullConnect) {
		this.maxErrorConnectionToServerHours = maxNumberDayAfterSuccessFullConnect;
	}
	
}
