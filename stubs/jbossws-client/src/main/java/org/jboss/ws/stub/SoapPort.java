/*
 * Dynamic proxy for a service interface: Object and BindingProvider methods are answered locally,
 * the StubExt call only stores the name, and other calls are POSTed through SoapRpcCodec to the
 * endpoint address.
 */
package org.jboss.ws.stub;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import org.jboss.ws.core.StubExt;

/**
 * Part of the stand-in for the JBossWS Native client (see StubExt): the port proxy. It implements
 * the SEI, BindingProvider and StubExt; each SEI call is POSTed as a SOAP request to the request
 * context's endpoint address, with "org.jboss.ws.timeout" (milliseconds) as connect and read
 * timeout.
 */
public class SoapPort implements InvocationHandler {

    public static final String TIMEOUT_PROPERTY = "org.jboss.ws.timeout";

    private final SoapRpcCodec codec;
    private final Map<String, Object> requestContext = new HashMap<String, Object>();
    private final Map<String, Object> responseContext = new HashMap<String, Object>();
    private String configName;

    private SoapPort(Class<?> sei) {
        this.codec = new SoapRpcCodec(sei);
    }

    public static <T> T create(Class<T> sei) {
        return sei.cast(Proxy.newProxyInstance(sei.getClassLoader(),
                new Class<?>[]{sei, BindingProvider.class, StubExt.class}, new SoapPort(sei)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class<?> declaringClass = method.getDeclaringClass();
        if (declaringClass == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "SoapPort[" + configName + "]";
            }
        }
        if (declaringClass == BindingProvider.class) {
            switch (method.getName()) {
                case "getRequestContext":
                    return requestContext;
                case "getResponseContext":
                    return responseContext;
                // getBinding and getEndpointReference throw here, while a JAX-WS port from the
                // public API returns its Binding and endpoint reference.
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }
        if (declaringClass == StubExt.class) {
            configName = (String) args[0];
            return null;
        }
        return call(method, args == null ? new Object[0] : args);
    }

    private Object call(Method method, Object[] args) throws Exception {
        String address = (String) requestContext.get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
        if (address == null) {
            throw new WebServiceException("No endpoint address");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        Object timeout = requestContext.get(TIMEOUT_PROPERTY);
        if (timeout != null) {
            connection.setConnectTimeout(((Number) timeout).intValue());
            connection.setReadTimeout(((Number) timeout).intValue());
        }
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", SoapRpcCodec.CONTENT_TYPE);
        connection.setRequestProperty("SOAPAction", SoapRpcCodec.soapAction(method));
        try {
            OutputStream out = connection.getOutputStream();
            try {
                out.write(codec.writeRequest(method, args));
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new WebServiceException("HTTP " + status + " from " + address);
            }
            try {
                return codec.readResponse(method, in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
