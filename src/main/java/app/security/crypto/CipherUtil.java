/*
 * Encrypts strings with a passphrase and returns text tagged with a one-character prefix that
 * names the path used. encryptWithPrefix picks the path by Android API level. encrypt derives a
 * 16-byte key from an 11-character slice of the passphrase's SHA-256 hex and feeds the data
 * through BlockCipher in 32-byte chunks. It then closes the cipher and encodes the whole output
 * with KeyboardUtil.
 */
package app.security.crypto;

import android.os.Build;

import app.util.KeyboardUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherUtil {

    public static final byte[] defaultIv = new byte[] { (byte) 0xFE, (byte) 0xDC, (byte) 0xBA, (byte) 0x98, (byte) 0x76, (byte) 0x54, (byte) 0x32, (byte) 0x10, (byte) 0xFE, (byte) 0xDC, (byte) 0xBA, (byte) 0x98, (byte) 0x76, (byte) 0x54, (byte) 0x32, (byte) 0x10 };
    public static final Charset charset = Charset.forName("UTF-8");


    public static String encryptWithPrefix(String data, String passphrase)
    {
        String encval = "";

        try
        {
            // API levels 21 and 22 get prefix "1" and KeyboardUtil's routine, which takes the
            // passphrase first and the data second; all other levels get "0" and encrypt with
            // defaultIv. Any exception yields an empty string with no prefix.
            if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22)
            {
                encval = "1" + KeyboardUtil.encryptWithDerivedKey(passphrase, data);
            }
            else
            {
                byte[] iv = defaultIv;
                encval = "0" + encrypt(data, passphrase, iv);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return encval;

    }

    public static String encrypt(String data, String passphrase, byte[] iv)
    {
        String result = "";

        try
        {
            byte pData[] = data.getBytes(charset);

            // sha256Short yields 11 hex characters, which makes 11 bytes here; the block below
            // pads them with 5 zero bytes to reach 16.
            byte pPassword[] = sha256Short(passphrase).getBytes(charset);

            if(pPassword.length%16 != 0)
            {
                byte pTemp[] = new byte[pPassword.length + (16 - pPassword.length%16)];
                System.arraycopy(pPassword, 0, pTemp, 0, pPassword.length);

                for(int i=0; i<(16 - pPassword.length%16); i++)
                {
                    pTemp[pPassword.length+i] = 0;
                }

                pPassword = pTemp;
            }

            int dataLength = pData.length;
            BlockCipher.CipherInfo info = new BlockCipher.CipherInfo();
            int[] processedLength = {0};
            int[] closedLength = {0};
            // Sized to the next multiple of 16 strictly above the data length: 20 bytes gives 32,
            // and 32 bytes gives 48, so the loop's 32-byte copies always fit.
            byte pBlock[] = new byte[16 - dataLength%16 + dataLength];
            BlockCipher.Padding.pad(pBlock, pData, dataLength);
            byte pOutput[] = new byte[pBlock.length];

            BlockCipher.init(info, BlockCipher.Mode.ENCRYPT, pPassword, iv);

            // feed the data in 32-byte chunks, the last chunk may be shorter
            int chunkLength = 32;
            int[] outBlock = new int[8];
            int offset;
            // Runs only while more than 32 bytes remain. Each pass reuses pBlock as scratch and
            // moves offset forward by the count that process reports; for 20 bytes the loop is
            // skipped.
            for(offset=0; offset<dataLength - 32; offset += processedLength[0])
            {
                System.arraycopy(pData, offset, pBlock, 0, 32);
                BlockCipher.process(info, BlockCipher.toInts(pBlock, 32), 32, outBlock, processedLength);
                System.arraycopy(BlockCipher.toBytes(outBlock, processedLength[0]), 0, pOutput, offset, processedLength[0]);
            }

            // For example, 20 bytes gives a final chunk of 20. Empty data keeps 32, so the copy
            // below throws and the caught exception leaves the result empty.
            if(dataLength%32 != 0)
            {
                chunkLength = dataLength%32;
            }

            System.arraycopy(pData, offset, pBlock, 0, chunkLength);
            BlockCipher.process(info, BlockCipher.toInts(pBlock, chunkLength), chunkLength, outBlock, processedLength);
            System.arraycopy(BlockCipher.toBytes(outBlock, processedLength[0]), 0, pOutput, offset, processedLength[0]);

            // write the final block after the last processed chunk
            int closeOffset = offset + processedLength[0];
            BlockCipher.close(info, outBlock, 0, closedLength);
            System.arraycopy(BlockCipher.toBytes(outBlock, closedLength[0]), 0, pOutput, closeOffset, closedLength[0]);

            result = KeyboardUtil.encode(pOutput);
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }

    // short SHA256 return 11byte String
    public static String sha256Short(final String strText)
    {
        String hashString = null;

        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(strText.getBytes());
            byte byteData[] = messageDigest.digest();

            //convert the byte to hex format
            StringBuffer sb = new StringBuffer();
            // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so byte
            // 0x0A becomes "10a" and then "0a"; the 32 digest bytes give 64 characters.
            for (int i = 0; i < byteData.length; i++)
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));

            hashString = sb.toString().toUpperCase();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        // Keeps characters 4 through 14 of the uppercase hex, 11 characters in all.
        return hashString.substring(4, 4 + 11);
    }
}
