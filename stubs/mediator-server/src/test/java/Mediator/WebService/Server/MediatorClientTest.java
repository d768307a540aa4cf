package Mediator.WebService.Server;

import static Mediator.WebService.Server.MediatorServer.url;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mediator.Utils.ZipUtils;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client's jobs, each run as the README runs it (java -jar from the folder holding its
 * settings) against the stand-in server and GreenMail.
 */
class MediatorClientTest {

    private static final Path SHIPPED = Paths.get("../../002_Client/home");
    private static final Path CLIENT_JAR = Paths.get("../../002_Client/target/MediatorClient.jar").toAbsolutePath();

    @TempDir
    static Path root;
    static Path keyStore;
    static HttpServer server;
    static GreenMail greenMail;

    @BeforeAll
    static void start() throws Exception {
        keyStore = root.resolve("client.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "client", "-keyalg", "RSA", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "365", "-storetype", "PKCS12",
                "-keystore", keyStore.toString(), "-storepass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        server = MediatorServer.start(0, "2.0.0.0", "2.0.1.1017", null, null);
        greenMail = new GreenMail(new ServerSetup(freePort(), "localhost", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        // the shipped settings log in with their senderMail and password
        greenMail.setUser("client1@mediator.test", "client1@mediator.test", "client1");
    }

    @AfterAll
    static void stop() {
        server.stop(0);
        greenMail.stop();
    }

    @BeforeEach
    void clearMails() throws Exception {
        greenMail.purgeEmailFromAllMailboxes();
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** A client's folder: the shipped settings and log4j.xml, its folders and key store. */
    static class Client {
        final Path dir;
        String settings;

        Client(String name, String url) throws IOException {
            dir = root.resolve(name);
            for (String folder : new String[]{"inbox", "outbox", "archive", "error", "tmp"}) {
                Files.createDirectories(dir.resolve(folder));
            }
            Files.copy(SHIPPED.resolve("log4j.xml"), dir.resolve("log4j.xml"));
            Files.copy(keyStore, dir.resolve("client.p12"));
            settings = new String(Files.readAllBytes(SHIPPED.resolve("MediatorClientSettings.xml")), StandardCharsets.UTF_8);
            set("clientName", "<string>" + name + "</string>");
            url(url);
            set("port", "<int>" + greenMail.getSmtp().getPort() + "</int>");
            set("checkModifiedFileTimeout", "<long>0</long>");
        }

        Client url(String url) {
            set("mediatorURL", "<string>" + url + "</string>");
            return set("mediatorURLwsdl", "<string>" + url + "?wsdl</string>");
        }

        /** Replaces a setting's value, or adds the setting. */
        Client set(String property, String value) {
            String line = "<void property=\"" + property + "\">" + value + "</void>";
            String pattern = "<void property=\"" + property + "\">[^\\n]*</void>";
            settings = settings.matches("(?s).*" + pattern + ".*") ? settings.replaceFirst(pattern, line)
                    : settings.replace("<object class=\"Mediator.WebService.Client.Settings.Settings\">",
                    "<object class=\"Mediator.WebService.Client.Settings.Settings\">\n  " + line);
            return this;
        }

        Path file(String path, String text, long minutesOld) throws IOException {
            Path file = dir.resolve(path);
            Files.createDirectories(file.getParent());
            Files.write(file, text.getBytes(StandardCharsets.UTF_8));
            Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() - minutesOld * 60000));
            return file;
        }

        /** Runs the client to its end and returns the log of this run. */
        String run() throws Exception {
            Files.write(dir.resolve("MediatorClientSettings.xml"), settings.getBytes(StandardCharsets.UTF_8));
            Files.deleteIfExists(dir.resolve("MediatorClient.log"));
            String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
            Process process = new ProcessBuilder(java, "-Djava.io.tmpdir=" + dir.resolve("tmp"), "-jar", CLIENT_JAR.toString())
                    .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("console.txt").toFile()).start();
            assertTrue(process.waitFor(60, TimeUnit.SECONDS), "client ended");
            return new String(Files.readAllBytes(dir.resolve("MediatorClient.log")), StandardCharsets.UTF_8);
        }

        List<Path> files(String folder) throws IOException {
            try (Stream<Path> files = Files.walk(dir.resolve(folder))) {
                return files.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
        }
    }

    static String deadUrl() throws IOException {
        return "http://localhost:" + freePort() + MediatorServer.PATH;
    }

    static String mailText(int index) throws Exception {
        MimeMessage[] messages = greenMail.getReceivedMessages();
        return messages.length > index ? (String) messages[index].getContent() : "";
    }

    @Test
    void sendsFilesAndDocumentsThatAnotherClientReceives() throws Exception {
        Client sender = new Client("sendA", url(server));
        Path order = sender.file("outbox/receiveB/ORDERS/order 1.xml", "<order>заказ</order>", 1);
        sender.file("outbox/receiveB/DESADV/doc1/doc1.xml", "<card/>", 1);
        Path body = sender.file("outbox/receiveB/DESADV/doc1/body.pdf", "pdf body", 1);
        sender.run();

        assertTrue(sender.files("outbox").isEmpty());
        List<Path> archive = sender.files("archive");
        assertEquals(3, archive.size());
        assertTrue(archive.stream().allMatch(file -> file.toString().contains("receiveB")));
        assertTrue(archive.stream().anyMatch(file -> file.getFileName().toString().startsWith("order 1.xml#")));

        Client receiver = new Client("receiveB", url(server));
        receiver.run();
        List<Path> inbox = receiver.files("inbox");
        assertEquals(2, inbox.size());
        Path receivedOrder = inbox.stream().filter(file -> file.toString().contains("ORDERS")).findFirst().get();
        assertTrue(receivedOrder.getParent().endsWith(Paths.get("sendA", "ORDERS")));
        assertTrue(receivedOrder.getFileName().toString().startsWith("order_1.xml#"));
        assertArrayEquals(Files.readAllBytes(archive.stream().filter(f -> f.toString().contains("order")).findFirst().get()),
                Files.readAllBytes(receivedOrder));
        assertEquals("<order>заказ</order>", new String(Files.readAllBytes(receivedOrder), StandardCharsets.UTF_8));
        Path receivedDocument = inbox.stream().filter(file -> file.toString().contains("DESADV")).findFirst().get();
        Path unzipped = receiver.dir.resolve("unzipped");
        ZipUtils.unZip(receivedDocument.toString(), unzipped.toString());
        assertEquals("pdf body", new String(Files.readAllBytes(unzipped.resolve("body.pdf")), StandardCharsets.UTF_8));
        assertFalse(Files.exists(body));
        assertFalse(Files.exists(order));

        receiver.run();
        assertEquals(inbox, receiver.files("inbox"));
    }

    @Test
    void leavesDocumentsWithoutCardTooBigOrJustChangedInTheOutbox() throws Exception {
        Client client = new Client("skipper", url(server));
        client.set("maxUploadFileSize", "<string>1 KB</string>").set("checkModifiedFileTimeout", "<long>600</long>");
        client.file("outbox/partner/DESADV/noCard/body.pdf", "body", 60);
        client.file("outbox/partner/DESADV/big/big.xml", "<card/>", 60);
        client.file("outbox/partner/DESADV/big/body.pdf", new String(new char[2000]).replace('\0', 'x'), 60);
        client.file("outbox/partner/DESADV/fresh/fresh.xml", "<card/>", 0);
        client.file("outbox/partner/DESADV/ready/ready.xml", "<card/>", 60);
        Path freshFile = client.file("outbox/partner/ORDERS/fresh.xml", "<order/>", 0);
        String log = client.run();

        assertEquals(5, client.files("outbox").size());
        assertTrue(Files.exists(freshFile));
        assertFalse(Files.exists(client.dir.resolve("outbox/partner/DESADV/ready")));
        assertTrue(log.contains("нет карточки"));
        assertTrue(log.contains("слишком велик"));
        assertTrue(log.contains("будет обработан после"));
    }

    @Test
    void modeChoosesTheStepsAndFirstStepTheirOrder() throws Exception {
        Client client = new Client("self", url(server));
        client.file("outbox/self/ORDERS/first.xml", "first", 1);
        client.set("mode", "<string>Send</string>").run();
        assertTrue(client.files("inbox").isEmpty());
        assertEquals(1, client.files("archive").size());

        client.file("outbox/self/ORDERS/second.xml", "second", 1);
        client.set("mode", "<string>Receive</string>").run();
        assertEquals(1, client.files("inbox").size());
        assertEquals(1, client.files("outbox").size());

        client.set("mode", "<string>All</string>").set("firstStep", "<string>Receive</string>").run();
        assertEquals(1, client.files("inbox").size());
        assertTrue(client.files("outbox").isEmpty());

        client.file("outbox/self/ORDERS/third.xml", "third", 1);
        client.set("firstStep", "<string>Send</string>").run();
        assertEquals(3, client.files("inbox").size());
    }

    @Test
    void cachesTheServerAddressesAndFallsBackToTheConfiguredOne() throws Exception {
        HttpServer first = MediatorServer.start(0, "2.0.0.0", "2.0.1.1017", null, null);
        Client client = new Client("cached", url(first));
        client.run();
        Path cache = client.dir.resolve("MediatorWebServiceList.xml");
        assertTrue(new String(Files.readAllBytes(cache), StandardCharsets.UTF_8).contains(url(first)));
        assertEquals(0, Files.getLastModifiedTime(cache).toMillis() % 1000);

        String log = client.url(deadUrl()).run();
        assertTrue(log.contains("Используется список адресов сервера из "));
        assertTrue(log.contains("Сессия"));

        first.stop(0);
        String fallback = client.url(url(server)).run();
        assertTrue(fallback.contains("Не удалось подключиться к серверу " + url(first)));
        assertTrue(fallback.contains("с сервером " + url(server) + " завершена"));
    }

    @Test
    void stopsBelowTheMinimalVersionAndWarnsBelowTheRecommendedOne() throws Exception {
        HttpServer strict = MediatorServer.start(0, "3.0", "3.0", null, null);
        HttpServer advising = MediatorServer.start(0, "2.0", "2.1", null, null);
        try {
            Client client = new Client("versions", url(strict));
            client.file("outbox/partner/ORDERS/order.xml", "order", 1);
            String log = client.run();
            assertTrue(log.contains("ниже минимально допустимой 3.0"));
            assertFalse(log.contains("завершена"));
            assertEquals(1, client.files("outbox").size());
            assertTrue(mailText(0).contains("ниже минимально допустимой 3.0"));

            greenMail.purgeEmailFromAllMailboxes();
            log = client.url(url(advising)).run();
            assertTrue(log.contains("завершена"));
            assertTrue(client.files("outbox").isEmpty());
            assertTrue(mailText(0).contains("ниже рекомендуемой 2.1"));
        } finally {
            strict.stop(0);
            advising.stop(0);
        }
    }

    @Test
    void turnsAnExpiredOutboxMessageIntoAnErrorFile() throws Exception {
        Client client = new Client("expiring", deadUrl());
        client.set("messageTTL", "<long>3600</long>");
        client.file("outbox/partner/ORDERS/old.xml", "old", 120);
        Path recent = client.file("outbox/partner/ORDERS/recent.xml", "recent", 1);
        client.run();

        assertEquals(List.of(recent), client.files("outbox"));
        List<Path> errors = client.files("error");
        assertEquals(1, errors.size());
        String error = new String(Files.readAllBytes(errors.get(0)), "windows-1251");
        assertTrue(error.contains("<OriginalFileName>old.xml</OriginalFileName>"));
        assertTrue(error.contains("<Receiver>partner</Receiver>"));
        assertTrue(error.contains("<Sender>expiring</Sender>"));
        assertTrue(error.contains("<MessageType>ORDERS</MessageType>"));
        assertTrue(error.contains("Истёк срок жизни сообщения old.xml"));
    }

    @Test
    void mailsWhenTheCertificateEndsSoonAndFreeSpaceIsLow() throws Exception {
        Client client = new Client("warned", url(server));
        client.set("certificateValidationDay", "<int>400</int>").set("thresholdFreeSpace", "<string>1000000 TB</string>");
        client.settings = client.settings.replace("<void property=\"host\">", "<void property=\"debug\"><boolean>true</boolean></void><void property=\"host\">");
        client.run();
        assertTrue(new String(Files.readAllBytes(client.dir.resolve("console.txt")), StandardCharsets.UTF_8).contains("EHLO "));
        String mails = mailText(0) + mailText(1);
        assertTrue(mails.contains("Срок действия сертификата истекает"));
        assertTrue(mails.contains("Мало свободного места"));
    }

    @Test
    void mailsWhenNoConnectionSucceededForTooLong() throws Exception {
        Client client = new Client("lost", deadUrl());
        Path mark = client.file("tmp/checkerConnectedToServer", "", 48 * 60);
        client.run();
        assertTrue(mailText(0).contains("Нет связи с сервером"));

        client.url(url(server)).run();
        assertTrue(Files.getLastModifiedTime(mark).toMillis() > System.currentTimeMillis() - 60000);
    }

    @Test
    void refusesAnInvalidReceiverAddressAndOnlyLogsWithoutMailSettings() throws Exception {
        Client client = new Client("unmailed", url(server));
        client.set("certificateValidationDay", "<int>400</int>").set("receiverMail", "<string>admin at mediator</string>");
        assertTrue(client.run().contains("Неверный адрес получателя письма"));

        client.settings = client.settings.replaceAll("(?s)<void property=\"mailConnection\">.*?</object>\\s*</void>", "");
        assertTrue(client.run().contains("Не заданы настройки почты"));
        assertEquals(0, greenMail.getReceivedMessages().length);
    }

    @Test
    void worksOverHttpsWithTheSslStores() throws Exception {
        HttpServer secure = MediatorServer.start(0, "2.0.0.0", "2.0.1.1017", keyStore.toString(), "changeit");
        try {
            Client client = new Client("secure", url(secure));
            assertTrue(url(secure).startsWith("https://localhost:"));
            client.file("outbox/secure/ORDERS/order.xml", "order", 1);
            client.run();
            assertEquals(1, client.files("inbox").size());
        } finally {
            secure.stop(0);
        }
    }

    @Test
    void namesEveryProblemOfTheSettingsAndStops() throws Exception {
        Client client = new Client("unset", url(server));
        Files.delete(client.dir.resolve("archive"));
        client.set("clientName", "<string></string>").set("wsseTrustStore", "<string>missing.p12</string>");
        String log = client.run();
        assertTrue(log.contains("Файл не найден: missing.p12\nПапка не найдена: archive\nНе задан параметр clientUID"));
        assertTrue(log.contains("Не удалось загрузить настройки"));
        assertFalse(log.contains("Клиент запущен"));
    }
}
