/*
 * Static helpers that evaluate questionnaire answers for a quest header.
 * checkAllRequiredQuestionAnsw starts several counters at the sizes of question lists loaded
 * through QItemsLogicSQL. It decrements each counter for every question judged satisfied and
 * returns a localized message when anything remains, or "" otherwise. The report builders walk the
 * questions for the current point or channel and join "name - answer, comments" lines. Two of them
 * keep only answers that isQuestAnswerBelowAim rejects against the recommended value. Answers come
 * from QuestAnswers by question id, or from the question's last_answerText when a termCompletedId
 * is given.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.content.Context;
import android.text.TextUtils;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsAnswerValidation;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsObligatoryByFormatLogic;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.clean.presentation.activity.reporting.ReportingGridViewModel;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuestHelper {

    public static final int QUEST_TYPE_PREVIEW = 1;
    public static final int QUEST_TYPE_REPORT = 2;
    public static final int QUEST_TYPE_SUPERVIZER = 3;


    /**
     * Returns "" when every check passes. Otherwise it returns a message resource text. A negative
     * answer returns its own message at once, before the other checks run.
     */
    static String checkAllRequiredQuestionAnsw(String questHeaderId, boolean needEquipmentQuestions) {
        // Restores the active point when none is set, so that one is in place before the queries
        // below run.
        if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
            RenbevioContext.getInstance().tryRestoreActivePoint();
        }

        QuestItems.QuestItemsList allReqQuestionsList = QItemsLogicSQL.getAllReqQuestByHeader(questHeaderId);
        // Each counter starts at its list size and counts down per satisfied question. The "= 0"
        // applies only to countReqPhotoFormat, and all counters are assigned before use.
        int countYesNo, countAllRequired, countReqComment, countReqCommentFormat, countReqPhotoFormat = 0;
        countAllRequired = allReqQuestionsList.size();
        QuestItems.QuestItemsList allYesNoQuestByHeader = QItemsLogicSQL.getAllYesNoQuestByHeader(questHeaderId);
        countYesNo = allYesNoQuestByHeader.size();
        QuestItems.QuestItemsList obligatoryCommentList = QItemsLogicSQL.getAllReqQuestByObligatoryComment(questHeaderId);
        countReqComment = obligatoryCommentList.size();
        QuestItems.QuestItemsList obligatoryCommentFormatList = QItemsLogicSQL.getQuestItemsByCommentObligatoryFormat(questHeaderId);
        countReqCommentFormat = obligatoryCommentFormatList.size();
        QuestItems.QuestItemsList obligatoryPhotoFormatList = QItemsLogicSQL.getQuestItemsByPhotoObligatoryFormat(questHeaderId);
        countReqPhotoFormat = obligatoryPhotoFormatList.size();

        // Computed outside the try block, so an unfinished photo planogram item still forces the
        // message even if the checks below throw.
        boolean mHasNotCompletedPhotoPlanogramQuestItems = ReportingGridViewModel.Companion.isHasNotCompletedPhotoPlanogramQuestItems(questHeaderId);

        // Any exception, such as a non-numeric answer in the comment loop, jumps to the catch.
        // Later loops are then skipped, and their counters keep the values reached so far.
        try {
            List<QuestAnswers> minusAnsw = QuestAnswers.getMinusAnswerByVisitId(questHeaderId);
            if (minusAnsw.size() > 0){
                return RenbevioContext.getInstance().getContext().getString(R.string.incorrectly_negative_answer);
            }
            // A required question counts as answered only when an answer row exists and its text
            // is not empty.
            for (QuestItems qItem : allReqQuestionsList) {
                QuestAnswers questAnswer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                if (questAnswer != null && !questAnswer.getAnswer().equals("")) {
                    countAllRequired--;
                }
            }
            // The counter is decremented for every question except those that reach the continue.
            // That case needs a positive ObligatoryCommentId, an existing answer in format 3, 5,
            // 6, 9 or 11, a value other than "" or "NA", a value under the threshold, and an empty
            // comment. Questions without any answer row therefore count as satisfied here.
            for (QuestItems qItem : obligatoryCommentList) {
                if (qItem.ObligatoryCommentId > 0) {
                    QuestAnswers questAnswer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                    if (questAnswer != null) {
                        if (qItem.answerFormatID.equals("3")
                                || qItem.answerFormatID.equals("5")
                                || qItem.answerFormatID.equals("6")
                                || qItem.answerFormatID.equals("9")
                                || qItem.answerFormatID.equals("11")
                        ) {
                            if (!questAnswer.getAnswer().equals("") && !questAnswer.getAnswer().equals("NA")) {
                                // The percent sign is stripped before parsing, so "45%" becomes
                                // 45.0.
                                double val = Double.parseDouble(questAnswer.getAnswer().replace("%", ""));
                                double recommend = 0;
                                // For mode 2 in formats 9 and 11, the threshold is the starred
                                // entry of the ";"-separated recommendation. For example,
                                // "10;*20*;30" gives 20, and a later starred entry overrides an
                                // earlier one. Other formats parse the whole recommendation, with
                                // empty treated as "0". A parse failure leaves the threshold at 0.
                                if (qItem.ObligatoryCommentId == 2) {
                                    try {
                                        if (qItem.getAnswerFormatID().equals("9") || qItem.getAnswerFormatID().equals("11")) {
                                            String[] recomends = qItem.answerRecommend.split(";");
                                            for (String recomend1 : recomends) {
                                                try {
                                                    if (recomend1.startsWith("*") && recomend1.endsWith("*")) {
                                                        recommend = Double.parseDouble(recomend1.substring(1, recomend1.length() - 1));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            String rec;
                                            if (TextUtils.isEmpty(qItem.answerRecommend)) {
                                                rec = "0";
                                            } else {
                                                rec = qItem.answerRecommend;
                                            }
                                            recommend = Double.parseDouble(rec);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Mode 1 compares against the fixed ObligatoryCommentValue and
                                // mode 2 against the recommendation. For example, with mode 1,
                                // value 50 and answer "40%", 40 < 50 and an empty comment keep the
                                // question counted as unfilled.
                                if (((qItem.ObligatoryCommentId == 1 && val < qItem.ObligatoryCommentValue)
                                        ||
                                        (qItem.ObligatoryCommentId == 2 && val < recommend))
                                        && TextUtils.isEmpty(questAnswer.getComments())) {
                                    // обязательный комментарий не заполнен
                                    continue;
                                }
                            }
                        }
                    }
                }
                countReqComment--;
            }
            // Yes/no questions are satisfied by any non-empty answer.
            for (QuestItems qItem : allYesNoQuestByHeader) {
                QuestAnswers questAnswer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                if (questAnswer != null && !questAnswer.getAnswer().isEmpty()) {
                    countYesNo--;
                }
            }
            QuestItemsObligatoryByFormatLogic obligatoryByFormatLogic = new QuestItemsObligatoryByFormatLogic();
            // A true result from getCommentExpectedStateByObligatory means a comment is still
            // required, so the question stays counted. A missing answer row, or a false result,
            // decrements the counter. Null answer or comment text is treated as "".
            for (QuestItems qItem : obligatoryCommentFormatList) {
                QuestAnswers questAnswerLocal = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                if (questAnswerLocal != null) {
                    String answerText = questAnswerLocal.getAnswer() == null ? "" : questAnswerLocal.getAnswer();
                    String comments = questAnswerLocal.getComments() == null ? "" : questAnswerLocal.getComments();
                    boolean validateObligatoryByFormat = obligatoryByFormatLogic
                            .getCommentExpectedStateByObligatory(qItem, answerText, comments);
                    if (validateObligatoryByFormat) {
                        continue;
                    }
                }
                countReqCommentFormat--;
            }
            // Photo-by-format questions stay counted only when an answer exists and
            // getPhotoExpectedStateByObligatory returns true.
            for (QuestItems qItem : obligatoryPhotoFormatList) {
                QuestAnswers questAnswerLocal = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                if (questAnswerLocal == null) {
                    countReqPhotoFormat--;
                    continue;
                }
                String answerText = questAnswerLocal.getAnswer() == null ? "" : questAnswerLocal.getAnswer();
                boolean validateObligatoryByFormat = obligatoryByFormatLogic.getPhotoExpectedStateByObligatory(qItem, answerText);
                if (!validateObligatoryByFormat) {
                    countReqPhotoFormat--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strNotFilledMsg = "";
        Context context = RenbevioContext.getInstance().getContext();
        try {
            // The message is no_fill_comments when obligatory comments remain. Otherwise
            // need_photo is used for any other remaining count, including unanswered required
            // questions.
            strNotFilledMsg = context.getString(countReqComment > 0 ? R.string.no_fill_comments : R.string.need_photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sum of all remaining counts. For example, one unanswered required question and nothing
        // else gives 1, so the message is returned.
        int count = countAllRequired + countYesNo + countReqComment + countReqCommentFormat + countReqPhotoFormat;
        // When equipment questions are excluded, their obligatory count is subtracted from the
        // total. For example, a total of 2 with 2 such questions gives 0, and "" is returned
        // unless the planogram flag is set.
        if (needEquipmentQuestions) {
            QuestItems.QuestItemsList equipmentQuestItems = QuestItems.getObligatoryQuestItemsByOriginalEquipment(
                    questHeaderId
            );
            count -= equipmentQuestItems.size();
            return count > 0  || mHasNotCompletedPhotoPlanogramQuestItems ? strNotFilledMsg : "";
        } else {
            return count > 0 || mHasNotCompletedPhotoPlanogramQuestItems ? strNotFilledMsg : "";
        }
    }

    /**
     * Uses a fixed query, with no category filter, design visit on and distributing visit off.
     * Every matching line starts with the system line separator, so a non-empty result begins with
     * a line break.
     */
    public static String getAllAboveAimAnswerByHeader(String questHeaderId) {
        String categoryIds = null;
        boolean designVisit = true;
        boolean distributingVisit = false;
        QuestItems.QuestItemsList questItemsList = QItemsLogicSQL.questItemsByCurrentTTorChannel(
                questHeaderId,
                categoryIds,
                designVisit,
                distributingVisit
        );

        StringBuilder resultStr = new StringBuilder();

        try {
            String line_end = System.getProperty("line.separator");
            for (QuestItems qItem : questItemsList) {
                QuestAnswers questAnswer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                if (isQuestAnswerBelowAim(qItem, questAnswer)) {
                    // StringBuilder.append writes "null" when the comments are null.
                    resultStr.append(line_end).append(qItem.getName()).append(" - ").append(questAnswer.getAnswer()).append(", ").append(questAnswer.getComments());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStr.toString();
    }

    /**
     * Same report as getAllAboveAimAnswerByHeader, but filtered by categories, term and education
     * header through QItemsLogicSQL.
     */
    public static String getAllAboveAimByQHeaderAndQCategories(String questHeaderId, String categoryIds,
                                                               String termCompletedId, String educationQuestHeaderId) {
        String educationVisitsIdOfSkuVisits = null;
        QuestItems.QuestItemsList questItemsList = QItemsLogicSQL.questItemsByCurrentTTorChannelAndQCategories(
                questHeaderId,
                educationVisitsIdOfSkuVisits,
                categoryIds,
                termCompletedId,
                educationQuestHeaderId
        );

        boolean isTermCompleted = !TextUtils.isEmpty(termCompletedId);

        StringBuilder resultStr = new StringBuilder();

        try {
            String line_end = System.getProperty("line.separator");
            for (QuestItems qItem : questItemsList) {
                QuestAnswers questAnswer;
                // при заданном termCompletedId ответ берётся из last_answerText
                if (isTermCompleted) {
                    questAnswer = new QuestAnswers("", true, "");
                    questAnswer.setAnswer(qItem.last_answerText);
                } else {
                    questAnswer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                }
                if (isQuestAnswerBelowAim(qItem, questAnswer)) {
                    resultStr.append(line_end).append(qItem.getName()).append(" - ").append(questAnswer.getAnswer()).append(", ").append(questAnswer.getComments());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStr.toString();
    }

    /**
     * Returns false when there is no answer, no recommendation, or an empty answer text, and also
     * for any format not listed below. Otherwise the result depends on the format code.
     */
    public static boolean isQuestAnswerBelowAim(QuestItems qItem, QuestAnswers questAnswer) {
        boolean answerBelow = false;
        if (questAnswer != null && !qItem.answerRecommend.isEmpty() && !questAnswer.getAnswer().equals("")) {
            boolean[] res;
            switch (qItem.getAnswerFormatID()) {
                case "1":
                    res = Convert.convertRecommendValueToYesNo(
                            qItem.getAnswerRecommend(),
                            questAnswer.getAnswer()
                    );
                    // Format 1 is below the aim only when both flags returned by
                    // Convert.convertRecommendValueToYesNo are true.
                    if (res[0] && res[1]) {
                        answerBelow = true;
                    }
                    break;
                case "4":
                case "7":
                    // Formats 4 and 7 require an exact string match with the recommendation.
                    answerBelow = !questAnswer.getAnswer().equals(qItem.answerRecommend);
                    break;
                case "8": //Список значений
                    // Only the starred entry is the recommended value. For example, "A;*B*;C"
                    // recommends "B", so answer "A" is below. Without a starred entry, this format
                    // is never below.
                    String[] ar_recommend = qItem.answerRecommend.split(";");
                    boolean recFounded = false;
                    String resRecomend = "";
                    for (String recomendFromArr : ar_recommend) {
                        //Значение отмеченное звездочками - рекомендованное!!!
                        if (recomendFromArr.startsWith("*") && recomendFromArr.endsWith("*")) {
                            resRecomend = recomendFromArr.substring(1, recomendFromArr.length() - 1);
                            recFounded = true;
                        }
                    }
                    if (recFounded && !questAnswer.getAnswer().isEmpty()
                            && !resRecomend.equals(questAnswer.getAnswer())) {
                        answerBelow = true;
                    }
                    break;
                case "3":
                case "5":
                case "6":
                    try {
                        // Higher recommendation than answer means below. For example,
                        // recommendation 10 and answer "8%" give 10 > 8. Unparsable values leave
                        // the result false.
                        if (Float.parseFloat(qItem.getAnswerRecommend()) > Float.parseFloat(questAnswer.getAnswer().replace("%", ""))) {
                            answerBelow = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "2":  //дата
                    try {
                        // The recommendation is parsed as a date and re-formatted with
                        // FORMAT_ANSWER_DATE, then compared as text with the answer. Any parse
                        // failure leaves the result false.
                        SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                        String mRecommend = null;
                        Calendar getDate = Convert.getDateFromString(qItem.answerRecommend);
                        mRecommend = sdf.format(getDate.getTime());

                        if (!questAnswer.getAnswer().equals(mRecommend)) {
                            answerBelow = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "9":
                case "11":
                    // Formats 9 and 11 delegate to validateAnswerByGoal, and a goal that was not
                    // reached counts as below.
                    QuestItemsAnswerValidation questItemsAnswerValidation = new QuestItemsAnswerValidation();
                    boolean mAnwerReachedGoal = questItemsAnswerValidation
                            .validateAnswerByGoal(qItem.answerFormatID, qItem.answerRecommend, questAnswer.getAnswer());
                    if (!mAnwerReachedGoal) {
                        answerBelow = true;
                    }
                    break;
            }
        }
        return answerBelow;
    }

        /**
         * Lists every answered question in the same selection as
         * getAllAboveAimByQHeaderAndQCategories, regardless of the aim. Answers with empty text
         * are skipped.
         */
        public static String getAllQuestionsByQHeaderAndQCategories(String questHeaderId, String categoryIds, String termCompletedId, String educationQuestHeaderId) {
        String educationVisitsIdOfSkuVisits = null;
        QuestItems.QuestItemsList questItemsList = QItemsLogicSQL.questItemsByCurrentTTorChannelAndQCategories(
                questHeaderId,
                educationVisitsIdOfSkuVisits,
                categoryIds,
                termCompletedId,
                educationQuestHeaderId
        );

        boolean isTermCompleted = !TextUtils.isEmpty(termCompletedId);


            StringBuilder resultStr = new StringBuilder();

        try {
            String line_end = System.getProperty("line.separator");
            for (QuestItems qItem : questItemsList) {

                QuestAnswers questAnswer;
                // при заданном termCompletedId ответ берётся из last_answerText
                if (isTermCompleted) {
                    questAnswer = new QuestAnswers("", true, "");
                    questAnswer.setAnswer(qItem.last_answerText);
                } else {
                    questAnswer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                }

                if (questAnswer != null) {
                    if (questAnswer.getAnswer().isEmpty())
                        continue;
                    try {
                        // Failures while appending a single line are ignored silently, so that
                        // line is dropped and the loop goes on.
                        resultStr.append(line_end).append(qItem.getName()).append(" - ").append(questAnswer.getAnswer()).append(", ").append(questAnswer.getComments());
                    } catch (Exception e) {
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(resultStr);
    }
}
