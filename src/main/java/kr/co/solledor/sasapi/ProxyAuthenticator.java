/*
 * Supplies proxy credentials to java.net requests that ask for authentication.
 */
package kr.co.solledor.sasapi;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/** Answers proxy authentication requests with the id and password given to SASManager.setProxy. */
public class ProxyAuthenticator extends Authenticator {

	public final String user;
	public final String password;

	public ProxyAuthenticator(String user, String password) {
		this.user = user;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		// Only proxy requests are answered; server authentication gets null and so no credentials.
		if (getRequestorType() != RequestorType.PROXY) {
			return null;
		}
		// A new char array is made on every call; password must not be null here.
		return new PasswordAuthentication(user, password.toCharArray());
	}
}
