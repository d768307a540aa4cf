package Mediator.Settings;

import Mediator.Date.DateUtils;
import Mediator.ExceptionHandler;
import Mediator.Localization.ResourceLocalizer;
import Mediator.Logger.MediatorLogger;
import Mediator.MediatorException;
import Mediator.Utils.ReflectionUtils;
import Mediator.Utils.StringUtils;
import Mediator.WebService.IMessageInfo;
import Mediator.WebService.IObjectInfoDto;
import Mediator.io.FileUtils;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;

/** Настройки сервиса */
public class CommonSettings  extends BasedFileSettings{

  private static final String SchematronConfigsFolderName = "Schematrons"; // частичное имя папки с конфигурациями Schematron проверок
  private static final String XSDSchemasFolderName = "XSDSchemas"; // частичное имя папки с схемами проверки
  private static final String GroovyConfigsFolderName = "Groovy"; // частичное имя папки с конфигурациями Groovy скриптов
  private static final String SmooksConfigsFolderName = "SmooksConfigs"; // частичное имя папки с конфигурациями Smooks
  private static final String FreeMarkerConfigsFolderName = "FreeMarker"; // частичное имя папки с конфигурациями FreeMarker
  public static final  String EmailTemplateConfigsFolderName = "EmailTemplate"; // частичное имя папки с конфигурациями EmailTemplate
  public static final  String JasperReportsConfigsFolderName = "Reports"; // частичное имя папки с конфигурациями Reports

  /**
   * One cached settings object per concrete settings class; instance() lazily fills it and rereads
   * from file when the subclass says the file changed.
   */
  private static HashMap<Class<? extends CommonSettings>, CommonSettings> instances = new HashMap<>();

  private String archiveMessageStorageFolder = null; // папка архивного хранения сообщений
  private String rootTemplateFolder = null; // папка шаблонов сообщений
  private String rootFolder = null; // корневая папка хранения настроек

  private String loggerConfig = null; // файл конфигурации Log4J
  protected String schematronConfigFolder; // папка с конфигурациями Schematron проверок
  protected String XSDSchemasConfigFolder; // папка с конфигурациями для валидации XSD
  protected String groovyConfigFolder; // папка с конфигурациями для диспетчирезации Groovy
  protected String smooksConfigFolder; // папка с конфигурациями для парсинга Smooks
  protected String freeMarkerConfigFolder; // папка с конфигурациями для парсинга FreeMarker
  protected String emailTemplateConfigFolder; // папка с списками получателей для отправки email
  private String jasperConfigFolder; // папка с конфигурациями для парсинга
  private String jasperFolder; // папка с файлами jasper

  private String tempFolder = null; // папка куда сохраняются временные файлы при запуске кода

  public String getSchematronConfigFolder() {
    return schematronConfigFolder;
  }

  public void setSchematronConfigFolder(String schematronConfigFolder) {
    this.schematronConfigFolder = schematronConfigFolder;
  }

  /**
   * Synchronized so concurrent first calls create one object per class. A null filename creates
   * defaults without reading a file and without running init().
   */
  protected static synchronized CommonSettings instance(Class<? extends CommonSettings> settingClass,
                                                        String filename) {
    CommonSettings result = instances.get(settingClass);
    //если настройки не создавались
    if (result == null) {
      // createSettings stores the new object in instances itself, so the returned value and the
      // cached one stay the same.
      result = createSettings(settingClass, filename);
    } else {
      //если необходимо перечитывание настроек из файла, перечитаем настройки
      if (result.needCheckUpdateSettings() && result.needUpdateSettings(filename)) {
        //перечитаем данные в настройках
        result = createSettings(settingClass, filename);
      }
    }
    return result;
  }

