/*
 * Manages the app's photo files. New photos are named from the clock and placed in the app's
 * pictures folder, or in an internal fallback. Blob paths are built from the current user and a
 * day. Files are listed, copied and deleted recursively. Two clean-ups sweep the pictures folder
 * and a second folder under internal storage: one removes files no Files or FilesPA row names, and
 * the other removes empty files. The bitmap helpers decode, rotate by EXIF and copy bitmaps,
 * recycling the input whenever they return a new one.
 */
package renbevio.app.com.renbevio.main.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * Files of the app: photo names and places, sizes and dates for lists, copies and clean-ups,
 * and bitmap helpers for photos.
 */
public class FileUtils {

    /** The last name getFileName() made. */
    public static String fileName;

    /**
     * Folder under the app's internal files directory. Both clean-ups sweep it alongside
     * getPhotosDirectory().
     */
    private static final String ENCRYPTED_PHOTOS_DIRECTORY = "/.filese/encf/";

    /** A new unique photo name, e.g. "JPEG_20240101_120000_123". */
    public static String getFileName() {
        // Stores the name in the static fileName as well as returning it, so later code can read
        // the same name. The name follows the clock to the millisecond. Locale.US keeps the digits
        // ASCII whatever the device language.
        fileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return fileName;
    }

    /** The file a camera writes a question photo to: the app's pictures folder, name + ".jpg". */
    public static File createImageForQuestion(String name) {
        File storageDir = getPhotosDirectory();
        // Creates the folder tree on first use. The returned File is only a name; no file is
        // created here.
        if (!storageDir.exists()) storageDir.mkdirs();
        return new File(storageDir, name + ".jpg");
    }

    private static File getPhotosDirectory() {
        File dir = App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. In that case photos
        // go to a Pictures folder in internal storage, so the folder can differ between runs.
        return dir != null ? dir : new File(App.getApp().getFilesDir(), "Pictures");
    }

    /** "file:" URIs become plain paths, so the same photo is always named the same way. */
    public static String addPointDivinerToFilePath(String path) {
        if (path == null) return null;
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /**
     * The blob path of a visit photo: schema/subjectId/yyyyMMdd/name. With a null name it is the
     * folder of that day (ending in "/"); a null date means today.
     */
    public static String getPhotoPathV2(String name, String visitDate) {
        // A given visitDate is parsed by Convert.getDateFromString. A null visitDate uses the
        // current moment.
        Date date = visitDate == null ? new Date() : Convert.getDateFromString(visitDate).getTime();
        // Locale.US keeps the day folder in ASCII digits, so the same day always yields the same
        // path.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
        // Schema name and subject id come from the user held by RenbevioContext, so each user's
        // photos fall under their own prefix.
        String folder = RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/"
                + RenbevioContext.getInstance().getUserRenbevio().getSubjectId() + "/"
                + day + "/";
        // For example, name "a.jpg" gives "<schema>/<subjectId>/<yyyyMMdd>/a.jpg", and a null name
        // stops at the trailing "/".
        return name == null ? folder : folder + name;
    }

    /** The last part of a URL or path, e.g. ".../abc.jpg?sig=1" gives "abc.jpg". */
    public static String getFileNameJPGFromURL(String url) {
        if (url == null) return null;
        // Without a '/', lastIndexOf gives -1, so the whole string is kept.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }

    public static String getFileNameFromPathFile(String path) {
        if (path == null) return null;
        // A path ending in '/' gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Files directly in a folder and its subfolders; an empty list for a missing folder. */
    public static List<File> getListFiles(File dir) {
        List<File> result = new ArrayList<>();
        // listFiles returns null for a missing folder, a plain file or a read error. All three
        // give the empty list.
        File[] files = dir.listFiles();
        if (files == null) return result;
        for (File file : files) {
            if (file.isDirectory()) {
                // Recurses into subfolders; only files are added, never folder entries.
                result.addAll(getListFiles(file));
            } else {
                result.add(file);
            }
        }
        return result;
    }

    public static String getFileSize(File file) {
        return DeviceUtils.formatMemory(file.length());
    }

    public static String getFileDate(File file) {
        // A new formatter is built on every call, and it uses the device locale.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    public static void copyFile(File source, File destination) throws IOException {
        // try-with-resources closes both streams even on error. The destination is overwritten,
        // and an IOException reaches the caller.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes actually read are written, since the last read usually fills part
                // of the buffer.
                out.write(buffer, 0, read);
            }
        }
    }

    public static boolean deleteFile(File file) {
        // Returns false for null, for a missing file and for a failed delete.
        return file != null && file.exists() && file.delete();
    }

    public static void deleteFileorDir(String path) {
        if (path == null) return;
        deleteDir(new File(path));
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) return false;
        // A plain file has no children, so listFiles returns null and the file goes straight to
        // delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete only removes an empty folder. A child that
                // stays makes the parent's delete return false.
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    /** Clears the downloaded goods photos; they are fetched again when shown. */
    public static void deletePhotoGood() {
        // Only the contents are removed; the folder named by DocHelper.DOCUMENTS_PHOTO_GOODS_FILES
        // itself stays.
        File[] files = new File(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES).listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteDir(file);
        }
    }

