/*
 * Static helpers that build dialogs and prompts over Android views and report the user's choice
 * through small callback interfaces. The two showQuestion variants inflate the same title and body
 * layouts, add buttons from the given texts and route clicks and cancel to QuestionAnswer.
 * showPrompt overlays a snapshot of a view, made by getBitmapFromView, in a full-screen dialog,
 * then shows a bubble hint next to it. showInputDecimalNegative builds a numeric input dialog
 * whose OK, Enter and Cancel paths lead to InputDecimalCallback.
 */
package renbevio.app.com.renbevio.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.ui.widgets.ContractView;
import renbevio.app.com.renbevio.main.ui.widgets.bubblelayout.ArrowDirection;
import renbevio.app.com.renbevio.main.ui.widgets.bubblelayout.BubbleLayout;
import renbevio.app.com.renbevio.main.ui.widgets.bubblelayout.BubblePopupHelper;

public class ActivityUtils {

    /**
     * Callback for showPrompt: onPressView fires after the snapshot or the bubble's confirm button
     * is tapped.
     */
    public interface ShowPromptCallback {
        void onPresOutside();
        void onPressView();
    }

    /**
     * Input kinds for showInputDecimalNegative. Only TYPE_INTEGER is compared, so TYPE_DOUBLE and
     * any other value get decimal input.
     */
    public static final int TYPE_DOUBLE = 1;
    public static final int TYPE_INTEGER = 2;

