/*
 * Encrypts and decrypts UTF-8 strings with AES from javax.crypto, turning ciphertext into text
 * with Android Base64 DEFAULT flags, so decrypt expects the same Base64 form that encrypt returns.
 * Both methods use the same "AES" transformation string, so they pick the same provider defaults
 * for mode and padding.
 */
package com.jalsania.erpwms.app.util

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

/**
 * 加密秘钥
 */
private const val defaultDesKey = "YOUR_AES_KEY_16B"

/**
 * AES加密
 */
object AESUtils {
    private const val ALGORITHM = "AES"
    fun encrypt(content: String,  desKey: String = defaultDesKey): String {
        val cipher = Cipher.getInstance(ALGORITHM)
        // The key string's UTF-8 bytes are used directly as the key, so they must be 16, 24 or 32
        // bytes long or init throws InvalidKeyException.
        val keySpec = SecretKeySpec(desKey.toByteArray(Charsets.UTF_8), ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encryptedBytes = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun decrypt(content: String, desKey: String = defaultDesKey): String {
        val cipher = Cipher.getInstance(ALGORITHM)
        val keySpec = SecretKeySpec(desKey.toByteArray(Charsets.UTF_8), ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        // Both the Base64 decode and doFinal sit inside the try, so malformed input or a wrong key
        // returns an empty string instead of throwing; key and cipher setup errors above still
        // throw.
        val decryptedBytes = try {
            cipher.doFinal(Base64.decode(content, Base64.DEFAULT))
        } catch (e: Exception) {
            println(e)
            return ""
        }
        return String(decryptedBytes, Charsets.UTF_8)
    }
}
