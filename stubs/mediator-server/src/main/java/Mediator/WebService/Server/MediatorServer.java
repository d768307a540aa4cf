package Mediator.WebService.Server;

import Mediator.WebService.Client.IMessageExchange;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.jboss.ws.stub.SoapRpcCodec;

/**
 * Stand-in for the Mediator web service, which can't be had: serves MessageExchangeService on
 * localhost in the client's SOAP form (SoapRpcCodec), over https when given a key store.
 *
 * Options: --port 8080 --minimal 2.0.0.0 --recommended 2.0.1.1017 [--keystore file --storepass pw]
 */
public class MediatorServer {

    public static final String PATH = "/MediatorWebService/MessageExchange";

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<String, String>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        HttpServer server = start(Integer.parseInt(options.getOrDefault("--port", "8080")),
                options.getOrDefault("--minimal", "2.0.0.0"),
                options.getOrDefault("--recommended", "2.0.1.1017"),
                options.get("--keystore"), options.get("--storepass"));
        System.out.println("Mediator stand-in server listening on " + url(server));
    }

    public static String url(HttpServer server) {
        return (server instanceof HttpsServer ? "https" : "http") + "://localhost:" + server.getAddress().getPort() + PATH;
    }

    public static HttpServer start(int port, String minimalClientVersion, String recommendedClientVersion,
            String keyStore, String storePassword) throws Exception {
        InetSocketAddress address = new InetSocketAddress("localhost", port);
        HttpServer server;
        if (keyStore != null) {
            HttpsServer httpsServer = HttpsServer.create(address, 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore, storePassword)));
            server = httpsServer;
        } else {
            server = HttpServer.create(address, 0);
        }
        IMessageExchange service = new MessageExchangeService(url(server), minimalClientVersion, recommendedClientVersion);
        SoapRpcCodec codec = new SoapRpcCodec(IMessageExchange.class);
        server.createContext(PATH, exchange -> handle(exchange, codec, service));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, SoapRpcCodec codec, IMessageExchange service) {
        byte[] response;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            SoapRpcCodec.Call call = codec.readRequest(in);
            System.out.println(call.method.getName());
            response = codec.writeResponse(call.method, call.method.invoke(service, call.args));
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            status = 500;
            response = SoapRpcCodec.writeFault(String.valueOf(cause));
        }
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", SoapRpcCodec.CONTENT_TYPE);
            exchange.sendResponseHeaders(status, response.length);
            out.write(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static SSLContext sslContext(String keyStore, String storePassword) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(keyStore)) {
            store.load(in, storePassword.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, storePassword.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }
}
