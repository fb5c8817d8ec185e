/*
 * Builds a fixed set of key templates once, in the static initializer: GCM and CTR builder
 * templates at key sizes 16 and 32, two CTR-HMAC templates and three raw templates. Each template
 * is built in its own block, and any failure there is rethrown as KeyTemplateException. A single
 * failure therefore aborts class initialization, and no template becomes available. Callers only
 * read the public static finals.
 */
package unnamed;

public abstract class AeadKeyTemplates {
   public static final AesGcmKeyTemplate aes128GcmTemplate;
   public static final AesGcmKeyTemplate aes256GcmTemplate;
   public static final AesCtrKeyTemplate aes128CtrTemplate;
   public static final AesCtrKeyTemplate aes256CtrTemplate;
   public static final AesCtrHmacKeyTemplate aes128CtrHmacSha256Template;
   public static final AesCtrHmacKeyTemplate aes256CtrHmacSha256Template;
   public static final RawKeyTemplate rawAesGcmTemplate;
   public static final RawKeyTemplate aesGcm12Template;
   public static final RawKeyTemplate aesGcm8Template;
   public static final RawKeyTemplate aesGcmDefaultTemplate;

   static {
      {
         try {
            // Key size 16 with the builder's default IV and tag sizes; the next block differs only
            // in using key size 32.
            final AuthPersistence b = AesGcmKeyTemplate.builder();
            b.useDefaultIvSize();
            b.setKeySize(16);
            b.useDefaultTagSize();
            b.prefix = TinkPrefix.DEFAULT;
            aes128GcmTemplate = b.buildGcm();
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            final AuthPersistence b = AesGcmKeyTemplate.builder();
            b.useDefaultIvSize();
            b.setKeySize(32);
            b.useDefaultTagSize();
            b.prefix = TinkPrefix.DEFAULT;
            aes256GcmTemplate = b.buildGcm();
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            // Both CTR templates set the IV size explicitly to 16 instead of using a default, and
            // they differ from each other only in key size.
            final AuthPersistence b = AesCtrKeyTemplate.builder();
            b.setIvSize(16);
            b.setKeySize(16);
            b.useDefaultTagSize();
            b.prefix = KeyPrefix.DEFAULT;
            aes128CtrTemplate = b.buildCtr();
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            final AuthPersistence b = AesCtrKeyTemplate.builder();
            b.setIvSize(16);
            b.setKeySize(32);
            b.useDefaultTagSize();
            b.prefix = KeyPrefix.DEFAULT;
            aes256CtrTemplate = b.buildCtr();
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            // Both CTR-HMAC templates use a 16 byte IV and a 32 byte HMAC key. The AES key size
            // and the tag size move together: 16 and 16 here, 32 and 32 in the next block.
            final CtrHmacKeyBuilder b = AesCtrHmacKeyTemplate.builder();
            b.setAesKeySize(16);
            b.setHmacKeySize(32);
            b.setTagSize(16);
            b.setIvSize(16);
            b.hashFunction = HashFunction.DEFAULT_HMAC;
            b.ecCurve = EcCurve.DEFAULT;
            aes128CtrHmacSha256Template = b.build();
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            final CtrHmacKeyBuilder b = AesCtrHmacKeyTemplate.builder();
            b.setAesKeySize(32);
            b.setHmacKeySize(32);
            b.setTagSize(32);
            b.setIvSize(16);
            b.hashFunction = HashFunction.DEFAULT_HMAC;
            b.ecCurve = EcCurve.DEFAULT;
            aes256CtrHmacSha256Template = b.build();
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            // The raw templates pass only a hash function constant and a number to create, and the
            // number is forwarded as given.
            rawAesGcmTemplate = RawKeyTemplate.create(HashFunction.RAW, 12);
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            aesGcm12Template = RawKeyTemplate.create(HashFunction.GCM, 12);
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      {
         try {
            aesGcm8Template = RawKeyTemplate.create(HashFunction.GCM, 8);
         } catch (Exception e) {
            throw new KeyTemplateException(12, e);
         }
      }
      // The default is the same instance as aesGcm8Template, not a separate copy, so identity
      // comparisons between the two succeed.
      aesGcmDefaultTemplate = aesGcm8Template;
   }
}
