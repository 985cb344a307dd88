/*
 * Binds the doc_sale_select_columns layout to typed fields. inflate builds the tree and hands its
 * LinearLayout root to bind, which finds two check boxes, a RecyclerView and an EditText by id.
 * The first id not found ends binding with an exception that names it. The root is exposed twice,
 * through getRoot and through the docSaleSelectColumns field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleSelectColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkBoxColumnResizeEnable;

  @NonNull
  public final CheckBox chkBoxShowFullProductName;

  @NonNull
  public final RecyclerView columnList;

  /**
   * Same instance as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout docSaleSelectColumns;

  @NonNull
  public final EditText setColumnsSize;

  private DocSaleSelectColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkBoxColumnResizeEnable, @NonNull CheckBox chkBoxShowFullProductName,
      @NonNull RecyclerView columnList, @NonNull LinearLayout docSaleSelectColumns,
      @NonNull EditText setColumnsSize) {
    this.rootView = rootView;
    this.chkBoxColumnResizeEnable = chkBoxColumnResizeEnable;
    this.chkBoxShowFullProductName = chkBoxShowFullProductName;
    this.columnList = columnList;
    this.docSaleSelectColumns = docSaleSelectColumns;
    this.setColumnsSize = setColumnsSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleSelectColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleSelectColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. A given
    // parent only shapes the layout params before the optional addView below.
    View root = inflater.inflate(R.layout.doc_sale_select_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleSelectColumnsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was missing, and the code after the block turns it
    // into the error message. Lookups run in field order, so with both check boxes present and
    // columnList absent, columnList is the one reported.
    missingId: {
      id = R.id.chkBoxColumnResizeEnable;
      CheckBox chkBoxColumnResizeEnable = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxColumnResizeEnable == null) {
        break missingId;
      }

      id = R.id.chkBoxShowFullProductName;
      CheckBox chkBoxShowFullProductName = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxShowFullProductName == null) {
        break missingId;
      }

      id = R.id.columnList;
      RecyclerView columnList = ViewBindings.findChildViewById(rootView, id);
      if (columnList == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // instead.
      LinearLayout docSaleSelectColumns = (LinearLayout) rootView;

      id = R.id.setColumnsSize;
      EditText setColumnsSize = ViewBindings.findChildViewById(rootView, id);
      if (setColumnsSize == null) {
        break missingId;
      }

      return new DocSaleSelectColumnsBinding((LinearLayout) rootView, chkBoxColumnResizeEnable,
          chkBoxShowFullProductName, columnList, docSaleSelectColumns, setColumnsSize);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
