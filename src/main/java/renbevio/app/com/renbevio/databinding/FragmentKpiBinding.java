/*
 * Inflates or binds the fragment_kpi layout and keeps typed references to its progress bar, scroll
 * view, table and five text views. inflate builds the view tree and hands it to bind, which
 * resolves all eight children in a fixed order. It either returns a complete binding whose fields
 * cannot change or throws, naming the first child it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentKpiBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return that type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvFact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPlan;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private FragmentKpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar2, @NonNull ScrollView scrollView2,
      @NonNull TableLayout table, @NonNull TextView tvFact, @NonNull TextView tvName,
      @NonNull TextView tvPercent, @NonNull TextView tvPeriod, @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.scrollView2 = scrollView2;
    this.table = table;
    this.tvFact = tvFact;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPeriod = tvPeriod;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent layout params apply and nothing is attached.
   */
  @NonNull
  public static FragmentKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root, not the parent, is returned;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the message below can name the view whose lookup broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.progressBar2;
      // The lookup's generic result takes the type of this local, so a view with this id but
      // another class throws ClassCastException here rather than coming back null.
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvFact;
      TextView tvFact = ViewBindings.findChildViewById(rootView, id);
      if (tvFact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new FragmentKpiBinding((ConstraintLayout) rootView, progressBar2, scrollView2, table,
          tvFact, tvName, tvPercent, tvPeriod, tvPlan);
    }
    // getResourceName gives "package:id/name", e.g. "renbevio.app.com.renbevio:id/tvPlan".
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent child in lookup order ends binding with this unchecked exception, so no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
