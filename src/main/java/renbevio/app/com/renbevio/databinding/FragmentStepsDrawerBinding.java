/*
 * Binds the fragment_steps_drawer layout, which has a CoordinatorLayout root, a ListView of steps,
 * several floating action buttons and a FloatingActionMenu from the com.github.clans.fab library.
 * Callers inflate through one of the two inflate overloads or call bind on an existing view. bind
 * looks up all seven children by id, in the order the fields are declared, and builds the binding
 * only when every one is present. The fields are final and set once, so a binding stays tied to
 * the view tree it was built from.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import renbevio.app.com.renbevio.R;

public final class FragmentStepsDrawerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionManufacturersFilter;

  @NonNull
  public final FloatingActionButton actionNewVisitType;

  @NonNull
  public final FloatingActionButton addAsignmentMenu;

  @NonNull
  public final FloatingActionButton goToNextStep;

  @NonNull
  public final ListView stepsView;

  @NonNull
  public final FloatingActionButton visitCancelMenu;

  @NonNull
  public final FloatingActionMenu visitFloatMenu;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private FragmentStepsDrawerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionManufacturersFilter,
      @NonNull FloatingActionButton actionNewVisitType,
      @NonNull FloatingActionButton addAsignmentMenu, @NonNull FloatingActionButton goToNextStep,
      @NonNull ListView stepsView, @NonNull FloatingActionButton visitCancelMenu,
      @NonNull FloatingActionMenu visitFloatMenu) {
    this.rootView = rootView;
    this.actionManufacturersFilter = actionManufacturersFilter;
    this.actionNewVisitType = actionNewVisitType;
    this.addAsignmentMenu = addAsignmentMenu;
    this.goToNextStep = goToNextStep;
    this.stepsView = stepsView;
    this.visitCancelMenu = visitCancelMenu;
    this.visitFloatMenu = visitFloatMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns this layout's root; attaching is done
    // by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_steps_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the first null leaves id naming that view and skips the
    // rest; for example, a layout without go_to_nextStep fails there even if steps_view and the
    // menus are also missing.
    missingId: {
      id = R.id.action_manufacturers_filter;
      FloatingActionButton actionManufacturersFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionManufacturersFilter == null) {
        break missingId;
      }

      id = R.id.action_new_visit_type;
      FloatingActionButton actionNewVisitType = ViewBindings.findChildViewById(rootView, id);
      if (actionNewVisitType == null) {
        break missingId;
      }

      id = R.id.add_asignment_menu;
      FloatingActionButton addAsignmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (addAsignmentMenu == null) {
        break missingId;
      }

      id = R.id.go_to_nextStep;
      FloatingActionButton goToNextStep = ViewBindings.findChildViewById(rootView, id);
      if (goToNextStep == null) {
        break missingId;
      }

      id = R.id.steps_view;
      ListView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.visit_cancel_menu;
      FloatingActionButton visitCancelMenu = ViewBindings.findChildViewById(rootView, id);
      if (visitCancelMenu == null) {
        break missingId;
      }

      id = R.id.visit_float_menu;
      FloatingActionMenu visitFloatMenu = ViewBindings.findChildViewById(rootView, id);
      if (visitFloatMenu == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every lookup succeeds, so a root of another
      // type fails with ClassCastException rather than with the missing-view error.
      return new FragmentStepsDrawerBinding((CoordinatorLayout) rootView,
          actionManufacturersFilter, actionNewVisitType, addAsignmentMenu, goToNextStep, stepsView,
          visitCancelMenu, visitFloatMenu);
    }
    // getResourceName gives the package:type/entry form, so the message shows the layout's
    // snake_case id, such as ':id/visit_float_menu', rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
