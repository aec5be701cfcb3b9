// Stands in for the vendor's relocated kr.co.solledor.org.spongycastle.crypto.generators.PKCS5S1ParametersGenerator:
// SpongyCastle's generator plus clearPassword().
package kr.co.solledor.org.spongycastle.crypto.generators;

import java.util.Arrays;

import org.spongycastle.crypto.Digest;

/**
 * SpongyCastle's PKCS#5 scheme 1 key generator with clearPassword(), which overwrites the
 * password bytes given to init with zeros once the key has been derived.
 */
public class PKCS5S1ParametersGenerator extends org.spongycastle.crypto.generators.PKCS5S1ParametersGenerator {

    public PKCS5S1ParametersGenerator(Digest digest) {
        super(digest);
    }

    public void clearPassword() {
        if (password != null) {
            Arrays.fill(password, (byte) 0);
        }
    }
}
