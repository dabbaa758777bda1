import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encrypts a logon password with DES before it is handed to the library server: the result is
 * the cipher text as upper-case hexadecimal.
 */
public class SajsENdescrypt {
  private static final byte[] KEY = "SajsGwy1".getBytes(StandardCharsets.US_ASCII);

  public static String CmnEncrypt(String text) throws Exception {
    Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
    des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
    StringBuilder hex = new StringBuilder();
    for (byte b : des.doFinal(text.getBytes(StandardCharsets.UTF_8)))
      hex.append(String.format("%02X", b));
    return hex.toString();
  }
}