    /** Deletes photo files that no row of Files or FilesPA names any more. */
    public static void deleteNotInFilesTablePhotos() {
        try {
            // The known paths are read before anything is deleted. If reading fails, the exception
            // jumps to the catch and no file is removed.
            Set<String> known = getKnownFilePaths();
            for (File dir : new File[]{getPhotosDirectory(), new File(App.getApp().getFilesDir() + ENCRYPTED_PHOTOS_DIRECTORY)}) {
                File[] files = dir.listFiles();
                if (files == null) continue;
                // Only the top level of each folder is checked; isFile() skips subfolders.
                for (File file : files) {
                    // Matching uses the exact absolute path string, the same form
                    // getKnownFilePaths stores.
                    if (file.isFile() && !known.contains(file.getAbsolutePath())) {
                        // The result is ignored; a file that cannot be deleted stays until the
                        // next sweep.
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in FileUtils.deleteNotInFilesTablePhotos", e);
        }
    }

    /** Deletes empty (zero-length) photo files, which nothing can be made of. */
    public static void deleteUnusableFiles() {
        try {
            for (File dir : new File[]{getPhotosDirectory(), new File(App.getApp().getFilesDir() + ENCRYPTED_PHOTOS_DIRECTORY)}) {
                File[] files = dir.listFiles();
                if (files == null) continue;
                for (File file : files) {
                    // Only zero-length files go. Whether the database still names them is not
                    // checked.
                    if (file.isFile() && file.length() == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in FileUtils.deleteUnusableFiles", e);
        }
    }

    private static Set<String> getKnownFilePaths() {
        Set<String> paths = new HashSet<>();
        // Paths come from the FilePath column of Files and the filePath column of FilesPA, and
        // both land in one set.
        for (String sql : new String[]{"SELECT FilePath FROM Files", "SELECT filePath FROM FilesPA"}) {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            // Throwing here, instead of returning a partial set, stops deleteNotInFilesTablePhotos
            // before it treats every photo as unknown.
            if (cursor == null) throw new IllegalStateException("No cursor for: " + sql);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // NULL paths are skipped. Stored paths are made absolute so they compare
                        // equal to File.getAbsolutePath() on disk.
                        if (!cursor.isNull(0)) paths.add(new File(cursor.getString(0)).getAbsolutePath());
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed even when reading a row throws.
                cursor.close();
            }
        }
        return paths;
    }

    /** Decodes a photo and turns it upright by its EXIF orientation. */
    public static Bitmap decodeFileWithRotation(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or undecodable file, and that null is passed on.
        if (bitmap == null) return null;
        try {
            // A photo without an orientation tag gets ORIENTATION_NORMAL, which rotateBitmap
            // returns unchanged.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return rotateBitmap(bitmap, orientation);
        } catch (IOException e) {
            // If the EXIF data cannot be read, the decoded bitmap is returned unrotated rather
            // than lost.
            return bitmap;
        }
    }

    /** Applies an EXIF orientation value to a bitmap. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Each EXIF case maps to a rotation, with a mirror for the flipped cases. For example,
        // ROTATE_90 turns a 4000×3000 bitmap into 3000×4000.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                // Normal and unknown orientations return the same bitmap, and nothing is recycled.
                return bitmap;
        }
        // filter=true smooths the pixels during the transform.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back the same instance, and only a new copy triggers recycling.
        // After a change the caller's original bitmap is recycled and must not be used.
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    public static Bitmap convertToMutable(Bitmap bitmap) {
        // The copy is mutable ARGB_8888. The input is recycled right after, so callers must switch
        // to the returned bitmap.
        Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmap.recycle();
        return mutable;
    }
}
