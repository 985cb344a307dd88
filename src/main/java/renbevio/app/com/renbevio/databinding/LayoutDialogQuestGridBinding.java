/*
 * Binds the views of the layout_dialog_quest_grid layout to typed final fields, so callers reach
 * each view without their own lookups and casts. A caller gets an instance from inflate, which
 * inflates the layout and hands its root to bind, or calls bind directly with a root that is
 * already inflated. bind looks up all 42 view ids under that root in a fixed order. It either
 * builds the binding with every one of them or throws, naming the first id it could not find, so a
 * returned binding never holds a null view. The fields are never reassigned after construction,
 * and getRoot returns the LinearLayout that bind was given.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

/**
 * Implementing ViewBinding lets generic code that only knows the interface reach the root through
 * getRoot, while code that knows this type uses the public view fields directly.
 */
public final class LayoutDialogQuestGridBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose LinearLayout return type narrows the View the
   * interface declares, so callers get LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPhotoContainer;

  @NonNull
  public final LinearLayout answerPhotoContainer;

  @NonNull
  public final LinearLayout answerYesNoBlock;

  /**
   * This is the only RelativeLayout among the containers, so code that sets layout params on its
   * children must use RelativeLayout params rather than the LinearLayout kind.
   */
  @NonNull
  public final RelativeLayout answerYesNoContainer;

  @NonNull
  public final Button btnAnswerNo;

  @NonNull
  public final Button btnAnswerYes;

  @NonNull
  public final Button btnAnswerYesNoClear;

  @NonNull
  public final Button btnClearAnswer;

  @NonNull
  public final Button btnClearComment;

  @NonNull
  public final Button buttonC2;

  /**
   * Held as ImageView, not Button, despite the name, so only ImageView and View methods are
   * available on it without a cast; the same holds for buttonPhoto2 below.
   */
  @NonNull
  public final ImageView buttonCannotAnswer2;

  @NonNull
  public final ImageView buttonPhoto2;

  /**
   * Typed as ConstraintLayout, so the view at ean_container in the layout must be a
   * ConstraintLayout or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout eanContainer;

  @NonNull
  public final TextView eanGoodsError;

  @NonNull
  public final ImageView eanGoodsImage;

  @NonNull
  public final TextInputLayout eanTitle;

  @NonNull
  public final ImageButton imageButtonCannot;

  @NonNull
  public final ImageButton imageButtonScanner;

  /**
   * Held as AutoCompleteTextView, so callers can use its adapter and dropdown methods directly;
   * the other AutoCompleteTextView fields work the same way.
   */
  @NonNull
  public final AutoCompleteTextView inputAnswer;

  @NonNull
  public final TextInputLayout inputAnswerTitle;

  @NonNull
  public final AutoCompleteTextView inputComments;

  @NonNull
  public final TextInputLayout inputCommentsTitle;

  @NonNull
  public final AutoCompleteTextView inputMask;

  @NonNull
  public final AutoCompleteTextView inputPrevComments;

  @NonNull
  public final TextInputLayout inputPrevCommentsTitle;

  @NonNull
  public final TextInputLayout inputTextPrevVisTextCreator;

  @NonNull
  public final TextInputLayout inputTextPrevVisTextDate;

  @NonNull
  public final TextInputLayout inputTextPrevVisTextTitle;

  @NonNull
  public final TextInputLayout inputTextRecommendTextTitle;

  @NonNull
  public final TextInputLayout maskTitle;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final LinearLayout photoContainerGoods;

  /**
   * Only the reference is stored here: nothing in this class sets an adapter or layout manager on
   * the three RecyclerView fields, so the code that uses the binding has to do that.
   */
  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final RecyclerView photoListViewGoods;

  @NonNull
  public final LinearLayout photoPrevContainer;

  @NonNull
  public final RecyclerView photoPrevListView;

  @NonNull
  public final AutoCompleteTextView textPrevVis;

  @NonNull
  public final AutoCompleteTextView textPrevVisCreator;

  @NonNull
  public final AutoCompleteTextView textPrevVisDate;

  @NonNull
  public final TextView textQuest;

  @NonNull
  public final AutoCompleteTextView textRecommend;

  @NonNull
  public final AutoCompleteTextView tvEAN;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameters follow the same order as the fields, and that order must match the
   * argument list in bind's return statement.
   */
  private LayoutDialogQuestGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPhotoContainer, @NonNull LinearLayout answerPhotoContainer,
      @NonNull LinearLayout answerYesNoBlock, @NonNull RelativeLayout answerYesNoContainer,
      @NonNull Button btnAnswerNo, @NonNull Button btnAnswerYes,
      @NonNull Button btnAnswerYesNoClear, @NonNull Button btnClearAnswer,
      @NonNull Button btnClearComment, @NonNull Button buttonC2,
      @NonNull ImageView buttonCannotAnswer2, @NonNull ImageView buttonPhoto2,
      @NonNull ConstraintLayout eanContainer, @NonNull TextView eanGoodsError,
      @NonNull ImageView eanGoodsImage, @NonNull TextInputLayout eanTitle,
      @NonNull ImageButton imageButtonCannot, @NonNull ImageButton imageButtonScanner,
      @NonNull AutoCompleteTextView inputAnswer, @NonNull TextInputLayout inputAnswerTitle,
      @NonNull AutoCompleteTextView inputComments, @NonNull TextInputLayout inputCommentsTitle,
      @NonNull AutoCompleteTextView inputMask, @NonNull AutoCompleteTextView inputPrevComments,
      @NonNull TextInputLayout inputPrevCommentsTitle,
      @NonNull TextInputLayout inputTextPrevVisTextCreator,
      @NonNull TextInputLayout inputTextPrevVisTextDate,
      @NonNull TextInputLayout inputTextPrevVisTextTitle,
      @NonNull TextInputLayout inputTextRecommendTextTitle, @NonNull TextInputLayout maskTitle,
      @NonNull LinearLayout photoContainer, @NonNull LinearLayout photoContainerGoods,
      @NonNull RecyclerView photoListView, @NonNull RecyclerView photoListViewGoods,
      @NonNull LinearLayout photoPrevContainer, @NonNull RecyclerView photoPrevListView,
      @NonNull AutoCompleteTextView textPrevVis,
      @NonNull AutoCompleteTextView textPrevVisCreator,
      @NonNull AutoCompleteTextView textPrevVisDate, @NonNull TextView textQuest,
      @NonNull AutoCompleteTextView textRecommend, @NonNull AutoCompleteTextView tvEAN) {
    // Each assignment just stores the reference bind found, with no checks or copies, so the
    // fields point at the live views inside the inflated hierarchy.
    this.rootView = rootView;
    this.addPhotoContainer = addPhotoContainer;
    this.answerPhotoContainer = answerPhotoContainer;
    this.answerYesNoBlock = answerYesNoBlock;
    this.answerYesNoContainer = answerYesNoContainer;
    this.btnAnswerNo = btnAnswerNo;
    this.btnAnswerYes = btnAnswerYes;
    this.btnAnswerYesNoClear = btnAnswerYesNoClear;
    this.btnClearAnswer = btnClearAnswer;
    this.btnClearComment = btnClearComment;
    this.buttonC2 = buttonC2;
    this.buttonCannotAnswer2 = buttonCannotAnswer2;
    this.buttonPhoto2 = buttonPhoto2;
    this.eanContainer = eanContainer;
    this.eanGoodsError = eanGoodsError;
    this.eanGoodsImage = eanGoodsImage;
    this.eanTitle = eanTitle;
    this.imageButtonCannot = imageButtonCannot;
    this.imageButtonScanner = imageButtonScanner;
    this.inputAnswer = inputAnswer;
    this.inputAnswerTitle = inputAnswerTitle;
    this.inputComments = inputComments;
    this.inputCommentsTitle = inputCommentsTitle;
    this.inputMask = inputMask;
    this.inputPrevComments = inputPrevComments;
    this.inputPrevCommentsTitle = inputPrevCommentsTitle;
    this.inputTextPrevVisTextCreator = inputTextPrevVisTextCreator;
    this.inputTextPrevVisTextDate = inputTextPrevVisTextDate;
    this.inputTextPrevVisTextTitle = inputTextPrevVisTextTitle;
    this.inputTextRecommendTextTitle = inputTextRecommendTextTitle;
    this.maskTitle = maskTitle;
    this.photoContainer = photoContainer;
    this.photoContainerGoods = photoContainerGoods;
    this.photoListView = photoListView;
    this.photoListViewGoods = photoListViewGoods;
    this.photoPrevContainer = photoPrevContainer;
    this.photoPrevListView = photoPrevListView;
    this.textPrevVis = textPrevVis;
    this.textPrevVisCreator = textPrevVisCreator;
    this.textPrevVisDate = textPrevVisDate;
    this.textQuest = textQuest;
    this.textRecommend = textRecommend;
    this.tvEAN = tvEAN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object stored at construction, which is the same view passed into bind, not a
    // new lookup.
    return rootView;
  }

  @NonNull
  public static LayoutDialogQuestGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root element has no parent to build LayoutParams
    // from, so layout_* attributes on that element are not applied until someone adds the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogQuestGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build LayoutParams; attachToRoot is false here
    // because inflate with true would return the parent instead of the layout's own root, and bind
    // needs the latter.
    View root = inflater.inflate(R.layout.layout_dialog_quest_grid, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogQuestGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // error path below. Lookups stop at the first failure, so if both btn_answer_no and tvEAN were
    // missing, only btn_answer_no would be reported.
    missingId: {
      id = R.id.add_photo_container;
      // findChildViewById is generic and infers its type from this assignment target, so if the
      // view found has a different class, the ClassCastException arises here in bind, not inside
      // the library call.
      LinearLayout addPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoContainer == null) {
        break missingId;
      }

      id = R.id.answer_photo_container;
      LinearLayout answerPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerPhotoContainer == null) {
        break missingId;
      }

      id = R.id.answer_yes_no_block;
      LinearLayout answerYesNoBlock = ViewBindings.findChildViewById(rootView, id);
      if (answerYesNoBlock == null) {
        break missingId;
      }

      id = R.id.answer_yes_no_container;
      RelativeLayout answerYesNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerYesNoContainer == null) {
        break missingId;
      }

      id = R.id.btn_answer_no;
      Button btnAnswerNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerNo == null) {
        break missingId;
      }

      id = R.id.btn_answer_yes;
      Button btnAnswerYes = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerYes == null) {
        break missingId;
      }

      id = R.id.btn_answer_yes_no_clear;
      Button btnAnswerYesNoClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerYesNoClear == null) {
        break missingId;
      }

      id = R.id.btn_clear_answer;
      Button btnClearAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAnswer == null) {
        break missingId;
      }

      id = R.id.btn_clear_comment;
      Button btnClearComment = ViewBindings.findChildViewById(rootView, id);
      if (btnClearComment == null) {
        break missingId;
      }

      // The order of the lookups only decides which id gets reported when several are missing; it
      // does not change which views end up bound.
      id = R.id.buttonC2;
      Button buttonC2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonC2 == null) {
        break missingId;
      }

      id = R.id.buttonCannotAnswer2;
      ImageView buttonCannotAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCannotAnswer2 == null) {
        break missingId;
      }

      id = R.id.buttonPhoto2;
      ImageView buttonPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto2 == null) {
        break missingId;
      }

      // Worked case: if ean_container is missing, the twelve lookups before it succeed, id is set
      // to R.id.ean_container, the check below breaks, and the thrown message names that id.
      id = R.id.ean_container;
      ConstraintLayout eanContainer = ViewBindings.findChildViewById(rootView, id);
      if (eanContainer == null) {
        break missingId;
      }

      id = R.id.ean_goods_error;
      TextView eanGoodsError = ViewBindings.findChildViewById(rootView, id);
      if (eanGoodsError == null) {
        break missingId;
      }

      id = R.id.ean_goods_image;
      ImageView eanGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (eanGoodsImage == null) {
        break missingId;
      }

      id = R.id.eanTitle;
      TextInputLayout eanTitle = ViewBindings.findChildViewById(rootView, id);
      if (eanTitle == null) {
        break missingId;
      }

      id = R.id.imageButtonCannot;
      ImageButton imageButtonCannot = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCannot == null) {
        break missingId;
      }

      id = R.id.imageButtonScanner;
      ImageButton imageButtonScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonScanner == null) {
        break missingId;
      }

      id = R.id.input_answer;
      AutoCompleteTextView inputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswer == null) {
        break missingId;
      }

      id = R.id.input_answer_title;
      TextInputLayout inputAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswerTitle == null) {
        break missingId;
      }

      id = R.id.input_comments;
      AutoCompleteTextView inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.input_comments_title;
      TextInputLayout inputCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsTitle == null) {
        break missingId;
      }

      id = R.id.inputMask;
      AutoCompleteTextView inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = R.id.input_prev_comments;
      AutoCompleteTextView inputPrevComments = ViewBindings.findChildViewById(rootView, id);
      if (inputPrevComments == null) {
        break missingId;
      }

      id = R.id.input_prev_comments_title;
      TextInputLayout inputPrevCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputPrevCommentsTitle == null) {
        break missingId;
      }

      id = R.id.input_textPrevVisText_creator;
      TextInputLayout inputTextPrevVisTextCreator = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPrevVisTextCreator == null) {
        break missingId;
      }

      id = R.id.input_textPrevVisText_date;
      TextInputLayout inputTextPrevVisTextDate = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPrevVisTextDate == null) {
        break missingId;
      }

      id = R.id.input_textPrevVisText_title;
      TextInputLayout inputTextPrevVisTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPrevVisTextTitle == null) {
        break missingId;
      }

      id = R.id.input_textRecommendText_title;
      TextInputLayout inputTextRecommendTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTextRecommendTextTitle == null) {
        break missingId;
      }

      id = R.id.mask_title;
      TextInputLayout maskTitle = ViewBindings.findChildViewById(rootView, id);
      if (maskTitle == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_container_goods;
      LinearLayout photoContainerGoods = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerGoods == null) {
        break missingId;
      }

      id = R.id.photo_listView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.photo_listView_goods;
      RecyclerView photoListViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (photoListViewGoods == null) {
        break missingId;
      }

      id = R.id.photo_prev_container;
      LinearLayout photoPrevContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoPrevContainer == null) {
        break missingId;
      }

      id = R.id.photo_prev_listView;
      RecyclerView photoPrevListView = ViewBindings.findChildViewById(rootView, id);
      if (photoPrevListView == null) {
        break missingId;
      }

      id = R.id.textPrevVis;
      AutoCompleteTextView textPrevVis = ViewBindings.findChildViewById(rootView, id);
      if (textPrevVis == null) {
        break missingId;
      }

      id = R.id.textPrevVis_creator;
      AutoCompleteTextView textPrevVisCreator = ViewBindings.findChildViewById(rootView, id);
      if (textPrevVisCreator == null) {
        break missingId;
      }

      id = R.id.textPrevVis_date;
      AutoCompleteTextView textPrevVisDate = ViewBindings.findChildViewById(rootView, id);
      if (textPrevVisDate == null) {
        break missingId;
      }

      // textQuest is held as a plain TextView rather than AutoCompleteTextView, so it has no
      // adapter or dropdown methods.
      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      id = R.id.textRecommend;
      AutoCompleteTextView textRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textRecommend == null) {
        break missingId;
      }

      // This is the 42nd and last lookup; passing its check means every field has a non-null view
      // and the constructor call below can go ahead.
      id = R.id.tvEAN;
      AutoCompleteTextView tvEAN = ViewBindings.findChildViewById(rootView, id);
      if (tvEAN == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. If it is not, a
      // ClassCastException is thrown here, after all 42 lookups have succeeded, rather than the
      // missing-view error below.
      return new LayoutDialogQuestGridBinding((LinearLayout) rootView, addPhotoContainer,
          answerPhotoContainer, answerYesNoBlock, answerYesNoContainer, btnAnswerNo, btnAnswerYes,
          btnAnswerYesNoClear, btnClearAnswer, btnClearComment, buttonC2, buttonCannotAnswer2,
          buttonPhoto2, eanContainer, eanGoodsError, eanGoodsImage, eanTitle, imageButtonCannot,
          imageButtonScanner, inputAnswer, inputAnswerTitle, inputComments, inputCommentsTitle,
          inputMask, inputPrevComments, inputPrevCommentsTitle, inputTextPrevVisTextCreator,
          inputTextPrevVisTextDate, inputTextPrevVisTextTitle, inputTextRecommendTextTitle,
          maskTitle, photoContainer, photoContainerGoods, photoListView, photoListViewGoods,
          photoPrevContainer, photoPrevListView, textPrevVis, textPrevVisCreator, textPrevVisDate,
          textQuest, textRecommend, tvEAN);
    }
    // id still holds the id of the lookup that failed. getResourceName gives the full
    // "package:type/entry" form, so a missing tvEAN yields a name like
    // "renbevio.app.com.renbevio:id/tvEAN". That makes the message name the layout id, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind, and of both inflate overloads that end
    // in bind, are not forced to catch it. A broken layout shows up as a crash at binding time
    // instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
