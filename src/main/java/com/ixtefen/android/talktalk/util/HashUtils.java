/*
 * Produces hex digests (MD5 of a string or a stream, SHA-256 of a string) and RSA-encrypts a
 * string under a fixed built-in public key. The digests come out as lowercase hex. sha256Hex
 * formats through bytesToHex, while the two MD5 helpers pad the hex themselves. Failures are
 * logged and turned into null or an empty string, except stream read errors, which become a
 * RuntimeException.
 */
package com.ixtefen.android.talktalk.util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import com.logging.core.Logger;

public class HashUtils {
    /**
     * The modulus and exponent of the RSA public key used by rsaEncrypt, parsed from hex.
     */
    private static final BigInteger PUBLIC_MODULUS = new BigInteger("D1EC51E7CEA07CB3233ADA6009006EF3EBF89EFD5CF77AAD211051D008077DC7142872B8C36EE971D4B368C79C13A6BBCB89B551A8308C68F71764C1519DEAD90B560E126B365375700CC5A2E6CF81E2A0FEEA31B53C1F8D3F3AE522DF9AB19B5C0C391D997D6DE56807328B9BBD5F6D08EA47614060177E12F65BDB95D5D6E3", 16);
    private static final BigInteger PUBLIC_EXPONENT = new BigInteger("10001", 16);

    public static String md5Hex(String message) {

        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            byte[] hash = md.digest(message.getBytes());

            for (byte aHash : hash) {
                String hex = Integer.toHexString(0xFF & aHash);
                // Masking with 0xFF stops a negative byte from sign-extending. A byte of 0x0A
                // gives "a", which this loop pads to "0a", so each byte yields exactly two
                // characters.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                digest += hex;
            }

        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            digest = null;
        }

        return digest;
    }

    /**
     * Reads the stream to its end in 8 KB chunks. Once reading starts, the finally block closes
     * the stream whether hashing succeeds or fails.
     */
    public static String md5OfStream(InputStream inputStream) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger.error("Exception while getting digest", e);
            return null;
        }

        int read;
        byte[] buffer = new byte[8192];
        try {
            // A read of 0 or -1 ends the loop.
            while ((read = inputStream.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 makes the digest read as a non-negative number. toString drops leading zero
            // digits, so a hash whose first byte is 0x00 gives fewer than 32 hex characters.
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            // Left-pads to 32 characters with spaces, then turns those spaces into zeros, which
            // restores the dropped leading zeros.
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Logger.error("Exception on closing MD5 input stream", e);
            }
        }
    }

    /**
     * Lowercase hex, two characters per byte. Byte -1 becomes v = 255, whose high nibble 15 and
     * low nibble 15 give "ff".
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        int i = 0;
        for (byte b : bytes) {
            v = b & 0xFF;
            hexChars[i++] = hexArray[v >>> 4];
            hexChars[i++] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Encrypts with RSA and PKCS#1 v1.5 padding under the fixed key, then returns the ciphertext
     * passed through ByteEncoder.encode. Any exception is logged and yields an empty string.
     */
    public static String rsaEncrypt(String what) {
        String rebate;
        try {
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").
                    generatePublic(new RSAPublicKeySpec(PUBLIC_MODULUS, PUBLIC_EXPONENT));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            rebate = ByteEncoder.encode(cipher.doFinal(what.getBytes()));
        } catch (Exception e) {
            Logger.error(e);
            rebate = "";
        }

        return rebate;
    }

    /**
     * Returns the SHA-256 hex from bytesToHex, 64 characters for the 32-byte digest, or an empty
     * string if the algorithm is unavailable.
     */
    public static String sha256Hex(String what) {
        MessageDigest md;

        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            return "";
        }
        md.update(what.getBytes());
        return bytesToHex(md.digest());
    }
}
