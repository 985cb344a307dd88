/*
 * Keeps the app's private file storage in step with the server and lists stored files for display.
 * The directory paths are fixed strings under the app files dir. Each compare method indexes local
 * documents by "parent folder/file name", then matches each server file by "folder name/last path
 * segment of its name". A server file is queued when it has no local match or its change time is
 * after the local file's lastModified, and point photos from the DAOs are appended. The two
 * compare-and-download methods pass the queue to a FilesDownloader, while getNewFiles only counts
 * it.
 */
package renbevio.app.com.renbevio.main.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ListView;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFolders;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity;
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributePhotoDomain;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.apache.commons.lang3.ArrayUtils;
import org.koin.java.KoinJavaComponent;

public class DocHelper {
    public static final String DOCUMENTS_MEDIA_DIRECTORY = "/.filese/MediaFiles/";
    public static final String POINTS_MEDIA_DIRECTORY = "/.filese/pointsPhoto/";

    /**
     * These paths are built during static initialization, so App.getApp() must already return a
     * context when this class is first touched, or class loading fails.
     */
    public static final String DOCUMENTS_ROOT_DIRECTORY = App.getApp().getFilesDir().getAbsolutePath() + DOCUMENTS_MEDIA_DIRECTORY;
    public static final String POINT_PHOTOS_DIRECTORY = App.getApp().getFilesDir().getAbsolutePath() + POINTS_MEDIA_DIRECTORY;

    //neural files
    public static final String NEURAL_FILES_DIRECTORY = App.getApp().getFilesDir().getAbsolutePath() + "/.filese/neuralFiles/";

    //Photos, added by user
    public static final String POINT_PHOTOS_DIRECTORY_USER = App.getApp().getFilesDir().getAbsolutePath() + "/.filese/pointsPhotoUser/";

    //all assessment files
    public static final String DOCUMENTS_ASS_FILES = App.getApp().getFilesDir().getAbsolutePath() + "/.filese/PAFiles/";

    //directory for last answers files
    public static final String DOCUMENTS_LAST_ANSWER_FILES = App.getApp().getFilesDir().getAbsolutePath() + "/.filese/LAFiles/";

    //photo of goods
    public static final String DOCUMENTS_PHOTO_GOODS_FILES = App.getApp().getFilesDir().getAbsolutePath() + "/.filese/goodsPhotos/";

    /**
     * This is mutable and not final, and no method in this class reads or changes it; it starts at
     * the documents root.
     */
    public static String CURRENT_DOCUMENTS_DIRECTORY = DOCUMENTS_ROOT_DIRECTORY;

    /**
     * The compare methods tag every photo they queue as POINT_PHOTO; server documents keep
     * whatever type their StorageFile already carries.
     */
    public enum FileType {
        PHOTO, POINT_PHOTO, DOCUMENT, UNKNOWN
    }

    /**
     * Deletes depth first, children before their parent, because a directory can only be deleted
     * once it is empty. The results of delete() are ignored, and a null child list (listing
     * failed) still leads to one delete attempt on the directory.
     */
    public static void deleteDirectory(File directory) {
        if (directory.isDirectory()) {
            String[] children = directory.list();
            if (children != null) {
                for (String child : children) {
                    deleteDirectory(new File(directory, child));
                }
            }
            directory.delete();
        } else {
            directory.delete();
        }
    }

