/*
 * Runs one batch session of a file-based message client: it loads settings, starts a watchdog,
 * connects to the exchange service, then sends outbox files and receives inbox messages in the
 * configured order before ending the session and halting the JVM. Connecting tries cached server
 * addresses before the configured one, sets JVM-wide proxy, keystore and truststore properties,
 * and refreshes the address cache from the server's reply. Sending and TTL checks run through
 * OutboxProcessor listeners, and receiving loops over receiveNextMessage. A static last-activity
 * date, touched for each outbox file and each receive request, is what the ProcessLifetimeChecker
 * thread watches.
 */
package Mediator.WebService.Client;

import Mediator.ExceptionHandler;
import Mediator.Logger.MediatorLogger;
import Mediator.MessageConst;
import Mediator.Utils.StringUtils;
import Mediator.Utils.XmlUtils;
import Mediator.Utils.ZipUtils;
import Mediator.WebService.Client.Inbox.InboxProcessor;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.Mail.CertificateVerification.CertificateChecker;
import Mediator.WebService.Client.Mail.FreeSpaceChecker.FreeSpaceChecker;
import Mediator.WebService.Client.Mail.MailSender;
import Mediator.WebService.Client.Mail.TimeConnectedChecker.SuccessConnectionChecker;
import Mediator.WebService.Client.Outbox.IOutboxFileProcessListener;
import Mediator.WebService.Client.Outbox.OnOutboxFileProcessEvent;
import Mediator.WebService.Client.Outbox.OutboxProcessor;
import Mediator.WebService.Client.Settings.FirstStepEnum;
import Mediator.WebService.Client.Settings.ModeEnum;
import Mediator.WebService.Client.Settings.ServiceAddress;
import Mediator.WebService.Client.Settings.ServiceInfo;
import Mediator.WebService.Client.Settings.ServiceInfo2;
import Mediator.WebService.Client.Settings.Settings;
import Mediator.WebService.Client.Settings.VersionChecker;
import Mediator.io.FileUtils;

import java.io.File;
import java.net.Authenticator;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.apache.log4j.helpers.DateTimeDateFormat;
import org.jboss.ws.core.StubExt;
import org.w3c.dom.Element;

public class MediatorClient {

    /**
     * With a limit of one, the receive loop stops at the first message that fails to decode or
     * process.
     */
    private static final int MAX_RECEIVE_ERROR_COUNT = 1;

    /**
     * Shared between the main thread and the lifetime checker thread, and both accessors lock on
     * the class. It is set when the class loads, so the watchdog measures idle time from startup
     * until the first update.
     */
    private static Date lastActivityDate;

    static {
        lastActivityDate = new Date();
    }

    public synchronized static Date getLastActivityDate() {
        // A copy is returned because the caller moves it forward to compute a deadline, and that
        // must not change the shared date.
        return (Date) lastActivityDate.clone();
    }

    /**
     * Synchronized like the getter, so the watchdog sees the new date.
     */
    public synchronized static void updateLastActivityDate() {
        lastActivityDate = new Date();
    }


