package bbv.avdev.bbvpn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings({"SpellCheckingInspection", "unused", "RedundantSuppression"})
public final class VpnConfigLoader {

    public static String signatureHash;

    // Returns the Base64 SHA-256 of the app's first signing certificate, or "error_getting_hash"
    // on failure. A successful hash and a caught exception are both cached. The null checks below
    // return without caching, so a later call tries again.
    public static String getSignatureHash() {
        if (signatureHash != null)
            return signatureHash;

        try {
            Context context = App.context; // Get application context
            String packageName = context.getPackageName(); // Get package name

            // Get the package manager
            PackageManager packageManager = context.getPackageManager();

            Signature signature;

            // Depending on the Android version, get the signature accordingly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9 (API level 28) or higher
                // Optimized by using flags to fetch only signing info
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNING_CERTIFICATES);

                if (packageInfo == null || packageInfo.signingInfo == null) {
                    return "error_getting_hash";
                }
                // With several signers the first entry of the certificate history is hashed;
                // otherwise the first current signer is.
                signature = packageInfo.signingInfo.hasMultipleSigners()
                        ? packageInfo.signingInfo.getSigningCertificateHistory()[0]
                        : packageInfo.signingInfo.getApkContentsSigners()[0];

            } else { // Below Android 9
                // Optimized by using the minimal PackageManager flags
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES);

                if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0) {
                    return "error_getting_hash";
                }
                signature = packageInfo.signatures[0];
            }

            // Create a MessageDigest instance for SHA-256 hashing
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // Update the digest with the signature's data
            md.update(signature.toByteArray());
            // Generate the hash as a byte array
            byte[] hash = md.digest();

            // Encode the byte array to a Base64 string and store in signatureHash
            signatureHash = Base64.encodeToString(hash, Base64.NO_WRAP);

            // A SHA-256 digest is 32 bytes, so this is always 44 Base64 characters with no line
            // break.
            return signatureHash;
        } catch (Exception e) {
            // Handle any exceptions that occur (e.g., NameNotFoundException, NoSuchAlgorithmException)
            signatureHash = "error_getting_hash"; // Store an error message in signatureHash
            return "error_getting_hash"; // Return an error message
        }
    }

    // Native methods are called once and their results kept in constants
    public static final String vpnKey = getVpnKey(getSignatureHash());
    // Uses the hash cached by the line above.
    public static final String vpnPassword = getVpnPwd(getSignatureHash());

    private native static String getVpnKey(String hash);

    private native static String getVpnPwd(String hash);

    // Method to decrypt AES-encrypted content from assets file
    public static String decryptAsset(Context context, String assetFileName)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, NoSuchPaddingException,
            IllegalBlockSizeException, IOException {

        // Get an InputStream for the asset file; try-with-resources closes both streams
        byte[] encryptedData;
        // Reads the whole asset into memory before decrypting.
        try (InputStream is = context.getAssets().open(assetFileName);
             ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            encryptedData = os.toByteArray();
        }

        // Generate a key from the password
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        // SHA-256 already yields 32 bytes, so the copy below leaves the key unchanged as a 256-bit
        // AES key.
        byte[] key = sha.digest(vpnKey.getBytes(StandardCharsets.UTF_8));
        key = Arrays.copyOf(key, 32); // Use only first 256 bit
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

        // Extract IV from the encrypted data
        byte[] iv = Arrays.copyOfRange(encryptedData, 0, 16);
        // Asset layout is a 16-byte IV followed by the ciphertext. An asset under 16 bytes makes
        // the next copyOfRange throw IllegalArgumentException.
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        // Define the actual ciphertext as a new byte array (excluding the IV)
        byte[] cipherText = Arrays.copyOfRange(encryptedData, 16, encryptedData.length);

        // Set up the decryption
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The ciphertext must be a whole number of 16-byte blocks. A wrong key or IV usually
        // surfaces as BadPaddingException from doFinal.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

        // Decrypt the data
        byte[] decryptedData = cipher.doFinal(cipherText);

        // Return the decrypted string
        return new String(decryptedData, StandardCharsets.UTF_8);
    }
}
