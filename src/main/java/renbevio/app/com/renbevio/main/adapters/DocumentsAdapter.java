/*
 * Backs a list of documents and folders under a directory, fetched from
 * DocHelper.getDocumentsListNew with no point of sale and the search text given at construction.
 * Each row shows the file name, date and size, a cloud or check icon for whether the file is on
 * disk, and a type icon chosen by file suffix. Calling refreshDocumentsList with another path
 * moves the list into that directory. The path array is shared by getCount, getView and
 * getDocumentsNamesList, so a position always maps to the path shown in that row.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;

public class DocumentsAdapter extends BaseAdapter {
    private final Activity context;
    private String[] documentsNamesList;
    /**
     * Static, so all instances share one inflater; each constructor overwrites it.
     */
    private static LayoutInflater inflater = null;
    /**
     * Passed to every refresh, so the filter stays the same for the adapter's lifetime.
     */
    private String searText;

    public DocumentsAdapter(Activity context,String searTex)
    {
        this.context = context;
        searText = searTex;
        // Loads the root listing before any row is drawn, so getCount is right as soon as the
        // adapter exists.
        refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Callers turn a clicked position into its full path here, since getItem returns only the
     * position.
     */
    public String[] getDocumentsNamesList() {
        return documentsNamesList;
    }

    @Override
    public int getCount() {
        // The array stays null until a refresh succeeds, and the list then shows no rows.
        if(documentsNamesList == null) {
            return 0;
        }

        return documentsNamesList.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the boxed position, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Reuses the recycled row and inflates docs_item only when none is passed in.
        View vi=convertView;
        if(convertView==null && inflater!=null){
            vi = inflater.inflate(R.layout.docs_item, null);
        }

        Resources res = context.getResources();
        final Bitmap bitmap_jpg = BitmapFactory.decodeResource(res, R.drawable.txt);
        final Bitmap bitmap_rtf = BitmapFactory.decodeResource(res, R.drawable.rtf);

        final TextView text = vi.findViewById(R.id.text);
        final ImageView imageDownload = vi.findViewById(R.id.imageViewIsDownload);
        final ImageView image = vi.findViewById(R.id.image);
        final TextView createdTime = vi.findViewById(R.id.textViewCreatedTime);

        String s;
        try {
             // Keeps the text after the last separator, e.g. "/docs/a/report.pdf" gives
             // "report.pdf"; with no separator lastIndexOf gives -1, so the whole string stays. If
             // the date or size lookup throws, the row shows the full path instead.
             s = documentsNamesList[position].substring(documentsNamesList[position].lastIndexOf(File.separator) + 1);
            createdTime.setText(String.format("%s (%s)", FileUtils.getFileDate(new File(documentsNamesList[position])), FileUtils.getFileSize(new File(documentsNamesList[position]))));
        } catch (Exception e) {
            e.printStackTrace();
            s = documentsNamesList[position];
        }

        imageDownload.setVisibility(View.VISIBLE);
        text.setText(s);

        // A missing file gets the cloud icon, and the need-download text replaces the date and
        // size line. A file on disk gets the check icon.
        if( !new File(documentsNamesList[position]).exists() )
        {
            imageDownload.setImageResource(R.drawable.ic_cloud_24px);
            createdTime.setText(context.getString(R.string.need_file_download));
        }
        else {
            imageDownload.setImageResource(R.drawable.ic_check_circle_32px);
        }

        // Suffix tests are case-sensitive and the first match wins; only gif, jpg and jpeg have
        // uppercase forms, so "a.PDF" reaches the final branch.
        if(s.endsWith(".doc"))
        {
            image.setImageResource(R.drawable.ic_doc);
        }
        else if(s.endsWith(".docx")) {
            image.setImageResource(R.drawable.ic_doc);
        }
        else if(s.endsWith(".pdf")) {
            image.setImageResource(R.drawable.ic_pdf);
        }
        else if(s.endsWith(".xls")) {
            image.setImageResource(R.drawable.ic_xls);
        }
        else if(s.endsWith(".xlsx")) {
            image.setImageResource(R.drawable.ic_xls);
        }
        else if(s.endsWith(".png")) {
            image.setImageResource(R.drawable.ic_png);
        }
        else if(s.endsWith(".txt")) {
            image.setImageBitmap(bitmap_jpg);
        }
        else if(s.endsWith(".gif"))
        {
            image.setImageResource(R.drawable.ic_gif);
        }
        else if(s.endsWith(".GIF"))
        {
            image.setImageResource(R.drawable.ic_gif);
        }
        else if(s.endsWith(".rtf")) {
            image.setImageBitmap(bitmap_rtf);
        }
        else if(s.endsWith(".jpg") || s.endsWith(".jpeg") || s.endsWith(".gif") || s.endsWith(".JPG") || s.endsWith(".JPEG")) {
            image.setImageResource(R.drawable.ic_jpg);
        }
        else {
            // For names with no known suffix, a directory hides the download icon. "MediaFiles"
            // gets the upward arrow and hides the date line, while other folders get the folder
            // icon and show it. Anything else gets the doc icon.
            try {
                if(new File(documentsNamesList[position]).isDirectory()) {
                    imageDownload.setVisibility(View.INVISIBLE);
                    s = documentsNamesList[position].substring(documentsNamesList[position].lastIndexOf(File.separator) + 1);
                    text.setText(s);
                    if (s.equals("MediaFiles")) {
                        image.setImageResource(R.drawable.ic_arrow_upward_docs_24dp);
                        createdTime.setVisibility(View.GONE);
                    } else {
                        image.setImageResource(R.drawable.ic_baseline_folder_24);
                        createdTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    image.setImageResource(R.drawable.ic_doc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return vi;
    }

    /**
     * Replaces the array with the listing for path and triggers a redraw. If DocHelper throws, the
     * previous array and rows stay.
     */
    public void refreshDocumentsList(String path)
    {
        try {
            Log.d("refreshed " , path);
            documentsNamesList = DocHelper.getDocumentsListNew(path, null,searText);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
