/*
 * Encrypts bytes with an RSA public key. getPublicKey decodes a Base64 X.509 key string into a
 * PublicKey, and encrypt uses it with PKCS#1 v1.5 padding. A single doFinal means the input must
 * fit one block: at most the key size in bytes minus 11, or 245 bytes for a 2048-bit key.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密 (手机号加密后再发给服务器).
 */
public class RsaUtils {

    /** 由 Base64 编码的 X.509 公钥得到 PublicKey */
    public static PublicKey getPublicKey(String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /** 公钥加密 */
    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
