package com.bririvik.vedioclean.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Signs request values: AES (CryptoUtils' transformation and IV) under the given key, as Base64.
 */
class SignUtils {
    companion object {
        /**
         * The content encrypted with the key; "" when the key can't be used (a blank key).
         */
        fun encode(content: String, key: String): String = try {
            val cipher = Cipher.getInstance(CryptoUtils.AES_TRANSFORMATION)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key.toByteArray(Charsets.UTF_8), CryptoUtils.AES_ALGORITHM),
                IvParameterSpec(CryptoUtils.AES_IV.toByteArray(Charsets.US_ASCII))
            )
            Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
