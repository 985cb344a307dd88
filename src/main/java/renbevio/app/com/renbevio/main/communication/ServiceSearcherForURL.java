/*
 * Looks up service endpoint URLs by name from a table that is read out of the local database.
 * getInstance builds a single shared instance, and the constructor fills a name-to-URL map from
 * the rows of the query returned by Q.urls_get(). Each public static accessor passes a fixed key
 * to getUrlFromHash, which returns the stored value, or the default when the key is missing or its
 * value is blank. Calling setNeedReinit(true) makes the next getInstance call rebuild the
 * instance, so the table is read again.
 */
package renbevio.app.com.renbevio.main.communication;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.HashMap;

public class ServiceSearcherForURL {

    /**
     * Maps the "Name" column to an entry that holds the "Url" column. It stays null when
     * Db.getInstance() was null at construction, and then every lookup returns its default.
     */
    private HashMap<String, URL_for_req> _urls;
    private static ServiceSearcherForURL _instance;
    /**
     * Starts true and is cleared by getInstance after each rebuild, so the cached instance is
     * reused until setNeedReinit(true) is called.
     */
    private static boolean _isNeedReinit = true;
    /**
     * These keys are public so other code can refer to the same row names that the accessors look
     * up.
     */
    public static final String GET_URGENT_ACT = "UrgentActs";
    public static final String POST_URGENT_ACT_STATU = "UrgentStatusUp";
    public static final String POST_URGENT_RESULT = "UrgentPostResult";
    public static final String GET_URGENT_Q = "QitemsGet";
    public static final String POST_WAREHOUSE_REMAINS_DOCS = "WarehouseRemains";
    public static final String URL_ONLINE_RECOGNITION = "OnlineRecognition";

    public static final String MOBILE_NEURAL_NETWORKS_SAS_KEY = "MobileNNGetBlobSasUrl"; // Key для получения SAS-ссылки
    public static final String AZURE_BLOB_PHOTOS_KEY_V2 = "azure-blob-photos-v2";


    public static final String SYNC_CODA_QUOTES = "GetCodaQuotes";

