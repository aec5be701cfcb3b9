/*
 * Compresses bytes or UTF-8 text into the zlib format with java.util.zip.Deflater and reverses the
 * process with Inflater. compress makes a single deflate call into a fixed buffer. decompress
 * keeps inflating until every input byte is consumed and collects the output in a list. Encoding
 * failures and corrupt data are printed and reported as null rather than thrown.
 */
package kr.co.solledor.sasapi.cert;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZlibCompressor {
    public byte[] compress(String message) {
        byte[] compressed = null;
        try {
            // Only an unsupported charset name can fail here, and that failure leaves the result
            // null.
            compressed = compress(message.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return compressed;
    }

    public byte[] compress(byte[] input) {
        Deflater deflater = new Deflater();
        deflater.setInput(input);
        deflater.finish();
        // One deflate call writes into this 32767-byte buffer, so the returned array holds at most
        // 32767 bytes. The length is what that single call produced.
        byte[] buf = new byte[32767];
        int length = deflater.deflate(buf);
        byte[] output = new byte[length];
        System.arraycopy(buf, 0, output, 0, length);
        return output;
    }

    public byte[] decompress(byte[] input) {
        byte[] value = null;
        Inflater decompressor = new Inflater();
        int inputCompressedLength = input.length;
        decompressor.setInput(input, 0, inputCompressedLength);
        List<Byte> byteData = new ArrayList<>();
        while (true) {
            try {
                // needsInput becomes true once every input byte is consumed, which ends the loop.
                // Until then each pass inflates into a buffer as long as the compressed input. For
                // example, 10 compressed bytes that inflate to 35 need at least four passes.
                if (!decompressor.needsInput()) {
                    int resultLength = inputCompressedLength;
                    byte[] outputData = new byte[resultLength];
                    int resultLength2 = decompressor.inflate(outputData);
                    for (int i = 0; i < resultLength2; i++) {
                        byteData.add(Byte.valueOf(outputData[i]));
                    }
                } else {
                    // Empty input needs input immediately, so the result is an empty array. A
                    // DataFormatException leaves value null.
                    value = new byte[byteData.size()];
                    for (int i = 0; i < value.length; i++) {
                        value[i] = byteData.get(i).byteValue();
                    }
                    break;
                }
            } catch (DataFormatException e) {
                e.printStackTrace();
                break;
            }
        }
        // end releases the Inflater's native resources and runs on both the normal exit and the
        // corrupt-data exit.
        decompressor.end();
        return value;
    }

    public String decompressToString(byte[] input) {
        // UTF-8 matches the charset that compress(String) encodes with.
        return decompressToString(input, "UTF-8");
    }

    public String decompressToString(byte[] input, String encoding) {
        byte[] outputData = decompress(input);
        String decompressedData = null;
        try {
            // An unsupported encoding name is printed and the method returns null.
            decompressedData = new String(outputData, 0, outputData.length, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decompressedData;
    }
}