  private static CommonSettings createSettings(Class<? extends CommonSettings> settingClass,
                                               String filename) {
    // If reading or init fails, the error is handled and whatever was cached for settingClass
    // before is returned, which may be null on first load.
    CommonSettings result = null;
    try {
      if (StringUtils.hasValue(filename)) {
        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("CommonSettings.ILoadFromFile", filename));
        //создаем декодер и считываем данные настроек из файла
        final XMLDecoder xmlDecoder = new XMLDecoder(new FileInputStream(filename));
        try {
          //создаем новые настройки и загружаем данные в них
          result = (CommonSettings) xmlDecoder.readObject();
          // Record the file's modification date before doAfterCreate so later needUpdateSettings
          // calls compare against this load.
          result.setModifySettingsDate(filename);
          result.doAfterCreate();
        } finally{
          xmlDecoder.close();
        }
      } else{
        //создаем новые настройки и загружаем данные в них
        result = settingClass.newInstance();
      }
      // init() runs only when a filename was given, including an empty one, for which defaults
      // were created instead of reading a file.
      if (filename != null) {
        result.init();
        MediatorLogger.getLogger().info(ReflectionUtils.toString(result));
      }
      //перезапишем настройки в наш контейнер, только когда они прошли проверки init()
      instances.put(result.getClass(), result);
    } catch (Exception e) {
      ExceptionHandler.handleException(e);
      // Returns the previous entry, so a failed reread leaves the old settings in use.
      return instances.get(settingClass);
    }
    return result;
  }

  /**
   * сохранение настроек в файл
   *
   * @param file - файл для сохранения
   * @throws Exception
   */
  protected void saveToFile(File file) throws Exception {
    // создаем кодировщик и записываем данные в файл
    final XMLEncoder xmlEncoder = new XMLEncoder(new FileOutputStream(file));
    try{
      xmlEncoder.writeObject(this);
      xmlEncoder.flush();
    }finally{
      xmlEncoder.close();
    }
  }

  /**
   * Copies logger, root, temp and jasper folders into the base CommonSettings singleton, so code
   * calling CommonSettings.instance() sees the values from a subclass file.
   */
  protected void doAfterCreate() throws Exception {

    // Set the log file before anything else is logged from the new settings.
    MediatorLogger.setLogFilename(getLoggerConfig());
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // инициализация нужных переменных из настроек
    instance().setLoggerConfig(getLoggerConfig());
    instance().setRootFolder(getRootFolder());
    // setTempFolder and setJasperFolder ignore empty values, so an empty field here keeps the base
    // singleton's existing folder.
    instance().setTempFolder(getTempFolder());
    instance().setJasperFolder(getJasperFolder());
  }

  /**
   * For a subclass the base singleton is initialised first, so the shared root and temp folders
   * exist before this object's checks.
   */
  protected void init() throws Exception {
    if (!getClass().equals(CommonSettings.class))
      instance().init();
    //проверим параметры
    if (StringUtils.isRealyEmpty(rootFolder))
      throw new MediatorException(ResourceLocalizer.loadString("MediatorSettings.InvalidRootFolder"),
      MediatorException.ErrorSectionEnum.Storage);
    // rootFolder must be non-empty; its folder is created if missing before relative paths are
    // built from it.
    FileUtils.createPathIfNotExists(rootFolder);
    if (StringUtils.isRealyEmpty(tempFolder))
      throw new MediatorException(ResourceLocalizer.loadString("MediatorSettings.InvalidTempFolder"),
          MediatorException.ErrorSectionEnum.Storage);
    FileUtils.createPathIfNotExists(tempFolder);
    // нициализация дирректорий
    initRelativeSettings(Boolean.TRUE);

    // jasperFolder is optional; it is only created when set.
    if (StringUtils.hasValue(jasperFolder))
      FileUtils.createFolder(jasperFolder);
  }

  /** инициализация дирректорий относительно корневых (rootfolder) путей
   *
   * @param createFolder - создать директории if Boolean.TRUE
   */
  public void initRelativeSettings(Boolean createFolder) throws Exception {
    // Archive and template paths are always rebuilt from rootFolder; with createFolder false no
    // directory is touched.
    if (createFolder) {
      // папка для архивного хранения входящих сообщений
      archiveMessageStorageFolder = FileUtils.buildAndCreatePath(rootFolder, "Storage", "Archive");
      // папка для шаблонов
      rootTemplateFolder = FileUtils.buildAndCreatePath(rootFolder, "Templates");
    }
    else {
      // папка для архивного хранения входящих сообщений
      archiveMessageStorageFolder = FileUtils.buildPath(rootFolder, "Storage", "Archive");
      // папка для шаблонов
      rootTemplateFolder = FileUtils.buildPath(rootFolder, "Templates");
    }


    // папка с конфигурациями Schematron проверок
    if (StringUtils.isRealyEmpty(schematronConfigFolder))
      setSchematronConfigFolder(FileUtils.buildPath(getRootFolder(), SchematronConfigsFolderName));
    // папка с XSD-схемами проверок
    if (StringUtils.isRealyEmpty(XSDSchemasConfigFolder))
      setXSDSchemasConfigFolder
          (FileUtils.buildPath(getRootFolder(), XSDSchemasFolderName));
    // папа с groovy скриптами для парсинга
    if (StringUtils.isRealyEmpty(groovyConfigFolder))
      setGroovyConfigFolder(FileUtils.buildPath(getRootFolder(), GroovyConfigsFolderName));
    // папка с конфигурациями Smooks для парсинга
    if (StringUtils.isRealyEmpty(smooksConfigFolder))
      setSmooksConfigFolder(FileUtils.buildPath(getRootFolder(), SmooksConfigsFolderName));
    // папка с конфигурациями FreeMarker для парсинга
    if (StringUtils.isRealyEmpty(freeMarkerConfigFolder))
      setFreeMarkerConfigFolder(FileUtils.buildPath(getRootFolder(), FreeMarkerConfigsFolderName));
    // папка с списками адресатов для рассылки
    if (StringUtils.isRealyEmpty(emailTemplateConfigFolder))
      setEmailTemplateConfigFolder(FileUtils.buildPath(getRootFolder(), EmailTemplateConfigsFolderName));
    // папка с конфигурациями Jasper отчетов
    if (StringUtils.isRealyEmpty(jasperConfigFolder))
      setJasperConfigFolder(FileUtils.buildPath(getRootFolder(), JasperReportsConfigsFolderName));
  }

  /**
   * Default base settings, no file; a subclass file loaded earlier fills it through doAfterCreate.
   */
  public static CommonSettings instance() {
    return instance(CommonSettings.class, null);
  }

  public String getRootFolder() {
    return rootFolder;
  }

  public void setRootFolder(String rootFolder) {
    this.rootFolder = rootFolder;
  }

  public String getLoggerConfig() {
    return loggerConfig;
  }

  public void setLoggerConfig(String loggerConfig) {
    this.loggerConfig = loggerConfig;
  }

  /** получение пути к архивной папке исходящего сообщения
   *
   * @param now - дата  - время формирования сообщения
   * @param senderName - входящий клиент
   * @param receiverName - исходящий клиент
   * @param ediType - тип ЭД
   * @param mainID - уникальный идентификатор сообщения
   * @param createPath - * флаг создания дирректории
   * @return путь к архивной папке
   * @throws Exception
   */
  public String getArchivePath(Date now, String senderName, String receiverName, String ediType
      , String mainID, Boolean createPath) throws Exception {
    // Sender, receiver, type and id come from message data, so the built path is checked to stay
    // under the archive folder, e.g. a sender of ../.. would leave it and throw.
    String archivePath = requireInsideFolder(archiveMessageStorageFolder,
        FileUtils.buildPath(archiveMessageStorageFolder, DateUtils.getDate(now), senderName
        , receiverName, ediType, mainID));
    if (createPath) {
      FileUtils.createPathIfNotExists(archivePath);
    }
    return archivePath;
  }

  /** получение пути к архивной папке исходящего сообщения (по дате)
   *
   * @param now - дата формирования сообщения
   * @return путь к архивной папке
   */
  public String getArchivePath(Date now, Boolean createPath) throws Exception {
    // Only a date part is appended here, so no containment check is made.
    String archivePath = FileUtils.buildPath(archiveMessageStorageFolder, DateUtils.getDate(now));
    if (createPath) {
      FileUtils.createPathIfNotExists(archivePath);
    }
    return archivePath;
  }

  /** получение пути к архивной папке исходящего сообщения
   *
   * @param now - дата  - время формирования сообщения
   * @param messageInfo - данные исходящего сообщения
   * @return путь к архивной папке
   */
  public String getArchivePath(Date now, IMessageInfo messageInfo, Boolean createPath) throws Exception {
    return getArchivePath(now, messageInfo.getRawSender(),
        messageInfo.getRawReceiver(), messageInfo.getRawType(), messageInfo.getEDIID(), createPath);
  }

  /**
   * метод получения пути хранения сообщения
   *
   * @param info информация о сообщении
   * @return путь к папке хранения сообщений
   */
  public String getArchivePath(IObjectInfoDto info, Boolean createPath) throws Exception {
    return getArchivePath(info.getCreatedDate(), info.getRawSender(), info.getRawReceiver(),
        info.getRawType(), info.getId(), createPath);
  }

  /** метод формирования пути до папки с корневой папкой с шаблонами
   *
   * @param clientUID - идентификатор клиент владельца шаблона
   * @param messageType - тип сообщения
   * @return строка пути до папки с корневой папкой с шаблонами
   * @throws Mediator.MediatorException
   */
  public String getTemplateFolder(String clientUID, String messageType) throws MediatorException {
    // Client id and message type are checked the same way to stay under the template folder.
    return requireInsideFolder(rootTemplateFolder, FileUtils.buildPath(rootTemplateFolder, clientUID, messageType));
  }

  /** проверка, что путь находится внутри базовой папки
   *
   * @param baseFolder - базовая папка
   * @param path - проверяемый путь
   * @return проверяемый путь
   */
  private static String requireInsideFolder(String baseFolder, String path) {
    // With no base or path nothing can be checked, and the path is returned unchanged.
    if (baseFolder == null || path == null)
      return path;
    // Both sides are made absolute and normalized so relative bases and .. segments compare
    // correctly; startsWith compares whole path elements.
    Path base = Paths.get(baseFolder).toAbsolutePath().normalize();
    Path target = Paths.get(path).toAbsolutePath().normalize();
    if (!target.startsWith(base))
      throw new IllegalArgumentException("Path is outside of folder " + baseFolder + ": " + path);
    return path;
  }

  public String getArchiveMessageStorageFolder() {
    return archiveMessageStorageFolder;
  }

  /** папка с конфигурациями для валидации XSD схем
   *
   */
  public String getXSDSchemasConfigFolder() {
    return XSDSchemasConfigFolder;
  }
  public void setXSDSchemasConfigFolder(String xSDSchemasConfigFolder) {
    XSDSchemasConfigFolder = xSDSchemasConfigFolder;
  }
  /** папка с конфигурациями для диспетчиризации Groovy */
  public String getGroovyConfigFolder() {
    return groovyConfigFolder;
  }

  public void setGroovyConfigFolder(String value) {
    this.groovyConfigFolder = value;
  }

  /** папка с конфигурациями для парсинга Smooks */
  public String getSmooksConfigFolder() {
    return smooksConfigFolder;
  }
  public void setSmooksConfigFolder(String smooksConfigFolder) {
    this.smooksConfigFolder = smooksConfigFolder;
  }

  /** папка с шаблонами для парсинга FreeMaker */
  public String getFreeMarkerConfigFolder() {
    return freeMarkerConfigFolder;
  }
  public void setFreeMarkerConfigFolder(String freeMarkerConfigFolder) {
    this.freeMarkerConfigFolder = freeMarkerConfigFolder;
  }

  /** папка с списками адресатов для рассылки */
  public String getEmailTemplateConfigFolder() {
    return emailTemplateConfigFolder;
  }

  public void setEmailTemplateConfigFolder(String emailTemplateConfigFolder) {
    this.emailTemplateConfigFolder = emailTemplateConfigFolder;
  }

  /** папка с конфигурациями для парсинга Jasper */
  public String getJasperConfigFolder() {
    return jasperConfigFolder;
  }
  public void setJasperConfigFolder(String jasperFolder) {
    this.jasperConfigFolder = jasperFolder;
  }

  /** папка для хранения временных файлов */
  public String getTempFolder() {
    return tempFolder;
  }
  /**
   * Empty values are ignored so a blank file entry cannot clear an existing temp folder.
   */
  public void setTempFolder(String tempConfigFolder) {
    if (StringUtils.hasValue(tempConfigFolder))
    this.tempFolder = tempConfigFolder;
  }

  public String getJasperFolder() {
    return jasperFolder;
  }
  public void setJasperFolder(String jasperFolder) {
    if (StringUtils.hasValue(jasperFolder))
      this.jasperFolder = jasperFolder;
  }

  /**  метод создания временной папки
   *
   * @param value - указние на доп вложенные папки для создания временной папки
   * @throws Exception
   */
  protected void initTempSubFolder(String... value) throws Exception {
    // Deletes any existing contents first, so the subfolder always starts empty.
    String path = getTempSubFolder(value);
    FileUtils.deleteFileOrDirectory(path);
    FileUtils.createFolder(path);
  }

  /**кинструкция формирования пути по набору доп дирректорий
   *
   * @param value - дополнительные дирректории
   * @return путь, сформированный на основании дополнительной структуры дирректорий
   */
  protected String getTempSubFolder(String... value) {
    // Always under the base singleton's temp folder, not this object's field.
    return FileUtils.buildPath(CommonSettings.instance().getTempFolder(), FileUtils.buildPath(value));
  }


}
