// Stand-in for a key management service (a server that can't be had): a Tink KmsClient that keeps
// one AES-GCM key per key URI in memory and really encrypts with it.
package stubs.kms

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KmsClient
import com.google.crypto.tink.subtle.AesGcmJce
import com.google.crypto.tink.subtle.Random

class LocalKmsClient : KmsClient {

    private val keys = HashMap<String, Aead>()

    override fun doesSupport(keyUri: String): Boolean = keyUri.startsWith(PREFIX)

    /**
     * Ignores the credential path and returns this client, unlike real Tink KMS clients, which
     * load credentials from it.
     */
    override fun withCredentials(credentialPath: String): KmsClient = this

    override fun withDefaultCredentials(): KmsClient = this

    @Synchronized
    override fun getAead(keyUri: String): Aead = keys.getOrPut(keyUri) { AesGcmJce(Random.randBytes(32)) }

    companion object {
        const val PREFIX = "local-kms://"
    }
}
