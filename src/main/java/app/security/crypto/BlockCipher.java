/*
 * Encrypts or decrypts a byte stream with SEED in CBC mode, keeping all run state in a CipherInfo
 * between calls. Callers must call init, then process as often as data arrives, then close once.
 * process returns only whole blocks, and close adds or strips the padding. Data crosses the API as
 * int arrays, converted with toBytes and toInts around each call, while all counts stay in bytes.
 */
package app.security.crypto;

import org.spongycastle.crypto.engines.SEEDEngine;
import org.spongycastle.crypto.params.KeyParameter;

/**
 * SEED (KISA, 128-bit key, 16-byte block) in CBC mode with PKCS#7 padding, fed in pieces the
 * way KISA's reference API is: init, process (any number of times), close. Data travels in
 * int arrays (4 bytes each, big-endian, see toInts/toBytes); lengths are in bytes. The block
 * cipher itself is SpongyCastle's SEEDEngine.
 */
public final class BlockCipher {

    /**
     * Both the key length and the block length; init reads exactly this many key and IV bytes.
     */
    public static final int BLOCK_SIZE = 16;

    public enum Mode {
        ENCRYPT, DECRYPT
    }

    /** State of one encryption/decryption run. */
    public static final class CipherInfo {
        /**
         * Set by init; it decides the direction taken in runBlock and in close.
         */
        public Mode mode;
        /**
         * A new engine is made on every init and keyed for the chosen direction.
         */
        public SEEDEngine engine;
        /** Last cipher block (starts as the IV). */
        public final byte[] chain = new byte[BLOCK_SIZE];
        /** Bytes waiting for a full block. */
        public final byte[] buffer = new byte[BLOCK_SIZE];
        /**
         * Always 0 to 15 after a process call, because a full buffer is run and reset at once.
         */
        public int bufferLength;
        /** Decryption holds back the last full block until close, to strip its padding. */
        public final byte[] lastPlain = new byte[BLOCK_SIZE];
        /**
         * Set by the first decrypted block; while it is false, close writes nothing in decryption.
         */
        public boolean hasLastPlain;
    }

    /** PKCS#7 padding. */
    public static final class Padding {
        /** Copies length bytes of src into dst and fills the rest of dst with the pad count. */
        public static void pad(byte[] dst, byte[] src, int length) {
            System.arraycopy(src, 0, dst, 0, length);
            // Example: length 4 into a 16-byte dst leaves 12 bytes of value 12. close only passes
            // lengths 0 to 15, so the count is 1 to 16.
            byte value = (byte) (dst.length - length);
            for (int i = length; i < dst.length; i++) {
                dst[i] = value;
            }
        }

        /** Number of data bytes in a padded block, or -1 when the padding is damaged. */
        public static int unpaddedLength(byte[] block) {
            // Example: a block ending in three bytes of 3 gives 13. A last byte of 0 or above 16,
            // or any mismatching pad byte, gives -1.
            int value = block[block.length - 1] & 0xff;
            if (value < 1 || value > block.length) return -1;
            for (int i = block.length - value; i < block.length; i++) {
                if ((block[i] & 0xff) != value) return -1;
            }
            return block.length - value;
        }
    }

    private BlockCipher() {
    }

    /** Starts a run with a 16-byte key and 16-byte IV. */
    public static void init(CipherInfo info, Mode mode, byte[] key, byte[] iv) {
        // Resets the buffer and the held-back block, so one CipherInfo can start a new run; the
        // previous run's state is lost.
        info.mode = mode;
        info.engine = new SEEDEngine();
        // Only the first 16 bytes of key and iv are used; the IV copy below throws on a shorter
        // array.
        info.engine.init(mode == Mode.ENCRYPT, new KeyParameter(key, 0, BLOCK_SIZE));
        System.arraycopy(iv, 0, info.chain, 0, BLOCK_SIZE);
        info.bufferLength = 0;
        info.hasLastPlain = false;
    }

    /**
     * Feeds inLength bytes; writes every finished block to out and its byte count to
     * outLength[0]. Bytes short of a block stay in info until more come or close is called.
     */
    public static void process(CipherInfo info, int[] in, int inLength, int[] out, int[] outLength) {
        // in is read as the first inLength bytes of its big-endian ints.
        byte[] data = toBytes(in, inLength);
        // Room for every byte fed plus slack: at most inLength + 15 bytes can finish in one call,
        // since up to 15 may already wait in the buffer.
        byte[] result = new byte[inLength + 2 * BLOCK_SIZE];
        int written = 0;
        // Bytes are added one at a time, so a block started by an earlier call can be finished by
        // this one. Example, encrypting: 20 new bytes complete one block (16 written) and leave 4
        // in the buffer for close.
        for (int i = 0; i < inLength; i++) {
            info.buffer[info.bufferLength++] = data[i];
            if (info.bufferLength == BLOCK_SIZE) {
                written += runBlock(info, info.buffer, result, written);
                info.bufferLength = 0;
            }
        }
        // Results always start at out[0], so each call overwrites the previous one's output. out
        // needs (written + 3) / 4 ints; ints beyond its length are cut off.
        copyInto(result, written, out);
        outLength[0] = written;
    }