    public static String getUrgentActivityUrl()
    {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.GET_URGENT_ACT, "");
    }

    public static String sendUrgentStatusesUrl()
    {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.POST_URGENT_ACT_STATU, "");
    }

    /**
     * These keys are private and can only be reached through the accessors below.
     */
    private static final String URL_REPORTING_STATUS = "ReportingStatus",
            URL_AFTER_SENDING_REPORT = "ReportingStatusAfterSendingReports";
    public static String getReportStatusURL(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_REPORTING_STATUS);
    }
    public static String getAfterReportURL(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_AFTER_SENDING_REPORT);
    }

    public static String urlForUrgentQuestions() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.GET_URGENT_Q);
    }

    public static String urlForUrgentPostingResults() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.POST_URGENT_RESULT);
    }

    public static String urlForWarehouseRemainsDoc() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.POST_WAREHOUSE_REMAINS_DOCS);
    }

    private static final String URL_TIME = "TimeServer" ,
                                GENERATE_SAS_TOKEN_FIND = "GenerateSasTokens",
                                GENERATE_SAS_TOKEN = "";

    public static String getTimeServer(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_TIME);
    }

    public static String getTokensServer(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.GENERATE_SAS_TOKEN_FIND);
    }

    private static final String   URL_SEND_SYNC_LOG="SyncLogs",
                                  URL_SEND_FAKE_EVENTS="AddFakeEventLogs",
                                  URL_NEW_SYNC_QVISIT = "SyncVisitBlob",
                                  URL_BUILD_ROUTE = "BuildRoute";
    private static final String SERV_TIME = "",  NEW_SYNC_QVISIT = "", SEND_SYNC_LOG = "" , SEND_FAKE_EVENTS = "", BUILD_ROUTE = "" ;

    public static String urlForSendLogs(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_SEND_SYNC_LOG);
    }
    public static String getUrlSendFakeEvents(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_SEND_FAKE_EVENTS);
    }
    public static String getUrlSetBlobFileToQueue(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_NEW_SYNC_QVISIT);
    }

    public static String getUrlForRoute(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_BUILD_ROUTE);
    }

    public static final String AZURE_BLOB_VISIT_FILE_KEY = "sync-blob";

    public static String getCodaQuotesURL(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.SYNC_CODA_QUOTES, "");
    }

    private static final String URL_REMAINS = "Remains";
    public static String getRemainsURL(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_REMAINS);
    }

    public static String getNeuralFilesAccessUrl(){
        return getInstance().getUrlFromHash(ServiceSearcherForURL.MOBILE_NEURAL_NETWORKS_SAS_KEY, "");
    }

    private static final String URL_PROMO_BUDGETS = "PromoBudgets";
    public static String getPromoBudgetsURL()
    {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_PROMO_BUDGETS, "");
    }

    public static String getUrlOnlineRecognition() {
        return getInstance().getUrlFromHash(ServiceSearcherForURL.URL_ONLINE_RECOGNITION, "");
    }

    /**
     * Holds one row's URL. The constructor sets only value.
     */
    private static class URL_for_req
    {
        String value;
        String defValue;
    }

    private ServiceSearcherForURL()
    {
        if(Db.getInstance()!=null)
        {
            _urls = new HashMap<>();
            String sql = Q.urls_get();
            Cursor cursor = Db.getInstance().selectSQL(sql);
            // This check guards the whole try statement, so the finally block, and with it
            // cursor.close(), only runs when a cursor was returned.
            if(cursor!=null)
            try {
                int indName = cursor.getColumnIndex("Name"),
                    indValue= cursor.getColumnIndex("Url");
                for (int i = 0; i < cursor.getCount(); i++)
                {
                    // Each row has its own try block, so a row that fails to read is logged and
                    // skipped while the loop goes on to the next position.
                    try {
                        cursor.moveToPosition(i);
                        String name = cursor.getString(indName);
                        URL_for_req url = new URL_for_req();
                        url.value = cursor.getString(indValue);
                        // HashMap.put replaces any earlier entry, so when two rows share a Name
                        // the later row wins.
                        _urls.put(name, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally {
                cursor.close();
            }
        }
    }

    public static ServiceSearcherForURL getInstance()
    {
        // For example, after setNeedReinit(true), a call to getTimeServer() builds a new instance
        // that queries the database again, then clears the flag so later calls reuse it.
        if(_instance == null || _isNeedReinit)
        {
            _instance = new ServiceSearcherForURL();
            _isNeedReinit=false;
        }
        return _instance;
    }

    /**
     * Passing true forces a reload on the next getInstance call, while passing false keeps the
     * current instance.
     */
    public static void setNeedReinit(boolean b)
    {
        _isNeedReinit = b;
    }

    // Returns the stored URL for the given name, or defVal when it is missing or blank
    private String getUrlFromHash(String url_name, String defVal)
    {
        URL_for_req url =null;
        if(_urls!=null)
        {
            url = _urls.get(url_name);
        }
        String urlStr = null;
        // A missing key leaves url null, so urlStr stays null and falls through to the blank check
        // below.
        if( url!=null )
        {
            urlStr= Convert.toString(url.value, url.defValue);
        }

        // The blank check covers both an absent row and a row whose Url is blank. For example, if
        // no "TimeServer" row exists, the result is defVal, which is "" for getTimeServer.
        if(Convert.isNullOrBlank(urlStr))
        {
            urlStr = defVal;
        }
        return urlStr;
    }

    /**
     * Uses "" as the default, so callers of this overload get an empty string instead of null when
     * a URL is not configured.
     */
    private String getUrlFromHash(String url_name)
    {
        return getUrlFromHash(url_name, "");
    }
}
