/*
 * Gives typed access to the widgets of the content_task_edit layout, whose root is a
 * NestedScrollView. Callers build an instance in one of two ways: through either inflate method,
 * which both end in bind, or by passing an already inflated root straight to bind. bind finds each
 * required child id under the root in a fixed order, and stops at the first id it cannot find by
 * throwing an exception that names that id. A built instance only holds references to existing
 * views; it creates no views and keeps no other state, so it lives as long as the view tree it was
 * bound to.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;

/**
 * Built only by the static bind method, so every instance has passed the full set of lookups. The
 * fields are final and are never reassigned after construction.
 */
public final class ContentTaskEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field in this class is set once, in the constructor, to a view that bind found,
   * so none of them is null on a built instance. Each field name is the layout id turned into
   * camel case with its spelling unchanged; for example, the id as_adress becomes asAdress and
   * imageViewas_role becomes imageViewasRole.
   */
  @NonNull
  public final TextView asAdress;

  @NonNull
  public final TextView asCheckNeedPhotoRep;

  @NonNull
  public final TextView asChild;

  @NonNull
  public final TextView asCreatedBy;

  @NonNull
  public final TextView asDate;

  @NonNull
  public final TextView asDesc;

  @NonNull
  public final TextView asRole;

  @NonNull
  public final LinearLayout asRoleLay;

  @NonNull
  public final TextView asStatus;

  @NonNull
  public final TextView asTitle;

  @NonNull
  public final Button btnAddImageCreate;

  @NonNull
  public final CheckBox checkNeedPhotoReport;

  @NonNull
  public final TextView create;

  @NonNull
  public final LinearLayout creator;

  @NonNull
  public final LinearLayout doneLay;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewDeleteComments;

  @NonNull
  public final ImageView imageViewDeleteDescription;

  @NonNull
  public final ImageView imageViewDeletePoints;

  @NonNull
  public final ImageView imageViewDeleteRole;

  @NonNull
  public final ImageView imageViewDeleteTitle;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final ImageView imageViewasRole;

  /**
   * Typed as the app's own InstantAutoComplete class, so the view found under input_title must be
   * that class or a subclass of it.
   */
  @NonNull
  public final InstantAutoComplete inputTitle;

  @NonNull
  public final LinearLayout layCleate;

  @NonNull
  public final LinearLayout layouicPhotoCameraPurp24dp;

  @NonNull
  public final RecyclerView photoListCreate;

  @NonNull
  public final RecyclerView photoTocreateListView;

  @NonNull
  public final EditText taskAddress;

  @NonNull
  public final EditText taskComments;

  /**
   * This is the Material TextInputLayout wrapper, and the layout also has a separate taskComments
   * EditText field. Both views are looked up and required separately in bind.
   */
  @NonNull
  public final TextInputLayout taskCommentsLay;

  @NonNull
  public final EditText taskDescription;

  @NonNull
  public final Spinner taskStatus;

  @NonNull
  public final TextView taskStatusTitle;

  @NonNull
  public final Spinner taskWebRole;

  @NonNull
  public final TextView taskWebRoleTitle;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final TextView textAddImage;

  @NonNull
  public final EditText textTaskFromDate;

  @NonNull
  public final EditText textTaskToDate;

  @NonNull
  public final TextView textType;

  @NonNull
  public final Spinner typeOfPA;

  @NonNull
  public final TextView typePATitle;

  /**
   * Private, so bind is the only way to create an instance. The parameter order matches the order
   * of the lookups in bind and the order of the arguments in its final constructor call, so adding
   * a view means changing all three places in step.
   */
  private ContentTaskEditBinding(@NonNull NestedScrollView rootView, @NonNull TextView asAdress,
      @NonNull TextView asCheckNeedPhotoRep, @NonNull TextView asChild,
      @NonNull TextView asCreatedBy, @NonNull TextView asDate, @NonNull TextView asDesc,
      @NonNull TextView asRole, @NonNull LinearLayout asRoleLay, @NonNull TextView asStatus,
      @NonNull TextView asTitle, @NonNull Button btnAddImageCreate,
      @NonNull CheckBox checkNeedPhotoReport, @NonNull TextView create,
      @NonNull LinearLayout creator, @NonNull LinearLayout doneLay, @NonNull ImageView imageView2,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageViewDeleteComments, @NonNull ImageView imageViewDeleteDescription,
      @NonNull ImageView imageViewDeletePoints, @NonNull ImageView imageViewDeleteRole,
      @NonNull ImageView imageViewDeleteTitle, @NonNull ImageView imageViewStatus,
      @NonNull ImageView imageViewType, @NonNull ImageView imageViewasRole,
      @NonNull InstantAutoComplete inputTitle, @NonNull LinearLayout layCleate,
      @NonNull LinearLayout layouicPhotoCameraPurp24dp, @NonNull RecyclerView photoListCreate,
      @NonNull RecyclerView photoTocreateListView, @NonNull EditText taskAddress,
      @NonNull EditText taskComments, @NonNull TextInputLayout taskCommentsLay,
      @NonNull EditText taskDescription, @NonNull Spinner taskStatus,
      @NonNull TextView taskStatusTitle, @NonNull Spinner taskWebRole,
      @NonNull TextView taskWebRoleTitle, @NonNull RecyclerView tasksList,
      @NonNull TextView textAddImage, @NonNull EditText textTaskFromDate,
      @NonNull EditText textTaskToDate, @NonNull TextView textType, @NonNull Spinner typeOfPA,
      @NonNull TextView typePATitle) {
    // Plain copying of references with no checks. The null checks have already happened in bind,
    // before this constructor runs.
    this.rootView = rootView;
    this.asAdress = asAdress;
    this.asCheckNeedPhotoRep = asCheckNeedPhotoRep;
    this.asChild = asChild;
    this.asCreatedBy = asCreatedBy;
    this.asDate = asDate;
    this.asDesc = asDesc;
    this.asRole = asRole;
    this.asRoleLay = asRoleLay;
    this.asStatus = asStatus;
    this.asTitle = asTitle;
    this.btnAddImageCreate = btnAddImageCreate;
    this.checkNeedPhotoReport = checkNeedPhotoReport;
    this.create = create;
    this.creator = creator;
    this.doneLay = doneLay;
    this.imageView2 = imageView2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageViewDeleteComments = imageViewDeleteComments;
    this.imageViewDeleteDescription = imageViewDeleteDescription;
    this.imageViewDeletePoints = imageViewDeletePoints;
    this.imageViewDeleteRole = imageViewDeleteRole;
    this.imageViewDeleteTitle = imageViewDeleteTitle;
    this.imageViewStatus = imageViewStatus;
    this.imageViewType = imageViewType;
    this.imageViewasRole = imageViewasRole;
    this.inputTitle = inputTitle;
    this.layCleate = layCleate;
    this.layouicPhotoCameraPurp24dp = layouicPhotoCameraPurp24dp;
    this.photoListCreate = photoListCreate;
    this.photoTocreateListView = photoTocreateListView;
    this.taskAddress = taskAddress;
    this.taskComments = taskComments;
    this.taskCommentsLay = taskCommentsLay;
    this.taskDescription = taskDescription;
    this.taskStatus = taskStatus;
    this.taskStatusTitle = taskStatusTitle;
    this.taskWebRole = taskWebRole;
    this.taskWebRoleTitle = taskWebRoleTitle;
    this.tasksList = tasksList;
    this.textAddImage = textAddImage;
    this.textTaskFromDate = textTaskFromDate;
    this.textTaskToDate = textTaskToDate;
    this.textType = textType;
    this.typeOfPA = typeOfPA;
    this.typePATitle = typePATitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that was passed to bind, now typed as NestedScrollView. A caller
    // normally hands this view to something like setContentView, or it is already attached if
    // inflate was called with attachToParent set to true.
    return rootView;
  }

  @NonNull
  public static ContentTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the XML are not resolved against
    // any container, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * Requires parent to be non-null whenever attachToParent is true, because the addView call below
   * would otherwise be called on null. When attachToParent is false, parent may be null and is
   * used only for layout parameters.
   */
  @NonNull
  public static ContentTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. If it attached,
    // LayoutInflater.inflate would return the parent instead of the layout root, and bind would
    // then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.content_task_edit, parent, false);
    if (attachToParent) {
      // The view is attached here instead, after inflation. This way root still refers to the
      // NestedScrollView itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views that already exist. It works for a tree from inflate as well as one inflated
   * elsewhere, as long as the tree comes from this layout or a layout with the same ids and view
   * types.
   */
  @NonNull
  public static ContentTaskEditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup that returns null breaks out of this block. Control then skips the constructor
    // call and goes to the code that throws the exception.
    missingId: {
      id = R.id.as_adress;
      // findChildViewById searches the descendants of rootView for the id. Its generic return type
      // means that a view found with a type that does not fit, such as a non-TextView here, fails
      // with a ClassCastException rather than taking the missing-id path.
      TextView asAdress = ViewBindings.findChildViewById(rootView, id);
      if (asAdress == null) {
        break missingId;
      }

      id = R.id.as_checkNeedPhotoRep;
      TextView asCheckNeedPhotoRep = ViewBindings.findChildViewById(rootView, id);
      if (asCheckNeedPhotoRep == null) {
        break missingId;
      }

      id = R.id.as_child;
      TextView asChild = ViewBindings.findChildViewById(rootView, id);
      if (asChild == null) {
        break missingId;
      }

      id = R.id.as_created_by;
      TextView asCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (asCreatedBy == null) {
        break missingId;
      }

      id = R.id.as_date;
      TextView asDate = ViewBindings.findChildViewById(rootView, id);
      if (asDate == null) {
        break missingId;
      }

      id = R.id.as_desc;
      TextView asDesc = ViewBindings.findChildViewById(rootView, id);
      if (asDesc == null) {
        break missingId;
      }

      id = R.id.as_role;
      TextView asRole = ViewBindings.findChildViewById(rootView, id);
      if (asRole == null) {
        break missingId;
      }

      id = R.id.as_role_lay;
      LinearLayout asRoleLay = ViewBindings.findChildViewById(rootView, id);
      if (asRoleLay == null) {
        break missingId;
      }

      id = R.id.as_status;
      TextView asStatus = ViewBindings.findChildViewById(rootView, id);
      if (asStatus == null) {
        break missingId;
      }

      id = R.id.as_title;
      TextView asTitle = ViewBindings.findChildViewById(rootView, id);
      if (asTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_image_create;
      Button btnAddImageCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImageCreate == null) {
        break missingId;
      }

      id = R.id.checkNeedPhotoReport;
      CheckBox checkNeedPhotoReport = ViewBindings.findChildViewById(rootView, id);
      if (checkNeedPhotoReport == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.creator;
      LinearLayout creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.done_lay;
      LinearLayout doneLay = ViewBindings.findChildViewById(rootView, id);
      if (doneLay == null) {
        break missingId;
      }

      // The lookups all follow the same pattern, so their order decides only which id is reported
      // when several are missing. For example, if both imageView2 and typeOfPA are absent, the
      // break happens at imageView2 and the exception names imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteComments;
      ImageView imageViewDeleteComments = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteComments == null) {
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

      id = R.id.imageViewStatus;
      ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      id = R.id.imageViewas_role;
      ImageView imageViewasRole = ViewBindings.findChildViewById(rootView, id);
      if (imageViewasRole == null) {
        break missingId;
      }

      id = R.id.input_title;
      InstantAutoComplete inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.lay_cleate;
      LinearLayout layCleate = ViewBindings.findChildViewById(rootView, id);
      if (layCleate == null) {
        break missingId;
      }

      // The Java name is derived directly from the id layouic_photo_camera_purp_24dp. Renaming
      // either one changes the other when the binding is regenerated.
      id = R.id.layouic_photo_camera_purp_24dp;
      LinearLayout layouicPhotoCameraPurp24dp = ViewBindings.findChildViewById(rootView, id);
      if (layouicPhotoCameraPurp24dp == null) {
        break missingId;
      }

      id = R.id.photo_list_create;
      RecyclerView photoListCreate = ViewBindings.findChildViewById(rootView, id);
      if (photoListCreate == null) {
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

      id = R.id.taskComments;
      EditText taskComments = ViewBindings.findChildViewById(rootView, id);
      if (taskComments == null) {
        break missingId;
      }

      id = R.id.taskCommentsLay;
      TextInputLayout taskCommentsLay = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentsLay == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      EditText taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      Spinner taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.taskStatusTitle;
      TextView taskStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTitle == null) {
        break missingId;
      }

      id = R.id.taskWebRole;
      Spinner taskWebRole = ViewBindings.findChildViewById(rootView, id);
      if (taskWebRole == null) {
        break missingId;
      }

      id = R.id.taskWebRoleTitle;
      TextView taskWebRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskWebRoleTitle == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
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

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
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

      // Reached only when all the lookups above succeeded. The cast throws a ClassCastException if
      // rootView is not a NestedScrollView, which is the case when a view from a different layout
      // is passed in.
      return new ContentTaskEditBinding((NestedScrollView) rootView, asAdress,
          asCheckNeedPhotoRep, asChild, asCreatedBy, asDate, asDesc, asRole, asRoleLay, asStatus,
          asTitle, btnAddImageCreate, checkNeedPhotoReport, create, creator, doneLay, imageView2,
          imageView6, imageView7, imageViewDeleteComments, imageViewDeleteDescription,
          imageViewDeletePoints, imageViewDeleteRole, imageViewDeleteTitle, imageViewStatus,
          imageViewType, imageViewasRole, inputTitle, layCleate, layouicPhotoCameraPurp24dp,
          photoListCreate, photoTocreateListView, taskAddress, taskComments, taskCommentsLay,
          taskDescription, taskStatus, taskStatusTitle, taskWebRole, taskWebRoleTitle, tasksList,
          textAddImage, textTaskFromDate, textTaskToDate, textType, typeOfPA, typePATitle);
    }
    // Turns the failed numeric id into its full resource name in the form package:id/entry, so
    // that the message shows the readable id, such as as_date, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so any caller that catches missing views must catch
    // that type. The message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
