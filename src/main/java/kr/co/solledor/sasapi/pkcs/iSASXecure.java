/*
 * Exposes block encryption and certificate operations through one object that holds a
 * SasSessionClient and a CertImplements. blockEnc and blockDec take loosely typed arguments, cast
 * them to strings with StringUtil, and call the session client. The certificate methods delegate
 * to certImpl. A "GET" block runs a fresh handshake before encrypting, while "POST" and blockDec
 * use the keys left by the last handshake. certRDN caches the certificate RDN once findCert or
 * verifyPassword succeeds.
 */
package kr.co.solledor.sasapi.pkcs;

import java.util.List;

import kr.co.solledor.sasapi.cert.CertImplements;
import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.util.StringUtil;

/**
 * 
 * SAS API 프로젝트
 * SAS PKCS 클라이언트 Java 버전
 */
public class iSASXecure
{
	public String errorMsg = "";
	public String certRDN = "";
	public CertImplements certImpl = null;
	public SasSessionClient sasCrypto = null;
	
	public iSASXecure()
	{
		sasCrypto = new SasSessionClient();
		
		initInstance();
	}
	
	/**
	 * Target is compared case-insensitively. GET gives makeSession's string plus ";" and
	 * encryptData's "cipher;mac"; POST gives only "cipher;mac"; any other target gives "".
	 */
	private String encodeBlock(String serverAddr, String text, String target, String encoding)
	{
		char[] plainText = text.toCharArray();
		String retval = "";
		try
		{
			boolean isEncrypt = ("GET".compareToIgnoreCase(target) == 0);
			if (isEncrypt)
			{
				retval = sasCrypto.makeSession(serverAddr);
				
				if (plainText != null && plainText.length > 0)
				{
					retval += (";" + sasCrypto.encryptData(plainText, encoding));
				}
			}
			else if ("POST".compareToIgnoreCase(target) == 0)
			{
				if (plainText != null && plainText.length > 0)
				{
					retval = sasCrypto.encryptData(plainText, encoding);
				}
			}
			Logger.log("blockEnc [" + retval + "]");
		}
		finally
		{
			// Runs even when makeSession or encryptData throws, so the copied characters are
			// cleared on every exit.
			StringUtil.clearChar(plainText);
		}
		
		return retval;
	}
	
	/**
	 * Arguments are server address (used only for logging), ciphertext, and an optional encoding
	 * read only when exactly three are given. Decryption uses the session keys from the last GET
	 * block.
	 */
	public String blockDec(Object... args)
	{
		List<String> params = StringUtil.objectParamCast(args);
		
		String serverAddr = params.get(0);
		String cipherText = params.get(1);
		String encoding = "UTF-8";
		if (params.size() == 3)
		{
			encoding = params.get(2);
		}
		Logger.log("blockDec(" + serverAddr + ", " + cipherText + ", " + encoding + ")");
		return sasCrypto.decryptData(cipherText, encoding);
	}
	
	/**
	 * Arguments are address, rdn, text and target, plus an encoding read only when exactly five
	 * are given; otherwise UTF-8.
	 */
	public String blockEnc(Object... args)
	{
		List<String> params = StringUtil.objectParamCast(args);
		
		String serverAddr = params.get(0);
		String rdn = params.get(1);
		String text = params.get(2);
		String target = params.get(3);
		String encoding = "UTF-8";
		if (params.size() == 5)
		{
			encoding = params.get(4);
		}
		return encodeBlock(serverAddr, text, target, encoding);
	}
	
	public int envelopIdNum(Object... args)
	{
		List<String> params = StringUtil.objectParamCast(args);
		
		return certImpl.envelopIdNum(params.toArray(new String[params.size()]));
	}
	
	public int envelopVIDNum(Object... args)
	{
		List<String> params = StringUtil.objectParamCast(args);
		
		return certImpl.envelopVIDNum(params.toArray(new String[params.size()]));
	}
	
	/**
	 * Every successful find overwrites certRDN with the found certificate's RDN.
	 */
	public boolean findCert(String filter)
	{
		boolean ret = certImpl.findCert(filter);
		if (ret)
			certRDN = certImpl.certRDN();
		return ret;
	}
	
	public String getCertRDN()
	{
		return certRDN;
	}
	
	public String getSerial()
	{
		return certImpl.getSerial();
	}
	
	public String getVIDInfo()
	{
		return certImpl.getVIDInfo();
	}
	
	/**
	 * Creates certImpl only once; later calls keep the existing instance.
	 */
	public void initInstance()
	{
		if (certImpl == null)
		{
			certImpl = new CertImplements();
		}
	}
	
	public void setIDNum(String idNum)
	{
		certImpl.setIDNum(idNum);
	}
	
	public String signDataCMS(String priKey, String kmCert, String cms)
	{
		return certImpl.signDataCMS(priKey, kmCert, cms);
	}
	
	public String signDataWithVID(String vID, String idNum, String priKey, String kmCert)
	{
		return certImpl.signDataWithVID(vID, idNum, priKey, kmCert);
	}
	
	/**
	 * certRDN is filled only when StringUtil.isNull reports it unset, so an RDN stored by findCert
	 * is kept.
	 */
	public boolean verifyPassword(String pass)
	{
		boolean ret = certImpl.verifyPassword(pass);
		if (ret && StringUtil.isNull(certRDN))
		{
			certRDN = certImpl.certRDN();
		}
		return ret;
	}
}
