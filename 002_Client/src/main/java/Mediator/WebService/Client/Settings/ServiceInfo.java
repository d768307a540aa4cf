/*
 * Service description holding the address list, the minimal and recommended client versions and a
 * server-address date, saved and loaded with java.beans XML encoding. fromXML reports any failure
 * through ExceptionHandler with a localized message and returns null, so callers must handle null.
 * toXML overwrites the target file and lets its exceptions reach the caller.
 */
package Mediator.WebService.Client.Settings;

import Mediator.Date.DateUtils;
import Mediator.ExceptionHandler;
import Mediator.WebService.Client.Localization.ResourceLocalizer;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ServiceInfo")
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ServiceInfo implements Serializable{
	
	private static final long serialVersionUID = 8427674799201265666L;
	
	private List<ServiceAddress> addresses;
	
	private String minimalClientVersion;

	public String getMinimalClientVersion() {
		return minimalClientVersion;
	}

	public void setMinimalClientVersion(String minimalClientVersion) {
		this.minimalClientVersion = minimalClientVersion;
	}


	
	
	
	private String recommendedClientVersion;
	
	public String getRecommendedClientVersion() {
		return recommendedClientVersion;
	}

	public void setRecommendedClientVersion(String recommendedClientVersion) {
		this.recommendedClientVersion = recommendedClientVersion;
	}
	
	/**
	 * XMLDecoder needs this public no-argument constructor to rebuild the bean.
	 */
	public ServiceInfo(){		
	}
	
	
	
	/**
	 * Lazily creates an empty list, so this never returns null, even after setAddresses(null).
	 */
	public List<ServiceAddress> getAddresses() {
		if(addresses == null) {
			addresses = new ArrayList<ServiceAddress>();
		}
		return addresses;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to that list show here.
	 */
	public void setAddresses(List<ServiceAddress> info) {
		this.addresses = info; 
	}

	public static ServiceInfo fromXML(String fileName){
	    try {
	    	XMLDecoder xmlDecoder = new XMLDecoder (new FileInputStream(fileName));
	    	try {
	    		// A file holding another root type throws ClassCastException, which the catch
	    		// below turns into a null result.
	    		return (ServiceInfo) xmlDecoder.readObject();
	    	}
	    	finally {
	    		xmlDecoder.close();
	    	}
	    } catch (Exception e) {
	    	ExceptionHandler.handleException(
	    			e,
	    			ResourceLocalizer.loadStringFormat("ServiceInfoList.ELoadError",
	    			fileName));
	    	return null;
	    }
    }

	public void toXML(String fileName) throws Exception {
		// false truncates an existing file instead of appending to it.
		XMLEncoder xmlEncoder = new XMLEncoder (new FileOutputStream(fileName,false));
		try { 
			xmlEncoder.writeObject(this);				
			xmlEncoder.flush();
		}
		finally {
			xmlEncoder.close();
		}		
    }
	
	private Date serverAddressDate;

	public Date getServerAddressDate() {
		return serverAddressDate;
	}

	public void setServerAddressDate(Date serverAddressDate) {
		this.serverAddressDate = DateUtils.clone(serverAddressDate);
	}
	
}
