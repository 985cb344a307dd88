/*
 * Computes a file's MD5 digest by streaming it in 8 KB chunks, so the whole file is never held in
 * memory, and formats each of the 16 digest bytes as hex.
 */
package renbevio.app.com.renbevio.main.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * MD5 of a file's content as lower-case hex; "" when the file can't be read.
 */
public class MD5Checksum {

    public static String getMD5Checksum(File file) {
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder result = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros, so each byte yields exactly two characters and a
                // successful result is 32 characters long.
                result.append(String.format("%02x", b));
            }
            return result.toString();
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in MD5Checksum", e);
            return "";
        }
    }
}
