package kr.co.solledor.sasapi.cert;

/**
 * Certificate manager of the local HTTP scrape server (CERTLIST): the certificate operations of
 * CertImplements, read from this device's NPKI folders.
 */
public class CertManager3 extends CertImplements {
}
