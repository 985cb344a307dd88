package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.EditTextEx;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;

/**
 * The Class ActivityTaskCreateBinding.
 */
public final class ActivityTaskCreateBinding implements ViewBinding {
  /** The root view. */
  @NonNull
  private final CoordinatorLayout rootView;

  /** The btn add image create. */
  @NonNull
  public final Button btnAddImageCreate;

  /** The btn delete. */
  @NonNull
  public final Button btnDelete;

  /** The btn save. */
  @NonNull
  public final Button btnSave;

  /** The check need photo report. */
  @NonNull
  public final CheckBox checkNeedPhotoReport;

  /** The image view dd. */
  @NonNull
  public final ImageView imageViewDd;

  /** The image view delete description. */
  @NonNull
  public final ImageView imageViewDeleteDescription;

  /** The image view delete points. */
  @NonNull
  public final ImageView imageViewDeletePoints;

  /** The image view delete role. */
  @NonNull
  public final ImageView imageViewDeleteRole;

  /** The image view delete title. */
  @NonNull
  public final ImageView imageViewDeleteTitle;

  /** The image view PAcreate. */
  @NonNull
  public final ImageView imageViewPAcreate;

  /** The input title. */
  @NonNull
  public final InstantAutoComplete inputTitle;

  /** The la focus. */
  @NonNull
  public final LinearLayout laFocus;

  /** The la text. */
  @NonNull
  public final EditText laText;

  /** The photo tocreate list view. */
  @NonNull
  public final RecyclerView photoTocreateListView;

  /** The task address. */
  @NonNull
  public final EditText taskAddress;

  /** The task description. */
  @NonNull
  public final EditTextEx taskDescription;

  /** The task web role. */
  @NonNull
  public final Spinner taskWebRole;

  /** The text add image. */
  @NonNull
  public final TextView textAddImage;

  /** The text task from date. */
  @NonNull
  public final EditText textTaskFromDate;

  /** The text task to date. */
  @NonNull
  public final EditText textTaskToDate;

  /** The type of PA. */
  @NonNull
  public final Spinner typeOfPA;

  /** The type PA title. */
  @NonNull
  public final TextView typePATitle;

  /** The type role. */
  @NonNull
  public final TextView typeRole;

