/*
 * Builds an AlertDialog with the details of the product currently selected in an OrderDocActivity
 * and loads its photo. onCreate looks the product up by id with one query that joins Products to
 * its lookup tables, copies the columns into the view binding and starts loadImage. It returns the
 * finished dialog, or null when the row is missing or anything throws, so the caller must check
 * before showing it. loadImage first looks for a local copy of the photo. Failing that, it
 * downloads the photo from the blob storage URL and writes a JPEG copy to the local path, so a
 * later open can read it from disk. The binding and imageUrl set in onCreate are reused by
 * loadImage and by the reload link.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ProductDetailViewBinding;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.UnitsType;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Not a fragment: the caller receives a plain Dialog from onCreate and decides when to show it.
 */
public class ProductDetailDialog {
    private ProductDetailViewBinding binding;
    /**
     * Stays null unless set; the OK button then just closes the dialog.
     */
    private DialogInterface.OnClickListener okClickListener;
    /**
     * Created on the first load from a local file and only refreshed after that, so zoom handling
     * is attached to the image view once.
     */
    private PhotoViewAttacher mAttacher;
    private String imageUrl;

    public ProductDetailDialog() {
        okClickListener = null;
    }

    public void setOkClickListener(DialogInterface.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * Every failure path ends at the final return null: no cursor, no matching row, or any
     * exception.
     */
    public Dialog onCreate(OrderDocActivity activity) {
        try {
            // The view model's current item external id is matched against the ProductID column.
            final String prodId = activity.getOrderViewModel().getCurItemExtId();
            AlertDialog.Builder builder = null;
            binding = ProductDetailViewBinding.inflate(activity.getLayoutInflater());
            // quotes are doubled so the id cannot break out of the SQL literal
            String sql =
                    " SELECT " +
                            "p.ItemExt, p.License, p.Name, p.PerPall, p.PerCase, p.Volume, p.UnitWeight, p.ShelfLife, cof.Name AS CategoryName, p.ItemTax, p.EAN, p.ProductID, p.Quantity, p.PhotoName, " +
                            "m.Name as mName, b.Name as bName, sb.Name as sbName, gp.Name as GroupName, pu.id as puId, \n" +
                            "p.Multiplicity as Multiplicity, p.PerPack as PerPack, p.PerCase as PerCase, p.PerPall as PerPall, \n" +
                            "sc.name as SubCategoryName, scl.name as SubCategoryLineName, p.fullName \n" +
                            "FROM Products p \n" +
                            "LEFT JOIN Manufacturers      m  ON p.ManufacturerId = m.id\n" +
                            "LEFT JOIN Brands             b  ON p.BrandId = b.id\n" +
                            "LEFT JOIN SubBrands          sb ON p.SubBrandId = sb.id\n" +
                            "LEFT JOIN GroupsOfProducts   gp ON p.GroupId = gp.ID\n" +
                            "LEFT JOIN ProductUnits       pu ON p.UnitId = pu.id\n" +
                            "LEFT JOIN CategoriesOfProducts cof ON cof.id = p.categoryId\n" +
                            "LEFT JOIN SubCategories      sc ON p.SubCategoryId = sc.id\n" +
                            "LEFT JOIN SubCategoryLines   scl ON p.SubCategoryLineId = scl.id\n" +
                            "WHERE p.ProductID = '" + String.valueOf(prodId).replace("'", "''") + "'";
            Cursor mCursor = Db.getInstance().selectSQL(sql);
            if (mCursor != null) {
                try {
                    // With no row the builder is never created; after the finally block closes the
                    // cursor, control falls through to return null.
                    if (mCursor.moveToFirst()) {
                        builder = new AlertDialog.Builder(activity);
                        builder.setView(binding.getRoot());

                        binding.tvTitle.setText(mCursor.getString(mCursor.getColumnIndex("Name")));

                        binding.tvEan.setText(mCursor.getString(mCursor.getColumnIndex("EAN")));
                        binding.tvManufacture.setText(mCursor.getString(mCursor.getColumnIndex("mName")));
                        binding.tvBrand.setText(mCursor.getString(mCursor.getColumnIndex("bName")));
                        binding.tvSubBrand.setText(mCursor.getString(mCursor.getColumnIndex("sbName")));
                        binding.tvCategory.setText(mCursor.getString(mCursor.getColumnIndex("CategoryName")));
                        binding.tvGroup.setText(mCursor.getString(mCursor.getColumnIndex("GroupName")));
                        // The unit id is turned into its full label through UnitsType, which
                        // supplies its own default label when needed.
                        String unitLabel = UnitsType.getUnitFullLabelOrDefault(mCursor.getInt(mCursor.getColumnIndex("puId")));
                        binding.tvUnit.setText(unitLabel);
                        binding.tvQuantityPerUnit.setText(mCursor.getString(mCursor.getColumnIndex("Quantity")));
                        int vLicense = mCursor.getInt(mCursor.getColumnIndex("License"));
                        // Only a License value of exactly 1 shows the yes text; 0 or any other
                        // value shows the no text.
                        binding.tvLicense.setText(vLicense == 1 ? activity.getString(R.string.yesss) : activity.getString(R.string.noooo));
                        binding.tvSubcategory.setText(mCursor.getString(mCursor.getColumnIndex("SubCategoryName")));
                        binding.tvLine.setText(mCursor.getString(mCursor.getColumnIndex("SubCategoryLineName")));
                        binding.tvMultiplicity.setText(mCursor.getString(mCursor.getColumnIndex("Multiplicity")));
                        binding.tvPackageAmount.setText(mCursor.getString(mCursor.getColumnIndex("PerPack")));
                        binding.tvCaseAmount.setText(mCursor.getString(mCursor.getColumnIndex("PerCase")));
                        binding.tvCasesPalletAmount.setText(mCursor.getString(mCursor.getColumnIndex("PerPall")));
                        String fullName = mCursor.getString(mCursor.getColumnIndex("fullName"));
                        // The full name row is shown only for a non-empty value and is hidden when
                        // the value is null or empty.
                        if (fullName != null && !fullName.isEmpty()) {
                            binding.tvFullName.setText(fullName);
                            binding.tvFullName.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvFullName.setVisibility(View.GONE);
                        }

                        // Kept in a field so the reload link retries the same photo name after a
                        // failed load.
                        imageUrl = mCursor.getString(mCursor.getColumnIndex("PhotoName"));
                        loadImage(imageUrl);
                        binding.tvReloadImage.setOnClickListener(view -> {
                            loadImage(imageUrl);
                        });

                        // The listener field is read at click time, so a listener set after
                        // onCreate still runs.
                        builder.setPositiveButton(activity.getResources().getString(R.string.dialog_base_ok), (dialog, which) -> {
                            if (okClickListener != null)
                                okClickListener.onClick(dialog, which);
                        });
                        return builder.create();
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError("Exception in ItemDialog.onCreate()", ex);
                } finally {
                    // Runs even after the return inside the try, so the cursor is closed on
                    // success, on a missing row and on error.
                    mCursor.close();
                }
            }
        } catch (Exception ex) {
            // Catches failures before the cursor exists, such as inflating the binding or running
            // the query.
            ErrorHandler.catchError("Exception in ItemDialog.onCreate", ex);
        }

        return null;
    }

    /**
     * Resets the view to loading: progress visible, error and no-photo views hidden. Each path
     * below then ends by hiding the progress.
     */
    private void loadImage(String photoName) {
        binding.pbProgress.setVisibility(View.VISIBLE);
        binding.lloError.setVisibility(View.GONE);
        binding.tvDoNotExists.setVisibility(View.GONE);

        if (photoName != null && !photoName.isEmpty()) {
            binding.tvDoNotExists.setVisibility(View.GONE);


            // Per-schema folder name with every "u" removed, so schema "u42" gives folder "42". It
            // is created if missing.
            File file = new File(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + RenbevioContext.getInstance().getUserRenbevio().getSchemaName().replace("u", "") + "/");
            if (!file.exists()) {
                file.mkdirs();
            }

            // Strips the base photo directory, so a stored full path and a bare file name both
            // reduce to the same relative name. That name is used for both the remote URL and the
            // local path.
            String photoNameLocal = photoName.replace(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES, "");
            /**azure*/
            String azurePhotoPath = NetworkURLs.AZURE_BLOB_PHOTOS_GOODS + photoNameLocal;
            String filePhotoPath = DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + photoNameLocal;

            File f = new File(filePhotoPath);
            // A local copy exists, so it is loaded from disk. Glide's memory and disk caches are
            // skipped, so a file that was rewritten is read again.
            if (f.exists()) {
                Glide
                        .with(binding.ivPhotoItem.getContext())
                        .load(new File(filePhotoPath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                                binding.ivPhotoItem.setImageDrawable(resource);
                                if (mAttacher != null) {
                                    mAttacher.update();
                                } else {
                                    mAttacher = new PhotoViewAttacher(binding.ivPhotoItem);
                                }
                                binding.lloError.setVisibility(View.GONE);
                                binding.pbProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Shows the error view and stops the progress; the reload link can
                                // call loadImage again.
                                binding.lloError.setVisibility(View.VISIBLE);
                                binding.pbProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } else {
                // No local copy, so the photo is fetched from the blob storage URL, again without
                // Glide caching, and scaled with fitCenter.
                Glide
                        .with(binding.ivPhotoItem.getContext())
                        .load(azurePhotoPath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fitCenter()
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                                binding.ivPhotoItem.setImageDrawable(resource);
                                binding.lloError.setVisibility(View.GONE);
                                binding.pbProgress.setVisibility(View.GONE);

                                // The bitmap is taken from the downloaded drawable so it can be
                                // saved as the local copy.
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                                if (bitmap != null) {
                                    // The write is posted to the main looper 100 ms later. Any
                                    // existing file is deleted first and the photo is saved as
                                    // JPEG at quality 100. The next loadImage call then takes the
                                    // local-file branch.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(() -> {
                                        try {
                                            File file = new File(filePhotoPath);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            if (file.createNewFile()) {
                                                try (FileOutputStream out = new FileOutputStream(file)) {
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                    out.flush();
                                                }
                                            }
                                        } catch (IOException e) {
                                            // A failed write is only printed; the photo already on
                                            // screen stays shown.
                                            e.printStackTrace();
                                        }
                                    }, 100);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                binding.lloError.setVisibility(View.VISIBLE);
                                binding.pbProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            // No photo name is stored, so no load is tried; only the no-photo label is shown.
            binding.lloError.setVisibility(View.GONE);
            binding.pbProgress.setVisibility(View.GONE);
            binding.tvDoNotExists.setVisibility(View.VISIBLE);
        }
    }

}
