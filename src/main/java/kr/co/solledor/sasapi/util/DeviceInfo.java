package kr.co.solledor.sasapi.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/** This device's first non-loopback IPv4 address and its interface's MAC address ("" if none). */
public class DeviceInfo {

	public static String getIP4() {
		NetworkInterface ni = firstInterface();
		if (ni == null) {
			return "";
		}
		Enumeration<InetAddress> addrs = ni.getInetAddresses();
		while (addrs.hasMoreElements()) {
			InetAddress a = addrs.nextElement();
			if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
				return a.getHostAddress();
			}
		}
		return "";
	}

	public static String getMacAddress() {
		try {
			NetworkInterface ni = firstInterface();
			byte[] mac = ni == null ? null : ni.getHardwareAddress();
			if (mac == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < mac.length; i++) {
				if (i > 0) {
					sb.append('-');
				}
				sb.append(String.format("%02X", mac[i]));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	private static NetworkInterface firstInterface() {
		try {
			Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
			while (all != null && all.hasMoreElements()) {
				NetworkInterface ni = all.nextElement();
				if (ni.isLoopback() || !ni.isUp()) {
					continue;
				}
				Enumeration<InetAddress> addrs = ni.getInetAddresses();
				while (addrs.hasMoreElements()) {
					if (addrs.nextElement() instanceof Inet4Address) {
						return ni;
					}
				}
			}
		} catch (Exception e) {
			// no network information available
		}
		return null;
	}
}
