/*
 * Wraps another SSLSocketFactory so that the sockets it builds through the delegate have every
 * protocol and cipher-suite name containing "SSL" removed from their enabled lists. The
 * InetAddress and layered Socket overloads create the socket through the delegate, enable the
 * delegate's default cipher suites minus "SSL" names, then enable the socket's supported protocols
 * minus "SSL" names. The advertised default and supported suite lists are filtered the same way.
 * Both filters use a plain substring match, so "SSLv3" is dropped but "TLSv1.2" stays.
 */
package kr.co.solledor.sasapi.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSOnlySocketFactory extends SSLSocketFactory
{
	public final SSLSocketFactory delegate;

	public TLSOnlySocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	/**
	 * Starts from the socket's supported list, not its currently enabled list, and keeps the
	 * original order; e.g. {"SSLv3","TLSv1","TLSv1.2"} becomes {"TLSv1","TLSv1.2"}. The list is
	 * copied into an ArrayList because the list from Arrays.asList is fixed-size and its iterator
	 * cannot remove.
	 */
	public static String[] filterSupportedProtocols(SSLSocket s) {
		ArrayList<String> supported = new ArrayList<String>(Arrays.asList(s.getSupportedProtocols()));
		for(Iterator<String> iterator = supported.iterator(); iterator.hasNext();) {
			String protocol = iterator.next();
			if(protocol.contains("SSL")) {
				iterator.remove();
			}
		}

		return supported.toArray(new String[supported.size()]);
	}
	
	/**
	 * Applies the same substring filter to cipher-suite names. If every name contains "SSL", the
	 * result is an empty array.
	 */
	public static String[] filterProtocols(String[] cipherSuites) {
		ArrayList<String> preferred = new ArrayList<String>(Arrays.asList(cipherSuites));
		for(Iterator<String> iterator = preferred.iterator(); iterator.hasNext();) {
			String protocol = iterator.next();
			if(protocol.contains("SSL")) {
				iterator.remove();
			}
		}

		cipherSuites = preferred.toArray(new String[preferred.size()]);
		return cipherSuites;
	}

	@Override
	public Socket createSocket(String host, int port) {
		return null;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
		return null;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		// The casts require the delegate to return an SSLSocket; any other socket type throws
		// ClassCastException here.
		Socket ssl = delegate.createSocket(host, port);
		((SSLSocket)ssl).setEnabledCipherSuites(filterProtocols(delegate.getDefaultCipherSuites()));
		((SSLSocket)ssl).setEnabledProtocols(filterSupportedProtocols((SSLSocket) ssl));

		return ssl;
	}

	@Override
	public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
		Socket ssl = delegate.createSocket(host, port, localHost, localPort);
		((SSLSocket)ssl).setEnabledCipherSuites(filterProtocols(delegate.getDefaultCipherSuites()));
		((SSLSocket)ssl).setEnabledProtocols(filterSupportedProtocols((SSLSocket) ssl));
		return ssl;
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		Socket ssl = delegate.createSocket(s, host, port, autoClose);
		((SSLSocket)ssl).setEnabledCipherSuites(filterProtocols(delegate.getDefaultCipherSuites()));
		((SSLSocket)ssl).setEnabledProtocols(filterSupportedProtocols((SSLSocket) ssl));

		return ssl;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return filterProtocols(delegate.getDefaultCipherSuites());
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return filterProtocols(delegate.getSupportedCipherSuites());
	}
}
