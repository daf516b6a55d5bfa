/*
 * Verifies a purchase signature with Android's Base64 and the Java security APIs, returning false
 * instead of throwing.
 */
package utils

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a Play purchase: the signature must be an RSA (SHA1withRSA) signature of the purchase's JSON made with
 * the key whose base64 X.509 form is given. Any malformed key or signature counts as not verified.
 */
object Security {
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Any empty input is rejected before decoding, with no log line.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            val keySpec = X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            // toByteArray encodes as UTF-8, so the data must be the exact string that was signed;
            // any changed character fails verification.
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            Log.w("Security", "Purchase signature not verified: $e")
            false
        }
    }
}
