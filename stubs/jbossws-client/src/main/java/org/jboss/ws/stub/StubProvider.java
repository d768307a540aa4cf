package org.jboss.ws.stub;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.xml.bind.JAXBContext;
import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Endpoint;
import javax.xml.ws.EndpointReference;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.spi.Provider;
import javax.xml.ws.spi.ServiceDelegate;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

import org.w3c.dom.Element;

/**
 * Stand-in for the JBossWS Native client's JAX-WS runtime (not served by any registry), registered
 * in META-INF/services. Service.create(...).getPort(sei) gives a SoapPort proxy; the WSDL is not
 * fetched, the endpoint address comes from the request context. Nothing else is rebuilt.
 */
public class StubProvider extends Provider {

    @Override
    public ServiceDelegate createServiceDelegate(URL wsdlDocumentLocation, QName serviceName, Class<? extends Service> serviceClass) {
        // The serviceClass argument is ignored, so a generated Service subclass gets the same
        // delegate as Service.create.
        return new Delegate(wsdlDocumentLocation, serviceName);
    }

    @Override
    public Endpoint createEndpoint(String bindingId, Object implementor) {
        // Creating or publishing an Endpoint, reading an endpoint reference and getting a port
        // from a reference all throw in this stub. A full JAX-WS Provider supports each of them.
        throw new UnsupportedOperationException();
    }

    @Override
    public Endpoint createAndPublishEndpoint(String address, Object implementor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EndpointReference readEndpointReference(Source eprInfoset) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> T getPort(EndpointReference endpointReference, Class<T> serviceEndpointInterface, WebServiceFeature... features) {
        throw new UnsupportedOperationException();
    }

    @Override
    public W3CEndpointReference createW3CEndpointReference(String address, QName serviceName, QName portName,
            List<Element> metadata, String wsdlDocumentLocation, List<Element> referenceParameters) {
        throw new UnsupportedOperationException();
    }

    private static class Delegate extends ServiceDelegate {

        private final URL wsdlDocumentLocation;
        private final QName serviceName;

        Delegate(URL wsdlDocumentLocation, QName serviceName) {
            this.wsdlDocumentLocation = wsdlDocumentLocation;
            this.serviceName = serviceName;
        }

        @Override
        public <T> T getPort(Class<T> serviceEndpointInterface) {
            return SoapPort.create(serviceEndpointInterface);
        }

        @Override
        public <T> T getPort(QName portName, Class<T> serviceEndpointInterface) {
            // This overload and the two below drop the port name and the features. A JAX-WS
            // runtime picks the named port from the WSDL and applies the features.
            return getPort(serviceEndpointInterface);
        }

        @Override
        public <T> T getPort(QName portName, Class<T> serviceEndpointInterface, WebServiceFeature... features) {
            return getPort(serviceEndpointInterface);
        }

        @Override
        public <T> T getPort(Class<T> serviceEndpointInterface, WebServiceFeature... features) {
            return getPort(serviceEndpointInterface);
        }

        @Override
        public <T> T getPort(EndpointReference endpointReference, Class<T> serviceEndpointInterface, WebServiceFeature... features) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void addPort(QName portName, String bindingId, String endpointAddress) {
            // addPort and every createDispatch overload throw in this stub, where a JAX-WS Service
            // adds the port or builds a Dispatch.
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> Dispatch<T> createDispatch(QName portName, Class<T> type, Service.Mode mode) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> Dispatch<T> createDispatch(QName portName, Class<T> type, Service.Mode mode, WebServiceFeature... features) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> Dispatch<T> createDispatch(EndpointReference endpointReference, Class<T> type, Service.Mode mode, WebServiceFeature... features) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Dispatch<Object> createDispatch(QName portName, JAXBContext context, Service.Mode mode) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Dispatch<Object> createDispatch(QName portName, JAXBContext context, Service.Mode mode, WebServiceFeature... features) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Dispatch<Object> createDispatch(EndpointReference endpointReference, JAXBContext context, Service.Mode mode, WebServiceFeature... features) {
            throw new UnsupportedOperationException();
        }

        @Override
        public QName getServiceName() {
            return serviceName;
        }

        @Override
        public Iterator<QName> getPorts() {
            // getPorts, the handler resolver accessors and the executor accessors throw here,
            // unlike a JAX-WS Service, which answers them.
            throw new UnsupportedOperationException();
        }

        @Override
        public URL getWSDLDocumentLocation() {
            return wsdlDocumentLocation;
        }

        @Override
        public HandlerResolver getHandlerResolver() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setHandlerResolver(HandlerResolver handlerResolver) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Executor getExecutor() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setExecutor(Executor executor) {
            throw new UnsupportedOperationException();
        }
    }
}
