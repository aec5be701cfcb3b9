package kr.co.solledor.sasapi.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** String, hash and wipe helpers of the SAS engine. */
public class StringUtil {

	/** True for null, empty or blank text. */
	public static boolean isNull(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** Digest of the UTF-8 text as upper-case hex; algorithm as in JCA ("MD5", "SHA256", "SHA-1"). */
	public static String Hash(String algorithm, String text) {
		if (text == null) {
			text = "";
		}
		return Bytes.bytesToHexString(hash(algorithm, text.getBytes(StandardCharsets.UTF_8)));
	}

	public static byte[] hash(String algorithm, byte[] data) {
		try {
			return MessageDigest.getInstance(jcaDigestName(algorithm)).digest(data);
		} catch (Exception e) {
			throw new IllegalArgumentException("unknown hash algorithm " + algorithm, e);
		}
	}

	/** "SHA256" / "sha-256" / "SHA1" style names to the JCA spelling. */
	public static String jcaDigestName(String algorithm) {
		String a = algorithm.trim().toUpperCase();
		if (a.startsWith("SHA") && !a.startsWith("SHA-") && a.length() > 3) {
			a = "SHA-" + a.substring(3);
		}
		return a;
	}

	public static byte[] hmacSha256(byte[] data, byte[] key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key, "HmacSHA256"));
			return mac.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The characters' bytes in the named charset, without making an intermediate String. */
	public static byte[] charToByte(char[] chars, String charsetName) {
		ByteBuffer bb = Charset.forName(charsetName).encode(CharBuffer.wrap(chars));
		byte[] out = Arrays.copyOfRange(bb.array(), bb.position(), bb.limit());
		Arrays.fill(bb.array(), (byte) 0);
		return out;
	}

	public static void clearByte(byte[] data) {
		if (data != null) {
			Arrays.fill(data, (byte) 0);
		}
	}

	public static void clearChar(char[] data) {
		if (data != null) {
			Arrays.fill(data, '\0');
		}
	}

	/**
	 * Marks text as no longer needed. Java strings are immutable, so nothing can be overwritten;
	 * the reference is simply dropped by the caller.
	 */
	public static void clearString(String text) {
	}

	/**
	 * The arguments of a script call as strings: a single array or list argument is expanded, null
	 * stays null, anything else becomes its text.
	 */
	public static List<String> objectParamCast(Object[] args) {
		List<String> out = new ArrayList<String>();
		if (args == null) {
			return out;
		}
		if (args.length == 1 && args[0] instanceof Object[]) {
			args = (Object[]) args[0];
		} else if (args.length == 1 && args[0] instanceof Collection) {
			args = ((Collection<?>) args[0]).toArray();
		}
		for (Object o : args) {
			if (o == null) {
				out.add(null);
			} else if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
				// script numbers arrive as doubles; whole numbers are passed without ".0"
				out.add(String.valueOf(((Double) o).longValue()));
			} else {
				out.add(String.valueOf(o));
			}
		}
		return out;
	}
}
