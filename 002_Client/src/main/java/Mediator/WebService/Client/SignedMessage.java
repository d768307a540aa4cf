/*
 * Carries a message body with its signature, id, sender, EDI type, source path, delivery point and
 * supplier as public fields for serialization. The constructors fill it from a file path, from
 * bytes already in memory, or from a SendingMessageInfo. Encode turns the id, body, signature,
 * source path, delivery point and supplier into Base64, compressing the body with GZIP and using
 * Cp1251 for strings. Decode applies Base64 decoding to those same fields, and both leave
 * senderName and ediMessgeType untouched. Neither records whether it has run, so calling one twice
 * transforms the fields twice.
 */
package Mediator.WebService.Client;

import Mediator.Utils.StringUtils;
import Mediator.WebService.Enum.MessageTypeEnum;
import Mediator.WebService.Enum.SendingMessageInfo;
import Mediator.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.jboss.util.Base64;

public class SignedMessage implements Serializable {
 
    private static final long serialVersionUID = 1393492752413234423L;
    public byte[] message = null;
    public byte[] signature = null;
    public String sourceFile = ""; //Full path
    public String id = null;
    public String senderName = "";
    public String ediMessgeType = "";
    public String deliveryPoint;
    public String supplier;

    public SignedMessage() throws Exception {
  
    }
    
    public SignedMessage(String fileName, String id, String senderName, String ediMessageType) throws Exception {
        sourceFile = fileName;
        this.message = FileUtils.loadFromFile(new File(this.sourceFile));
        this.signature = null;
        this.id = id;
        this.senderName = senderName;
        this.ediMessgeType = ediMessageType;
    }
    
    public SignedMessage(byte[] body,String fileName, String id, String senderName, String ediMessageType) throws Exception {
        sourceFile = fileName;
        this.message = body;
        this.signature = null;
        this.id = id;
        this.senderName = senderName;
        this.ediMessgeType = ediMessageType;
    }
    
    public SignedMessage(SendingMessageInfo messageInfo) throws IOException {
        sourceFile = messageInfo.SourceFile.getAbsolutePath();
        this.message = FileUtils.loadFromFile(messageInfo.SourceFile);
        this.signature = null;
        this.id = messageInfo.ESBID;
        this.senderName = messageInfo.RawSender;
        // When the raw type equals the NOTYPE EDI code, ignoring case, the type already resolved
        // in messageInfo.Type is used instead of the raw text.
        this.ediMessgeType = messageInfo.RawType.equalsIgnoreCase(MessageTypeEnum.NOTYPE.getEDIType()) ?  messageInfo.Type.getEDIType() : messageInfo.RawType;
        this.deliveryPoint = messageInfo.RawDeliveryPoint;
        this.supplier = messageInfo.RawSupplier;
    }

    public void saveToFile(File file) throws Exception {
        FileUtils.saveToFile(this.message, file);
    }
    
    /**
     * Returns Base64 of the id's Cp1251 bytes without compression and leaves the field itself
     * unchanged; for example id AB gives QUI=. A blank id, as judged by StringUtils.isRealyEmpty,
     * gives null.
     */
    public String getEncodedId() throws UnsupportedEncodingException {
        return SignedMessage.encodeToString(id, false);
    }
    
    public String getDecodedID() throws Exception {
        return SignedMessage.decodeToString(id);
    }

    /**
     * A null array becomes an empty array rather than null, so a message with no signature carries
     * an empty signature after Encode.
     */
    private static byte[] encodeToBytes(byte[] data, Boolean useCompress) throws UnsupportedEncodingException {
            if(data == null) {
                return "".getBytes("Cp1251");
            }
			return Base64.encodeBytes(data, (useCompress) ? Base64.GZIP: 0).getBytes("Cp1251");
	}
        /**
         * Blank values yield null, so after Encode an empty sourceFile or an unset deliveryPoint
         * is carried as null.
         */
        private static String encodeToString(String value, Boolean useCompress) throws UnsupportedEncodingException {
            if (!StringUtils.isRealyEmpty(value)) {
                return Base64.encodeBytes(value.getBytes("Cp1251"), useCompress ? Base64.GZIP: 0);
            }
            return null;
        }
        
        public void Encode() throws UnsupportedEncodingException {
            this.id=SignedMessage.encodeToString(id, false);
            this.message=SignedMessage.encodeToBytes(message, true);
            this.signature=SignedMessage.encodeToBytes(this.signature, false);
            this.sourceFile=SignedMessage.encodeToString(this.sourceFile, false);
            this.deliveryPoint=SignedMessage.encodeToString(this.deliveryPoint, false);
            this.supplier=SignedMessage.encodeToString(this.supplier, false);
            
        }

	/**
	 * Reads the bytes as Cp1251 text before decoding them. A null array stays null, so a signature
	 * that never went through Encode remains null.
	 */
	private static byte[] decodeToBytes(byte[] data) throws UnsupportedEncodingException {
            if(data == null) {
                return null;
            }
            return Base64.decode(new String(data,"Cp1251"));
			
	}
	private static String decodeToString(String value) throws UnsupportedEncodingException {
            if (!StringUtils.isRealyEmpty(value)) {
                return new String(Base64.decode(value),"Cp1251");
            }
            return null;
        }

        public void Decode() throws UnsupportedEncodingException {
            this.id=SignedMessage.decodeToString(this.id);
            this.message=SignedMessage.decodeToBytes(this.message);
            this.signature=SignedMessage.decodeToBytes(signature);
            this.sourceFile=SignedMessage.decodeToString(this.sourceFile);
            this.deliveryPoint=SignedMessage.decodeToString(this.deliveryPoint);
            this.supplier=SignedMessage.decodeToString(this.supplier);
        }

}
