package Mediator.WebService.Client;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers the proxy's login request with the user name and password from the settings.
 */
public class ProxyAuthenticator extends Authenticator {

    private String user;
    private String password;

    public ProxyAuthenticator(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // PasswordAuthentication needs a non-null char array, so a missing password is sent as an
        // empty one.
        return new PasswordAuthentication(user, password == null ? new char[0] : password.toCharArray());
    }
}
