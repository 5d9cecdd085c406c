package qrcode.barcode.scannergold;

/**
 * Static and non-final, so the email can be reassigned at runtime.
 */
public class Publisher {
  // For Contact of Publisher, please type your email here
  public static String email = "info@publisher.example";
}
