/*
 * Holds the server addresses and storage names as mutable static fields that the rest of the app
 * reads directly. Each field starts with a default value, and initServerAddress can overwrite them
 * from the prefix of the installed version name. Because readers fetch the fields at use time,
 * whatever is read before initServerAddress runs is the default set. An unrecognised prefix or a
 * failure keeps the values already present.
 */
package renbevio.app.com.renbevio.main.communication;

import android.content.Context;
import android.content.pm.PackageManager;

import renbevio.app.com.renbevio.main.services.ErrorHandler;

public final class NetworkURLs {

    private NetworkURLs(){}

    /**
     * The defaults match the values that the "prod" case assigns.
     */
    public static String BASE_SERVER_URL = "https://api.vendor.example/";
    public static String BASE_CODA_SERVER_URL = "https://bpm-exch.client.example/";
    public static String FILES_DOWNLOAD_SERVER  = "https://appprodstorage.blob.example/";
    /**
     * These URLs are built from BASE_SERVER_URL once, at class initialisation. Changing
     * BASE_SERVER_URL later does not update them, so initServerAddress rebuilds each one.
     */
    public static String IDENT_SERVICE  = BASE_SERVER_URL + "v1/identityservice/Login";
    public static String IDENT_SERVICE_GET_USER  = BASE_SERVER_URL + "v1/identityservice/TrustedLoginApiVersion";
    public static String URLPAPhotos = "https://prodapp0persassign.blob.example/persassign-photos/";
    public static String AZURE_BLOB_PHOTOS_GOODS = "https://app0product0prod.blob.example/products/";
    public static String AZURE_BLOB_PHOTOS_URGENT = "app0product0prod";

    public static String  AZURE_SYNC_NAME = "prodapp0sync";
    public static String  AZURE_Q = "prodapp0persassign";
    public static String  AZURE_ONLINE_RECOGNITION = "prod0app0rcnn0ml0";
    public static String  AZURE_BLOB_PHOTOS = "appprodstorage";
    /**
     * Like AZURE_BLOB_POINT_PHOTOS and AZURE_BLOB_URGENT_PHOTOS_V2, this field is set by no case
     * in initServerAddress, so it keeps the same value in every environment.
     */
    public static String  AZURE_BLOB_PHOTOS_V2_CONTAINER = "photos";
    public static String  AZURE_BLOB_PHOTOS_V2 = "appprodstoragev2";
    public static String  AZURE_BLOB_POINT_PHOTOS = "photos-salepoints";
    public static String  AZURE_BLOB_POINT_PHOTOS_URL = "https://appprodstoragev2.blob.example/photos-salepoints/";
    public static String  AZURE_BLOB_URGENT_PHOTOS_V2 = "photos-urgent-activity";

    public static String INIT_SYNC_TYPES = BASE_SERVER_URL + "v1/core-mobileapi/api/sync/methods";


