package Mediator.WebService.Client.Settings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * What the server answers on connecting: the service information and the ID of the session that
 * endSession closes at the end of the run.
 */
@XmlRootElement(name = "ServiceInfo2")
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ServiceInfo2 extends ServiceInfo {

	/**
	 * Fixed so serialized forms stay compatible when the class changes.
	 */
	private static final long serialVersionUID = -5113622480911504180L;

	private String sessionID;

	/**
	 * JAXB needs a public no-argument constructor to unmarshal the answer.
	 */
	public ServiceInfo2() {
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}
}
