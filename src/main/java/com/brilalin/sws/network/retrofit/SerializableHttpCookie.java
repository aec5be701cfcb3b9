/*
 * encode puts the cookie in the transient field and runs Java serialization on this object, whose
 * private writeObject writes the cookie's fields in a fixed order; the bytes then become lowercase
 * hex. decode reverses it: hex to bytes, then readObject rebuilds a new HttpCookie in the same
 * order inside the deserialized instance, whose field is returned. The write and read sequences
 * must match field for field, and changing either makes strings already stored unreadable.
 */
package com.brilalin.sws.network.retrofit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Turns a java.net.HttpCookie into a hex string (and back) so PersistentCookieStore can keep
 * cookies in SharedPreferences. HttpCookie itself is not Serializable, so its fields are written
 * one by one.
 */
public class SerializableHttpCookie implements Serializable {

    /**
     * A fixed UID keeps stored strings readable when the class is recompiled; a different UID
     * makes deserialization throw an IOException, so decode returns null.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Transient, so default serialization skips it and the custom writeObject and readObject carry
     * its contents instead.
     */
    public transient HttpCookie cookie;

    public String encode(HttpCookie cookie) {
        // Kept on this instance because writeObject reads the field, not the argument; cookie must
        // be non-null since writeObject dereferences it.
        this.cookie = cookie;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(this);
            // Closing flushes the buffered object stream, so os holds every byte before
            // toByteArray reads it.
            outputStream.close();
        } catch (IOException e) {
            // Null tells the caller that encoding failed, rather than returning a partial string.
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    /** The cookie held in the string, or null when it can't be read. */
    public HttpCookie decode(String encodedCookie) {
        if (encodedCookie == null) {
            return null;
        }
        byte[] bytes = hexStringToByteArray(encodedCookie);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // readObject makes a new SerializableHttpCookie, and its private readObject fills that
            // instance's cookie; a stream holding another type fails the cast and yields null.
            return ((SerializableHttpCookie) objectInputStream.readObject()).cookie;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Strings go through writeObject so unset ones such as comment, domain or portlist survive
        // as null.
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
        out.writeBoolean(cookie.isHttpOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must follow the write order exactly; name and value come first because the
        // HttpCookie constructor needs them.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        cookie = new HttpCookie(name, value);
        cookie.setComment((String) in.readObject());
        cookie.setCommentURL((String) in.readObject());
        cookie.setDomain((String) in.readObject());
        cookie.setMaxAge(in.readLong());
        cookie.setPath((String) in.readObject());
        cookie.setPortlist((String) in.readObject());
        cookie.setVersion(in.readInt());
        cookie.setSecure(in.readBoolean());
        cookie.setDiscard(in.readBoolean());
        cookie.setHttpOnly(in.readBoolean());
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masking turns a signed byte into 0..255, so -1 becomes 255 and prints "ff" instead
            // of a sign-extended value.
            int v = element & 0xff;
            // Values below 16 have one hex digit, so a leading zero keeps two characters per byte:
            // 10 gives "0a".
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        // Two hex characters make one byte, so "0aff" gives a two-byte array {10, -1}.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The high digit is shifted left four bits and the low digit added: 'f','f' gives 240
            // + 15 = 255, which casts to byte -1.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
