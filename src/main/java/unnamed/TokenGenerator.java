/*
 * Makes random string tokens from 16 SecureRandom bytes; unpadded Base64 turns those 128 bits into
 * 22 characters.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;

public abstract class TokenGenerator {
  /**
   * One SecureRandom is shared by all calls.
   */
  public static final SecureRandom secureRandom = new SecureRandom();

  public static String generateToken() {
    byte[] randomBytes = new byte[16];
    secureRandom.nextBytes(randomBytes);
    // URL-safe, unpadded, without line wraps
    return Base64.encodeToString(randomBytes, 11);
  }
}
