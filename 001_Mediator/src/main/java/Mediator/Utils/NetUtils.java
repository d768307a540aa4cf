/*
 * Returns the local host's IP address as text; when the host name cannot be resolved, it falls
 * back to the hardware address of the first listed network interface in hex, or "N/A".
 */
package Mediator.Utils;

import Mediator.ExceptionHandler;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class NetUtils {

	public static String getHostIP(){
		InetAddress addr;
		try {
			addr = InetAddress.getLocalHost();
			return addr.getHostAddress();
		} catch (UnknownHostException e1) {
			ExceptionHandler.handleException(e1);
			try{
				Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
				if (!niList.hasMoreElements())
					return "N/A";
				// Only the first interface is used, whatever its kind; if it has no hardware
				// address, toHEXString throws and the catch yields "N/A".
				NetworkInterface ni = niList.nextElement();
				return StringUtils.toHEXString(ni.getHardwareAddress());
			}
			catch (Exception e2) {
				ExceptionHandler.handleException(e2);
				return "N/A";
			}
		}
	}
}