  /**
   * Instantiates a new activity task create binding.
   *
   * @param rootView the root view
   * @param btnAddImageCreate the btn add image create
   * @param btnDelete the btn delete
   * @param btnSave the btn save
   * @param checkNeedPhotoReport the check need photo report
   * @param imageViewDd the image view dd
   * @param imageViewDeleteDescription the image view delete description
   * @param imageViewDeletePoints the image view delete points
   * @param imageViewDeleteRole the image view delete role
   * @param imageViewDeleteTitle the image view delete title
   * @param imageViewPAcreate the image view PAcreate
   * @param inputTitle the input title
   * @param laFocus the la focus
   * @param laText the la text
   * @param photoTocreateListView the photo tocreate list view
   * @param taskAddress the task address
   * @param taskDescription the task description
   * @param taskWebRole the task web role
   * @param textAddImage the text add image
   * @param textTaskFromDate the text task from date
   * @param textTaskToDate the text task to date
   * @param typeOfPA the type of PA
   * @param typePATitle the type PA title
   * @param typeRole the type role
   */
  private ActivityTaskCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddImageCreate, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull CheckBox checkNeedPhotoReport, @NonNull ImageView imageViewDd,
      @NonNull ImageView imageViewDeleteDescription, @NonNull ImageView imageViewDeletePoints,
      @NonNull ImageView imageViewDeleteRole, @NonNull ImageView imageViewDeleteTitle,
      @NonNull ImageView imageViewPAcreate, @NonNull InstantAutoComplete inputTitle,
      @NonNull LinearLayout laFocus, @NonNull EditText laText,
      @NonNull RecyclerView photoTocreateListView, @NonNull EditText taskAddress,
      @NonNull EditTextEx taskDescription, @NonNull Spinner taskWebRole,
      @NonNull TextView textAddImage, @NonNull EditText textTaskFromDate,
      @NonNull EditText textTaskToDate, @NonNull Spinner typeOfPA, @NonNull TextView typePATitle,
      @NonNull TextView typeRole) {
    // Every field is set exactly once here. The constructor is private, so bind is the only
    // caller, and it passes only views it has already checked for null.
    this.rootView = rootView;
    this.btnAddImageCreate = btnAddImageCreate;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.checkNeedPhotoReport = checkNeedPhotoReport;
    this.imageViewDd = imageViewDd;
    this.imageViewDeleteDescription = imageViewDeleteDescription;
    this.imageViewDeletePoints = imageViewDeletePoints;
    this.imageViewDeleteRole = imageViewDeleteRole;
    this.imageViewDeleteTitle = imageViewDeleteTitle;
    this.imageViewPAcreate = imageViewPAcreate;
    this.inputTitle = inputTitle;
    this.laFocus = laFocus;
    this.laText = laText;
    this.photoTocreateListView = photoTocreateListView;
    this.taskAddress = taskAddress;
    this.taskDescription = taskDescription;
    this.taskWebRole = taskWebRole;
    this.textAddImage = textAddImage;
    this.textTaskFromDate = textTaskFromDate;
    this.textTaskToDate = textTaskToDate;
    this.typeOfPA = typeOfPA;
    this.typePATitle = typePATitle;
    this.typeRole = typeRole;
  }

  /* (non-Javadoc)
   * @see androidx.viewbinding.ViewBinding#getRoot()
   */
  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind cast from the view it was given. If attaching was
    // requested, this is the same object the inflate method added to the parent.
    return rootView;
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @return the activity task create binding
   */
  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot() in a window or view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity task create binding
   */
  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs. Passing the parent still lets the root's layout
    // parameters be resolved against it.
    View root = inflater.inflate(R.layout.activity_task_create, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Bind.
   *
   * @param rootView the root view
   * @return the activity task create binding
   */
  @NonNull
  public static ActivityTaskCreateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. A full run
    // ends in the return and never reaches it. Lookups run in this fixed order, so when several
    // ids are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_add_image_create;
      Button btnAddImageCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImageCreate == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkNeedPhotoReport;
      CheckBox checkNeedPhotoReport = ViewBindings.findChildViewById(rootView, id);
      if (checkNeedPhotoReport == null) {
        break missingId;
      }

      id = R.id.imageViewDd;
      ImageView imageViewDd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDd == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteDescription;
      ImageView imageViewDeleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteDescription == null) {
        break missingId;
      }

      id = R.id.imageViewDeletePoints;
      ImageView imageViewDeletePoints = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeletePoints == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteRole;
      ImageView imageViewDeleteRole = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteRole == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteTitle;
      ImageView imageViewDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteTitle == null) {
        break missingId;
      }

      id = R.id.imageViewPAcreate;
      ImageView imageViewPAcreate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPAcreate == null) {
        break missingId;
      }

      id = R.id.input_title;
      // The assignment target picks the type returned by findChildViewById. A view with this id
      // but a different class fails with ClassCastException, not with the missing-view message.
      // The same applies to every typed lookup here, including EditTextEx and RecyclerView.
      InstantAutoComplete inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.la_focus;
      LinearLayout laFocus = ViewBindings.findChildViewById(rootView, id);
      if (laFocus == null) {
        break missingId;
      }

      id = R.id.la_text;
      EditText laText = ViewBindings.findChildViewById(rootView, id);
      if (laText == null) {
        break missingId;
      }

      id = R.id.photo_tocreate_listView;
      RecyclerView photoTocreateListView = ViewBindings.findChildViewById(rootView, id);
      if (photoTocreateListView == null) {
        break missingId;
      }

      id = R.id.taskAddress;
      EditText taskAddress = ViewBindings.findChildViewById(rootView, id);
      if (taskAddress == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      EditTextEx taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskWebRole;
      Spinner taskWebRole = ViewBindings.findChildViewById(rootView, id);
      if (taskWebRole == null) {
        break missingId;
      }

      id = R.id.textAddImage;
      TextView textAddImage = ViewBindings.findChildViewById(rootView, id);
      if (textAddImage == null) {
        break missingId;
      }

      id = R.id.textTaskFromDate;
      EditText textTaskFromDate = ViewBindings.findChildViewById(rootView, id);
      if (textTaskFromDate == null) {
        break missingId;
      }

      id = R.id.textTaskToDate;
      EditText textTaskToDate = ViewBindings.findChildViewById(rootView, id);
      if (textTaskToDate == null) {
        break missingId;
      }

      id = R.id.typeOfPA;
      Spinner typeOfPA = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPA == null) {
        break missingId;
      }

      id = R.id.typePATitle;
      TextView typePATitle = ViewBindings.findChildViewById(rootView, id);
      if (typePATitle == null) {
        break missingId;
      }

      id = R.id.typeRole;
      TextView typeRole = ViewBindings.findChildViewById(rootView, id);
      if (typeRole == null) {
        break missingId;
      }

      // This is reached only once all lookups returned non-null. The layout's root must be a
      // CoordinatorLayout; otherwise this throws ClassCastException even though every child was
      // found.
      return new ActivityTaskCreateBinding((CoordinatorLayout) rootView, btnAddImageCreate,
          btnDelete, btnSave, checkNeedPhotoReport, imageViewDd, imageViewDeleteDescription,
          imageViewDeletePoints, imageViewDeleteRole, imageViewDeleteTitle, imageViewPAcreate,
          inputTitle, laFocus, laText, photoTocreateListView, taskAddress, taskDescription,
          taskWebRole, textAddImage, textTaskFromDate, textTaskToDate, typeOfPA, typePATitle,
          typeRole);
    }
    // id still holds the lookup that failed, so the message names that view's resource in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends the bind with an exception; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
