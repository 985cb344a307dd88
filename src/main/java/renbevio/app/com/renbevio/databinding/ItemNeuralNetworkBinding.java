/*
 * Holds typed references into the item_neural_network layout, whose root is a LinearLayout: three
 * icon images, an inner LinearLayout, name and version text views, and a divider. inflate passes
 * the inflated root to bind, which looks up the seven children and fails on the first one not
 * found; the private constructor then stores them together with the root. Six of the seven ids use
 * underscores, so the R.id names differ from the field names; for example, R.id.ic_delete backs
 * icDelete.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemNeuralNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView icUpdate;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvNnName;

  @NonNull
  public final TextView tvNnVersion;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, so all eight arguments are non-null.
   */
  private ItemNeuralNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView icDelete,
      @NonNull ImageView icDownload, @NonNull ImageView icUpdate,
      @NonNull LinearLayout layoutText, @NonNull TextView tvNnName, @NonNull TextView tvNnVersion,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.icDelete = icDelete;
    this.icDownload = icDownload;
    this.icUpdate = icUpdate;
    this.layoutText = layoutText;
    this.tvNnName = tvNnName;
    this.tvNnVersion = tvNnVersion;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeuralNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeuralNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps root as the item's LinearLayout, which
    // bind requires.
    View root = inflater.inflate(R.layout.item_neural_network, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeuralNetworkBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Seven lookups run in field order. If tv_nn_name were missing, icDelete through layoutText
    // would be found first, and id would end as R.id.tv_nn_name.
    missingId: {
      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ic_update;
      ImageView icUpdate = ViewBindings.findChildViewById(rootView, id);
      if (icUpdate == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_nn_name;
      TextView tvNnName = ViewBindings.findChildViewById(rootView, id);
      if (tvNnName == null) {
        break missingId;
      }

      id = R.id.tv_nn_version;
      TextView tvNnVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNnVersion == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemNeuralNetworkBinding((LinearLayout) rootView, icDelete, icDownload, icUpdate,
          layoutText, tvNnName, tvNnVersion, vDivider);
    }
    // Reached only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
