/*
 * Declares the SOAP contract that the client calls on the exchange server. A client opens a
 * session with getServicesInfo2, sends and pulls signed messages, and closes the session with
 * endSession using the session ID it was given.
 */
package Mediator.WebService.Client;

import Mediator.WebService.Client.Settings.ServiceInfo;
import Mediator.WebService.Client.Settings.ServiceInfo2;

import java.util.Date;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * RPC style with explicit WebParam names puts each argument into the SOAP body under these part
 * names, so renaming a WebParam changes what goes on the wire.
 */
@WebService(name = IMessageExchange.SERVICE_NAME,
        targetNamespace = IMessageExchange.SERVICE_NAMESPACE)
@SOAPBinding(style = SOAPBinding.Style.RPC)

public interface IMessageExchange {

    /**
     * These two constants form the QName the client uses to find the service in the WSDL, so they
     * have to match the names the WSDL declares.
     */
    public static final String SERVICE_NAME = "MessageExchangeService";
    public static final String SERVICE_NAMESPACE = "http://MediatorWebService/MessageExchange";

    /**
     * Returns the server's ID for the stored message. The client treats a null result as a failed
     * send and puts the ID into the archive file name.
     */
    @WebMethod
    String sendMessage(@WebParam(name = "senderUID") String senderUID,
                       @WebParam(name = "receiverUID") String receiverUID,
                       @WebParam(name = "ediMessageType") String ediMessageType,
                       @WebParam(name = "message") SignedMessage message) throws Exception;

    /**
     * The client passes the encoded ID of the message it has just processed, or null on the first
     * call. It stops its receive loop when this returns null.
     */
    @WebMethod
    SignedMessage receiveNextMessage(@WebParam(name = "receiverUID") String receiverUID,
                                     @WebParam(name = "previousReceivedMessageId") String previousReceivedMessageId) throws Exception;

    @WebMethod
    void rollBackMessageReceive(@WebParam(name = "receiverUID") String receiverUID,
                                @WebParam(name = "messageId") String messageId) throws Exception;

    @WebMethod
    String ping();

    @WebMethod
    String checkClientVersion(@WebParam(name = "clientUID") String clientUID,
                            @WebParam(name = "clientVersion") String clientVersion) throws Exception;

    @WebMethod(action = "urn:preferences")
    ServiceInfo getServicesInfo(@WebParam(name = "clientUID") String clientUID,
                                @WebParam(name = "clientVersion") String clientVersion,
                                @WebParam(name = "clientAddressDate") Date clientAddressDate) throws Exception;

    /**
     * Called at connect time with the modification date of the cached address file, or null if
     * there is none. The result supplies version limits, the session ID and the server's address
     * list.
     */
    @WebMethod(action = "urn:preferences")
    ServiceInfo2 getServicesInfo2(@WebParam(name = "clientUID") String clientUID,
                                 @WebParam(name = "clientVersion") String clientVersion,
                                 @WebParam(name = "clientAddressDate") Date clientAddressDate) throws Exception;

    /**
     * Takes the session ID handed out by getServicesInfo2.
     */
    @WebMethod
    void endSession(@WebParam(name = "clientUID") String clientUID, @WebParam(name = "sessionID") String sessionID) throws Exception;
}
