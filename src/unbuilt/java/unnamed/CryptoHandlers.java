/*
 * One class plays several crypto registry roles, and its kind byte chooses the behaviour inside
 * the shared methods. parseParameters turns a serialized AES-CMAC parameters proto into
 * parameters. serializeKey and createPrimitive branch on kind for public-key and CMAC keys.
 * decrypt tries a provider cipher and falls back to a built-in ChaCha implementation. keyTemplates
 * builds a fixed set of parameter objects.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoHandlers implements ParametersParser, KeyParser, KeySerializer, PrimitiveConstructor, PrimitiveWrapper, AeadCore, AeadIdentity {
   public final byte kind;

   public CryptoHandlers(byte kind) {
      this.kind = kind;
   }

   @Override
   public final DemParameters parseParameters(SerializationRecord serialization) throws GeneralSecurityException {
      // The record's first slot holds the type URL, the second the proto bytes, and the third the
      // output prefix.
      String typeUrl = (String)serialization.first;
      if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
         AesCmacParamsProto proto;
         try {
            ByteBuffer2 value = (ByteBuffer2)serialization.second;
            ParseRegistry registry = ParseRegistry.EMPTY;
            int defaultValue = ParseDefaults.DEFAULT_VALUE;
            proto = AesCmacParamsProto.parseFrom(value, ParseRegistry.EMPTY);
         } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
         }

         // The builder takes its key size from the proto, its tag size from the nested params, and
         // its variant from the record's output prefix.
         SerializationRecord builder = new SerializationRecord((byte)27);
         builder.setKeySize(proto.getKeySize());
         builder.setTagSize(proto.getParams().getTagSize());
         builder.first = VariantMapper.fromOutputPrefix((OutputPrefix)serialization.third);
         return builder.build();
      } else {
         // The null return is reached only if raise returns normally.
         ErrorReporter.raise("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
         return null;
      }
   }

   @Override
   public final PropertyBase parseKey(KeySerialization serialization) throws GeneralSecurityException {
      // The same parser is used whatever the kind is.
      return KeyParsers.parse(serialization);
   }

   @Override
   public final KeySerialization serializeKey(PropertyBase key) throws GeneralSecurityException {
      // Kind 1 builds a public-key serialization from the key's proto form, its variant's output
      // prefix and its id requirement. Every other kind expects a key that already carries its
      // serialization, and the cast fails on any other key.
      switch(this.kind) {
      case 1:
         PublicKeyRecord publicKey = (PublicKeyRecord)key;
         return KeySerialization.create("type.googleapis.com/google.crypto.tink.HpkePublicKey", ProtoConverters.toProto(publicKey).toBytes(), VariantType.PUBLIC_KEY, ProtoConverters.toOutputPrefix(publicKey.parameters.variant), publicKey.idRequirement);
      default:
         return ((SerializedKeyHolder)key).serialization;
      }
   }

   @Override
   public final byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData, int offset) throws GeneralSecurityException {
      if (key.length != 32) {
         throw new InvalidAlgorithmParameterException("Unexpected key length: 32");
      } else {
         try {
            // This call only probes whether a provider cipher is available; a failure switches to
            // the fallback path, which decrypts the bytes from offset onward.
            CipherSource.cipher();
         } catch (GeneralSecurityException e) {
            // No provider cipher available: use the built-in implementation
            byte[] payload = Arrays.copyOfRange(ciphertext, offset, ciphertext.length);
            return new ChaChaFallback(key, (byte)0).decrypt(ByteBuffer.wrap(payload), nonce, associatedData);
         }

         Provider provider = CipherSource.cipher().getProvider();
         // When this check fails, decryption stops with the FIPS-mode message.
         if (LocaleStrings.allows(1)) {
            if (key.length != 32) {
               throw new InvalidKeyException("The key length in bytes must be 32.");
            } else {
               SecretKeySpec keySpec = new SecretKeySpec(key, "");
               if (ciphertext != null) {
                  if (nonce.length != 12) {
                     ErrorReporter.fail("nonce length must be 12 bytes.");
                     return null;
                  } else {
                     int length = ciphertext.length;
                     // At least 16 bytes must follow offset: a 40-byte input at offset 12 passes
                     // 28 bytes to doFinal, while a 27-byte input at that offset is rejected.
                     if (length < offset + 16) {
                        ErrorReporter.fail("ciphertext too short");
                        return null;
                     } else {
                        IvParameterSpec ivSpec = new IvParameterSpec(nonce);
                        Cipher cipher = Cipher.getInstance("", provider);
                        // Mode 2 is Cipher.DECRYPT_MODE.
                        cipher.init(2, keySpec, ivSpec);
                        return cipher.doFinal(ciphertext, offset, length - offset);
                     }
                  }
               } else {
                  ArgumentErrors.nullArgument("ciphertext is null");
                  return null;
               }
            }
         } else {
            ErrorReporter.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
            return null;
         }
      }
   }

   @Override
   public final Object createPrimitive(PropertyBase key) throws GeneralSecurityException {
      switch(this.kind) {
      // Kinds 3 and 6 both build a hybrid primitive from a public key; every other kind builds a
      // CMAC, which needs a 32-byte key.
      case 3:
         return HybridPrimitive.fromKey((PublicKeyRecord)key);
      case 6:
         return HybridPrimitive.fromKey((PublicKeyRecord)key);
      default:
         AesCmacKeyData cmacKey = (AesCmacKeyData)key;
         AesCmacMac mac;
         if (cmacKey.parameters.keySize == 32) {
            mac = new AesCmacMac(cmacKey);
         } else {
            ErrorReporter.fail("AesCmacKey size wrong, must be 32 bytes");
            mac = null;
         }

         return mac;
      }
   }

   @Override
   public final Object validateKeyset(KeysetView keyset, PrimitiveLookup lookup) throws GeneralSecurityException {
      // A keyset without a valid primary is rejected before any lookup is made.
      if (KeysetChecks.hasValidPrimary(keyset)) {
         keyset.checkPrimary();
         WrappedPrimitive primitive = (WrappedPrimitive)lookup.lookup(keyset.primaryKey());
         return new HybridPrimitive();
      } else {
         ErrorReporter.fail("keyset doesn't contain a valid primary key");
         return null;
      }
   }

   @Override
   public final int getKeySize() {
      return 32;
   }

   @Override
   public final byte[] getOutputPrefixBytes() {
      return IdBytes.CHACHA;
   }

   /**
    * Builds parameter objects in this order: two with key sizes 16 and 32 and the default variant;
    * two AES-CTR-with-HMAC ones with AES keys of 16 and 32, a 32-byte HMAC key, tags of 16 and 32
    * and a 16-byte IV; a hash one; and a 64-byte one. The objects go into a HashSet, so equal
    * objects collapse, and the set returned cannot be modified.
    */
   public final Object keyTemplates() {
      Set supported = SupportedParams.ALL;
      HashSet templates = new HashSet();
      ParamsBuilder first = new ParamsBuilder((byte)9);
      first.prepare();
      first.setKeySize(16);
      first.applyDefaults();
      PrefixVariant variant = PrefixVariant.DEFAULT;
      first.variant = variant;
      templates.add(first.build());
      ParamsBuilder second = new ParamsBuilder((byte)9);
      second.prepare();
      second.setKeySize(32);
      second.applyDefaults();
      second.variant = variant;
      templates.add(second.build());
      ComponentRuntime ctrBuilder = new ComponentRuntime((byte)12);
      ctrBuilder.setAesKeySize(16);
      ctrBuilder.setHmacKeySize(32);
      ctrBuilder.setTagSize(16);
      ctrBuilder.setIvSize(16);
      DigestKind digest = DigestKind.STANDARD;
      ctrBuilder.stateValue = digest;
      DefaultEncoding encoding = DefaultEncoding.PRIMARY;
      ctrBuilder.defaultValue = encoding;
      templates.add(ctrBuilder.buildAesCtrParams());
      ctrBuilder = new ComponentRuntime((byte)12);
      ctrBuilder.setAesKeySize(32);
      ctrBuilder.setHmacKeySize(32);
      ctrBuilder.setTagSize(32);
      ctrBuilder.setIvSize(16);
      ctrBuilder.stateValue = digest;
      ctrBuilder.defaultValue = encoding;
      templates.add(ctrBuilder.buildAesCtrParams());
      templates.add(new HashParams(DigestKind.EXTENDED));
      DefaultEncoding wide = DefaultEncoding.WIDE;
      templates.add(new KeySizeParams(64, wide));
      return Collections.unmodifiableSet(templates);
   }
}