    /**
     * Ends the run: encryption pads and writes the final block; decryption writes the held-back
     * block without its padding. The byte count goes to outLength[0].
     */
    public static void close(CipherInfo info, int[] out, int outOffset, int[] outLength) {
        byte[] result = new byte[BLOCK_SIZE];
        int written = 0;
        // Encryption always writes one more block, even with an empty buffer, where 0 pending
        // bytes become a whole block of 16s. The ciphertext is therefore a whole number of blocks,
        // at least one.
        if (info.mode == Mode.ENCRYPT) {
            byte[] last = new byte[BLOCK_SIZE];
            byte[] pending = new byte[info.bufferLength];
            System.arraycopy(info.buffer, 0, pending, 0, info.bufferLength);
            Padding.pad(last, pending, info.bufferLength);
            written = runBlock(info, last, result, 0);
        } else if (info.hasLastPlain) {
            // Example: decrypting 32 bytes, process wrote the first block and kept the second
            // here; if it ends in four bytes of 4, this writes 12 bytes. A result of 0 (a block of
            // pure padding) or -1 writes nothing.
            int n = Padding.unpaddedLength(info.lastPlain);
            if (n > 0) {
                System.arraycopy(info.lastPlain, 0, result, 0, n);
                written = n;
            }
            info.hasLastPlain = false;
        }
        int[] packed = toInts(result, written);
        // outOffset counts ints, not bytes: after process wrote 16 bytes, pass 4 to place this
        // block right behind them.
        System.arraycopy(packed, 0, out, outOffset, Math.min(packed.length, out.length - outOffset));
        outLength[0] = written;
        // Clears the buffer only; chain and engine keep their values until the next init.
        info.bufferLength = 0;
    }

    /** Runs one block in CBC mode; returns the bytes written to result. */
    private static int runBlock(CipherInfo info, byte[] block, byte[] result, int offset) {
        // Encryption XORs the plain block with the previous cipher block, encrypts into chain and
        // copies chain out, so the next block chains to this one.
        byte[] tmp = new byte[BLOCK_SIZE];
        if (info.mode == Mode.ENCRYPT) {
            for (int i = 0; i < BLOCK_SIZE; i++) {
                tmp[i] = (byte) (block[i] ^ info.chain[i]);
            }
            info.engine.processBlock(tmp, 0, info.chain, 0);
            System.arraycopy(info.chain, 0, result, offset, BLOCK_SIZE);
            return BLOCK_SIZE;
        }
        // Decryption decrypts first, XORs with the previous cipher block, and only then overwrites
        // chain with this cipher block.
        info.engine.processBlock(block, 0, tmp, 0);
        for (int i = 0; i < BLOCK_SIZE; i++) {
            tmp[i] = (byte) (tmp[i] ^ info.chain[i]);
        }
        System.arraycopy(block, 0, info.chain, 0, BLOCK_SIZE);
        int written = 0;
        // Each decrypted block goes out one call late: the held-back block is written now and the
        // new one takes its place, so the first block writes 0 bytes.
        if (info.hasLastPlain) {
            System.arraycopy(info.lastPlain, 0, result, offset, BLOCK_SIZE);
            written = BLOCK_SIZE;
        }
        System.arraycopy(tmp, 0, info.lastPlain, 0, BLOCK_SIZE);
        info.hasLastPlain = true;
        return written;
    }

    private static void copyInto(byte[] bytes, int length, int[] out) {
        int[] packed = toInts(bytes, length);
        System.arraycopy(packed, 0, out, 0, Math.min(packed.length, out.length));
    }

    /** Packs the first length bytes into ints, 4 per int, big-endian; a short tail is zero-filled. */
    public static int[] toInts(byte[] bytes, int length) {
        // Example: bytes 01 02 03 04 05 with length 5 give two ints, 0x01020304 and 0x05000000.
        int[] ints = new int[(length + 3) / 4];
        for (int i = 0; i < length; i++) {
            ints[i / 4] |= (bytes[i] & 0xff) << (24 - 8 * (i % 4));
        }
        return ints;
    }

    /** Unpacks the first length bytes from ints packed by toInts. */
    public static byte[] toBytes(int[] ints, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Byte i comes from int i / 4, from its top 8 bits down to its lowest 8; ints must
            // hold at least (length + 3) / 4 entries.
            bytes[i] = (byte) (ints[i / 4] >>> (24 - 8 * (i % 4)));
        }
        return bytes;
    }
}
