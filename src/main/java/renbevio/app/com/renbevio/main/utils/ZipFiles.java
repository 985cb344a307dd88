/*
 * Writes zip archives from files or folders through one recursive helper, addToZip, which walks
 * folders depth first and stores only regular files. packZip passes IOException to its caller,
 * while zipByFilePatches logs it through ErrorHandler and keeps whatever was written so far.
 */
package renbevio.app.com.renbevio.main.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Packs files into a zip archive. A folder is packed with its content under its own name
 * (e.g. "encf/1.enc"), a file under its name.
 */
public class ZipFiles {

    public static void packZip(File zipFile, List<File> files) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // Each top-level entry is named after the file alone, so its parent path is never
                // stored.
                addToZip(out, file, file.getName());
            }
        }
    }

    /** Packs the given paths (null entries are skipped) into zipPath. */
    public static void zipByFilePatches(String[] paths, String zipPath) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String path : paths) {
                if (path == null) continue;
                File file = new File(path);
                addToZip(out, file, file.getName());
            }
        } catch (IOException e) {
            ErrorHandler.catchError("Exception in ZipFiles.zipByFilePatches", e);
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String entryName) throws IOException {
        // Missing paths are skipped silently, and a folder without files adds no entry, so empty
        // folders do not appear in the archive.
        if (!file.exists()) return;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) return;
            for (File child : children) {
                // Names nest with "/" at each level, e.g. encf/sub/2.enc for a file two folders
                // down.
                addToZip(out, child, entryName + "/" + child.getName());
            }
            return;
        }
        // Two inputs with the same entry name make ZipOutputStream throw a ZipException for the
        // duplicate entry.
        out.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }
}
