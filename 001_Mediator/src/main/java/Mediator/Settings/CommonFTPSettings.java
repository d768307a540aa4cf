/*
 * FTP-specific settings that hold a root folder plus inbox, outbox and trash folders for each
 * client, each named by a semicolon-separated list. init validates the root folder and turns the
 * configured names into uppercased lists. The folder getters and the isXxxFolder checks read those
 * lists, so init has to run before them. The folder getters build paths under root/clientUID and
 * create any directories that are missing. The shared instance comes from CommonSettings.instance,
 * keyed by class.
 */
package Mediator.Settings;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.MediatorException.ErrorSectionEnum;
import Mediator.Utils.StringUtils;
import Mediator.io.FileUtils;

import java.util.Arrays;
import java.util.List;

public class CommonFTPSettings extends CommonSettings {
	private String FTPRootFolder = null;

	public String getFTPRootFolder() {
		return FTPRootFolder;
	}

	public void setFTPRootFolder(String ftpRootFolder) {
		this.FTPRootFolder = ftpRootFolder;
	}

	public static CommonFTPSettings instance() {
		return (CommonFTPSettings) instance(CommonFTPSettings.class, null);
	}

	/**
	 * Copies this object's logger config, folders and FTP folder names onto the shared
	 * CommonFTPSettings instance before the superclass step runs.
	 */
	@Override
	protected void doAfterCreate() throws Exception {
		instance().setLoggerConfig(getLoggerConfig());
		instance().setRootFolder(getRootFolder());
		instance().setTempFolder(getTempFolder());
		instance().setJasperFolder(getJasperFolder());
		instance().setFTPRootFolder(getFTPRootFolder());
		instance().setFTPInboxFolderName(getFTPInboxFolderName());
		instance().setFTPOutboxFolderName(getFTPOutboxFolderName());
		instance().setFTPTrashFolderName(getFTPTrashFolderName());
		super.doAfterCreate();
	}

	public String getFTPInboxFolderName() {
		return FTPInboxFolderName;
	}

	public void setFTPInboxFolderName(String fTPInboxFolderName) {
		FTPInboxFolderName = fTPInboxFolderName;
	}

	public String getFTPOutboxFolderName() {
		return FTPOutboxFolderName;
	}

	public void setFTPOutboxFolderName(String fTPOutboxFolderName) {
		FTPOutboxFolderName = fTPOutboxFolderName;
	}

	public void setFTPTrashFolderName(String fTPTrashFolderName) {
		FTPTrashFolderName = fTPTrashFolderName;
	}

	public String getFTPTrashFolderName() {
		return FTPTrashFolderName;
	}

	private static String FTPRootFolderParamName="FTPRootFolder"; 

	/**
	 * Semicolon-separated and uppercased so the isXxxFolder checks ignore case, e.g. "in;Incoming"
	 * gives [IN, INCOMING]. An empty value falls back to the default, uppercased the same way.
	 */
	private static List<String> initFolders(String foldername, String defaultFolderName) {
		if (StringUtils.isRealyEmpty(foldername))
			return Arrays.asList(defaultFolderName.toUpperCase());
		return Arrays.asList(foldername.toUpperCase().split(";"));
	}
	
	@Override
	protected void init() throws Exception {
		// For a subclass, the base CommonFTPSettings instance is initialized as well, so its root
		// folder and folder lists get set too.
		super.init();
		if (!getClass().equals(CommonFTPSettings.class))
			instance().init();
		
		// Both checks throw a MediatorException in the Storage section with a localized message
		// naming the FTPRootFolder parameter; the second message also names the path.
		if (FTPRootFolder == null)
			throw new MediatorException(
					ResourceLocalizer.loadStringFormat(
							"Settings.EEmptyFTPRootFolder", FTPRootFolderParamName), ErrorSectionEnum.Storage);

		if (!FileUtils.fileExist(FTPRootFolder))
			throw new MediatorException(
					ResourceLocalizer.loadStringFormat(
							"Settings.EInvalidFTPRootFolder", FTPRootFolderParamName, FTPRootFolder),
							ErrorSectionEnum.Storage);

		// The defaults are the lowercase literals, which become INBOX, OUTBOX and TRASH after
		// uppercasing.
		FTPInboxFolderNames = initFolders(FTPInboxFolderName, "inbox");
		FTPOutboxFolderNames = initFolders(FTPOutboxFolderName, "outbox");
		FTPTrashFolderNames = initFolders(FTPTrashFolderName, "trash");
	}

	private String FTPInboxFolderName = "inbox";
	private List<String> FTPInboxFolderNames = null;
	
	private String FTPOutboxFolderName = "outbox";
	private List<String> FTPOutboxFolderNames = null;
	
	private String FTPTrashFolderName = "trash";
	private List<String> FTPTrashFolderNames = null;
	

	/**
	 * Returns FTPRootFolder joined with clientUID, creating that directory if it is absent.
	 */
	public String getClientFolder(String clientUID) throws Exception {
		String result = FileUtils.buildPath(FTPRootFolder, clientUID);
		FileUtils.createPathIfNotExists(result);
		return result;
	}
	
	/**
	 * Candidates are tried in list order, and the first one already present on disk wins;
	 * otherwise the first name is created. With [IN, INCOMING] and only INCOMING on disk, the
	 * INCOMING path is returned; with neither present, root/client/IN is created.
	 */
	private String getFolder(String clientUID, List<String> folderNames) throws Exception {
		String clientFolder = getClientFolder(clientUID);
		for(String inbox : folderNames)   // Если одна из папок списка уже есть в папке клиента - используем ее
			if(FileUtils.fileExist(FileUtils.buildPath(clientFolder, inbox)))
				return FileUtils.buildPath(clientFolder, inbox);
		
		String result = FileUtils.buildPath(clientFolder, folderNames.get(0));
		FileUtils.createPathIfNotExists(result);
		return result;
	}

	public String getInboxFolder(String clientUID) throws Exception {
		return getFolder(clientUID, FTPInboxFolderNames);
	}

	public String getOutboxFolder(String clientUID) throws Exception {
		return getFolder(clientUID, FTPOutboxFolderNames);
	}

	public String getTrashFolder(String clientUID) throws Exception {
		return getFolder(clientUID, FTPTrashFolderNames);
	}

	/**
	 * Matching ignores case because the argument is uppercased and compared against the already
	 * uppercased list.
	 */
	public Boolean isTrashFolder(String folderName) {
		return FTPTrashFolderNames.contains(folderName.toUpperCase());
	}

	public Boolean isInboxFolder(String folderName) {
		return FTPInboxFolderNames.contains(folderName.toUpperCase());
	}

	public Boolean isOutboxFolder(String folderName) {
		return FTPOutboxFolderNames.contains(folderName.toUpperCase());
	}

}
