/*
 * Lets the user pick questionnaire headers for a visit and share the recorded answers, either as
 * plain text followed by photos or as an .xls workbook plus a zip of photos, through the system
 * chooser. onCreate reads the optional field-education extras and picks the visit id; setView
 * loads the headers on a worker thread, and uiHandler then installs the adapter on the main
 * thread. The floating button leads to a type-choice dialog that calls shareAsText or
 * shareAsExcel. When the field-education visit extra is non-empty, store details and answers come
 * from that visit instead of the current context. The workbook and zip paths are kept in fields so
 * onResume can delete them once the user comes back from the chooser.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHelper;
import renbevio.app.com.renbevio.main.adapters.ShareAdapter;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.SharedQuestHeader;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.ZipFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

public class ShareActivity extends RenbevioActivity {

    /**
     * Intent extra key for restricting the screen to one quest header; the other two
     * field-education keys are plain string literals in onCreate.
     */
    public static String FIELD_EDUCATION_QUEST_HEADER_ID = "FIELD_EDUCATION_QUEST_HEADER_ID";

    /**
     * Created in onCreate on the main thread, so its callback runs on the main looper even though
     * messages are sent from the loader thread in setView.
     */
    private Handler uiHandler;
    private ListView listQHeaders;
    private ShareAdapter adapter;
    /**
     * Built by getData on the loader thread and read by the FAB handler and both share paths; the
     * checked state of each entry lives in its quest header item.
     */
    private LinkedList<SharedQuestHeader> sharedQuestHeaders;
    private ProgressDialog progressDialog;
    /**
     * Files produced by the most recent Excel share, kept so removeSharedFilesIfExist can delete
     * them on the next onResume.
     */
    private File fileExcel = null;
    private File fileZip = null;

    /**
     * Empty means normal mode. A non-empty visit id switches the store name, address and answer
     * source to that visit, and a non-empty header id limits the list to that one header.
     */
    private String fieldEducationEmployeeId = "";
    private String fieldEducationVisitId = "";
    private String fieldEducationQuestHeaderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        listQHeaders = (ListView) findViewById(R.id.list_q);
        listQHeaders.setDivider(null);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_confirm);
        setTitle(getString(R.string.share_q_act));

        // Runs when the loader thread finishes: it attaches the adapter built off the main thread,
        // shows the list and closes the progress dialog. The message content is ignored, so any
        // what value works.
        uiHandler = new Handler(msg -> {
            try {
                listQHeaders.setAdapter(adapter);
                if (listQHeaders.getVisibility() == View.GONE) {
                    listQHeaders.setVisibility(View.VISIBLE);
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // here.
            return false;
        });

        // Each extra is read only if present, so a missing key leaves the empty-string default and
        // keeps normal mode.
        if (getIntent() != null) {
            if (getIntent().hasExtra("field_education_employee_id")) {
                fieldEducationEmployeeId = getIntent().getStringExtra("field_education_employee_id");
            }

            if (getIntent().hasExtra("field_education_visit_id")) {
                fieldEducationVisitId = getIntent().getStringExtra("field_education_visit_id");
            }

            if (getIntent().hasExtra(FIELD_EDUCATION_QUEST_HEADER_ID)) {
                fieldEducationQuestHeaderId = getIntent().getStringExtra(FIELD_EDUCATION_QUEST_HEADER_ID);
            }
        }

        String visitId = "";

        // The field-education visit takes priority; otherwise the visit currently held in
        // RenbevioContext is used. The chosen id is passed both to the adapter and to the share
        // paths.
        if (!TextUtils.isEmpty(fieldEducationVisitId)) {
            visitId = fieldEducationVisitId;
        } else {
            visitId = RenbevioContext.getInstance().getCurrentVisit().getId();
        }

        setView(visitId);

        final String finalVisitId = visitId;

        // Guide mode blocks sharing entirely. Otherwise at least one header must be checked before
        // the type-choice dialog opens.
        fab.setOnClickListener(view -> {
            if(getSharedStorage().isGuideModeEnabled()) {
                GuideModeDialog.showBlockingGuideDialog(this);

            } else {
                boolean nothingSelected = true;

                // Stops at the first checked header; the non-cancelable progress dialog covers the
                // screen until the list is loaded.
                for (int i = 0; i < sharedQuestHeaders.size(); i++) {
                    if (sharedQuestHeaders.get(i).getQuestHeaderItem().isCheck()) {
                        nothingSelected = false;
                        break;
                    }
                }

                if (nothingSelected) {
                    Snackbar.make(findViewById(R.id.coordinatorLayout), getString(R.string.no_check_q), Snackbar.LENGTH_SHORT).show();

                } else {
                    showChoiceDialog(finalVisitId);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deletes the workbook and zip from the previous Excel share when the activity returns
        // from the chooser. On the first resume both fields are null, so nothing happens.
        removeSharedFilesIfExist(fileExcel, fileZip);
    }

    /**
     * Replaces the list each time. Each header gets its categories loaded up front so the share
     * paths can turn them into id strings without further lookups.
     */
    private void getData() {
        sharedQuestHeaders = new LinkedList<>();
        LinkedList<StepDrawerItem> mQuestHeaders = Steps.getHeadersInTT(false, true, fieldEducationEmployeeId);

        for (StepDrawerItem item : mQuestHeaders) {
            // Headers are compared case-insensitively. An empty filter id keeps every header
            // returned by Steps.
            if (!TextUtils.isEmpty(fieldEducationQuestHeaderId)
                    && !fieldEducationQuestHeaderId.equalsIgnoreCase(item.getQuestHeaderID())) {
                continue;
            }
            SharedQuestHeader sharedQuestHeader = new SharedQuestHeader();
            sharedQuestHeader.setQuestHeaderItem(item);
            sharedQuestHeader.setCategoriesList(QuestCategories.getCategoriesByQuestHeaderId(item.getQuestHeaderID()));
            sharedQuestHeaders.addLast(sharedQuestHeader);
        }
    }

    /**
     * Shows the progress dialog, then loads the data and builds the adapter on a new thread.
     * Exceptions are only printed, so on failure the dialog stays open and no adapter is set.
     */
    private void setView(String finalVisitId) {
        showPD();
        new Thread(() -> {
            try {
                getData();
                adapter = new ShareAdapter(ShareActivity.this, sharedQuestHeaders, finalVisitId);
                if (uiHandler != null) {
                    // The message value 1 has no meaning to the callback; it only triggers the
                    // main-thread update.
                    uiHandler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Reuses one dialog instance across calls. setCancelable(false) keeps the user from dismissing
     * it before loading finishes.
     */
    private void showPD() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ShareActivity.this);
                progressDialog.setMessage(getString(R.string.data_loading));
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareData(final String shareString, final ArrayList<String> shareImages) {
        // Without images, the text chooser opens at once. With images, the text dialog comes
        // first, and confirming it opens the text chooser and then starts the image confirmation
        // chain. Cancelling that first dialog sends neither the text nor the images.
        try {
            // Если шаринг изображений не задействован, то отправляем только текст
            if (shareImages == null || shareImages.isEmpty()) {
                shareTextOnly(shareString);
                return;
            }

            // Первый этап: подтверждение отправки текста
            showTextShareConfirmation(() -> {
                // Отправляем текстовую часть
                shareTextOnly(shareString);

                // Второй этап: подтверждение отправки изображений
                shareImagesWithConfirmation(shareImages);
            });
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each time.
     */
    private void shareTextOnly(String shareString) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_q_mes)));
    }

    /**
     * Not cancelable by back or outside touch, so the only exits are the two buttons; onConfirm
     * runs only after the dialog is dismissed.
     */
    private void showTextShareConfirmation(Runnable onConfirm) {
        new MaterialDialog.Builder(this)
                .title(R.string.sedt_text)
                .content(R.string.sends)
                .negativeText(getString(R.string.canc))
                .positiveText(getString(R.string.sss_se))
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    onConfirm.run();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The threshold is 10. For example, 7 images give one dialog for all 7, while 23 go to the
     * batch path.
     */
    private void shareImagesWithConfirmation(ArrayList<String> shareImages) {
        int imagesCount = shareImages.size();

        // Если больше 10 изображений, делим на блоки
        if (imagesCount > 10) {
            shareImagesInBatches(shareImages);
        } else {
            // Если 10 или меньше, просто отправляем все
            showImageShareConfirmation(imagesCount, () -> shareImages(shareImages));
        }
    }

    /**
     * The AtomicInteger serves as a mutable counter that the confirm lambdas can capture and
     * update across the chained dialogs.
     */
    private void shareImagesInBatches(ArrayList<String> shareImages) {
        int totalImages = shareImages.size();
        int batchSize = 10;
        AtomicInteger imagesSent = new AtomicInteger(0); // Сколько изображений уже отправлено

        shareNextBatch(shareImages, imagesSent, batchSize, totalImages);
    }

    /**
     * Shows one dialog per batch of up to batchSize paths. The next batch is offered only after
     * the user confirms the current one, so cancelling any dialog drops every remaining batch.
     */
    private void shareNextBatch(ArrayList<String> shareImages, AtomicInteger imagesSent, int batchSize, int totalImages) {
        int start = imagesSent.get();
        int end = Math.min(start + batchSize, totalImages);
        // subList is a view over shareImages, so the batch is copied into a new ArrayList before
        // it is handed to shareImages.
        List<String> batch = shareImages.subList(start, end);
        int batchNumber = start / batchSize; // Номер текущей группы (если посчитать нужно показать)
        // Example with 23 images and batchSize 10: start/end are 0/10, 10/20, then 20/23, and the
        // dialogs show 10, 10 and 3.
        showImageBatchShareConfirmation(batch.size(), () -> {
            shareImages(new ArrayList<>(batch));
            imagesSent.addAndGet(batch.size()); // Увеличиваем счетчик отправленных изображений
            // Recursion ends once the counter reaches totalImages; the depth is bounded by the
            // number of batches, and each step waits for a user click.
            if (imagesSent.get() < totalImages) {
                shareNextBatch(shareImages, imagesSent, batchSize, totalImages); // Рекурсивно отправляем следующую порцию
            }
        });
    }

    /**
     * The count shown in the title is the size of the current batch, as passed by shareNextBatch.
     */
    private void showImageBatchShareConfirmation(int remainingImages, Runnable onConfirm) {
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.send_qg)
                        + " " + remainingImages)
                .content(getString(R.string.send_photos))
                .negativeText(getString(R.string.canc))
                .positiveText(getString(R.string.sss_se))
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    onConfirm.run();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Same dialog as the batch version, used when all images fit into a single send.
     */
    private void showImageShareConfirmation(int imagesCount, Runnable onConfirm) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.send_qg)
                        + " " + imagesCount)
                .content(R.string.send_photos)
                .negativeText(getString(R.string.canc))
                .positiveText(getString(R.string.sss_se))
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    onConfirm.run();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Copies every image into the app cache and shares the copies through FileProvider in one
     * ACTION_SEND_MULTIPLE chooser. A file that fails to copy or convert is skipped, and the rest
     * are still sent.
     */
    private void shareImages(ArrayList<String> shareImages) {
        // Создаем список URI для отправки
        ArrayList<Uri> uris = new ArrayList<>();

        // Для каждого изображения создаем копию в кеш-директории
        for (String imagePath : shareImages) {
            try {
                // The copy's name is the part after the last '/'. For ".enc" paths, every ".enc"
                // in that name becomes ".jpg", so "a.enc" becomes "a.jpg". The bytes are copied
                // unchanged, and files with the same name overwrite each other in the cache.
                File originalFile = new File(imagePath);

                // Имя копии: расширение .enc заменяется на .jpg
                String originalName = imagePath.endsWith(".enc") ?
                        imagePath.substring(imagePath.lastIndexOf('/') + 1).replace(".enc", ".jpg") :
                        imagePath.substring(imagePath.lastIndexOf('/') + 1);

                // Создаем временный файл в кеш-директории
                File cachedFile = new File(getCacheDir(), originalName);

                // Копируем содержимое оригинального файла во временный
                copyFile(originalFile, cachedFile);
                // getUriForFile throws IllegalArgumentException when the file is outside the
                // provider's configured paths; the catch below skips that image.
                Uri photoURI = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileProv", cachedFile);
                uris.add(photoURI);

            } catch (IOException | IllegalArgumentException e) {
                // Catching per file keeps one bad path from cancelling the whole share.
                e.printStackTrace();
            }
        }

        // Если есть изображения для отправки
        if (!uris.isEmpty()) {
            // Создаем intent для отправки
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Replaces the ACTION_SEND given to the constructor, because a list of streams needs
            // SEND_MULTIPLE.
            sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setType("image/*");
            // FLAG_ACTIVITY_NEW_TASK is set on the inner intent; the chooser itself is started
            // from this activity.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent shareIntent = Intent.createChooser(sendIntent, "Renbevio photos share");
            // Выдача разрешения вручную
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Grants read and write access on every copied URI to each package the chooser intent
            // resolves to, in addition to the read flag set on the intent.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                for (int i = 0; i < uris.size(); i++) {
                    grantUriPermission(packageName, uris.get(i), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            // The stream list is attached after the chooser is built; the chooser holds this same
            // sendIntent object as its target.
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Запуск намерения
            startActivity(shareIntent);
        } else {
            // Reached when the list was empty or every image failed to copy or resolve to a URI.
            Toast.makeText(this, "no images to share", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies bytes through a 1 KB buffer; FileOutputStream truncates or creates the destination,
     * and try-with-resources closes both streams even when an IOException is thrown.
     */
    private void copyFile(File source, File destination) throws IOException {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {

            // read returns -1 at end of file, which ends the loop; with a non-empty buffer it
            // never returns 0 before then.
            byte[] buffer = new byte[1024];
            int length;

            // Читаем файл и записываем его во временный
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    /**
     * Returns null until the loader thread in setView has finished building the adapter.
     */
    public ShareAdapter getSharedAdapter() {
        return adapter;
    }

    /**
     * Builds a dialog with a custom layout that holds a radio choice between Excel and text.
     * Auto-dismiss and every cancel route are turned off, so it closes only through the explicit
     * dismiss calls in the button handlers.
     */
    private void showChoiceDialog(final String visitId) {
        MaterialDialog.Builder instDialog = new MaterialDialog.Builder(this);
        instDialog.customView(R.layout.layout_dialog_choise_share_type, true);
        instDialog.positiveText(R.string.dialog_base_ok);
        instDialog.negativeText(R.string.dialog_base_cancel);
        instDialog.onNegative((dialog, which) -> dialog.dismiss());
        instDialog.autoDismiss(false);
        instDialog.canceledOnTouchOutside(false);
        instDialog.cancelable(false);
        MaterialDialog addressDialog = instDialog.show();
        final View dialogView = addressDialog.getCustomView();

        // getCustomView can be null, in which case no positive handler is assigned.
        if (dialogView != null) {
            final RadioButton rbTypeExcel = (RadioButton) dialogView.findViewById(R.id.rbTypeExcel);

            instDialog.onPositive((dialog, which) -> {
                // Only the Excel button is checked; any other state of the group, including none
                // selected, falls back to text sharing.
                if (rbTypeExcel.isChecked()) {
                    shareAsExcel(visitId);

                } else {
                    shareAsText(visitId);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Builds one text block from every checked header. The first block carries the store and the
     * user's name and phone, later blocks carry only the header and its questions. The photos for
     * those headers are gathered at the same time and passed to shareData together with the text.
     */
    private void shareAsText(String visitId) {

        String newLine = System.getProperty("line.separator");

        // Extra fields
        String storeName = "";
        String storeStreetAddress = "";

        // For a field-education visit, store data comes from that visit's point of sale. If the
        // visit is not found, name and address stay empty.
        if (!TextUtils.isEmpty(fieldEducationVisitId)) {
            Visits visit = Visits.getVisitByIdOrNull(fieldEducationVisitId);

            if (visit != null) {
                String ttId = visit.getTtExtId();
                PointsOfSale tt = new PointsOfSale(ttId);
                storeName = tt.getName();
                storeStreetAddress = tt.getStreetAddress();

            }
        } else {
            storeName = RenbevioContext.getInstance().getCurrentPointOfSale().getName();
            storeStreetAddress = RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress();
        }

        String name = RenbevioContext.getInstance().getUserRenbevio().getUserName();
        String phone = RenbevioContext.getInstance().getUserRenbevio().getPhone();
        // Marks whether the store/contact block has been written yet, so it appears only once,
        // with the first checked header.
        boolean firstNotChecked = true;
        String shareString = "";
        String superShareString = "";
        ArrayList<String> mImages = new ArrayList<>();

        for (int i = 0; i < sharedQuestHeaders.size(); i++) {

            if (sharedQuestHeaders.get(i).getQuestHeaderItem().isCheck()) {
                String categories = QuestCategories.getCategoryIdsStrFromCategories(sharedQuestHeaders.get(i).getCategoriesList());
                String questions;

                // isOnlyBelowAim chooses between all questions and the narrower set from
                // QuestHelper. The questions use the field-education visit id, while the photo
                // lookup below uses the visitId argument.
                if (!sharedQuestHeaders.get(i).isOnlyBelowAim()) {
                    questions = QuestHelper.getAllQuestionsByQHeaderAndQCategories(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(),
                            categories, fieldEducationVisitId, fieldEducationQuestHeaderId);
                } else {
                    questions = QuestHelper.getAllAboveAimByQHeaderAndQCategories(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(),
                            categories, fieldEducationVisitId, fieldEducationQuestHeaderId);
                }

                // The newline is added to the format after the new entry. With headers A, B, C the
                // toast text becomes "  - A", then "  - A  - B\n", then "  - A  - B\n  - C\n".
                superShareString = String.format("%s  - %s".concat(superShareString.length() > 0 ? "\n" : ""), superShareString, sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderName());

                // The 17 placeholders produce two newlines, a dashed separator, store name,
                // address, header name, the questions, two newlines, then " " plus the user name
                // and phone on separate lines.
                if (firstNotChecked) {
                    shareString = String.format("%s%s%s%s%s%s%s%s%s%s%s%s%s%s %s%s%s", shareString, newLine, newLine, "-------------------", newLine,
                            storeName, newLine, storeStreetAddress, newLine, sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderName(), newLine, questions,
                            newLine, newLine, name, newLine, phone);
                    firstNotChecked = false;
                } else {
                    // Later headers get only the separator, the header name and their questions.
                    shareString = String.format("%s%s%s%s%s%s%s%s", shareString, newLine, newLine, "-------------------", newLine,
                            sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderName(), newLine, questions);
                }

                // Photo paths are collected per header with the same below-aim filter and appended
                // in header order; duplicates across headers are not removed.
                ArrayList<String> arrayList = Files.getFilesByQHeaderIdAndQCategoryIds(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(),
                        categories, sharedQuestHeaders.get(i).isOnlyBelowAim(), visitId);
                mImages.addAll(arrayList);
            }
        }

        // The toast shows right away, while the dialog chain in shareData is still waiting for the
        // user.
        shareData(shareString, mImages);
        Toast.makeText(this, superShareString, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the workbook, copies and zips any photos for the checked headers, then shares the
     * .xls and optional .zip together in one chooser. Any exception anywhere is only printed, so a
     * failure leaves no chooser and no message.
     */
    private void shareAsExcel(String visitId) {
        try {
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            // "excel" stays the base name only when the field-education visit cannot be found.
            // Otherwise the name is "<store> <address>_" plus today's date in dd.MM.yyyy form.
            String properFileName = "excel";

            if (!TextUtils.isEmpty(fieldEducationVisitId)) {
                Visits visit = Visits.getVisitByIdOrNull(fieldEducationVisitId);

                if (visit != null) {
                    String ttId = visit.getTtExtId();
                    PointsOfSale tt = new PointsOfSale(ttId);
                    properFileName = tt.getName() + " " + tt.getStreetAddress() + "_" + sdf.format(currentTime);
                }
            } else {
                properFileName = RenbevioContext.getInstance().getCurrentPointOfSale().getName() + " "
                        + RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress()
                        + "_" + sdf.format(currentTime);
            }

            ArrayList<String> photosForQuestItems = new ArrayList<String>();
            fileExcel = generateExcelForQuestHeaders(visitId, properFileName, photosForQuestItems);
            // Reset so a zip from an earlier run is never attached when this run has no photos.
            fileZip = null;
            int photosForQuestItemsSize = photosForQuestItems.size();

            if (photosForQuestItemsSize > 0) {
                String[] photoPatchesArray = new String[photosForQuestItemsSize];
                int photoPatchesArrayCount = 0;
                for (String photoPatch : photosForQuestItems) {
                    try {
                        String copyPatch;
                        // ".enc" photos are copied next to the original with ".jpg" in place of
                        // ".enc"; other photos are copied into the cache directory under their own
                        // name.
                        if (photoPatch.endsWith(".enc")) {
                            copyPatch = photoPatch.replace(".enc", ".jpg");
                        } else {
                            copyPatch = new File(getCacheDir(), new File(photoPatch).getName()).getAbsolutePath();
                        }
                        File mFile = new File(copyPatch);
                        copyFile(new File(photoPatch), mFile);
                        // The counter advances only on a successful copy, so array slots after a
                        // failed copy stay null.
                        photoPatchesArray[photoPatchesArrayCount] = copyPatch;
                        photoPatchesArrayCount = photoPatchesArrayCount + 1;

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The zip goes into the app's external Documents directory with the workbook's
                // base name; '/' is swapped for '\' so the name stays one path segment.
                File pictures = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                fileZip = new File(pictures + "/" + properFileName.replace("/", "\\") + ".zip");
                ZipFiles.zipByFilePatches(photoPatchesArray, fileZip.getAbsolutePath());
                // The copies are deleted once zipped, leaving only the zip, which onResume removes
                // later.
                removeCopiedPhotos(photoPatchesArray);
            }

            // Отправка с помощью FileProvider
            ArrayList<Uri> uris = new ArrayList<>();
            // The workbook is always included; the zip is added only when it exists on disk.
            Uri excelFileURI = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileProv", fileExcel);
            uris.add(excelFileURI);

            // The exists check covers the case where zipping produced no file.
            if (fileZip != null && fileZip.exists()) {
                Uri zipFileURI = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileProv", fileZip);
                uris.add(zipFileURI);
            }

            // Создаем intent для отправки
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setType("*/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent shareIntent = Intent.createChooser(sendIntent, "Renbevio files share");
            // Выдача разрешения вручную
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Same per-package grant as in shareImages, applied to the workbook and zip URIs.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                for (int i = 0; i < uris.size(); i++) {
                    grantUriPermission(packageName, uris.get(i), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Запуск намерения
            startActivity(shareIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one sheet with a header row and one row per answered question of each checked header.
     * Photo paths are appended to the caller's list, the workbook is written to external Documents
     * as .xls, and that file is returned.
     */
    private File generateExcelForQuestHeaders(String visitId, String properFileName, ArrayList<String> photosForQuestItems) throws IOException {
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet("Excel sheet");
        // Row 0 holds the column titles. The counter is increased before each data row, so data
        // starts at row 1.
        int rowCounter = 0;

        // Заголовки
        Row rowHeaders = sheet.createRow(rowCounter);
        rowHeaders.createCell(0, CellType.STRING).setCellValue(getResources().getString(R.string.share_excel_column_tt));
        rowHeaders.createCell(1, CellType.STRING).setCellValue(getResources().getString(R.string.share_excel_column_quest));
        rowHeaders.createCell(2, CellType.STRING).setCellValue(getResources().getString(R.string.share_excel_column_answer));
        rowHeaders.createCell(3, CellType.STRING).setCellValue(getResources().getString(R.string.share_excel_column_name));
        rowHeaders.createCell(4, CellType.STRING).setCellValue(getResources().getString(R.string.share_excel_column_phone));

        // Extra fields
        String storeNameAndStreetAddress = "";

        // The trailing ", " lets column 0 read "Store, Address, Header" once fillRowCells appends
        // the header name. If the field-education visit is missing, only the header name appears.
        if (!TextUtils.isEmpty(fieldEducationVisitId)) {
            Visits visit = Visits.getVisitByIdOrNull(fieldEducationVisitId);

            if (visit != null) {
                String ttId = visit.getTtExtId();
                PointsOfSale tt = new PointsOfSale(ttId);
                storeNameAndStreetAddress = tt.getName() + ", "
                        + tt.getStreetAddress() + ", ";
            }
        } else {
            storeNameAndStreetAddress = RenbevioContext.getInstance().getCurrentPointOfSale().getName() + ", "
                    + RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress() + ", ";

        }

        String superShareString = "";

        // Unchecked headers add nothing to the sheet, the toast or the photo list.
        for (int i = 0; i < sharedQuestHeaders.size(); i++) {

            if (sharedQuestHeaders.get(i).getQuestHeaderItem().isCheck()) {
                String categories = QuestCategories.getCategoryIdsStrFromCategories(sharedQuestHeaders.get(i).getCategoriesList());
                // Items are fetched for the header's categories; in field-education mode the visit
                // and header ids narrow the selection.
                QuestItems.QuestItemsList questItems = QItemsLogicSQL.questItemsByCurrentTTorChannelAndQCategories(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(), null,
                        categories, fieldEducationVisitId, fieldEducationQuestHeaderId);
                // Same toast-text build as in shareAsText, with the same newline placement.
                superShareString = String.format("%s  - %s".concat(superShareString.length() > 0 ? "\n" : ""), superShareString, sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderName());

                // Данные
                for (QuestItems questItem : questItems) {
                    // Исключаем данные с пустым ответом при предоставлении данных Эффи
                    if (!TextUtils.isEmpty(fieldEducationVisitId)) {
                        // In field-education mode the answer text is stored on the item itself, so
                        // it is wrapped in a QuestAnswers object only so the below-aim check can
                        // read it.
                        try {
                            // Если есть ответ
                            QuestAnswers mAnswer = new QuestAnswers("", true, "");
                            mAnswer.setAnswer(questItem.last_answerText);

                            // Items without answer text get no row.
                            if (!TextUtils.isEmpty(questItem.last_answerText)) {
                                // Все ответы или только ниже цели
                                if (!sharedQuestHeaders.get(i).isOnlyBelowAim()
                                        || QuestHelper.isQuestAnswerBelowAim(questItem, mAnswer)) {
                                    // Counter and row creation happen only for rows that pass both
                                    // checks, so data rows follow one another with no empty rows
                                    // between them.
                                    rowCounter++;

                                    try {
                                        Row row = sheet.createRow(rowCounter);
                                        fillRowCells(row, i, questItem.name, questItem.last_answerText, questItem.last_answerComment, storeNameAndStreetAddress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // In normal mode the answer is looked up by item id. A null or empty
                            // answer means no row.
                            QuestAnswers mAnswer = QuestAnswers.findAnswerByVisitAndQuest(questItem.iD);

                            // Если есть ответ
                            if (mAnswer != null && !mAnswer.getAnswer().isEmpty()) {
                                // Все ответы или только ниже цели
                                if (!sharedQuestHeaders.get(i).isOnlyBelowAim()
                                        || QuestHelper.isQuestAnswerBelowAim(questItem, mAnswer)) {
                                    rowCounter++;

                                    try {
                                        Row row = sheet.createRow(rowCounter);
                                        fillRowCells(row, i, questItem.name, mAnswer.getAnswer(), mAnswer.getComments(), storeNameAndStreetAddress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Собираем фотографии для каждого опросника
                photosForQuestItems.addAll(Files.getFilesByQHeaderIdAndQCategoryIds(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(),
                        categories, sharedQuestHeaders.get(i).isOnlyBelowAim(), visitId));
            }
        }

        // Same '/'-to-'\' swap as for the zip, so addresses such as "12/3" do not create
        // subdirectories.
        properFileName = properFileName.replace("/", "\\");
        File fileXLS = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + properFileName + ".xls");
        File dir = fileXLS.getParentFile();
        // Creates the Documents directory when it does not exist yet; FileOutputStream would fail
        // without it.
        dir.mkdirs();

        // The file is overwritten if a workbook with the same name was written earlier the same
        // day.
        FileOutputStream out = new FileOutputStream(fileXLS);
        workbook.write(out);
        out.close();
        workbook.close();

        // Shown here rather than in shareAsExcel, before the chooser is started.
        Toast.makeText(this, superShareString, Toast.LENGTH_SHORT).show();
        return fileXLS;
    }

    /**
     * i indexes sharedQuestHeaders to get the header name for column 0. The user's name and phone
     * are repeated on every row.
     */
    private void fillRowCells(Row row, int i, String name, String answerText, String answerComment, String storeNameAndStreetAddress) {
        row.createCell(0, CellType.STRING).setCellValue(storeNameAndStreetAddress + sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderName());
        row.createCell(1, CellType.STRING).setCellValue(name);
        // The comment is appended only if it has non-blank text, but untrimmed. For example, "Yes"
        // with " late " becomes "Yes,  late ".
        if(answerComment != null && answerComment.trim().length() > 0) {
            row.createCell(2, CellType.STRING).setCellValue(answerText + ", " + answerComment);
        } else {
            row.createCell(2, CellType.STRING).setCellValue(answerText);
        }
        row.createCell(3, CellType.STRING).setCellValue(RenbevioContext.getInstance().getUserRenbevio().getUserName());
        row.createCell(4, CellType.STRING).setCellValue(RenbevioContext.getInstance().getUserRenbevio().getPhone());
    }

    /**
     * Deletes the temporary photo copies made for zipping; each path is handled in its own try so
     * one failure does not stop the rest.
     */
    private void removeCopiedPhotos(String[] photoPatchesArray) {

        for (String photoPatch : photoPatchesArray) {
            try {
                // A null slot left by a failed copy makes new File throw NullPointerException,
                // which this per-entry catch absorbs.
                File photoFile = new File(photoPatch);
                if(photoFile.exists()) {
                    photoFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The parameters shadow the fields of the same name. The fields are not cleared, so later
     * calls just find the files missing and skip them.
     */
    private void removeSharedFilesIfExist(File fileExcel, File fileZip) {
        try {
            // The result of delete is ignored; a file that cannot be deleted simply remains.
            if(fileExcel != null && fileExcel.exists()) {
                fileExcel.delete();
            }
            if(fileZip != null && fileZip.exists()) {
                fileZip.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
