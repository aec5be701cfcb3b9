/*
 * Builds DER-encoded ASN.1 structures for enveloped messages from spongycastle types.
 * buildContentInfo and buildRecipientInfos produce the two main parts. getGPKIEnvelopedData and
 * getPKCS7EnvelopedData combine those parts under version 0, and only the PKCS#7 variant adds the
 * outer ContentInfo with the envelopedData OID. getISSACEncryptedData emits a plain two-field
 * SEQUENCE for Issac. Each builder writes through a DEROutputStream into a ByteArrayOutputStream
 * and closes both streams in finally with the streamClose overloads.
 */
package kr.co.solledor.sasapi.cert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DERNull;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DEROutputStream;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERSet;
import org.spongycastle.asn1.DERTaggedObject;

public class SASASN1SP {
    /**
     * Yields SEQUENCE { data OID 1.2.840.113549.1.7.1, SEQUENCE { the OID in iso_idea_OID, OCTET
     * STRING encKeyBytes }, [0] encMessageBytes }. encKeyBytes therefore travels as the algorithm
     * parameter, not as a wrapped key.
     */
    public static DERSequence buildContentInfo(byte[] encKeyBytes, byte[] encMessageBytes) {
        ASN1ObjectIdentifier iso_pkcs7_OID = new ASN1ObjectIdentifier("1.2.840.113549.1.7.1");
        ASN1ObjectIdentifier iso_idea_OID = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
        ASN1EncodableVector ideaV = new ASN1EncodableVector();
        ideaV.add(iso_idea_OID);
        ideaV.add(new DEROctetString(encKeyBytes));
        DERSequence encryptionAlgorithmIdentifier = new DERSequence(ideaV);
        DEROctetString encMessage = new DEROctetString(encMessageBytes);
        // explicit=false makes the tag implicit, so [0] replaces the OCTET STRING tag instead of
        // wrapping it.
        DERTaggedObject encryptedContentInfo = new DERTaggedObject(false, 0, encMessage);
        ASN1EncodableVector contentInfoV = new ASN1EncodableVector();
        contentInfoV.add(iso_pkcs7_OID);
        contentInfoV.add(encryptionAlgorithmIdentifier);
        contentInfoV.add(encryptedContentInfo);
        return new DERSequence(contentInfoV);
    }

    /**
     * Returns a one-element SET holding a RecipientInfo: version 0, the certificate's issuer and
     * serial, a key-encryption algorithm identifier and encKeyBytes. type 2 picks the OAEP
     * identifier, and every other value picks rsaEncryption.
     */
    public static DERSet buildRecipientInfos(int type, X509Certificate certificate, byte[] encKeyBytes) throws IOException {
        ByteArrayInputStream bis = null;
        ASN1InputStream ais = null;
        try {
            DERSequence contentAlgAlgId;
            if (type == 2) {
                // 1.2.840.113549.1.1.7 is the PKCS#1 RSAES-OAEP OID. An empty parameter SEQUENCE
                // selects all of its default parameters.
                ASN1ObjectIdentifier isoPKCS1PssOID = new ASN1ObjectIdentifier("1.2.840.113549.1.1.7");
                ASN1EncodableVector contentAlgV = new ASN1EncodableVector();
                contentAlgV.add(isoPKCS1PssOID);
                contentAlgV.add(new DERSequence());
                contentAlgAlgId = new DERSequence(contentAlgV);
            } else {
                ASN1ObjectIdentifier isoPKCS1OID = new ASN1ObjectIdentifier("1.2.840.113549.1.1.1");
                ASN1EncodableVector contentAlgV2 = new ASN1EncodableVector();
                contentAlgV2.add(isoPKCS1OID);
                // PKCS#1 rsaEncryption carries NULL parameters, so the field is written as DERNull
                // rather than left out.
                contentAlgV2.add(DERNull.INSTANCE);
                contentAlgAlgId = new DERSequence(contentAlgV2);
            }
            DEROctetString encryptedKey = new DEROctetString(encKeyBytes);
            bis = new ByteArrayInputStream(certificate.getIssuerX500Principal().getEncoded());
            ais = new ASN1InputStream(bis);
            // Reparses the issuer's DER encoding so the Name keeps its certificate encoding
            // instead of being rebuilt from a string form.
            ASN1Primitive name = ais.readObject();
            // toByteArray gives two's-complement bytes, so a serial with its high bit set keeps
            // its leading zero byte and stays positive.
            ASN1Integer serialnumber = new ASN1Integer(certificate.getSerialNumber().toByteArray());
            ASN1EncodableVector issuerV = new ASN1EncodableVector();
            issuerV.add(name);
            issuerV.add(serialnumber);
            DERSequence issuerAndSerialNumber = new DERSequence(issuerV);
            ASN1EncodableVector recipientInfo = new ASN1EncodableVector();
            // new byte[1] is a single zero byte, which encodes INTEGER 0, the RecipientInfo
            // version.
            recipientInfo.add(new ASN1Integer(new byte[1]));
            recipientInfo.add(issuerAndSerialNumber);
            recipientInfo.add(contentAlgAlgId);
            recipientInfo.add(encryptedKey);
            return new DERSet(new DERSequence(recipientInfo));
        } finally {
            // These closes run in finally, so the streams are released even when readObject or the
            // certificate calls throw.
            streamClose(bis);
            streamClose(ais);
        }
    }

