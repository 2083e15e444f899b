/*
 * Tink key manager for XChaCha20Poly1305 AEAD keys held locally as 32 raw bytes. createKey draws
 * fresh random bytes, validateKey checks version and length, and getPrimitive turns the stored
 * bytes into the subtle XChaCha20Poly1305 cipher. The format carries no parameters, so new keys
 * differ only in their bytes. register is the way in, since the constructor is package-private.
 */
package crypto.keymanager;

import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

/**
 * This key manager generates new {@code XChaCha20Poly1305} keys and produces new instances of
 * {@code XChaCha20Poly1305}.
 */
public class XChaCha20Poly1305KeyManager extends KeyTypeManager<XChaCha20Poly1305Key> {

    XChaCha20Poly1305KeyManager() {
        super(XChaCha20Poly1305Key.class, new PrimitiveFactory<Aead, XChaCha20Poly1305Key>(Aead.class) {
            @Override
            public Aead getPrimitive(XChaCha20Poly1305Key keyProto)
                    throws GeneralSecurityException {
                // toByteArray gives the cipher its own copy of the key bytes.
                return new XChaCha20Poly1305(keyProto.getKeyValue().toByteArray());
            }
        });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        // newKeyAllowed is passed to the Registry and decides whether it may generate new keys of
        // this type.
        Registry.registerKeyManager(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        // Upper bound for validateVersion; with 0, a key of any other version is rejected.
        return 0;
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // SYMMETRIC because the secret bytes are stored inside the key itself.
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public XChaCha20Poly1305Key parseKey(ByteString byteString)
            throws InvalidProtocolBufferException {
        // Parses with an empty extension registry, so protobuf extensions are not recognized.
        return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(XChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        // Exactly 32 bytes are required: a 16- or 64-byte key value fails here with a
        // GeneralSecurityException.
        if (keyProto.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
        return new KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key>(XChaCha20Poly1305KeyFormat.class) {
            @Override
            public void validateKeyFormat(XChaCha20Poly1305KeyFormat format) {
                // There is no parameter to check.
            }

            @Override
            public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat format) {
                // The key is 32 bytes from Tink's Random.randBytes, which draws on SecureRandom,
                // copied into a ByteString; the size matches what validateKey demands.
                return XChaCha20Poly1305Key.newBuilder()
                        .setVersion(getVersion())
                        .setKeyValue(ByteString.copyFrom(Random.randBytes(32)))
                        .build();
            }

            @Override
            public XChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return XChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }
}
