/*
 * Decrypts Base64-encoded AES/CBC/PKCS5Padding ciphertext into a UTF-8 string using one of two
 * fixed key and IV pairs held in the instance fields. decryptBase64Key gets its key and IV by
 * Base64-decoding encryptedKey and encryptedIv, while decryptTextKey uses the UTF-8 bytes of
 * keyText and ivText. Both then call aesDecryptBytes, which prints any failure and returns null.
 */
package app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    String encryptedKey = "5v4u7K2NBf/qzniMM/ri5XktYIA2HmBzQLPyyELta0g=";
    String encryptedIv = "0KSsLl2XkdWT3+IEVzWVAg==";
    String keyText = "5v4u7K2NBf/qzniMM/ri5XktYIA2HmBz";
    String ivText = "0KSsLl2XkdWT3+IE";

    // Decodes into a zero-padded (or truncated) buffer of the given length
    private byte[] decodeToLength(String base64, int length) {
        // The buffer size is fixed by length, whatever the decoded size. Callers pass 32 for the
        // key, which gives a 256-bit AES key, and 16 for the IV, which matches the AES block size.
        byte[] data = new byte[length];
        byte[] base64Data = Base64.decode(base64, Base64.DEFAULT);
        System.arraycopy(base64Data, 0, data, 0, Math.min(base64Data.length, length));

        return data;
    }

    /**
     * This follows the same pad-or-cut rule as decodeToLength, but over the UTF-8 bytes of the
     * text. A multi-byte character cut at the limit keeps only its first bytes.
     */
    private byte[] encodeUtf8ToLength(String text, int length) {
        byte[] data = new byte[length];
        byte[] textData = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(textData, 0, data, 0, Math.min(textData.length, length));

        return data;
    }

    public String decryptBase64Key(String text) {
        byte[] base64Data = Base64.decode(text, Base64.DEFAULT);
        byte[] keyBytes = decodeToLength(encryptedKey, 32);
        byte[] ivBytes = decodeToLength(encryptedIv, 16);

        byte[] keyData = aesDecryptBytes(base64Data, keyBytes, ivBytes);
        try {
            return new String(keyData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public byte[] aesDecryptBytes(byte[] cipherData, byte[] keyBytes, byte[] ivBytes) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            return cipher.doFinal(cipherData);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public String decryptTextKey(String text) {
        byte[] textKey = Base64.decode(text, Base64.DEFAULT);
        byte[] keyBytes = encodeUtf8ToLength(keyText, 32);
        byte[] ivBytes = encodeUtf8ToLength(ivText, 16);

        byte[] keyData = aesDecryptBytes(textKey, keyBytes, ivBytes);
        try {
            return new String(keyData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