    /**
     * Picks the environment from the text before the first "_" in the package version name and
     * overwrites the matching fields. It needs a Context only to reach the package manager.
     */
    public static void initServerAddress(Context cnx){
        PackageManager packageManager       = cnx.getPackageManager();
        String versionName  = "";
        try {
            versionName = packageManager.getPackageInfo(cnx.getPackageName(), 0).versionName;
            // "test_build" gives "test". Without "_", indexOf returns -1 and substring throws, so
            // the catch below runs and no field changes.
            versionName = versionName.substring(0, versionName.indexOf("_"));
            switch (versionName) {
                // Sets every value again, so a call after another environment has been chosen
                // returns the fields to their defaults.
                case "prod":
                    // In every case BASE_SERVER_URL is assigned before the URLs built from it, so
                    // they use the new base.
                    BASE_SERVER_URL                     = "https://api.vendor.example/";
                    AZURE_BLOB_PHOTOS                   = "appprodstorage";
                    AZURE_BLOB_PHOTOS_V2                = "appprodstoragev2";
                    AZURE_Q                             = "prodapp0persassign";
                    AZURE_ONLINE_RECOGNITION            = "prod0app0rcnn0ml0";
                    BASE_CODA_SERVER_URL                = "https://bpm-exch.client.example/";
                    INIT_SYNC_TYPES                     = BASE_SERVER_URL + "v1/core-mobileapi/api/sync/methods";
                    URLPAPhotos                         = "https://prodapp0persassign.blob.example/persassign-photos/";
                    FILES_DOWNLOAD_SERVER               = "https://appprodstorage.blob.example/";
                    AZURE_SYNC_NAME                     = "prodapp0sync";
                    IDENT_SERVICE                       = BASE_SERVER_URL + "v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER              = BASE_SERVER_URL + "v1/identityservice/TrustedLoginApiVersion";
                    AZURE_BLOB_PHOTOS_GOODS             = "https://app0product0prod.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT            = "app0product0prod";
                    AZURE_BLOB_POINT_PHOTOS_URL         = "https://appprodstoragev2.blob.example/photos-salepoints/";
                    break;
                // This case sets the same fields as the others, each with an environment-specific
                // value.
                case "dev":
                    BASE_SERVER_URL                     = "https://api-dev.vendor.example/";
                    FILES_DOWNLOAD_SERVER               = "https://appdevstorage.blob.example/";
                    AZURE_BLOB_PHOTOS                   = "appdevstorage";
                    AZURE_BLOB_PHOTOS_V2                = "appdevstoragev2";
                    AZURE_ONLINE_RECOGNITION            = "dev0app0rcnn0ml0";
                    BASE_CODA_SERVER_URL                = "https://bpm-exch-test.client.example/";
                    INIT_SYNC_TYPES                     = BASE_SERVER_URL + "v1/core-mobileapi/api/sync/methods";
                    AZURE_Q                             = "devapp0persassign";
                    AZURE_SYNC_NAME                     = "devapp0sync";
                    IDENT_SERVICE                       = BASE_SERVER_URL + "v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER              = BASE_SERVER_URL + "v1/identityservice/TrustedLoginApiVersion";
                    URLPAPhotos                         = "https://devapp0persassign.blob.example/persassign-photos/";
                    AZURE_BLOB_PHOTOS_GOODS             = "https://app0product0dev.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT            = "app0product0dev";
                    AZURE_BLOB_POINT_PHOTOS_URL         = "https://appdevstoragev2.blob.example/photos-salepoints/";
                    break;
                case "test":
                    BASE_SERVER_URL                     = "https://api-test.vendor.example/";
                    AZURE_BLOB_PHOTOS                   = "appteststorage";
                    AZURE_BLOB_PHOTOS_V2                = "appteststoragev2";
                    AZURE_ONLINE_RECOGNITION            = "test0app0rcnn0ml0";
                    BASE_CODA_SERVER_URL                = "https://bpm-exch-test.client.example/";
                    INIT_SYNC_TYPES                     = BASE_SERVER_URL + "v1/core-mobileapi/api/sync/methods";
                    FILES_DOWNLOAD_SERVER               = "https://appteststorage.blob.example/";
                    AZURE_Q                             = "testapp0persassign";
                    URLPAPhotos                         = "https://testapp0persassign.blob.example/persassign-photos/";
                    AZURE_SYNC_NAME                     = "testapp0sync";
                    IDENT_SERVICE                       = BASE_SERVER_URL + "v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER              = BASE_SERVER_URL + "v1/identityservice/TrustedLoginApiVersion";
                    AZURE_BLOB_PHOTOS_GOODS             = "https://app0product0test.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT            = "app0product0test";
                    AZURE_BLOB_POINT_PHOTOS_URL         = "https://appteststoragev2.blob.example/photos-salepoints/";
                    break;
                case "hotfix":
                    BASE_SERVER_URL                     = "https://api-hotfix.vendor.example/";
                    BASE_CODA_SERVER_URL                = "https://bpm-exch-test.client.example/";
                    INIT_SYNC_TYPES                     = BASE_SERVER_URL + "v1/core-mobileapi/api/sync/methods";
                    FILES_DOWNLOAD_SERVER               = "https://apphotfixstorage.blob.example/";
                    AZURE_BLOB_PHOTOS                   = "apphotfixstorage";
                    AZURE_BLOB_PHOTOS_V2                = "apphotfixstoragev2";
                    AZURE_Q                             = "hotfixapp0persassign";
                    AZURE_ONLINE_RECOGNITION            = "hotfix0app0rcnn0ml0";
                    URLPAPhotos                         = "https://hotfixapp0persassign.blob.example/persassign-photos/";
                    AZURE_SYNC_NAME                     = "hotfixapp0sync";
                    IDENT_SERVICE                       = BASE_SERVER_URL + "v1/identityservice/Login";
                    IDENT_SERVICE_GET_USER              = BASE_SERVER_URL + "v1/identityservice/TrustedLoginApiVersion";
                    AZURE_BLOB_PHOTOS_GOODS             = "https://app0product0hotfix.blob.example/products/";
                    AZURE_BLOB_PHOTOS_URGENT            = "app0product0hotfix";
                    AZURE_BLOB_POINT_PHOTOS_URL         = "https://apphotfixstoragev2.blob.example/photos-salepoints/";
                    break;
                // Any other prefix leaves all fields as they were.
                default:
                    break;
            }
        } catch (Exception e){
            // Failures are reported here and not thrown, so startup continues with the current
            // values.
            ErrorHandler.catchError("Exception in getVersionName", e);
        }
    }

}
