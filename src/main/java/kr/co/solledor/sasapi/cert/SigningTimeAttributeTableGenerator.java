/*
 * Wraps another CMS signed-attribute generator so that a signature carries a caller-chosen signing
 * time and, when given, a precomputed message digest. Every other attribute the delegate produces
 * passes through unchanged.
 */
package kr.co.solledor.sasapi.cert;

import java.util.Date;
import java.util.Map;

import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.cms.AttributeTable;
import org.spongycastle.asn1.cms.CMSAttributes;
import org.spongycastle.asn1.cms.Time;
import org.spongycastle.cms.CMSAttributeTableGenerator;

/**
 * Signed attributes with a fixed signing time and message digest: the table of the wrapped
 * generator with signingTime set to the given date and messageDigest to the given digest.
 */
public class SigningTimeAttributeTableGenerator implements CMSAttributeTableGenerator {

	public final CMSAttributeTableGenerator delegate;
	public final Date signingTime;
	public final byte[] digest;

	public SigningTimeAttributeTableGenerator(CMSAttributeTableGenerator delegate, Date signingTime, byte[] digest) {
		this.delegate = delegate;
		this.signingTime = signingTime;
		this.digest = digest;
	}

	@Override
	public AttributeTable getAttributes(Map params) {
		AttributeTable table = delegate.getAttributes(params);
		// The remove must come first: AttributeTable.add appends a further value when the
		// attribute already exists, so without it the delegate's own signingTime would stay beside
		// the new one.
		table = table.remove(CMSAttributes.signingTime).add(CMSAttributes.signingTime, new Time(signingTime));
		// With a null digest, the delegate's own messageDigest is kept.
		if (digest != null) {
			table = table.remove(CMSAttributes.messageDigest).add(CMSAttributes.messageDigest, new DEROctetString(digest));
		}
		return table;
	}
}
