/*
 * Walks DER bytes element by element and feeds the primitive values to an EncryptedPrivateKeyInfo.
 * Each constructed SEQUENCE is parsed recursively by a fresh parser over its content bytes.
 * INTEGER, OCTET STRING and OBJECT IDENTIFIER contents go to setInt, setOctets and setOID, and
 * other tags are skipped whole. The setters are called in encoding order, which the info's
 * positional setters rely on. A level ends at the end of its bytes, at a zero tag or at a zero
 * length.
 */
package kr.co.solledor.sasapi.pkcs;

import java.io.IOException;
import java.math.BigInteger;

public class EncryptedPrivateKeyParser {

	/**
	 * Only INTEGER, OCTET_STRING, NULL, OBJECT_IDENTIFIER and SEQUENCE combined with CONSTRUCTED
	 * (0x30) are compared in readObject.
	 */
	public final static int	BOOLEAN = 0x01;
	public final static int	INTEGER = 0x02;
	public final static int	BIT_STRING = 0x03;
	public final static int	OCTET_STRING = 0x04;
	public final static int	NULL = 0x05;
	public final static int	OBJECT_IDENTIFIER = 0x06;
	public final static int	EXTERNAL = 0x08;
	public final static int	ENUMERATED = 0x0a;
	public final static int	SEQUENCE = 0x10;
	public final static int	SEQUENCE_OF = 0x10;	// a general SEQ OF from 0x30
	public final static int	SET = 0x11;
	public final static int	SET_OF = 0x11; // a general SET OF from 0x31
		
	public final static int	APPLICATION = 0x40;
	public final static int	TAGGED = 0x80; // need to add this for context sensitive tagged types
	public final static int	CONSTRUCTED = 0x20; // need to add this for constructed types

	public byte[] derBytes;
	/**
	 * Index of the next unread byte; read() advances it.
	 */
	public int offset;
	public EncryptedPrivateKeyInfo info = null;

	public EncryptedPrivateKeyParser(byte[] encoded, EncryptedPrivateKeyInfo info) {
		this.offset = 0;
		this.derBytes = encoded;
		this.info = info;
	}

	/**
	 * Each arc is base-128, and a set high bit means more bytes follow. For example, 2A 86 48 86
	 * F7 0D decodes as follows: 42 gives "1.2", 6*128+72 gives ".840", and 6*16384+119*128+13
	 * gives ".113549".
	 */
	public String getObjectIdentifier(final byte[] bytes) {
		final StringBuffer objId = new StringBuffer();
	    long value = 0;
	    BigInteger bigValue = null;
	    boolean first = true;

	    for (int i = 0; i != bytes.length; i++) {
	        final int b = bytes[i] & 0xff;
	        // Below 2^55, one more 7-bit shift still fits in a long. Larger arcs carry on in
	        // BigInteger.
	        if (value < 0x80000000000000L) {
	            value = (value << 7) + (b & 0x7F);
	            if ((b & 0x80) == 0) {
	                if (first) {
	                    // The first subidentifier packs two arcs as 40*X+Y. For example, 42 gives
	                    // X=1, Y=2, and 81 gives "2.1" after subtracting 80.
	                    final int leadValue = (int) value / 40;
	                    if (leadValue == 0) {
	                        objId.append('0');
	                    } else if (leadValue == 1) {
	                        objId.append('1');
	                        value -= 40;
	                    } else {
	                        objId.append('2');
	                        value -= 80;
	                    }
	                    first = false;
	                }
	                objId.append('.');
	                objId.append(value);
	                value = 0;
	            }
	        } else {
	            if (bigValue == null) {
	                bigValue = BigInteger.valueOf(value);
	            }
	            bigValue = bigValue.shiftLeft(7).or(BigInteger.valueOf(b & 0x7F));
	            if ((b & 0x80) == 0) {
	                objId.append('.');
	                objId.append(bigValue);
	                bigValue = null;
	                value = 0;
	            }
	        }
	    }

	    return objId.toString();
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException past the end of the array, because there is no bounds
	 * check.
	 */
	public byte read() {
		byte b = derBytes[offset++];
		return b;
	}

	public void readFully(final byte[] buffer) {
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = read();
		}
	}

	public void readObject() throws IOException {
		while (offset < derBytes.length) {
			byte tag = read();
			// The short form is the byte itself. Otherwise the low 7 bits count the following
			// length bytes; e.g. 82 01 F4 gives 500.
			int length = read() & 0xff;
	
			if (length == 0x80) { // indefinite length form
				length = -1;
			} else if (length > 127) {
				int size = length & 0x7f;
				if (size > 4) {
					throw new IOException("DER length more than 4 bytes");
				}
				length = 0;
				for (int i = 0; i < size; i++) {
					int next = read() & 0xff;
					if (next < 0) {
						throw new IOException("EOF found reading length");
					}
					length = (length << 8) + next;
				}
				// Four length bytes can exceed Integer.MAX_VALUE and wrap to a negative value.
				if (length < 0) {
					throw new IOException("corrupted stream - negative length found");
				}
			}

			// For indefinite length only the header is consumed. The loop then reads the content
			// as further elements at this level.
			if (length < 0) {
				continue;
			}

			if (tag == 0 || length == 0) { // end of file or padding detected
				break;
			}

			// Guarantees readFully stays inside the array.
			if (length > derBytes.length - offset) {
				throw new IOException("corrupted stream - length exceeds remaining data");
			}

			byte[] buffer = new byte[length];
			readFully(buffer);
			
			// The tag is a signed byte, so context-specific tags such as 0xA0 match no branch and
			// their contents are skipped, not parsed.
			if ( tag == (SEQUENCE | CONSTRUCTED) ) {
				// The contents are already copied, so the nested parser starts at offset 0 and
				// this parser's offset is already past the whole SEQUENCE.
				new EncryptedPrivateKeyParser(buffer, this.info).readObject();
				continue;
			} else if ( tag == INTEGER ) {
				if ( this.info != null ) {
					// The contents are read as a two's-complement number and only the low 32 bits
					// are kept; e.g. 08 00 gives 2048.
					this.info.setInt(new BigInteger(buffer).intValue()); //Iteration Count
				}
			} else if ( tag == OCTET_STRING ) {
				if ( this.info != null ) {
					this.info.setOctets(buffer); //Salt, IV, data
				}
			} else if ( tag == NULL ) {
				continue;
			} else if ( tag == OBJECT_IDENTIFIER ) {
				if ( this.info != null ) {
					this.info.setOID(getObjectIdentifier(buffer)); //OID
				}
			}
		}
	}

}