    /**
     * Builds a port for one address and opens a session through getServicesInfo2. A failure
     * anywhere, including the version query, makes getEndpointPort try the next address. Every
     * setting here goes into JVM-wide system properties or the default Authenticator, so the last
     * address tried decides them for the whole process.
     */
    private static IMessageExchange internalGetEndpointPort(ServiceAddress serviceAddress) throws Exception {

        // Proxy properties are set only when a proxy host is configured; otherwise any values
        // already in the JVM stay as they are.
        if (StringUtils.hasValue(Settings.instance().getProxyHost())) {
            System.setProperty("http.proxySet", "true");
            System.setProperty("https.proxySet", "true");

            System.setProperty("http.proxyHost", Settings.instance().getProxyHost());
            System.setProperty("http.proxyPort", Settings.instance().getProxyPort());
            System.setProperty("https.proxyHost", Settings.instance().getProxyHost());
            System.setProperty("https.proxyPort", Settings.instance().getProxyPort());

            // Credentials are installed only for a non-empty user name.
            if (!Settings.instance().getProxyUserName().isEmpty()) {
                Authenticator.setDefault(new ProxyAuthenticator(Settings.instance().getProxyUserName(), Settings.instance().getProxyPassword()));
            }
        }

        QName serviceName = new QName(IMessageExchange.SERVICE_NAMESPACE, IMessageExchange.SERVICE_NAME);
        final URL wsdlURL = new URL(serviceAddress.getWsdlURL());
        // The service is built from the WSDL URL, while requests go to the separate endpoint URL
        // placed in the request context below.
        final Service service = Service.create(wsdlURL, serviceName);
        final IMessageExchange endpoint = service.getPort(IMessageExchange.class);

        final URL mediatorURL = new URL(serviceAddress.getURL());

        // The WS-Security store paths are resolved under the work path and set before any call is
        // made on the port.
        System.setProperty("org.jboss.ws.wsse.keyStore", Settings.instance().getWorkPath(Settings.instance().getWsseKeyStore()));
        System.setProperty("org.jboss.ws.wsse.keyStorePassword", Settings.instance().getWsseKeyStorePassword());
        System.setProperty("org.jboss.ws.wsse.keyStoreType", Settings.instance().getWsseKeyStoreType());
        System.setProperty("org.jboss.ws.wsse.trustStore", Settings.instance().getWorkPath(Settings.instance().getWsseTrustStore()));
        System.setProperty("org.jboss.ws.wsse.trustStorePassword", Settings.instance().getWsseTrustStorePassword());
        System.setProperty("org.jboss.ws.wsse.trustStoreType", Settings.instance().getWsseTrustStoreType());

        // SSL stores and the WS-Security client configuration are applied only for an https
        // endpoint; a plain http endpoint keeps the port's default configuration.
        if (mediatorURL.getProtocol().equals("https")) {
            System.setProperty("javax.net.ssl.trustStore", Settings.instance().getWorkPath(Settings.instance().getSslTrustStore()));
            System.setProperty("javax.net.ssl.trustStorePassword", Settings.instance().getSslTrustStorePassword());
            System.setProperty("javax.net.ssl.trustStoreType", Settings.instance().getSslTrustStoreType());

            System.setProperty("javax.net.ssl.keyStore", Settings.instance().getWorkPath(Settings.instance().getSslKeyStore()));
            System.setProperty("javax.net.ssl.keyStorePassword", Settings.instance().getSslKeyStorePassword());
            System.setProperty("javax.net.ssl.keyStoreType", Settings.instance().getSslKeyStoreType());

            ((StubExt) endpoint).setConfigName("Standard WSSecurity Client");
        }

        Map<String, Object> reqContext = ((BindingProvider) endpoint).getRequestContext();
        reqContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, serviceAddress.getURL());
        // The timeout setting is in seconds. Multiplying by the long 1000L gives milliseconds
        // without int overflow, so 30 becomes 30000.
        reqContext.put("org.jboss.ws.timeout", Settings.instance().getServerRequestTimeout() * 1000L);

        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientStartVersionCheck", serviceAddress.getURL()));
        // This call doubles as the connection test and starts the session. The date sent is the
        // cache file's modification time, or null when no cache exists.
        ServiceInfo2 currentServiceInfo = endpoint.getServicesInfo2(
                Settings.instance().clientUID,
                Settings.instance().getClientVersion(),
                getServiceInfoListFileDate());

        String minimalClientVersion = currentServiceInfo.getMinimalClientVersion();
        String recommendedClientVersion = currentServiceInfo.getRecommendedClientVersion();
        // Kept in a static field so that main can pass it to endSession.
        sessionID = currentServiceInfo.getSessionID();

        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientPingService", serviceAddress.getURL(), minimalClientVersion));
        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientStartSession", sessionID));

        String versionCheckMessage = VersionChecker.checkVersion(Settings.instance().getClientVersion(), minimalClientVersion, recommendedClientVersion);
        MediatorLogger.getLogger().trace(versionCheckMessage);

