/*
 * Serializable pair of a WSDL address and a service URL, mapped to XML through getter and setter
 * properties. assign overwrites both fields from another instance, and the no-argument constructor
 * leaves both null.
 */
package Mediator.WebService.Client.Settings;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class ServiceAddress implements Serializable{

	private static final long serialVersionUID = 4451687279957548746L;

	private String wsdlURL;

	public String getWsdlURL() {
		return wsdlURL;
	}

	public void setWsdlURL(String wsdlURL) {
		this.wsdlURL = wsdlURL;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	private String URL;

	public ServiceAddress(String wsdlURL, String uRL) {
		super();
		this.wsdlURL = wsdlURL;
		URL = uRL;
	}
	public ServiceAddress() {
		super();
	}
	
	/**
	 * Expects a non-null source; both fields are replaced, including with nulls from the source.
	 */
	public void assign(ServiceAddress source)
	{
		URL = source.getURL();
		wsdlURL=source.getWsdlURL();
	}
}