    /**
     * A null context returns quietly with no toast.
     */
    public static void showShortToast(Context mContext, String info) {
        if(mContext==null){
            return;
        }
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null without showing anything when the context is null, the question is empty or
     * show() throws; otherwise it returns the shown dialog. Buttons are added with null listeners
     * and get their own click listeners after show(). A click runs the callback and closes the
     * dialog only when the matching dismissAfter flag is true. Back-press cancel, allowed only
     * when cancelable is true, reports onNegativeAnswer, and touches outside never cancel.
     */
    public static AlertDialog showQuestion(Context mContext, String nameTitle, Drawable iconTitle, String nameQuestion, String textPositiveButton, String textNegativeButton, String textNeutralButton, boolean cancelable,
                                           boolean dismissAfterClickablePositiveButton, boolean dismissAfterClickableNegativeButton, boolean dismissAfterClickableNeutralButton, final QuestionAnswer callBack) {
        if (mContext==null){
            return null;
        }
        if(TextUtils.isEmpty(nameQuestion)){
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.WhiteDialogTheme);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Custom title: the icon is hidden when none is given, and the text falls back to the
        // attention string when the title is null or empty.
        View customTitleView = inflater.inflate(R.layout.dialog_title, null);
        TextView title = (TextView) customTitleView.findViewById(R.id.text_title);
        ImageView icon = (ImageView) customTitleView.findViewById(R.id.image_title);
        if(iconTitle == null){
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(iconTitle);
        }
        if(nameTitle!=null && !nameTitle.isEmpty()){
            title.setText(nameTitle);
        } else {
            title.setText(mContext.getString(R.string.attention));
        }
        builder.setCustomTitle(customTitleView);

        final View body = inflater.inflate(R.layout.dialog_layout, null);
        final TextView messageH = (TextView) body.findViewById(R.id.titleMessage);
        // This variant hides the header line and gives the question pixel margins, padding and no
        // gravity.
        messageH.setVisibility(View.GONE);
        TextView message = (TextView) body.findViewById(R.id.question);
        message.setVisibility(View.VISIBLE);
        message.setText(nameQuestion);
        message.setGravity(Gravity.NO_GRAVITY);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) message.getLayoutParams();
        layoutParams.setMargins(20,10,20,0);
        message.setLayoutParams(layoutParams);
        message.setPadding(30, 0, 10, 0);
        builder.setView(body);

        // A button appears only when its text is non-empty, so empty texts for all three leave a
        // dialog with no buttons.
        if (!TextUtils.isEmpty(textPositiveButton)) {
            builder.setPositiveButton((TextUtils.isEmpty(textPositiveButton) ? mContext.getString(R.string.dialog_base_yes) : textPositiveButton), null);
        }
        if (!TextUtils.isEmpty(textNegativeButton)) {
            builder.setNegativeButton((TextUtils.isEmpty(textNegativeButton) ? mContext.getString(R.string.dialog_base_no_caps) : textNegativeButton), null);
        }
        if (!TextUtils.isEmpty(textNeutralButton)) {
            builder.setNeutralButton(textNeutralButton, null);
        }
        // callBack must be non-null, since cancel and every button listener call it.
        builder.setOnCancelListener(dialog -> {
            callBack.onNegativeAnswer();
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(cancelable);
        try{
            // The button views exist only once the dialog is shown, so finding and restyling them
            // has to follow show().
            alertDialog.show();

            final TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            Button positiveButton = (Button) alertDialog.findViewById(android.R.id.button1);
            positiveButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            // Setting the click listener on the Button itself replaces AlertDialog's own handler,
            // which would dismiss on every click. That lets the dismissAfter flags keep the dialog
            // open.
            positiveButton.setOnClickListener(view -> {
                callBack.onPositiveAnswer();
                if (dismissAfterClickablePositiveButton) {
                    alertDialog.dismiss();
                }
            });

            Button negativeButton = (Button) alertDialog.findViewById(android.R.id.button2);
            negativeButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            negativeButton.setOnClickListener(view -> {
                callBack.onNegativeAnswer();
                if (dismissAfterClickableNegativeButton) {
                    alertDialog.dismiss();
                }
            });

            Button neutralButton = (Button) alertDialog.findViewById(android.R.id.button3);
            neutralButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            neutralButton.setOnClickListener(view -> {
                callBack.onNeutralAnswer();
                if (dismissAfterClickableNeutralButton) {
                    alertDialog.dismiss();
                }
            });
            return alertDialog;
        }catch(Exception e) {
            return null;
        }
    }


    /**
     * Fire-and-forget variant. A non-empty nameQuest appears as a header line above nameQuestion.
     * Positive and negative buttons are always added, falling back to the yes and no strings when
     * their text is empty, and neutral appears only with text. Every button dismisses before
     * calling back, and the dialog can't be cancelled by back press or outside touch.
     */
    public static void showQuestion(Context mContext, String nameTitle, Drawable iconTitle, String nameQuest, String nameQuestion, String textPositiveButton, String textNegativeButton, String textNeutralButton, final QuestionAnswer callBack) {
        if(mContext==null){
            return;
        }
        if(TextUtils.isEmpty(nameQuestion)){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.WhiteDialogTheme);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View customTitleView = inflater.inflate(R.layout.dialog_title, null);
        TextView title = (TextView) customTitleView.findViewById(R.id.text_title);
        ImageView icon = (ImageView) customTitleView.findViewById(R.id.image_title);
        if(iconTitle == null){
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(iconTitle);
        }
        if(nameTitle!=null && !nameTitle.isEmpty()){
            title.setText(nameTitle);
        } else {
            title.setText(mContext.getString(R.string.attention));
        }
        builder.setCustomTitle(customTitleView);

        View body = inflater.inflate(R.layout.dialog_layout, null);
        TextView messageH = (TextView) body.findViewById(R.id.titleMessage);
        if(!TextUtils.isEmpty(nameQuest)){
            messageH.setVisibility(View.VISIBLE);
            messageH.setText(nameQuest);
        } else {
            messageH.setVisibility(View.GONE);
        }
        TextView message = (TextView) body.findViewById(R.id.question);
        message.setText(nameQuestion);
        builder.setView(body);

        builder.setPositiveButton((TextUtils.isEmpty(textPositiveButton) ? mContext.getString(R.string.dialog_base_yes) : textPositiveButton), (dialog, which) -> {
            dialog.dismiss();
            callBack.onPositiveAnswer();
        });
        builder.setNegativeButton((TextUtils.isEmpty(textNegativeButton) ? mContext.getString(R.string.dialog_base_no_caps) : textNegativeButton), (dialog, which) -> {
            dialog.dismiss();
            callBack.onNegativeAnswer();
        });
        if (!TextUtils.isEmpty(textNeutralButton)) {
            builder.setNeutralButton(textNeutralButton, (dialog, which) -> {
                dialog.dismiss();
                callBack.onNeutralAnswer();
            });
        }
        builder.setOnCancelListener(dialog -> {
            callBack.onNegativeAnswer();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A failing show() is ignored, and styling still goes on against the unshown dialog.
        try {
            alertDialog.show();
        } catch (Exception e){}

        final TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        Button positiveButton = (Button) alertDialog.findViewById(android.R.id.button1);
        positiveButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        Button negativeButton = (Button) alertDialog.findViewById(android.R.id.button2);
        negativeButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        Button neutralButton = (Button) alertDialog.findViewById(android.R.id.button3);
        neutralButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Draws a snapshot of view into an image sized width by height pixels, placed at (x, y) in a
     * full-screen translucent dialog, and lets ContractView animate toward it. Tapping the
     * snapshot dismisses the dialog and calls onPressView. The back key can close the dialog;
     * outside touches can't. mContext must be an Activity, since it is cast to one when the bubble
     * is placed.
     */
    public static void  showPrompt(Context mContext, View view, float x, float y, int width, int height, String text, String textButton, int heightDp, ShowPromptCallback callback) {
        if(mContext!=null && view != null) {
            // Posting defers the work to a later turn of the UI thread, so the view's size at that
            // time sets the snapshot size.
            view.post(() -> {
                LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View mView = mInflater.inflate(R.layout.dialog_prompt, null);
                ImageView snapshotView = mView.findViewById(R.id.view);
                snapshotView.setImageBitmap(getBitmapFromView(view));
                ViewGroup.LayoutParams params = snapshotView.getLayoutParams();
                params.height = height;
                params.width = width;
                snapshotView.setLayoutParams(params);
                snapshotView.setX(x);
                snapshotView.setY(y);
                ContractView contractView = mView.findViewById(R.id.container);


                Dialog mDialog;
                mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setContentView(mView);
                mDialog.setCancelable(true);
                Window window = mDialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // Clears the blur flag so the screen behind the translucent dialog stays
                // unblurred.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                snapshotView.setOnClickListener(view2 -> {
                    mDialog.dismiss();
                    callback.onPressView();
                });
                contractView.setAnimationCallBack(new ContractView.AnimationCallBack() {
                    @Override
                    public void onStartAnimation() {

                    }

                    @Override
                    public void onEndAnimation() {
                        // The bubble appears only after the animation ends and only when text is
                        // non-empty. The confirm button shows only when textButton is non-empty
                        // and, like the snapshot, dismisses and calls onPressView.
                        if (!TextUtils.isEmpty(text)) {
                            BubbleLayout bubbleView = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_prompt_bubble, null);
                            PopupWindow promptPop = BubblePopupHelper.create(mContext, bubbleView);
                            promptPop.setOutsideTouchable(false);
                            TextView textView = (TextView) bubbleView.findViewById(R.id.text);
                            textView.setText(text);
                            ViewGroup.LayoutParams lp = textView.getLayoutParams();
                            // heightDp is assigned unchanged as the layout height, which is in
                            // pixels.
                            lp.height = heightDp;
                            textView.setLayoutParams(lp);
                            TextView confirm = (TextView) bubbleView.findViewById(R.id.btn_confirm);
                            if (!TextUtils.isEmpty(textButton)) {
                                confirm.setVisibility(View.VISIBLE);
                                confirm.setText(textButton);
                                confirm.setOnClickListener(v -> {
                                    if (mDialog != null) {
                                        mDialog.dismiss();
                                    }
                                    callback.onPressView();
                                });
                            } else {
                                confirm.setVisibility(View.GONE);
                            }

                            // Window coordinates of the snapshot, used below as the popup anchor.
                            int[] location = new int[2];
                            snapshotView.getLocationInWindow(location);
                            Point point = new Point();
                            ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(point);
                            // A view in the lower half of the screen gets the bubble above it with
                            // a bottom arrow; otherwise the bubble goes below with a top arrow.
                            // Example: screen height 2000 and view Y 1200 exceed the 1000
                            // midpoint, so the bubble goes above.
                            if (view.getY() > point.y / 2) {
                                bubbleView.setArrowDirection(ArrowDirection.BOTTOM);
                                Point point1 = new Point();
                                ((WindowManager) bubbleView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point1);
                                // The popup isn't shown yet, so the bubble is measured at most
                                // screen-wide with free height. Its measured height then places it
                                // above the snapshot with a 5 px gap.
                                bubbleView.measure(View.MeasureSpec.makeMeasureSpec(point1.x, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                                promptPop.showAtLocation(snapshotView, Gravity.NO_GRAVITY, location[0], location[1] - bubbleView.getMeasuredHeight() - 5);
                            } else {
                                bubbleView.setArrowDirection(ArrowDirection.TOP);
                                promptPop.showAtLocation(snapshotView, Gravity.NO_GRAVITY, location[0], location[1] + snapshotView.getHeight() + 5);
                            }
                        }
                    }
                });

                try {
                    // The animation starts only after show() attaches the dialog; a failure in
                    // either is ignored.
                    mDialog.show();
                    contractView.startAnim(snapshotView);
                } catch (Exception e) {}
            });
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, painting the background or a
     * white fill first. Bitmap.createBitmap throws for a zero width or height, so the view must
     * already be laid out.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Shows a non-cancelable signed-number dialog prefilled with totalPozitiv and returns it.
     * autoDismiss is off, so OK and Enter leave the dialog open and pass it to onPressOk with the
     * field and its text, leaving the close to the callback. Cancel calls onPressCancel and then
     * dismisses.
     */
    public static MaterialDialog showInputDecimalNegative(Context context, String title, String hint, String totalPozitiv, int maxLength, int inputType, InputDecimalCallback callback) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_input, null);
        TextView titleView = (TextView) dialogView.findViewById(R.id.title);
        titleView.setText(title);
        titleView.setTextColor(context.getResources().getColor(R.color.black_de));
        EditText amountInput = (EditText) dialogView.findViewById(R.id.input);
        amountInput.setHint(hint);
        if (inputType == TYPE_INTEGER) {
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        amountInput.setTextColor(context.getResources().getColor(R.color.black_de));
        // A positive maxLength both caps the typed length and turns on the counter. Zero or a
        // negative value leaves input unlimited and the counter hidden.
        if (maxLength > 0) {
            amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        TextView mMaxTextView = (TextView) dialogView.findViewById(R.id.minMax);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxLength > 0) {
                    mMaxTextView.setVisibility(View.VISIBLE);
                    // Shows length over limit; for example, typing 1.5 with maxLength 10 shows
                    // 3/10.
                    mMaxTextView.setText(String.valueOf(s.length()) + "/" + maxLength);
                } else {
                    mMaxTextView.setVisibility(View.GONE);
                }
            }
        });
        // Prefilling after the watcher is attached makes afterTextChanged show the counter for the
        // initial text at once.
        amountInput.setText(totalPozitiv);
        MaterialDialog materialDialog = new MaterialDialog.Builder(context).customView(dialogView, false).cancelable(false).autoDismiss(false).negativeText(context.getString(R.string.cancel)).onNegative((dialog, which) -> {
            callback.onPressCancel();
            dialog.dismiss();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard's visibility after the dialog closes.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }).positiveText(context.getString(R.string.ok)).onPositive((dialog, which) -> {
            String amount = amountInput.getText().toString();
            callback.onPressOk(dialog, amountInput, amount);

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        }).show();

        // Enter on key down takes the same path as OK and consumes the event; other keys fall
        // through to default handling.
        amountInput.setOnKeyListener((v, keyCode, ev) -> {
            if ((ev.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                String amount = amountInput.getText().toString();
                callback.onPressOk(materialDialog, amountInput, amount);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return true;
            }
            return false;
        });
        // Gaining focus forces the keyboard visible for the dialog window. The requestFocus call
        // below depends on this listener already being set.
        amountInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                materialDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        amountInput.requestFocus();
        return materialDialog;
    }

    /**
     * onPressOk receives the dialog because the dialog never closes itself on OK or Enter.
     */
    public interface InputDecimalCallback {
        void onPressOk(MaterialDialog dialog, EditText editText, String text);

        void onPressCancel();
    }

    /**
     * Answers from the showQuestion dialogs; a back-press cancel also arrives as onNegativeAnswer.
     */
    public interface QuestionAnswer {

        void onPositiveAnswer();

        void onNegativeAnswer();

        void onNeutralAnswer();

    }

    public interface SnackBarCallBack {
        void onCallBackMessage();

        void onCallBackClose();
    }
}