    /**
     * Unlike getPKCS7EnvelopedData, this always passes type 2 for the recipient. It returns the
     * bare EnvelopedData SEQUENCE { version 0, recipientInfos, encryptedContentInfo } without an
     * outer ContentInfo.
     */
    public static byte[] getGPKIEnvelopedData(X509Certificate certificate, byte[] encKeyBytes, byte[] encMessageBytes, byte[] symKeyBytes) throws IOException {
        DEROutputStream deros = null;
        ByteArrayOutputStream baos = null;
        try {
            ASN1Integer version = new ASN1Integer(new byte[1]);
            DERSet recipientInfos = buildRecipientInfos(2, certificate, symKeyBytes);
            DERSequence encryptedContentInfo = buildContentInfo(encKeyBytes, encMessageBytes);
            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(version);
            v.add(recipientInfos);
            v.add(encryptedContentInfo);
            baos = new ByteArrayOutputStream();
            deros = new DEROutputStream(baos);
            deros.writeObject(new DERSequence(v));
            // toByteArray is evaluated before the finally block runs, so closing the streams
            // afterwards does not change the returned bytes.
            return baos.toByteArray();
        } finally {
            streamClose(baos);
            streamClose(deros);
        }
    }

    /**
     * Encodes SEQUENCE { INTEGER wrapped session key, OCTET STRING encValue }, the layout Issac
     * Base64-encodes and returns.
     */
    public static byte[] getISSACEncryptedData(byte[] encessionKey, byte[] encValue) throws IOException {
        DEROutputStream deros = null;
        ByteArrayOutputStream baos = null;
        try {
            // new BigInteger(byte[]) reads the bytes as signed two's complement. For example,
            // bytes 0x80 0x01 become INTEGER -32767, whose content octets are the same two bytes.
            ASN1Integer encSessionKey = new ASN1Integer(new BigInteger(encessionKey));
            DEROctetString encValueData = new DEROctetString(encValue);
            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(encSessionKey);
            v.add(encValueData);
            baos = new ByteArrayOutputStream();
            deros = new DEROutputStream(baos);
            deros.writeObject(new DERSequence(v));
            return baos.toByteArray();
        } finally {
            streamClose(baos);
            streamClose(deros);
        }
    }

    /**
     * type is passed through to buildRecipientInfos. The output is a ContentInfo SEQUENCE {
     * envelopedData OID 1.2.840.113549.1.7.3, [0] EnvelopedData }.
     */
    public static byte[] getPKCS7EnvelopedData(int type, X509Certificate certificate, byte[] encKeyBytes, byte[] encMessageBytes, byte[] symKeyBytes) throws IOException {
        DEROutputStream deros = null;
        ByteArrayOutputStream baos = null;
        try {
            ASN1ObjectIdentifier iso_pkcs7_envelopedData_OID = new ASN1ObjectIdentifier("1.2.840.113549.1.7.3");
            ASN1Integer version = new ASN1Integer(new byte[1]);
            DERSet recipientInfos = buildRecipientInfos(type, certificate, symKeyBytes);
            DERSequence encryptedContentInfo = buildContentInfo(encKeyBytes, encMessageBytes);
            ASN1EncodableVector envelopedData = new ASN1EncodableVector();
            envelopedData.add(version);
            envelopedData.add(recipientInfos);
            envelopedData.add(encryptedContentInfo);
            ASN1EncodableVector envelopedDataV = new ASN1EncodableVector();
            envelopedDataV.add(new DERSequence(envelopedData));
            // Implicitly tagging a SEQUENCE that holds the EnvelopedData SEQUENCE yields [0]
            // constructed around EnvelopedData. These are the same bytes an explicit [0] tag on
            // EnvelopedData would give.
            DERTaggedObject envelopedDataDERTagged = new DERTaggedObject(false, 0, new DERSequence(envelopedDataV));
            ASN1EncodableVector contentInfo = new ASN1EncodableVector();
            contentInfo.add(iso_pkcs7_envelopedData_OID);
            contentInfo.add(envelopedDataDERTagged);
            baos = new ByteArrayOutputStream();
            deros = new DEROutputStream(baos);
            deros.writeObject(new DERSequence(contentInfo));
            return baos.toByteArray();
        } finally {
            streamClose(baos);
            streamClose(deros);
        }
    }

    /**
     * An IOException from close is printed and swallowed. Any other Throwable, which can only be
     * unchecked here, is printed and rethrown to the caller.
     */
    public static void streamClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
            throw th;
        }
    }

    /**
     * Arguments whose static type is DEROutputStream resolve to this overload. It prints and
     * swallows IOException and lets every other exception propagate without printing.
     */
    public static void streamClose(DEROutputStream closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
