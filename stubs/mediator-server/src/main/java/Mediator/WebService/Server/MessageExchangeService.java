package Mediator.WebService.Server;

import Mediator.MessageConst;
import Mediator.WebService.Client.IMessageExchange;
import Mediator.WebService.Client.Settings.ServiceAddress;
import Mediator.WebService.Client.Settings.ServiceInfo;
import Mediator.WebService.Client.Settings.ServiceInfo2;
import Mediator.WebService.Client.SignedMessage;
import Mediator.io.StructuredFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Mediator web service, which can't be had: the four calls the client makes,
 * with the messages kept in memory for their receivers while the server runs.
 */
public class MessageExchangeService implements IMessageExchange {

    private final String url;
    private final String minimalClientVersion;
    private final String recommendedClientVersion;
    /** The address list's date, in whole seconds as a file's change time keeps it. */
    private final Date addressDate = new Date(System.currentTimeMillis() / 1000 * 1000);

    private final Map<String, List<SignedMessage>> messages = new HashMap<String, List<SignedMessage>>();
    private final Set<String> sessions = new HashSet<String>();

    public MessageExchangeService(String url, String minimalClientVersion, String recommendedClientVersion) {
        this.url = url;
        this.minimalClientVersion = minimalClientVersion;
        this.recommendedClientVersion = recommendedClientVersion;
    }

    @Override
    public synchronized ServiceInfo2 getServicesInfo2(String clientUID, String clientVersion, Date clientAddressDate) {
        ServiceInfo2 result = new ServiceInfo2();
        result.getAddresses().add(new ServiceAddress(url + "?wsdl", url));
        result.setMinimalClientVersion(minimalClientVersion);
        result.setRecommendedClientVersion(recommendedClientVersion);
        result.setServerAddressDate(addressDate);
        result.setSessionID(UUID.randomUUID().toString());
        sessions.add(result.getSessionID());
        return result;
    }

    /**
     * Keeps the decoded message for its receiver under a new ESBID {name}#{guid}#Main and returns
     * the guid as the message's ID.
     */
    @Override
    public synchronized String sendMessage(String senderUID, String receiverUID, String ediMessageType, SignedMessage message) throws Exception {
        message.Decode();
        StructuredFile esbFile = new StructuredFile(new File(message.sourceFile).getName(), MessageConst.MessageType.Main);
        message.id = esbFile.getESBID();
        message.senderName = senderUID;
        message.ediMessgeType = ediMessageType;
        queue(receiverUID).add(message);
        return esbFile.getGuid();
    }

    /**
     * Drops the message the client acknowledges with previousReceivedMessageId, then hands out the
     * receiver's next message encoded, or null when none is left.
     */
    @Override
    public synchronized SignedMessage receiveNextMessage(String receiverUID, String previousReceivedMessageId) throws Exception {
        List<SignedMessage> queue = queue(receiverUID);
        if (previousReceivedMessageId != null) {
            SignedMessage acknowledged = new SignedMessage();
            acknowledged.id = previousReceivedMessageId;
            String previousId = acknowledged.getDecodedID();
            queue.removeIf(message -> message.id.equals(previousId));
        }
        if (queue.isEmpty()) {
            return null;
        }
        SignedMessage next = queue.get(0);
        SignedMessage result = new SignedMessage(next.message, next.sourceFile, next.id, next.senderName, next.ediMessgeType);
        result.deliveryPoint = next.deliveryPoint;
        result.supplier = next.supplier;
        result.Encode();
        return result;
    }

    @Override
    public synchronized void endSession(String clientUID, String sessionID) {
        sessions.remove(sessionID);
    }

    private List<SignedMessage> queue(String receiverUID) {
        return messages.computeIfAbsent(receiverUID, key -> new ArrayList<SignedMessage>());
    }

    @Override
    public void rollBackMessageReceive(String receiverUID, String messageId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String ping() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String checkClientVersion(String clientUID, String clientVersion) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ServiceInfo getServicesInfo(String clientUID, String clientVersion, Date clientAddressDate) {
        throw new UnsupportedOperationException();
    }
}
