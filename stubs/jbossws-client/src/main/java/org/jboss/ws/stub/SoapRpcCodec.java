/*
 * Only the Body is read. Any Header, including one marked mustUnderstand, is skipped without a
 * fault, whereas SOAP 1.1 requires a receiver to fault on a mustUnderstand header it does not
 * process.
 */
package org.jboss.ws.stub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Part of the stand-in for the JBossWS Native client (see StubExt): reads and writes the SOAP 1.1
 * RPC/literal messages of one service endpoint interface. The operation element is in the SEI's
 * target namespace, each part an unqualified element named by its @WebParam, values go through
 * JAXB and a null travels as xsi:nil. The stand-in server uses the same class for its side.
 */
public class SoapRpcCodec {

    public static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String CONTENT_TYPE = "text/xml; charset=utf-8";

    private final Class<?> sei;
    private final String namespace;
    private final JAXBContext context;

    /** A decoded request: the SEI method it calls and its arguments. */
    public static class Call {
        public final Method method;
        public final Object[] args;

        Call(Method method, Object[] args) {
            this.method = method;
            this.args = args;
        }
    }

    public SoapRpcCodec(Class<?> sei) {
        this.sei = sei;
        this.namespace = sei.getAnnotation(WebService.class).targetNamespace();
        Set<Class<?>> types = new LinkedHashSet<Class<?>>();
        for (Method method : sei.getMethods()) {
            for (Class<?> type : method.getParameterTypes()) {
                types.add(type);
            }
            if (method.getReturnType() != void.class) {
                types.add(method.getReturnType());
            }
        }
        try {
            this.context = JAXBContext.newInstance(types.toArray(new Class<?>[0]));
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    public static String operationName(Method method) {
        WebMethod webMethod = method.getAnnotation(WebMethod.class);
        return webMethod != null && !webMethod.operationName().isEmpty() ? webMethod.operationName() : method.getName();
    }

    public static String soapAction(Method method) {
        WebMethod webMethod = method.getAnnotation(WebMethod.class);
        return "\"" + (webMethod != null ? webMethod.action() : "") + "\"";
    }

    private static String partName(Method method, int index) {
        Parameter parameter = method.getParameters()[index];
        WebParam webParam = parameter.getAnnotation(WebParam.class);
        return webParam != null && !webParam.name().isEmpty() ? webParam.name() : "arg" + index;
    }

    public byte[] writeRequest(Method method, Object[] args) {
        Document document = newEnvelope();
        Element operation = addOperation(document, operationName(method));
        for (int i = 0; i < method.getParameterCount(); i++) {
            addPart(operation, partName(method, i), method.getParameterTypes()[i], args[i]);
        }
        return toBytes(document);
    }

    public Call readRequest(InputStream in) {
        Element operation = readOperation(in);
        for (Method method : sei.getMethods()) {
            if (operationName(method).equals(operation.getLocalName())) {
                Object[] args = new Object[method.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = readPart(operation, partName(method, i), method.getParameterTypes()[i]);
                }
                return new Call(method, args);
            }
        }
        throw new WebServiceException("Unknown operation " + operation.getLocalName());
    }

    public byte[] writeResponse(Method method, Object result) {
        Document document = newEnvelope();
        Element operation = addOperation(document, operationName(method) + "Response");
        if (method.getReturnType() != void.class) {
            addPart(operation, "return", method.getReturnType(), result);
        }
        return toBytes(document);
    }

    /**
     * The call's result, null for a void call or a nil return; a SOAP fault is thrown as a
     * WebServiceException with the fault's text.
     */
    public Object readResponse(Method method, InputStream in) {
        Element operation = readOperation(in);
        // A fault comes out as a plain WebServiceException holding only the faultstring, and the
        // faultcode is dropped. A JAX-WS runtime instead throws a SOAPFaultException that carries
        // the whole fault.
        if (SOAP_NS.equals(operation.getNamespaceURI()) && "Fault".equals(operation.getLocalName())) {
            Element faultString = child(operation, "faultstring");
            throw new WebServiceException(faultString != null ? faultString.getTextContent() : "SOAP fault");
        }
        if (method.getReturnType() == void.class) {
            return null;
        }
        return readPart(operation, "return", method.getReturnType());
    }

    public static byte[] writeFault(String message) {
        Document document = newEnvelope();
        Element fault = (Element) document.getDocumentElement().getFirstChild()
                .appendChild(document.createElementNS(SOAP_NS, "soap:Fault"));
        fault.appendChild(document.createElement("faultcode")).setTextContent("soap:Server");
        fault.appendChild(document.createElement("faultstring")).setTextContent(message);
        return toBytes(document);
    }

    private static Document newEnvelope() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().newDocument();
            Element envelope = document.createElementNS(SOAP_NS, "soap:Envelope");
            document.appendChild(envelope);
            envelope.appendChild(document.createElementNS(SOAP_NS, "soap:Body"));
            return document;
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    private Element addOperation(Document document, String name) {
        return (Element) document.getDocumentElement().getFirstChild()
                .appendChild(document.createElementNS(namespace, "ns:" + name));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addPart(Element operation, String name, Class<?> type, Object value) {
        try {
            Marshaller marshaller = context.createMarshaller();
            marshaller.marshal(new JAXBElement(new QName(name), type, value), operation);
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    private Object readPart(Element operation, String name, Class<?> type) {
        Element part = child(operation, name);
        if (part == null) {
            return null;
        }
        try {
            return context.createUnmarshaller().unmarshal(part, type).getValue();
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    /** The first element in the Body: the operation, its response, or a fault. */
    private static Element readOperation(InputStream in) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(in);
            Element body = child(document.getDocumentElement(), "Body");
            Element operation = body == null ? null : firstElement(body.getFirstChild());
            if (operation == null) {
                throw new WebServiceException("No SOAP body");
            }
            return operation;
        } catch (WebServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    private static Element child(Element parent, String localName) {
        for (Element element = firstElement(parent.getFirstChild()); element != null; element = firstElement(element.getNextSibling())) {
            if (localName.equals(element.getLocalName())) {
                return element;
            }
        }
        return null;
    }

    private static Element firstElement(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static byte[] toBytes(Document document) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
            return out.toByteArray();
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }
}
