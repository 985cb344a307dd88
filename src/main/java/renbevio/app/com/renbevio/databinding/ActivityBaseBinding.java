/*
 * Binds the activity_base layout to typed fields. inflate builds the view tree, and bind resolves
 * each required child by ID, returning an instance only when every one exists. Besides plain views
 * (a FrameLayout, a ConstraintLayout, four TextViews and a bare View), it holds a
 * ContentGuideModeBinding built from the view with ID llGuideModeIndicator. All fields are final
 * and set once by the private constructor, so a binding stays tied to the tree it was built from.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * An immutable holder whose only instances come from bind.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerUrgent;

  @NonNull
  public final ConstraintLayout laytexUrgent;

  @NonNull
  public final TextView laytexUrgentButton;

  @NonNull
  public final TextView laytexUrgentTex;

  @NonNull
  public final TextView laytexUrgentTimeNameTex;

  @NonNull
  public final TextView laytexUrgentTimeTex;

  /**
   * This is a nested binding rather than a raw view; its root is the view found under ID
   * llGuideModeIndicator.
   */
  @NonNull
  public final ContentGuideModeBinding llGuideModeIndicator;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View questIndicatorPhotoLine;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerUrgent, @NonNull ConstraintLayout laytexUrgent,
      @NonNull TextView laytexUrgentButton, @NonNull TextView laytexUrgentTex,
      @NonNull TextView laytexUrgentTimeNameTex, @NonNull TextView laytexUrgentTimeTex,
      @NonNull ContentGuideModeBinding llGuideModeIndicator, @NonNull View questIndicatorPhotoLine) {
    this.rootView = rootView;
    this.containerUrgent = containerUrgent;
    this.laytexUrgent = laytexUrgent;
    this.laytexUrgentButton = laytexUrgentButton;
    this.laytexUrgentTex = laytexUrgentTex;
    this.laytexUrgentTimeNameTex = laytexUrgentTimeNameTex;
    this.laytexUrgentTimeTex = laytexUrgentTimeTex;
    this.llGuideModeIndicator = llGuideModeIndicator;
    this.questIndicatorPhotoLine = questIndicatorPhotoLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and addView does it instead. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order, from container_urgent to quest_indicatorPhotoLine, and
   * reports the first absent one. The final cast requires the root to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failing lookup's ID, which the message after the block uses;
    // success returns from inside.
    missingId: {
      id = R.id.container_urgent;
      FrameLayout containerUrgent = ViewBindings.findChildViewById(rootView, id);
      if (containerUrgent == null) {
        break missingId;
      }

      id = R.id.laytexUrgent;
      ConstraintLayout laytexUrgent = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgent == null) {
        break missingId;
      }

      id = R.id.laytexUrgentButton;
      TextView laytexUrgentButton = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentButton == null) {
        break missingId;
      }

      id = R.id.laytexUrgentTex;
      TextView laytexUrgentTex = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentTex == null) {
        break missingId;
      }

      id = R.id.laytexUrgentTimeNameTex;
      TextView laytexUrgentTimeNameTex = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentTimeNameTex == null) {
        break missingId;
      }

      id = R.id.laytexUrgentTimeTex;
      TextView laytexUrgentTimeTex = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentTimeTex == null) {
        break missingId;
      }

      id = R.id.llGuideModeIndicator;
      // Found first as a plain View, so its absence is reported by name like the others before any
      // nested binding is attempted.
      View llGuideModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llGuideModeIndicator == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding. This happens before quest_indicatorPhotoLine
      // is looked up, so anything thrown by this call surfaces before that lookup.
      ContentGuideModeBinding binding_llGuideModeIndicator = ContentGuideModeBinding.bind(llGuideModeIndicator);

      id = R.id.quest_indicatorPhotoLine;
      View questIndicatorPhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (questIndicatorPhotoLine == null) {
        break missingId;
      }

      // rootView is cast here rather than looked up, so getRoot returns the same object that was
      // passed in.
      return new ActivityBaseBinding((ConstraintLayout) rootView, containerUrgent, laytexUrgent,
          laytexUrgentButton, laytexUrgentTex, laytexUrgentTimeNameTex, laytexUrgentTimeTex,
          binding_llGuideModeIndicator, questIndicatorPhotoLine);
    }
    // Gives the full resource name, e.g. "renbevio.app.com.renbevio:id/laytexUrgent" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only via break, with id naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
