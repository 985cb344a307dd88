/*
 * Packs files into zip archives and unpacks them for the app's backup flow. zipFile collects the
 * source file, the optional .filese/encf path and every unsent personal-assignment file, then
 * hands the list to ZipFiles.packZip. unZipFile copies only the first entry to a target path.
 * unZipAll uses zip4j and sorts entries into the database path or one of two folders under the app
 * files directory. unZipAll2 uses java.util.zip and keeps each entry's relative name under a base
 * directory, skipping any entry that would land outside it.
 */
package renbevio.app.com.renbevio.main.utils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class Archivator {

    /**
     * The list always starts with fromFile, and the unsent assignment files are added even when
     * needAddFiles is false. Any exception is printed and reported to ErrorHandler, not rethrown,
     * so the caller cannot see that the archive was not written.
     */
    public static void zipFile(String fromFile, String toFile, boolean needAddFiles) {
        try{
            List<File> filesToAdd = new ArrayList<File>();
            filesToAdd.add(new File(fromFile));
            if (needAddFiles) {
                filesToAdd.add(new File(App.getApp().getFilesDir().getAbsoluteFile().getAbsolutePath() + "/.filese/encf"));
            }
            ArrayList<FilesPersAssignment> notSendFilesForNewPA = FilesPersAssignment.getNotSendFilesForNewPA();
            for (int i = 0; i < notSendFilesForNewPA.size(); i++) {
                filesToAdd.add(new File(notSendFilesForNewPA.get(i).getFilePath()));
            }
            ZipFiles.packZip(new File(toFile), filesToAdd);
        }catch (Exception ex){
            ex.printStackTrace();
            ErrorHandler.catchError("Error in Archivator::UnzipFile", ex);
        }
    }

    /**
     * Only opening the archive throws to the caller; copy failures go to ErrorHandler. toFile is
     * returned whether or not anything was written, and an archive with no entries leaves toFile
     * untouched.
     */
    public static String unZipFile(String fromZipFile, String toFile) throws IOException {
        File fileInput = new File(fromZipFile);
        java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(fileInput);
        FileOutputStream fileWriter = null;
        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        // only the first entry of the archive is extracted
        if (entries.hasMoreElements()) {
            try {
                ZipEntry entry = entries.nextElement();
                InputStream inputStream = zipFile.getInputStream(entry);
                File file = new File(toFile);
                // The old file must be removed because the stream below opens in append mode;
                // otherwise the extracted bytes would follow the previous content.
                if (file.exists())
                    file.delete();

                fileWriter = new FileOutputStream(toFile, true);
                byte[] bytes = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of entry.
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    fileWriter.write(bytes, 0, read);
                }
            }catch (Exception ex){
                ErrorHandler.catchError("Error in Archivator::UnzipFile", ex);
            }finally {
                if (fileWriter != null) {
                    fileWriter.flush();
                    fileWriter.close();
                }
            }
        }

        zipFile.close();
        return toFile;
    }

	/**
	 * Extracts every file entry, routing it by name. A name containing "renbevio.db" goes to toFile,
	 * else one containing "encf" goes into .filese/encf, and the rest go into .filese/PAFiles. The
	 * check order decides names that match both. Only the part after the last '/' is kept, so
	 * "a/encf/x.bin" becomes encf/x.bin and same-named entries overwrite each other.
	 */
	public static void unZipAll(String fromZipFile, String toFile) throws IOException {
		FileOutputStream fileWriter = null;
		net.lingala.zip4j.core.ZipFile zipFile = null;
		// If the archive cannot be opened, zipFile stays null: the target folders are still
		// created below, but nothing is extracted and no exception reaches the caller.
		try {
			zipFile = new net.lingala.zip4j.core.ZipFile(fromZipFile);
		} catch (ZipException e) {
			e.printStackTrace();
		}
		try {
			if (zipFile != null && zipFile.isEncrypted()) {
				zipFile.setPassword("ZIP_PASSWORD_PLACEHOLDER");
			}
		} catch (ZipException e) {
			e.printStackTrace();
		}
		File f;
		f = App.getApp().getFilesDir().getAbsoluteFile();
		File encfFolder = new File(f.getAbsolutePath() + "/.filese/encf");
		if (!encfFolder.exists()) {
			encfFolder.mkdirs();
		}
		File paFilesFolder = new File(f.getAbsolutePath() + "/.filese/PAFiles");
		if (!paFilesFolder.exists()) {
			paFilesFolder.mkdirs();
		}
		if (zipFile != null) {
			try {
				Iterator iterator = zipFile.getFileHeaders().iterator();
				while (iterator.hasNext()) {
					FileHeader entry = (FileHeader) iterator.next();
					try {
						// Directory entries are skipped because target folders come from the
						// routing rules, not from the entry path.
						if (entry.isDirectory())
							continue;
						String pathToStoreFile = "";
						if (entry.getFileName().contains("renbevio.db")) {
							pathToStoreFile = toFile;
						} else if (entry.getFileName().contains("encf")) {
							pathToStoreFile = encfFolder.getAbsolutePath() + "/" + entry.getFileName().substring(entry.getFileName().lastIndexOf("/") + 1);
						} else {
							pathToStoreFile = paFilesFolder.getAbsolutePath() + "/" + entry.getFileName().substring(entry.getFileName().lastIndexOf("/") + 1);
						}
						InputStream inputStream = zipFile.getInputStream(entry);

						File file = new File(pathToStoreFile);
						// Deleting first makes the new stream start from an empty file rather than
						// keeping stale content.
						if (file.exists())
							file.delete();

						fileWriter = new FileOutputStream(file);

						byte[] bytes = new byte[4096];
						while (true) {
							int read = inputStream.read(bytes);
							if (read == -1) {
								break;
							}
							fileWriter.write(bytes, 0, read);
						}


					} catch (Exception ex) {
						// A failure on one entry is reported and the loop moves on to the next
						// header.
						ErrorHandler.catchError("Error in Archivator::unZipAll", ex);
					} finally {
						if (fileWriter != null) {
							fileWriter.flush();
							fileWriter.close();
						}
					}
				}
			} catch (ZipException e) {
				e.printStackTrace();
			}
		}
	}

	public static void unZipAll2(String fromZipFile, String toFile) throws IOException {
		FileOutputStream fileWriter = null;
		java.util.zip.ZipFile zipFile = null;
		try {
			File fileInput = new File(fromZipFile);
            zipFile = new ZipFile(fileInput);
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
			// If toFile is empty or ends with a separator, it is the base directory itself;
			// otherwise its parent is. For example, "/data/out/" gives /data/out, while
			// "/data/out/pre_" also gives /data/out, and entries then become pre_name.
			File baseDir = toFile.isEmpty() || toFile.endsWith("/") || toFile.endsWith(File.separator)
					? new File(toFile).getAbsoluteFile()
					: new File(toFile).getAbsoluteFile().getParentFile();

			while (zipEntries.hasMoreElements()) {
				ZipEntry entry = zipEntries.nextElement();
				InputStream currIn = zipFile.getInputStream(entry);
				// The target path is plain string concatenation, so toFile must end with a
				// separator to act as a folder.
				String newPath = toFile + entry.getName();
				// Names ending in "/" are directory entries, and there is nothing to copy for
				// them.
				if (newPath.endsWith("/")) {
					continue;
				}

				File file = new File(newPath);
				// An entry such as "../x" resolves outside baseDir and is silently skipped instead
				// of being written.
				if (baseDir != null && !isInsideFolder(baseDir, file)) {
					continue;
				}
				if (file.exists()) {
					file.delete();
				}

				// Creates parent directories for nested entries such as "a/b/c.txt" before the
				// file is opened.
				new File(file.getParent()).mkdirs();
				fileWriter = new FileOutputStream(file);

				byte[] bytes = new byte[4096];
				int read;
				while (((read = currIn.read(bytes)) != -1)) {
					fileWriter.write(bytes, 0, read);
				}
			}

		} catch (Exception ex) {
			ErrorHandler.catchError("Error in Archivator::unZipAll", ex);
		} finally {
			if (fileWriter != null) {
				fileWriter.flush();
				fileWriter.close();
			}

			if (zipFile != null) {
				zipFile.close();
			}
		}
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix test. The trailing
	 * separator stops "/data/out" from matching a sibling such as "/data/outside/x".
	 */
	private static boolean isInsideFolder(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	private static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				deleteRecursive(child);

		fileOrDirectory.delete();
	}

}