    /**
     * Builds the download queue for the given point ids only. It compares server documents with
     * the 3-hour shift and queues every photo of those points, whether or not it was downloaded
     * before.
     */
    public static void compareAndDownloadFilesForTT(Activity activity, ArrayList<String> pointsIds) {
        try {
            File storageFolder = new File(DOCUMENTS_ROOT_DIRECTORY);
            if (!storageFolder.exists()) storageFolder.mkdirs();

            File pointPhotosFolder = new File(POINT_PHOTOS_DIRECTORY);
            if (!pointPhotosFolder.exists()) pointPhotosFolder.mkdirs();

            ArrayList<StorageFile> filesForUpDoc = new ArrayList<>();
            List<File> publicDocuments = FileUtils.getListFiles(storageFolder);
            Map<String, File> publicDocumentsParentsMap = new HashMap<>();

            for (File f : publicDocuments) {
                // Builds the lookup key from the last two path levels, e.g.
                // ".../MediaFiles/Promo/a.pdf" gives "Promo/a.pdf". Two files with the same parent
                // name and file name map to one key, and the later one wins.
                String key = f.getParentFile().getName() + File.separator + f.getPath().substring(f.getPath().lastIndexOf("/") + 1);
                publicDocumentsParentsMap.put(key, f);
            }

            ArrayList<StorageFile> allFilesDoc = StorageFilesFromApi2.getAllFilesForAddTTs(pointsIds);

            for (int i = 0; i < allFilesDoc.size(); i++) {
                // The server key uses the same shape: folder "Promo" and a name ending in "/a.pdf"
                // give "Promo/a.pdf", so it matches the local key above.
                String fileName = allFilesDoc.get(i).getFolderName() + File.separator +
                        allFilesDoc.get(i).getName().substring(allFilesDoc.get(i).getName().lastIndexOf("/") + 1);
                if (publicDocumentsParentsMap.containsKey(fileName)) {
                    File tempFile = publicDocumentsParentsMap.get(fileName);
                    // If the matched file has vanished since listing, the local date stays "now",
                    // so the file is re-queued only when the server time is later than the
                    // present.
                    Date localFileDate = new Date();
                    if (tempFile != null && tempFile.exists())
                        localFileDate = new Date(tempFile.lastModified());
                    // server date shifted by 3 hours
                    Date serverFileDate = new Date(Convert.getDateLong(allFilesDoc.get(i).getChangeDateTime()) + 10800000L);
                    if (serverFileDate.after(localFileDate))
                        filesForUpDoc.add(allFilesDoc.get(i));
                } else {
                    filesForUpDoc.add(allFilesDoc.get(i));
                }
            }

            Lazy<PointsOfSalePhotoDao> photoDao = KoinJavaComponent.inject(PointsOfSalePhotoDao.class);
            ArrayList<PointsOfSalePhotoEntity> photosForPoints = new ArrayList<>();
            photosForPoints.addAll(photoDao.getValue().loadAllPhotosByPoints(pointsIds));

            //point photos
            for (int i = 0; i < photosForPoints.size(); i++) {
                StorageFile pf = new StorageFile();
                pf.setFileType(FileType.POINT_PHOTO);
                pf.setId(photosForPoints.get(i).getPointId());
                pf.setName(photosForPoints.get(i).getPhotoServerUrl());
                filesForUpDoc.add(pf);
            }

            // Photo-type point attributes are a second source of point photos, on top of the photo
            // table above.
            PointAttributesForUserDao pointAttributesForUserDao = (PointAttributesForUserDao) KoinJavaComponent.inject(PointAttributesForUserDao.class).getValue();
            List<PointAttributePhotoDomain> pointAttributePhotoDomains = pointAttributesForUserDao.loadPhotoAttributesBySalePointIds(pointsIds);

            for (int i = 0; i < pointAttributePhotoDomains.size(); i++) {
                PointAttributePhotoDomain photoDomain = pointAttributePhotoDomains.get(i);

                //skip empty and default values
                if (!TextUtils.isEmpty(photoDomain.getValue()) && photoDomain.getDefaultValue() != 1) {
                    StorageFile pf = new StorageFile();
                    pf.setFileType(FileType.POINT_PHOTO);
                    pf.setId(photoDomain.getSalePointId());
                    // The download name is the blob base URL joined to the stored attribute value.
                    pf.setName(NetworkURLs.AZURE_BLOB_POINT_PHOTOS_URL + photoDomain.getValue());
                    // set number less then 0 for photos attributes
                    pf.setAttributeNumber(-(i + 1));
                    pf.setAttributeId(photoDomain.getAttributeId());
                    filesForUpDoc.add(pf);
                }
            }

            // The downloader gets no list view and both flags false, and the instance is neither
            // kept nor returned.
            new FilesDownloader(photoDao, filesForUpDoc, activity, null, false, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full sync over all server files with no time shift, plus only the point photos still marked
     * not downloaded. Returns the downloader, or null after any exception, so callers must check
     * for null.
     */
    public static FilesDownloader compareAndDownloadFiles(Activity activity, ListView listView, boolean isRestart, boolean isShowEvents) {
        FilesDownloader fd;
        try {
            File storageFolder = new File(DOCUMENTS_ROOT_DIRECTORY);
            if (!storageFolder.exists()) storageFolder.mkdirs();

            File pointPhotosFolder = new File(POINT_PHOTOS_DIRECTORY);
            if (!pointPhotosFolder.exists()) pointPhotosFolder.mkdirs();

            ArrayList<StorageFile> filesForUpDoc = new ArrayList<>();
            List<File> publicDocuments = FileUtils.getListFiles(new File(DOCUMENTS_ROOT_DIRECTORY));
            Map<String, File> publicDocumentsParentsMap = new HashMap<>();

            for (File f : publicDocuments) {
                String key = f.getParentFile().getName() + File.separator + f.getPath().substring(f.getPath().lastIndexOf("/") + 1);
                publicDocumentsParentsMap.put(key, f);
            }

            ArrayList<StorageFile> allFilesDoc = StorageFilesFromApi2.getAllFiles();

            for (int i = 0; i < allFilesDoc.size(); i++) {
                String fileName = allFilesDoc.get(i).getFolderName() + File.separator +
                        allFilesDoc.get(i).getName().substring(allFilesDoc.get(i).getName().lastIndexOf("/") + 1);
                if (publicDocumentsParentsMap.containsKey(fileName)) {
                    File tempFile = publicDocumentsParentsMap.get(fileName);
                    Date localFileDate = new Date();
                    if (tempFile != null && tempFile.exists())
                        localFileDate = new Date(tempFile.lastModified());
                    // Unlike the method for given points, no 3-hour shift is added here.
                    Date serverFileDate = new Date(Convert.getDateLong(allFilesDoc.get(i).getChangeDateTime()));
                    if (serverFileDate.after(localFileDate))
                        filesForUpDoc.add(allFilesDoc.get(i));
                } else {
                    filesForUpDoc.add(allFilesDoc.get(i));
                }
            }

            Lazy<PointsOfSalePhotoDao> photoDao = KoinJavaComponent.inject(PointsOfSalePhotoDao.class);
            List<PointsOfSalePhotoEntity> photosNotDownloaded = photoDao.getValue().loadAllNotDownloadedPhotos();

            //point photos
            for (int i = 0; i < photosNotDownloaded.size(); i++) {
                StorageFile pf = new StorageFile();
                PointsOfSalePhotoEntity poip = photosNotDownloaded.get(i);
                pf.setFileType(FileType.POINT_PHOTO);
                // Carries the photo's added-by-user value in the attribute number field, where the
                // method for given points puts negative indexes for attribute photos.
                pf.setAttributeNumber(poip.getAddedByUser());
                pf.setAttributeId(poip.getAttributeId());
                pf.setId(photosNotDownloaded.get(i).getPointId());
                pf.setName(photosNotDownloaded.get(i).getPhotoServerUrl());
                filesForUpDoc.add(pf);
            }

            fd = new FilesDownloader(photoDao, filesForUpDoc, activity, listView, isRestart, isShowEvents);
        } catch (Exception e) {
            e.printStackTrace();
            fd = null;
        }
        return fd;
    }

    /**
     * Runs the same document comparison as compareAndDownloadFiles but only counts. Pending photos
     * come from the DAO count instead of from a list. Any exception returns 0, which looks the
     * same as "nothing new".
     */
    public static int getNewFiles() {
        int cnt = 0;
        try {
            File storageFolder = new File(DOCUMENTS_ROOT_DIRECTORY);
            if (!storageFolder.exists()) storageFolder.mkdirs();

            ArrayList<StorageFile> filesForUpDoc = new ArrayList<>();
            List<File> publicDocuments = FileUtils.getListFiles(new File(DOCUMENTS_ROOT_DIRECTORY));
            Map<String, File> publicDocumentsParentsMap = new HashMap<>();

            for (File f : publicDocuments) {
                String key = f.getParentFile().getName() + File.separator + f.getPath().substring(f.getPath().lastIndexOf("/") + 1);
                publicDocumentsParentsMap.put(key, f);
            }

            ArrayList<StorageFile> allFilesDoc = StorageFilesFromApi2.getAllFiles();

            for (int i = 0; i < allFilesDoc.size(); i++) {
                String fileName = allFilesDoc.get(i).getFolderName() + File.separator +
                        allFilesDoc.get(i).getName().substring(allFilesDoc.get(i).getName().lastIndexOf("/") + 1);
                if (publicDocumentsParentsMap.containsKey(fileName)) {
                    File tempFile = publicDocumentsParentsMap.get(fileName);
                    Date localFileDate = new Date();
                    if (tempFile != null && tempFile.exists())
                        localFileDate = new Date(tempFile.lastModified());
                    Date serverFileDate = new Date(Convert.getDateLong(allFilesDoc.get(i).getChangeDateTime()));
                    if (serverFileDate.after(localFileDate))
                        filesForUpDoc.add(allFilesDoc.get(i));
                } else {
                    filesForUpDoc.add(allFilesDoc.get(i));
                }
            }

            PointsOfSalePhotoDao photoDao = (PointsOfSalePhotoDao) KoinJavaComponent.inject(PointsOfSalePhotoDao.class).getValue();
            cnt = photoDao.getCountNotDownloadedPhotos();

            // Example: 3 outdated or missing documents and 5 pending photos give 8.
            cnt += filesForUpDoc.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return cnt;
    }

    /**
     * Returns display paths for one level of the documents tree, filtered by point of sale and
     * date. If dir does not exist, it creates only that last directory level and returns null, not
     * an empty array.
     */
    public static String[] getDocumentsListNew(String dir, PointsOfSale pos, String dateFilter) {
        File path = new File(dir);
        if (!path.exists()) {
            path.mkdir();
            return null;
        }

        String folderName = dir.substring(dir.lastIndexOf("/") + 1);

        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;

        String[] directories;
        // DOCUMENTS_ROOT_DIRECTORY ends with a separator, which is why the separator is appended
        // before this comparison.
        if (dir.equals(DOCUMENTS_ROOT_DIRECTORY)) {
            StorageFolders.StorageFoldersList sfl = StorageFolders.getFoldersWithFiles();
            // The array has one slot per folder, but only folders holding matching files are
            // filled and created on disk. The null slots that remain are stripped by clean.
            directories = new String[sfl.size()];
            for (int i = 0; i < sfl.size(); i++) {
                if (StorageFiles.getAllFilesFindORByTT(pos, sfl.get(i).getFolderName(), dateFilter).size() > 0) {
                    directories[i] = dir + sfl.get(i).getFolderName();
                    File downloadFile = new File(directories[i] + "/");
                    if (!downloadFile.exists())
                        downloadFile.mkdirs();
                }
            }
        } else {
            StorageFiles.StorageFilesList files = StorageFiles.getAllFilesFindORByTT(pos, folderName, dateFilter);
            // The extra last slot holds the parent directory, used as a "go up" entry. After the
            // reversal below it comes first: two files give [f0, f1, parent] and then [parent, f1,
            // f0].
            directories = new String[files.size() + 1];
            directories[files.size()] = new File(dir).getParent();
            for (int i = 0; i < files.size(); i++)
                directories[i] = dir + "/" + files.get(i).getFileName().substring(files.get(i).getFileName().lastIndexOf("/") + 1);
        }
        ArrayUtils.reverse(directories);
        return clean(directories);
    }

    /**
     * Drops every null entry and keeps the relative order of the rest.
     */
    private static String[] clean(final String[] v) {
        List<String> tempArray = new ArrayList<>(Arrays.asList(v));
        tempArray.removeAll(Collections.singleton(null));
        return tempArray.toArray(new String[tempArray.size()]);
    }

    /**
     * Returns absolute paths of the directory's direct entries in listFiles order, which File does
     * not define. A missing directory is created and null is returned.
     */
    public static String[] getPhotosList(String dir) {
        String[] fileList;
        File path = new File(dir);
        if (!path.exists()) {
            path.mkdir();
            return null;
        }
        File f = new File(dir);
        File[] files = f.listFiles();
        fileList = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            fileList[i] = files[i].getAbsoluteFile().toString();
        }

        return fileList;
    }

    /**
     * Returns the third segment from the end. "a/b/Promo/x/file.jpg" splits into 5 segments, and
     * index 2 gives "Promo". A name with fewer than 3 segments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getLastFolder(String name) {
        String[] segments = name.split("/");
        return segments[segments.length - 3];
    }

    /**
     * Builds the path of each file linked to the question and point as dir, folder name and the
     * name's last segment, in reverse server order. Unlike getDocumentsListNew, it neither checks
     * nor creates anything on disk.
     */
    public static String[] getDocumentsListByQuestItemId(String dir, String id, String tt) {
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;

        String[] directories;

        StorageFiles.StorageFilesList files = StorageFiles.getFilesByQuestionId(id, tt);
        directories = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            String fileNameTemp = files.get(i).getFileName().substring(files.get(i).getFileName().lastIndexOf("/") + 1);
            directories[i] = dir + "/" + files.get(i).getFolderName() + "/" + fileNameTemp;
        }
        ArrayUtils.reverse(directories);
        return clean(directories);
    }
}
