/*
 * Shows the documents for a point of sale, and on a tap either enters a folder, opens a local file
 * in another app or downloads the file. onCreateView takes the point of sale from the arguments,
 * resets DocHelper's static current-directory path to the documents root and makes sure that
 * folder exists. It then binds a DocumentsAdapterForTT to the list. Each tap looks up the path in
 * the adapter's name list and passes it to documentAction through the selectedDocument field.
 * search swaps in a new adapter built with a query.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.single_requests.FilesSingleDownloader;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;

public class FilesFragment extends Fragment {
    private static final String ARG_ADDRESS = "addressID";
    private static final String ARG_FROM_VISIT = "FromVisit";
    /**
     * Set in onCreateView. search and the tap listener use it, so search relies on the view having
     * been created first.
     */
    private ListView filesVi;
    private PointsOfSale pointsOfSale = null;
    /**
     * Written by the tap listener just before documentAction reads it. It holds a path, since
     * documentAction tests it as a File and takes its last "/" segment as the file name.
     */
    private String selectedDocument;

    public FilesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        try {
            if (getArguments() != null) {
                if (!getArguments().getBoolean(ARG_FROM_VISIT)) {
                    // Outside a visit the point of sale is built from the address argument; within
                    // a visit it comes from RenbevioContext. Without arguments it stays null and is
                    // passed to the adapter as null.
                    pointsOfSale = new PointsOfSale(getArguments().getString(ARG_ADDRESS));
                } else {
                    pointsOfSale = RenbevioContext.getInstance().getCurrentPointOfSale();
                }
            }
            // Each new view starts browsing at the root, even if an earlier visit left DocHelper
            // pointing into a subfolder.
            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = DocHelper.DOCUMENTS_ROOT_DIRECTORY;
            File rootDir = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            filesVi = (ListView) view.findViewById(R.id.files_list);
            // The first adapter gets an empty query. search later builds the same kind of adapter
            // with the user's text.
            DocumentsAdapterForTT adapter = new DocumentsAdapterForTT(getActivity(), pointsOfSale,"");
            ViewCompat.setNestedScrollingEnabled(filesVi, true);
            filesVi.setAdapter(adapter);
            filesVi.setClickable(true);
            filesVi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from the adapter set on the list now, not the one built above, because
                    // search may have replaced it.
                    String[] documentsNamesList = ((DocumentsAdapterForTT) filesVi.getAdapter()).getDocumentsNamesList();
                    if (documentsNamesList != null) {
                        try {
                            Log.d("dir", DocHelper.CURRENT_DOCUMENTS_DIRECTORY);
                            // The tap position indexes straight into the names array. An
                            // out-of-range index throws and is caught below, so the tap does
                            // nothing.
                            selectedDocument = documentsNamesList[position];
                            documentAction();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure anywhere above is reported, and the inflated view is still returned even
            // if the list was never wired up.
            ErrorHandler.catchError("Exception in FilesFragment.onCreate", e);
        }

        return view;
    }

    /**
     * Builds a new adapter for the query instead of filtering the current one, reusing the point
     * of sale resolved in onCreateView.
     */
    public void search(String query){
        DocumentsAdapterForTT adapter = new DocumentsAdapterForTT(getActivity(), pointsOfSale,query);
        filesVi.setAdapter(adapter);
    }

    private void documentAction() {
        try {
            if (new File(selectedDocument).isDirectory()) {//если это папка
                // The stored directory gets a trailing separator, while the adapter is refreshed
                // with the bare path.
                DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
                ((DocumentsAdapterForTT) filesVi.getAdapter()).refreshDocumentsList(selectedDocument);
            } else if (new File(selectedDocument).exists()) {//если такой файл есть
                openDocument(selectedDocument);
            } else if (NetworkUtilsKt.isNetworkAvailable(getActivity())) {//если это файл и его надо скачать и открыть
                // The name is everything after the last "/", e.g. "/docs/a/report.pdf" gives
                // "report.pdf". With no "/", lastIndexOf returns -1 and the whole path is used.
                String documentFullName = selectedDocument.substring(selectedDocument.lastIndexOf("/") + 1);
                String folder_id = DocHelper.getLastFolder(selectedDocument);
                // The downloader gets the list view and the activity along with the file record
                // found by name and folder. Its result is not kept.
                new FilesSingleDownloader(StorageFilesFromApi2.getFileByName(documentFullName, folder_id), getActivity(), filesVi);

            } else
                Toast.makeText(getActivity(), R.string.no_internet_connection
                        , Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Works out a MIME type from the extension and asks another app to show the file through an
     * ACTION_VIEW intent.
     */
    private void openDocument(String documentPath) {
        String extension = "";
        try {
            // The extension keeps its dot, e.g. "report.PDF" gives ".PDF", and it is compared
            // case-insensitively below. With no dot, substring(-1) throws, the exception is caught
            // and the extension stays "".
            extension = documentPath.substring(documentPath.lastIndexOf("."));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // An extension not in the lists below leaves the type as "".
            String newMimeType = "";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (".doc".equalsIgnoreCase(extension) || ".docx".equalsIgnoreCase(extension) || ".txt".equalsIgnoreCase(extension) || ".rtf".equalsIgnoreCase(extension)) {
                newMimeType = "application/msword";
            }
            if (".pdf".equalsIgnoreCase(extension)) {
                newMimeType = "application/pdf";
            }
            if (".xls".equalsIgnoreCase(extension) || ".xlsx".equalsIgnoreCase(extension)) {
                newMimeType = "application/vnd.ms-excel";
            }
            if (".jpeg".equalsIgnoreCase(extension) || ".jpg".equalsIgnoreCase(extension) || ".png".equalsIgnoreCase(extension) || ".gif".equalsIgnoreCase(extension) || ".bmp".equalsIgnoreCase(extension)) {
                newMimeType = "image/*";
            }
            // From API 24 on, the file is shared through a FileProvider content URI

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                if (getActivity() != null)
                    intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProv", new File(documentPath)), newMimeType);

            } else {

                intent.setDataAndType(Uri.fromFile(new File(documentPath)), newMimeType);
            }

            // Lets the receiving app read the content URI without having its own storage access.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
