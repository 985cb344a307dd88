/*
 * Shows a questionnaire's guidance texts in a message dialog. The constructor loads the texts for
 * one header id once, and getText joins the non-empty ones. An empty result makes the dialog
 * invalid, so neither show method opens anything. autoShowHelpDialog keeps a per-header flag
 * through SharedStorage and shows the dialog only while that flag is unset, while showHelpDialog
 * shows it whenever there is text.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.text.TextUtils;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/**
 * Shows the guidance a questionnaire carries (its purpose and how to answer, comment and take
 * photos). It opens by itself once per questionnaire, and later from the menu.
 */
public class QuestionnaireHelpDialog {

    /** The guidance texts of one questionnaire header. */
    public static class DialogModel {
        private String questionnairePurpose;
        private String answerGuide;
        private String answerRecommendDetails;
        private String commentGuide;
        private String photoGuide;

        public String getQuestionnairePurpose() { return questionnairePurpose; }

        public void setQuestionnairePurpose(String questionnairePurpose) { this.questionnairePurpose = questionnairePurpose; }

        public String getAnswerGuide() { return answerGuide; }

        public void setAnswerGuide(String answerGuide) { this.answerGuide = answerGuide; }

        public String getAnswerRecommendDetails() { return answerRecommendDetails; }

        public void setAnswerRecommendDetails(String answerRecommendDetails) { this.answerRecommendDetails = answerRecommendDetails; }

        public String getCommentGuide() { return commentGuide; }

        public void setCommentGuide(String commentGuide) { this.commentGuide = commentGuide; }

        public String getPhotoGuide() { return photoGuide; }

        public void setPhotoGuide(String photoGuide) { this.photoGuide = photoGuide; }
    }

    private final String questHeaderId;
    private final DialogModel model;

    public QuestionnaireHelpDialog(String questHeaderId) {
        this.questHeaderId = questHeaderId;
        // Loaded once here, so the texts are not read again on later showings; a null result
        // counts as no guidance.
        this.model = QuestHeaders.getHelpDialogDataByQGId(questHeaderId);
    }

    /** True when the questionnaire has any guidance text. */
    public boolean checkIsDialogValid() {
        return !TextUtils.isEmpty(getText());
    }

    /** Shows the guidance the first time this questionnaire is opened. */
    public void autoShowHelpDialog(Activity activity) {
        // The key includes the header id, so each questionnaire gets its own flag.
        String key = "questionnaire_help_shown_" + questHeaderId;
        if (checkIsDialogValid() && !SharedStorage.getBoolean(activity, key, false)) {
            // The flag is set before showing, so the dialog does not open automatically again even
            // if this showing is closed at once.
            SharedStorage.setBoolean(activity, key, true);
            showHelpDialog(activity);
        }
    }

    public void showHelpDialog(Activity activity) {
        if (!checkIsDialogValid()) return;
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(activity.getString(R.string.info_metods));
        dialog.setMessage(getText());
        // A MaterialDialog button with a listener does not close the dialog by itself, so the
        // listener dismisses it.
        dialog.setPositiveButton(activity.getString(R.string.dialog_base_ok), v -> dialog.dismiss());
        dialog.show();
    }

    private String getText() {
        if (model == null) return "";
        StringBuilder text = new StringBuilder();
        // Parts are joined in this order, skipping empty or null ones. For example, purpose A,
        // photo guide B and the rest empty give A, a blank line, then B.
        for (String part : new String[]{model.getQuestionnairePurpose(), model.getAnswerGuide(), model.getAnswerRecommendDetails(),
                model.getCommentGuide(), model.getPhotoGuide()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append("\n\n");
                text.append(part);
            }
        }
        return text.toString();
    }
}
