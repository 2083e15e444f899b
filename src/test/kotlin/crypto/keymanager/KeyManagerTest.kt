/*
 * Registers the XChaCha20-Poly1305 and KMS-envelope key managers in Tink's global registry,
 * creates keys from templates and checks that a message encrypted with associated data decrypts
 * back. The envelope test wraps the data key with a key from a local KMS client, which must be
 * added before the envelope key is created. Wrong key lengths and wrong associated data must raise
 * GeneralSecurityException.
 */
package crypto.keymanager

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KmsClients
import com.google.crypto.tink.Registry
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.proto.XChaCha20Poly1305Key
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat
import com.google.crypto.tink.shaded.protobuf.ByteString
import java.security.GeneralSecurityException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.kms.LocalKmsClient

class KeyManagerTest {

    /**
     * A RAW output prefix writes no key-id prefix before the ciphertext.
     */
    private val xChaChaTemplate = KeyTemplate.newBuilder()
            .setTypeUrl(XChaCha20Poly1305KeyManager().keyType)
            .setValue(XChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString())
            .setOutputPrefixType(OutputPrefixType.RAW)
            .build()

    private fun roundTrip(template: KeyTemplate): Aead {
        // newKeyData creates a new key from the template, which the key manager's registration
        // must allow.
        val aead = Registry.getPrimitive(Registry.newKeyData(template), Aead::class.java)
        val message = "door 4".toByteArray()
        assertArrayEquals(message, aead.decrypt(aead.encrypt(message, "ad".toByteArray()), "ad".toByteArray()))
        return aead
    }

    @Test
    fun xChaCha20Poly1305KeysEncryptAndRefuseAWrongLength() {
        // true allows new keys to be created, which roundTrip needs.
        XChaCha20Poly1305KeyManager.register(true)
        roundTrip(xChaChaTemplate)

        // XChaCha20-Poly1305 keys are 32 bytes, so a 16-byte key must be refused.
        val shortKey = XChaCha20Poly1305Key.newBuilder().setKeyValue(ByteString.copyFrom(ByteArray(16))).build()
        assertThrows(GeneralSecurityException::class.java) { XChaCha20Poly1305KeyManager().validateKey(shortKey) }
    }

    @Test
    fun kmsEnvelopeEncryptsWithTheKmsKeyAndChecksAssociatedData() {
        // Adds the local client so that a kek URI starting with LocalKmsClient.PREFIX resolves to
        // it.
        KmsClients.add(LocalKmsClient())
        XChaCha20Poly1305KeyManager.register(true)
        // The envelope manager creates each data key from xChaChaTemplate, so that manager must be
        // registered too.
        KmsEnvelopeAeadKeyManager.register(true)
        val format = KmsEnvelopeAeadKeyFormat.newBuilder()
                .setKekUri(LocalKmsClient.PREFIX + "building-key")
                .setDekTemplate(xChaChaTemplate)
                .build()
        val aead = roundTrip(KeyTemplate.newBuilder()
                .setTypeUrl(KmsEnvelopeAeadKeyManager().keyType)
                .setValue(format.toByteString())
                .setOutputPrefixType(OutputPrefixType.RAW)
                .build())

        val cipherText = aead.encrypt("door 4".toByteArray(), "ad".toByteArray())
        // Associated data other than the one used to encrypt fails authentication.
        assertThrows(GeneralSecurityException::class.java) { aead.decrypt(cipherText, "other".toByteArray()) }
    }
}
