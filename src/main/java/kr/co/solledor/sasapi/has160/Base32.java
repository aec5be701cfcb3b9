/*
 * Converts between bytes and 5-bit Base32 text using the alphabet A-Z followed by 2-7. encode
 * walks the input bits five at a time, emits one alphabet character per group, and appends '='
 * padding. decode maps each character through decodeTable and packs the 5-bit values back into
 * bytes.
 */
package kr.co.solledor.sasapi.has160;

public class Base32 {

	// indexed by (character - '0'); 0xff marks characters outside the alphabet
	public static final int[] decodeTable = new int[]
	{
		0xff,0xff,0x1a,0x1b,0x1c,0x1d,0x1e,0x1f,
		0xff,0xff,0xff,0xff,0xff,0xff,0xff,0xff,
		0xff,0x00,0x01,0x02,0x03,0x04,0x05,0x06,
		0x07,0x08,0x09,0x0a,0x0b,0x0c,0x0d,0x0e,
		
		0x0f,0x10,0x11,0x12,0x13,0x14,0x15,0x16,
		0x17,0x18,0x19,0xff,0xff,0xff,0xff,0xff,
		0xff,0x00,0x01,0x02,0x03,0x04,0x05,0x06,
		0x07,0x08,0x09,0x0a,0x0b,0x0c,0x0d,0x0e,
		
		0x0f,0x10,0x11,0x12,0x13,0x14,0x15,0x16,
		0x17,0x18,0x19,0xff,0xff,0xff,0xff,0xff
	};

	public static byte[] decode(String inputData) {
		int inputLength = inputData.length();
		// Output length is floor(length*5/8), so 8 characters give 5 bytes. Skipped characters
		// still count toward this length, which leaves unfilled bytes at zero.
		byte[] outputData = new byte[(inputLength * 5) / 8];
		
		int outputIndex = 0;
		// shiftLen is how many bits of outputData[outputIndex] are already filled, modulo 8.
		int shiftLen = 0;
		for ( int i = 0; i < inputLength; i++ ) {
			int c = inputData.charAt(i);
			c = c - 48;
			
			// Characters below '0' or past the table's 80 entries are ignored, as are entries
			// marked 0xff.
			if ( c < 0 || c >= 80 ) {
				continue;
			}
			
			if ( decodeTable[c] == 0xff ) {
				continue;
			}

			// With 3 or fewer bits filled, the 5 new bits fit in the current byte. From 0 filled,
			// a value v goes in as v<<3 and shiftLen becomes 5. From 3 filled, v fills the byte
			// exactly and shiftLen wraps to 0.
			if ( shiftLen <= 3 ) {
				shiftLen += 5;
				shiftLen %= 8;
				
				if ( shiftLen == 0 ) {
					outputData[outputIndex] = (byte)(decodeTable[c] | outputData[outputIndex]);	
					outputIndex++;
					
					// Decoding stops once the output is full, and any leftover bits are dropped.
					if ( outputIndex >= outputData.length ) {
						break;
					}
				}
				else {
					outputData[outputIndex] = (byte)((decodeTable[c]  << (8-shiftLen)) | outputData[outputIndex]);
				}
				
			}
			else {
				// Otherwise the value straddles two bytes. From 5 filled, shiftLen becomes 2,
				// v>>>2 finishes this byte with the top 3 bits, and v<<6 starts the next byte with
				// the low 2 bits, the byte cast dropping the overflow.
				shiftLen += 5;
				shiftLen %= 8;

				outputData[outputIndex] = (byte)(outputData[outputIndex] | (decodeTable[c] >>> shiftLen));
				outputIndex++;
				if ( outputIndex >= outputData.length ) {
					break;
				}
				
				outputData[outputIndex] = (byte)((decodeTable[c] << (8-shiftLen)) | outputData[outputIndex]);
			}
			
		}
		
		return outputData;
	}

	public static String encode(byte[] inputData) {
		// Padding depends only on the total length: 1, 2, 3 or 4 bytes get 6, 4, 3 or 1 '=', and
		// every other length gets none.
		String padding = "";
		switch ( inputData.length ) {
		case 1:
			padding = "======";
			break;

		case 2:
			padding = "====";
			break;

		case 3:
			padding = "===";
			break;
			
		case 4:
			padding = "=";
			break;
			
		default:
			padding = "";
		}
		
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
		// This is only the initial capacity. For one byte it is (8<<3)/5 + 6 = 18.
		StringBuffer encodedBuf = new StringBuffer(((inputData.length+7)<<3)/5+padding.length());

		int inCur = 0;
		// bitLen is how many bits of the current byte have already been emitted.
		int bitLen = 0;
		while ( inCur < inputData.length ) {
			// Maps the signed byte to 0..255.
			int inLeft = inputData[inCur] >= 0 ? inputData[inCur] : (inputData[inCur] + 256);
			int out = 0;
			
			// More than 3 bits used means fewer than 5 remain, so the group joins the rest of this
			// byte with the top of the next, or with zeros past the end. For the single byte 0xFF,
			// the first group is 0xFF>>3 = 31, giving '7'. Then bitLen 5 leaves inLeft 7 and
			// bitLen becomes 2, so out is 7<<2 = 28, giving '4', and the result is 74======.
			if ( bitLen > 3 ) {
				inCur++;
				int inRight = 0;
				if ( inCur < inputData.length ) {
					inRight = inputData[inCur] >= 0 ? (int)inputData[inCur] : (inputData[inCur] + 256);
				}

				inLeft &= (0xff >> bitLen);
				bitLen += 5;
				bitLen %= 8;
				
				out = (inLeft << bitLen) | (inRight >> (8-bitLen));
			}
			else {
				bitLen += 5;
				out = (inLeft >> (8-bitLen)) & 0x1f;
				bitLen %= 8;
				// Once exactly 8 bits are consumed, encoding moves to the next byte.
				if ( bitLen == 0 ) {
					inCur++;
				}				
			}
			
			encodedBuf.append(alphabet.charAt(out));
		}

		encodedBuf.append(padding);
		
		return encodedBuf.toString();
	}
}
