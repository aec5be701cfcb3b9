/*
 * Wraps another signed-attribute generator and removes the CMS algorithm-protection attribute from
 * every attribute table it returns. All other attributes pass through unchanged.
 */
package kr.co.solledor.sasapi.cert;

import java.util.Map;

import org.spongycastle.asn1.cms.AttributeTable;
import org.spongycastle.asn1.cms.CMSAttributes;
import org.spongycastle.cms.CMSAttributeTableGenerator;
import org.spongycastle.cms.DefaultSignedAttributeTableGenerator;

public final class ProtectAttributeStripper extends DefaultSignedAttributeTableGenerator {
    /**
     * Produces the attributes this class filters. The constructor stores it without any null
     * check.
     */
    public final CMSAttributeTableGenerator delegate;

    public ProtectAttributeStripper(CMSAttributeTableGenerator generator) {
        this.delegate = generator;
    }

    /**
     * The map is passed to the delegate unchanged, and the cmsAlgorithmProtect entry is removed
     * from the table the delegate returns.
     */
    @Override
    public final AttributeTable getAttributes(Map map) {
        return this.delegate.getAttributes(map).remove(CMSAttributes.cmsAlgorithmProtect);
    }
}
