package kr.co.solledor.sasapi.util;

import java.security.SecureRandom;

/**
 * Base64-style codec over a shuffled 64-character alphabet, with '*' as padding in place of '='.
 */
public class SaltEncoder {
public static final char[] baseAlphabet = "-f3_v8spVG29kzl5XuDNLci6rdoQy0ZFqmSACMgYbjRe7nPTOEKtawUhJ4HWIxB1".toCharArray();
public static final char[] encodeTable = "Vps8v_3f-uX5lzk92Godr6icLNDASmqFZ0yQ7eRjbYgMCwatKEOTPnBxIWH4JhU1*".toCharArray();
public static final char[] randomChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_!@#$".toCharArray();
/**
 * Sized 128 because every table character is ASCII; characters not in the table map to 0.
 */
public static int[] decodeTable = new int[128];

static {
  // populate the reverse lookup table
  for (int i = 0; i < encodeTable.length; ++i)
    decodeTable[(int)encodeTable[i]] = i;
}

/**
 * SaltEncoder로 인코딩 된 데이터를 디코딩 한다.
 * @param input String
 * @return String
 */
public static String DecodeString(String input)
{
	String decodeData;
	decodeData = new String(decode(input));
	return decodeData;
}

/**
 * SaltEncoder 방식을 이용하여 입력된 문자열 데이터를 인코딩한다.
 * @param input String
 * @return String
 */
public static String EncodeString(String input) 
{
	String encodeData;
	
	encodeData = encode(input.getBytes());
	return encodeData;
}

/**
 * randomChars의 문자로 구성된 지정한 길이의 임의 문자열을 생성한다.
 * @param length int
 * @return String
 */
public static String GenRandomString(int length) 
{
	SecureRandom sr = new SecureRandom();
	String retStr = "";
	
	for(int i = 0; i < length; i++) {
		retStr += randomChars[sr.nextInt(randomChars.length)];
	}
	
	return retStr;
}

/**
 * decoding data encoded with the current table
 */
public static byte[] decode(String input) {
  int iLen = input.length();
  int oDataLen;              // do the decoding
  // Each '*' marks one missing output byte; for example 8 input chars ending in "*" give 8*3/4-1 =
  // 5 bytes.
  if (input.endsWith("**"))
    oDataLen = (iLen * 3) / 4 - 2;
  else if (input.endsWith("*"))
    oDataLen = (iLen * 3) / 4 - 1;
  else
    oDataLen = (iLen * 3) / 4;
  byte[] out = new byte[oDataLen];

  // Assumes the length is a multiple of 4; otherwise charAt runs past the end.
  for (int ip = 0, op = 0; ip < iLen; ) {
    int i0 = input.charAt(ip++);
    int i1 = input.charAt(ip++);
    int b0 = decodeTable[i0];
    int b1 = decodeTable[i1];
    int o0 = (b0 <<2) | (b1>>4);
    out[op++] = (byte)o0;
    // stop as soon as the output is full
    if (op >= out.length) return out;
    int i2 = input.charAt(ip++);
    int b2 = decodeTable[i2];
    int o1 = ((b1 & 0xf)<<4) | (b2>>2);
    out[op++] = (byte)o1;
    if (op >= out.length) return out;
    int i3 = input.charAt(ip++);
    int b3 = decodeTable[i3];
    int o2 = ((b2 & 3)<<6) | b3;
    out[op++] = (byte)o2;
  }
  return out;
}

/**
 * encoding data
 */
public static String encode(byte[] input) {
  // translate byte array to six bits.
  int iLen = input.length;
  // Three bytes become four chars, rounded up; 5 bytes give ((5+2)/3)*4 = 8 chars.
  int oLen = ((iLen + 2) / 3) * 4; // output length including padding
  char[] out = new char[oLen];

  for (int ip = 0, op = 0; ip < iLen; ) {
    // get next byte, unsigned
    int i0 = input[ip++] & 0xff;
    // get next byte, or 0 if eof occurs
    int i1 = ip < iLen ? input[ip++] & 0xff : 0;
    // get next byte, or 0 if eof occurs
    int i2 = ip < iLen ? input[ip++] & 0xff : 0;
    // extract top six bits from i0
    int o0 = i0 >> 2;
    // extract two bits from i0 & four bits from i1
    int o1 = ((i0 & 3) << 4) | (i1 >> 4);
    // extract four bits from i1 & two (eof) bits from i2
    int o2 = ((i1 & 0xf) << 2) | (i2 >> 6);
    // extract six bits from i2

    int o3 = i2 & 0x3F;
    // store characters for those six bits.
    out[op++] = encodeTable[o0];
    out[op++] = encodeTable[o1];
    out[op++] = encodeTable[o2];
    out[op++] = encodeTable[o3];
  }

  // convert numeric array to string for output.
  // pad with '*' at end if needed.
  switch (iLen % 3) {
    // One leftover byte fills only two chars, so the last two become padding.
    case 1: out[oLen - 1] = '*';
    out[oLen - 2] = '*';
    break;
    case 2: out[oLen - 1] = '*';
  }
  return new String(out);
}

/**
 * generate encoding table
 */
public static boolean genEncodeTable(int salt)
{
	int div;
	int ls;
	int idx; // get index
	int pin, reinit;
	 
	// Salt selects how the alphabet is cut into reversed runs; for a negative salt the remainder
	// is negative and the array read fails.
	div = salt % 64; // get div value
	 
	if (div == 0) div = 8;
	 
	for (idx = 0; idx < encodeTable.length; idx++) encodeTable[idx] = ' ';

	// fill the table from baseAlphabet
	idx = 0; ls = div; pin = 0; reinit = div;
	 
	while (idx <= 63) {
		// Copies the alphabet in descending runs of div+1 characters, with a final run ending at
		// index 63.
		encodeTable[idx++] = baseAlphabet[ls--];
 		 
		if (ls < pin) {
			pin = reinit + 1;
			reinit = pin + div;

			if (reinit > 63) {
				ls = 63;
			}
			else {
				ls = reinit;
			}
		}
	}
	// Index 64 keeps the padding character so decodeTable maps '*' back to 64.
	encodeTable[idx] = '*';
	 
	// Overwrites shared static tables; encode and decode must use the same salt, and calls from
	// concurrent threads can interleave.
	for (idx = 0; idx < encodeTable.length; idx++) decodeTable[encodeTable[idx]] = idx;
	 
	return true;
}

/**
 * 32자리 임의 문자열을 생성한다.
 * @return String
 */
public static String getRandomString() 
{
	SecureRandom sr = new SecureRandom();
	String retStr = "";
	
	for(int i = 0; i < 32; i++) {
		retStr += randomChars[sr.nextInt(randomChars.length)];
	}
	
	return retStr;
}

}