        // сохраняем в файл сведения о доступных адресах сервисов
        try {
            // An empty address list leaves the existing cache file untouched. Setting the file
            // time to the server's date means the next connect sends back that date rather than
            // the local write time.
            if (currentServiceInfo.getAddresses().size() > 0) {
                currentServiceInfo.toXML(getServiceInfoListFileName());
                // изменяем дату последней записи файла на дату, указанную сервером
                FileUtils.setChangeTime(getServiceInfoListFileName(),currentServiceInfo.getServerAddressDate());
            }
        } catch (Exception e) {
            // Cache write errors are only logged, so the endpoint is still returned even if the
            // cache can't be saved.
            ExceptionHandler.handleException(e);
        }

        return endpoint;
    }

    /**
     * Returns null when no cache file exists, and getServicesInfo2 then receives null as its date.
     */
    private static Date getServiceInfoListFileDate() throws Exception {
        File file = new File(getServiceInfoListFileName());
        if (file.exists()) {
            return new Date(file.lastModified());
        }
        else {
            return null;
        }
    }

    private static String getServiceInfoListFileName() {
        String workFolder;
        // Without a configured work path, the cache lives in the system temp directory under a
        // fixed name.
        if (Settings.instance().getWorkPathIsEmpty()) {
            workFolder = System.getProperty("java.io.tmpdir");
        }
        else {
            workFolder = Settings.instance().getWorkFolder();
        }
        return new File(FileUtils.buildPath(workFolder, "MediatorWebServiceList.xml")).getAbsolutePath();
    }

    /**
     * Fills serviceAddress in place with whichever address connected, so callers log and report
     * that address. Cached entries are tried in file order, and each failure is logged before the
     * next one is tried. Only when none connects is the configured URL used, and its exception is
     * not caught here.
     */
    private static IMessageExchange getEndpointPort(ServiceAddress serviceAddress) throws Exception {

        // пытаемся использовать кеш сервисов
        if (FileUtils.fileExist(getServiceInfoListFileName())) {
            MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IUseCacheServiceList",getServiceInfoListFileName()));
            ServiceInfo services = ServiceInfo.fromXML(getServiceInfoListFileName());
            // A null result from parsing skips straight to the configured address.
            if (services != null) {
                for (ServiceAddress element : services.getAddresses()) {
                    try {
                        // пытаемся создать сервис, если удаётся - выходим, иначе - пробуем следующий сервис
                        serviceAddress.assign(element);
                        return internalGetEndpointPort(serviceAddress);
                    } catch (Exception e) {
                        ExceptionHandler.handleException(e,ResourceLocalizer.loadStringFormat("MediatorClient.EConnectToServerFailed", element.getURL()));
                    }
                }
            }
        }

        // не получилось - пытаемся использовать адрес из настроек клиента
        serviceAddress.setURL(Settings.instance().getMediatorURL());
        serviceAddress.setWsdlURL(Settings.instance().getMediatorURLwsdl());
        return internalGetEndpointPort(serviceAddress);
    }

    /**
     * Writes a small XML record with root Error and one child tag per argument; log carries the
     * reason text.
     */
    private static void saveErrorToFile(
            String fileName,
            String originalFileName,
            String sender,
            String receiver,
            String EdiMessageType,
            String log) throws Exception {

        Element root = XmlUtils.createRootNode("Error");

        XmlUtils.saveTagValue(root, "OriginalFileName", originalFileName);
        XmlUtils.saveTagValue(root, "Receiver", receiver);
        XmlUtils.saveTagValue(root, "Sender", sender);
        XmlUtils.saveTagValue(root, "MessageType", EdiMessageType);
        XmlUtils.saveTagValue(root, "Log", log);

        XmlUtils.saveToFile(root, fileName);
    }


    /**
     * Decides expiry from the file's last-modified time plus the TTL setting in seconds. With a
     * TTL of 3600, a file last modified at 10:00 expires after 11:00. An expired file gets an
     * error record in the error folder and is then deleted. Any exception is logged here, so one
     * bad file does not abort the scan.
     */
    private static void checkMessageTTL(OnOutboxFileProcessEvent event) {

        try {

            Date nowDate = new Date();
            Date messageDate = new Date(event.getFile().lastModified());
            Date checkDate = (Date) messageDate.clone();
            checkDate.setTime(checkDate.getTime() + Settings.instance().getMessageTTL() * 1000L);

            // after is strict, so a check date equal to now counts as expired.
            Boolean result = checkDate.after(nowDate);

            if (!result) {
                String errorMessage = ResourceLocalizer.loadStringFormat(
                        "MediatorClient.IClientCheckLifeCycleDatetimer",
                        event.getFile().getName(),
                        DateTimeDateFormat.getDateTimeInstance().format(messageDate),
                        DateTimeDateFormat.getDateTimeInstance().format(checkDate),
                        result.toString());

                MediatorLogger.getLogger().trace(errorMessage);

                // A fresh GUID after '#' keeps error records for files with the same name from
                // overwriting each other.
                String errorFilename = Settings.getDestFilename(
                        Settings.instance().getErrorFolder(),
                        Settings.instance().getInboxSubFolderPattern(),
                        event,
                        event.getFile().getName() + '#' + StringUtils.getNewGUID());

                MediatorClient.saveErrorToFile(
                        errorFilename,
                        event.getFile().getName(),
                        Settings.instance().clientUID,
                        event.getReceiverUID(),
                        event.getType(),
                        errorMessage);

                // удаляем исходное сообщение
                FileUtils.deleteFileOrDirectory(event.getFile());

                MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat(
                        "MediatorClient.IClientMoveMessageToError",
                        event.getFile().getName(),
                        errorFilename));
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    /**
     * Registers a listener that sends each main-type outbox file, then lets OutboxProcessor walk
     * the outbox folder. After that, checkTTL scans error-type files for expiry.
     */
    private static void internalSend(final IMessageExchange me, final ServiceAddress serviceAddress) throws Exception {

        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientStartSendMessage", serviceAddress.getURL()));

        OutboxProcessor outbox = new OutboxProcessor();

        outbox.addMyListener(new IOutboxFileProcessListener() {

            @Override
            public boolean process(OnOutboxFileProcessEvent event) {
                // Each file counts as activity, so a long run of sends keeps the watchdog from
                // halting the process.
                updateLastActivityDate();
                SignedMessage message = null;
                try {
                    String messageID = "";
                    MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IBeforeSendMessage", event.getFile().getAbsoluteFile().toString()));

                    // A plain file is sent by its path; a directory is sent as a zip stream built
                    // from its contents.
                    if (event.getFile().isFile()) {
                        message = new SignedMessage(
                                event.getFile().getAbsolutePath(),
                                StringUtils.getNewGUID(),
                                Settings.instance().clientUID,
                                event.getType());
                    } else {
                        message = new SignedMessage(
                                ZipUtils.getStream(event.getFile()),
                                event.getFile().getAbsolutePath(),
                                StringUtils.getNewGUID(),
                                Settings.instance().clientUID,
                                event.getType());
                    }


                    try {
                        // кодируем сообщение перед отправкой
                        message.Encode();
                        messageID = me.sendMessage(Settings.instance().clientUID, event.getReceiverUID(), event.getType(), message);
                        // A null ID counts as a failure: the file is neither archived nor reported
                        // as sent.
                        if (messageID == null) {
                            MediatorLogger.getLogger().warn(ResourceLocalizer.loadStringFormat("MediatorClient.WClientSendMessageError", event.getFile().getAbsoluteFile().toString()));
                            return false;
                        }
                    } finally {
                        // Decode sits in finally, so it runs whether sendMessage returns an ID,
                        // returns null or throws.
                        message.Decode();
                    }

                    Long size = 0L;

                    if (event.getFile().isFile()) {
                        size = event.getFile().getAbsoluteFile().length();
                    } else {

                        // For a directory, the logged size is the sum of its direct files only;
                        // nested folders are not counted.
                        for (File file : event.getFile().getAbsoluteFile().listFiles(FileUtils.onlyFileFilter)) {
                            size += file.length();
                        }
                    }

                    MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat(
                            "MediatorClient.IClientSendMessage",
                            event.getFile().getAbsoluteFile().toString(),
                            FileUtils.getStringFileSize(size),
                            serviceAddress.getURL()));

                    // архивируем исходное сообщение
                    String archiveFilename = Settings.getDestFilename(
                            Settings.instance().getArchiveFolder(),
                            Settings.instance().getArchiveSubFolderPattern(),
                            event,
                            event.getFile().getName() + '#' + messageID);

                    // копируем архивируемое сообщение
                    FileUtils.copy(event.getFile().getPath(), archiveFilename);



                    MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat(
                            "MediatorClient.IClientArchiveMessage",
                            archiveFilename));

                    // The file was copied, not moved, into the archive; true tells OutboxProcessor
                    // the send succeeded.
                    return true;
                } catch (Exception e) {
                    // Any failure, including an exception from sendMessage, is logged and returned
                    // as false rather than thrown.
                    ExceptionHandler.handleException(e,ResourceLocalizer.loadStringFormat("MediatorClient.WSendMessageError", event.getFile().getAbsoluteFile().toString()));
                    return false;
                }
            }
        });

        // отправляем основные сообщения
        outbox.process(Settings.instance().getOutboxFolder(), MessageConst.MessageType.Main);

        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientSendAllMessage", serviceAddress.getURL(), outbox.getMessageCounter()));

        checkTTL();
    }

    /**
     * Pulls messages one at a time, passing the encoded ID of the last processed message with the
     * next request, until the server returns null or a message fails. An exception from
     * receiveNextMessage itself leaves the method, and the finally block still logs the processed
     * count.
     */
    private static void internalReceive(final IMessageExchange me, final ServiceAddress serviceAddress) throws Exception {
        InboxProcessor inbox = new InboxProcessor();
        MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientStartReceiveMessage", serviceAddress.getURL()));

        SignedMessage message = null;
        String previousMessageID = null;

        // Код ошибки приема сообщения:
        // 0 - ошибок не было, можно продолжить работу
        // 1 и более - были ошибки, надо прекратить работу
        int receiveErrorCount = 0;

        try {
            do {
                updateLastActivityDate();
                message = me.receiveNextMessage(Settings.instance().clientUID, previousMessageID);
                if (message != null) {
                    try {

                        // расшифровываем сообщение
                        message.Decode();

                        inbox.process(message);
                        // The ID moves forward only after processing succeeds.
                        previousMessageID = message.getEncodedId();

                        // возвращаем признак успешной работы
                        receiveErrorCount = 0;
                    } catch (Exception e) {
                        // увеличиваем счетчик ошибок
                        receiveErrorCount = receiveErrorCount + 1;

                        // With the limit of one, this first failure ends the loop. For example, a
                        // decode error on the third message stops receiving after two messages
                        // were processed.
                        ExceptionHandler.handleException(e);
                    }
                }

                // продолжаем обработку сообщений до тех пор
                // - пока не пришло новых сообщений
                // - пока не произошло ошибок в обработке сообщений
            } while (message != null && receiveErrorCount < MAX_RECEIVE_ERROR_COUNT);

        } finally {
            MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("OutboxProcessor.IClientProcessAllMessage", serviceAddress.getURL(), inbox.getMessageCounter()));
        }
    }

    /**
     * Set by each successful internalGetEndpointPort; it stays empty until a session starts.
     */
    private static String sessionID = "";

    /**
     * Holds the platform verifier captured before it is replaced; the wrapper delegates to it.
     */
    private static HostnameVerifier defaultVerifier = null;

    /**
     * Replaces the process-wide default verifier with a wrapper that rejects every host if no
     * platform verifier was captured.
     */
    private static void setHostNameVerifier() {

        defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        // The host name is checked by the platform's default HostnameVerifier,
        // so the name in the URL has to match the name embedded in the cert.

        HostnameVerifier mediatorVerifier = new HostnameVerifier() {

            public boolean verify(String hostname, SSLSession sslSession) {
                // имя хоста проверяем стандартным способом
                return defaultVerifier != null && defaultVerifier.verify(hostname, sslSession);
            }
        };

        // устанавливаем проверку имени хоста по умолчанию
        HttpsURLConnection.setDefaultHostnameVerifier(mediatorVerifier);
    }

    /**
     * Settings load first, then the watchdog starts before any network call, so a hung connect is
     * also bounded by it.
     */
    public static void main(String[] args) {

        Settings.instance();

        ProcessLifetimeChecker lifetimeChecker = ProcessLifetimeChecker.fire();

        try {

            // connected turns true only after a port was built. The error path uses it to decide
            // whether to run the local TTL check and report a failed connection.
            boolean connected = false;
            ServiceAddress serviceAddress = null;

            try {
                MediatorLogger.getLogger().trace(ResourceLocalizer.loadString("MediatorClient.IClientStarted"));

                // устанавливаем обработчик для работы с сервером по SSL
                MediatorClient.setHostNameVerifier();

                MediatorLogger.getLogger().trace(ResourceLocalizer.loadString("MediatorClient.ISettingsLoaded"));

                ModeEnum mode = ModeEnum.getByTitle(Settings.instance().getMode());
                FirstStepEnum fisrtStep = FirstStepEnum.getByTitle(Settings.instance().getFirstStep());

                serviceAddress = new ServiceAddress();
                IMessageExchange me = getEndpointPort(serviceAddress);
                connected = true;

                // FirstStep picks the order and Mode picks which directions run. For example,
                // first step receive with mode send runs only internalSend.
                if (fisrtStep.isSend()) {
                    if (mode.isSend()) {
                        internalSend(me, serviceAddress);
                    }

                    if (mode.isReceive()) {
                        internalReceive(me, serviceAddress);
                    }
                } else {
                    if (mode.isReceive()) {
                        internalReceive(me, serviceAddress);
                    }

                    if (mode.isSend()) {
                        internalSend(me, serviceAddress);
                    }
                }

                // закрываем сессию
                me.endSession(Settings.instance().clientUID, sessionID);

                // Reached only when sending, receiving and endSession all completed without an
                // exception.
                SuccessConnectionChecker.check(connected, serviceAddress);

                MediatorLogger.getLogger().trace(ResourceLocalizer.loadStringFormat("MediatorClient.IClientFinishWorkMessage",
                        sessionID, serviceAddress.getURL()));

            } catch (Exception e) {
                // halt ends the JVM at once without running finally blocks. After an error, the
                // certificate and free-space checks and the watchdog interrupt therefore do not
                // run, and the exit status is 0.
                ExceptionHandler.handleException(e);
                if (!connected) {
                    // Without a connection, expired error-type messages are still cleaned up
                    // locally.
                    MediatorClient.checkTTL();
                    SuccessConnectionChecker.check(connected, serviceAddress);
                }

                // после ошибки немедленно завершаем процесс
                Runtime.getRuntime().halt(0);
            }
        }
        finally {
            // Reached only after a session that threw nothing, because the catch block halts
            // first.
            workChecker();
            lifetimeChecker.interrupt();
            Runtime.getRuntime().halt(0);
        }
    }

    private static void workChecker() {
        CertificateChecker.check();
        FreeSpaceChecker.check();
    }

    /**
     * Mail errors are logged and never thrown to the caller.
     */
    public static void sendMail(String warnMessage) {
        try {
            MailSender.send(warnMessage);
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    /**
     * Every error-type outbox file is offered to checkMessageTTL, and the listener returns false
     * for each one whatever happened to the file.
     */
    private static void checkTTL() {
        OutboxProcessor outboxErrors = new OutboxProcessor();

        outboxErrors.addMyListener(new IOutboxFileProcessListener() {
            @Override
            public boolean process(OnOutboxFileProcessEvent event) {
                try {
                    MediatorClient.checkMessageTTL(event);
                } catch (Exception e) {
                    ExceptionHandler.handleException(e);
                }
                return false;
            }
        });

        outboxErrors.process(Settings.instance().getOutboxFolder(), MessageConst.MessageType.Error);
    }
}
