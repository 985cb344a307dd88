/*
 * Turns stored online-recognition results into answers for the question items under one question
 * header. updateYesNoAnswersByRecognition answers product-linked yes/no questions with the
 * localized NO when their product was not recognized and YES when it was.
 * updateQuantityAnswersByRecognition computes a count per question from per-photo results and
 * writes it as the answer. Both write through updateAnswerByQuestItemId, which updates a row of
 * the QuestAnswers table. In by-goods mode each one hands the affected questions to the disable
 * and enable callbacks, calls itself once more without callbacks, and finally, when asked, updates
 * the state of the recognized products.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.content.ContentValues;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.activities.distributing.QuestionFilter;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ResultOnlineRecognition;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ResultOnlineRecognitionByPhotos;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsByGoodsLogicCreator;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

public class ResultRecognitionApplyHandler {

    /**
     * When a header's onlineRecognitionCalculationTypeId equals this value, yes/no matching
     * outside by-goods mode ignores the category filter.
     */
    public static final int CALC_ANSWER_BY_ALL_CATEGORIES = 2;

    /**
     * Only questions with answer format "1" and LinkItemTypeId 1 are touched. NO is written first,
     * then YES. The two selections are disjoint, because NO excludes every recognized product id
     * while YES requires one, both compared without case. When needUpdateSlaveItems is true in
     * by-goods mode, the method calls itself once with null callbacks and needUpdateSlaveItems
     * false, so it goes only one level deep.
     */
    public static void updateYesNoAnswersByRecognition(String parentHeaderId, String questCategoryId, String parrentQuestionItemId,
                                                        boolean isQHbyGoods,
                                                        ReportingActivityGrid.IUpdateMasterQuestionsCallBack disableMastersCallBack,
                                                        ReportingActivityGrid.IUpdateMasterQuestionsCallBack enableMastersCallBack,
                                                        boolean needUpdateSlaveItems,
                                                        LinkedList<String> groupQuestItemIdsForRecognition){

        QuestItems.QuestItemsList listQuestions = QuestItems.getQuestItemsByCurrentTTorChannel(parentHeaderId, null, QuestionFilter.NO_FILTER);

        // productIds holds the recognized product ids; the predicates below capture it and compare
        // against it without case.
        LinkedList<String> productIds = ResultOnlineRecognition.getAllProductsByRec();
        QuestHeaders questHeaders = QuestHeaders.getGhById(parentHeaderId);

        QuestItems.QuestItemsList listNO = new QuestItems.QuestItemsList();

        /**
         *  Получить вопросы формата YES/NO
         *  1-ый отметить все вопросы как Нет
         *  2-ый отметить все вопросы как Да для записей с распознаванием
         */

        if(isQHbyGoods) {
            // The by-goods NO selection is a product-linked yes/no question whose product was not
            // recognized, limited to ids in groupQuestItemIdsForRecognition. A null group list
            // makes containsIgnoreCase return false, so then nothing is selected.
            listNO.addAll((ArrayList<QuestItems>) org.apache.commons.collections4.CollectionUtils.select(new ArrayList(listQuestions), new Predicate<QuestItems>() {
                @Override
                public boolean evaluate(QuestItems questItem) {
                    return questItem != null && questItem.LinkItemTypeId != null && questItem.answerFormatID.equals("1") && questItem.LinkItemTypeId == 1 && !ResultRecognitionApplyHandler.containsIgnoreCase(questItem.LinkItemId, productIds) //оставляем только еще не распознанное
                           && ResultRecognitionApplyHandler.containsIgnoreCase(questItem.iD, groupQuestItemIdsForRecognition);
                }
            }));
        }
        else{
            // Outside by-goods mode the group list is ignored. Instead the question must be in
            // questCategoryId, unless the header's calculation type is
            // CALC_ANSWER_BY_ALL_CATEGORIES, in which case every category qualifies.
            listNO.addAll((ArrayList<QuestItems>) org.apache.commons.collections4.CollectionUtils.select(new ArrayList(listQuestions), new Predicate<QuestItems>() {
                @Override
                public boolean evaluate(QuestItems questItem) {
                    return questItem != null && questItem.LinkItemTypeId != null && questItem.answerFormatID.equals("1") && (questHeaders.onlineRecognitionCalculationTypeId == ResultRecognitionApplyHandler.CALC_ANSWER_BY_ALL_CATEGORIES //если по всем категориям
                            || questCategoryId.equalsIgnoreCase(questItem.questCategoryID)) && questItem.LinkItemTypeId == 1 && !ResultRecognitionApplyHandler.containsIgnoreCase(questItem.LinkItemId, productIds);
                }
            }));
        }

        for (int i = 0; i < listNO.size(); i++) {
            // The obligatory flag is used only if updateAnswerByQuestItemId has to create the
            // answer row.
            updateAnswerByQuestItemId(listNO.get(i).getiD(), LocaleValuesLoader.INSTANCE.getNO(), isQHbyGoods, listNO.get(i).obligatoryFlag == 1);    //Setuem варианты ответов
        }

        if(isQHbyGoods && disableMastersCallBack != null) {
            disableMastersCallBack.onUpdate(listNO); //выключаем мастеровые
        }

        QuestItems.QuestItemsList listYES = new QuestItems.QuestItemsList();
        // Selection runs per recognized product, so a question is added once for each id that
        // matches it. Duplicate ids, or ids that differ only in case, make it appear and be
        // written more than once.
        for (int i = 0; i < productIds.size(); i++) {
            String curProductId = productIds.get(i);

            if(isQHbyGoods) {
                listYES.addAll((ArrayList<QuestItems>) CollectionUtils.select(new ArrayList(listQuestions), new Predicate<QuestItems>() {
                    @Override
                    public boolean evaluate(QuestItems questItem) {
                        return questItem != null && questItem.LinkItemTypeId != null && questItem.LinkItemTypeId == 1 && questItem.answerFormatID.equals("1") && questItem.LinkItemId.equalsIgnoreCase(curProductId)
                                && ResultRecognitionApplyHandler.containsIgnoreCase(questItem.iD, groupQuestItemIdsForRecognition);
                    }
                }));
            }
            else {
                listYES.addAll((ArrayList<QuestItems>) CollectionUtils.select(new ArrayList(listQuestions), new Predicate<QuestItems>() {
                    @Override
                    public boolean evaluate(QuestItems questItem) {
                        return questItem != null && questItem.LinkItemTypeId != null && (questHeaders.onlineRecognitionCalculationTypeId == ResultRecognitionApplyHandler.CALC_ANSWER_BY_ALL_CATEGORIES //если по всем категориям
                                || questCategoryId.equalsIgnoreCase(questItem.questCategoryID)) && questItem.LinkItemTypeId == 1 && questItem.answerFormatID.equals("1") && questItem.LinkItemId.equalsIgnoreCase(curProductId);
                    }
                }));
            }
        }
        for (int i = 0; i < listYES.size(); i++) {
            updateAnswerByQuestItemId(listYES.get(i).getiD(), LocaleValuesLoader.INSTANCE.getYES(), isQHbyGoods, listYES.get(i).obligatoryFlag == 1);
        }

        if(isQHbyGoods) {


            /** Ведомые*/
            if(enableMastersCallBack != null){
                // The callbacks receive exactly the lists just answered: listNO goes to the
                // disable callback above, and listYES goes here.
                enableMastersCallBack.onUpdate(listYES); //включаем мастеровые, вызываем для Ведомых вопросов YES/NO
            }

            // The nested call repeats both passes with null callbacks and needUpdateSlaveItems
            // false, so it recurses no further and leaves product state to this call.
            if(needUpdateSlaveItems) {
                ResultRecognitionApplyHandler.updateYesNoAnswersByRecognition(parentHeaderId, questCategoryId, parrentQuestionItemId, isQHbyGoods, null, null, false, groupQuestItemIdsForRecognition); //не выключаем мастеровые вопросы, а только заполняем ведомые
            }

        }

        // This runs after the nested call, so the outermost call alone updates product state, and
        // only after all answers are written.
        if(needUpdateSlaveItems) {
            ResultOnlineRecognition.updateRecognitionProductsNewState(productIds);
        }
    }

    /**
     * For each question, every photo's results are summed where the field chosen by LinkItemTypeId
     * equals LinkItemId. Only photos with a sum of at least 1 are kept, and these are reduced by
     * CalcAfterIR: "sum" adds them and "best" takes the largest. Example: photo sums 3, 0 and 5
     * give 8 with "sum" and 5 with "best". When no photo matches, the answer stays 0 and is still
     * written if the format allows it. When photos match but CalcAfterIR is neither value, the
     * question is skipped.
     */
    public static void updateQuantityAnswersByRecognition(String parentHeaderId, String questCategoryId,
                                                           boolean isQHbyGoods,
                                                           ReportingActivityGrid.IUpdateMasterQuestionsCallBack disableMastersCallBack,
                                                           ReportingActivityGrid.IUpdateMasterQuestionsCallBack enableMastersCallBack,
                                                           boolean needUpdateSlaveItems,
                                                           LinkedList<String> groupQuestItemIdsForRecognition){

        boolean explorerType = true;
        QuestItems.QuestItemsList listQuestions = QuestItems.getQuestItemsForFacingRecognition(parentHeaderId, explorerType, questCategoryId, isQHbyGoods, groupQuestItemIdsForRecognition);

        List<ResultOnlineRecognitionByPhotos> listResultProductsByPhoto = ResultOnlineRecognition.getAllProductsWithQuantityByRec(); //подметрили результаты по фото, надо преобразовать в общий результат

        QuestItems.QuestItemsList listQuestionsToDisableMasters = new QuestItems.QuestItemsList();       //ведущие
        QuestItems.QuestItemsList listQuestionsToEnableMasters = new QuestItems.QuestItemsList();        //ведомых

        for (QuestItems quest : listQuestions) {
            Integer answerQuantity = 0;
            List<Integer> resultProductsQuantityByVis = new ArrayList<Integer>();

            for (ResultOnlineRecognitionByPhotos itemPhoto : listResultProductsByPhoto) {
                int resultQuantity = 0;

                if (quest.LinkItemId != null) {
                    // Types 1 to 6, 10 and 11 compare LinkItemId with the product, brand,
                    // sub-brand, category, group, manufacturer, sub-category and sub-category line
                    // id of each result. Any other type leaves the photo at 0. Each case breaks
                    // after its loop, so cases never fall through, and matching here is
                    // case-sensitive.
                    switch (quest.LinkItemTypeId) {
                        case 1 : { //prod id
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.getProductId())) {resultQuantity += aResult.getQuantity();} break; //prod id
                        }
                        case 2 : {
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.brandId)) {resultQuantity += aResult.getQuantity();} break; //brand
                        }
                        case 3 : {
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.subBrandId)) {resultQuantity += aResult.getQuantity();} break; //subBrand
                        }
                        case 4 : {
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.categoryId)) {resultQuantity += aResult.getQuantity();} break; //category
                        }
                        case 5 : {
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.groupId)) {resultQuantity += aResult.getQuantity();} break; //group
                        }
                        case 6 : {
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.manufacturerId)) {resultQuantity += aResult.getQuantity();} break; //manufac
                        }
                        case 11 : {
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.subCategoryLineId)) {resultQuantity += aResult.getQuantity();} break; //subCategoryLine
                        }
                        case 10 : {
                            for(ResultOnlineRecognition aResult : itemPhoto.results) if(quest.LinkItemId.equals(aResult.subCategoryId)) {resultQuantity += aResult.getQuantity();} break; //subCategory
                        }
                    }
                }

                int at_least_one_result_in_photo = 1;
                if(resultQuantity >= at_least_one_result_in_photo) resultProductsQuantityByVis.add(resultQuantity); //если результат в фото нашелся, то добавляем в список
            }
            if(resultProductsQuantityByVis.size() > 0) {
                if(quest.getCalcAfterIR() != null && quest.getCalcAfterIR().equalsIgnoreCase("sum")) {
                    answerQuantity = getSumQuantityFromRecognitionProducts(resultProductsQuantityByVis);
                }
                else if(quest.getCalcAfterIR() != null && quest.getCalcAfterIR().equalsIgnoreCase("best")) {
                    answerQuantity = getBestQuantityFromRecognitionProducts(resultProductsQuantityByVis);
                }
                else answerQuantity = null;
            }

            // способ расчёта не задан - ответ не заполняем
            if(answerQuantity == null) continue;

            // Operator precedence makes this format 6 OR (format 11 AND in range). So format 6
            // counts are always written, while range answers are written only if
            // validateRangeValue accepts the count.
            if(quest.answerFormatID.equals("6")
                    || quest.answerFormatID.equals("11") && validateRangeValue(answerQuantity, quest.answerRecommend)) {
                updateAnswerByQuestItemId(quest.getiD(), String.valueOf(answerQuantity), isQHbyGoods, quest.obligatoryFlag == 1);
                if(isQHbyGoods) initFacingQuestItemsByGoods(answerQuantity, quest, listQuestionsToEnableMasters, listQuestionsToDisableMasters);
            }
        }

        // The callbacks run once, after all questions are answered, with the lists filled by
        // initFacingQuestItemsByGoods.
        if(isQHbyGoods) {
            if(disableMastersCallBack != null){
                //выключаем мастеровые
                disableMastersCallBack.onUpdate(listQuestionsToDisableMasters);
            }
            if(enableMastersCallBack != null) {
                enableMastersCallBack.onUpdate(listQuestionsToEnableMasters);
            }
            // This second pass has no callbacks and needUpdateSlaveItems false, so it recurses no
            // further.
            if(needUpdateSlaveItems) {
                ResultRecognitionApplyHandler.updateQuantityAnswersByRecognition(parentHeaderId, questCategoryId, isQHbyGoods, null, null, false, groupQuestItemIdsForRecognition); //не выключаем мастеровые вопросы, а только заполняем ведомые
            }
        }

        if(needUpdateSlaveItems) {
            // Collects product ids from every per-photo result, duplicates included, not only from
            // results that produced an answer.
            LinkedList<String> productIds = new LinkedList<>();
            for (ResultOnlineRecognitionByPhotos itemPhoto : listResultProductsByPhoto) {
                for (ResultOnlineRecognition item : itemPhoto.results)
                    productIds.add(item.getProductId());
            }
            ResultOnlineRecognition.updateRecognitionProductsNewState(productIds);
        }
    }

    /**
     * Обновляем ответ по вопросу
     */

    private static void updateAnswerByQuestItemId(String questItemId, String answerText, boolean isQHbyGoods, boolean obligatoryFlag){
        // Looks up the existing answer id for the question; in by-goods mode a missing answer is
        // created first and its id is used. That creation happens before the checks on questItemId
        // and answerText, so it can take place even when nothing is written afterwards. Only the
        // Answer column of the QuestAnswers row with that ID is updated, and every exception is
        // printed and swallowed.
        try {

            String answerId = StepsByGoodsLogicCreator.getAnswerByQiIdandVis(questItemId);
            if(TextUtils.isEmpty(answerId) && isQHbyGoods) {
                QuestAnswers answer = new QuestAnswers(questItemId, false, null, obligatoryFlag);
                answer.insertAnswerToDb(2);
                answerId = answer.getID();
            }

            if(TextUtils.isEmpty(questItemId)) return;
            if(answerText == null || answerText.isEmpty()) return;
            if(answerId == null || answerId.isEmpty()) return;

            ContentValues contentValues = new ContentValues();
            contentValues.put("Answer", answerText);
            Db.getInstance().getWritableDatabase().update("QuestAnswers", contentValues, "ID = ?", new String[]{answerId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**  получаем общее количество найденных результатов, отфильтровав от 0 и т.д. */
    private static int getSumQuantityFromRecognitionProducts(List<Integer> resultProductsQuantity) {

        // Callers pass only counts of at least 1; an empty list gives 0.
        int resultQuantity = 0;
        for (Integer quantity : resultProductsQuantity) {     //считаем сумму всех кол min 1
            resultQuantity += quantity;
        }
        return resultQuantity;
    }
    /**  Выбираем лучший результат из общего количество найденных результатов */
    private static int getBestQuantityFromRecognitionProducts(List<Integer> resultProductsQuantity) {

        // Returns the largest count, or 0 for an empty list.
        int quantity = 0;
        for (Integer resultQuantity : resultProductsQuantity) {   //берем лучший результат
            if(quantity < resultQuantity) quantity = resultQuantity;
        }
        return quantity;
    }

    /**
     * Puts a question that was just answered on the disable list when its target exceeds the
     * count, and on the enable list otherwise. For format 11 the target is the last ';'-separated
     * token wrapped in '*': "1;*5*;10" gives 5, so a count of 3 disables and 5 enables. Without
     * such a token, or with a target of 0, the question goes on neither list. For format 6
     * answerRecommend itself is the target; a parse failure or a null value is caught and the
     * question is left out.
     */
    private static void initFacingQuestItemsByGoods(int answerQuantity, QuestItems quest, List<QuestItems> listQuestionsToEnableMasters, List<QuestItems> listQuestionsToDisableMasters) {

        try {
            if(quest.answerFormatID.equals("11")) {

                String[] answerRecommendArray = quest.answerRecommend.split(";");

                int answerRecommendResult = 0;
                for(String answerRecommend: answerRecommendArray) {
                    try {
                        if(answerRecommend.startsWith("*") && answerRecommend.endsWith("*")) {
                            answerRecommendResult = Integer.parseInt((answerRecommend.substring(1 , answerRecommend.length() - 1)));
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (answerRecommendResult != 0) {
                    if (answerRecommendResult > answerQuantity) {
                        listQuestionsToDisableMasters.add(quest);  //сняли группировку
                    } else {
                        listQuestionsToEnableMasters.add(quest);   //установили группировку
                    }
                }
            }
            else if(quest.answerFormatID.equals("6")){
                int scorePlanQuest = Integer.parseInt(quest.getAnswerRecommend());
                if (scorePlanQuest > answerQuantity) {
                    listQuestionsToDisableMasters.add(quest);  //сняли группировку
                } else {
                    listQuestionsToEnableMasters.add(quest);    //установили группировку
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Splits answerRecommend on ';' and accepts counts from the first token to the last token
     * inclusive, so "1;*5*;10" accepts 1 to 10. With fewer than two tokens both bounds stay 0, so
     * only 0 passes. If the last token does not parse, the minimum may be set but the maximum
     * stays 0. answerRecommend must not be null, since split runs outside the try.
     */
    private static boolean validateRangeValue(int answerQuantity, String answerRecommend) {
        float valueMin = 0;
        float valueMax = 0;

        String[] answerRecommendArray = answerRecommend.split(";");
        if(answerRecommendArray.length >= 2) {

            try {
                valueMin = Integer.parseInt(answerRecommendArray[0]);
                valueMax = Integer.parseInt(answerRecommendArray[answerRecommendArray.length - 1]);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return (answerQuantity >= valueMin && answerQuantity <= valueMax);
    }




    /**
     * A case-insensitive membership test. It returns false, not an exception, when productIds is
     * null or a null element is reached before a match, and a null LinkItemId never matches.
     */
    private static boolean containsIgnoreCase(String LinkItemId, LinkedList<String> productIds) {
        boolean contains = false;
        try {
            for (String item : productIds) {
                if (item.equalsIgnoreCase(LinkItemId)) {
                    contains = true;
                    break;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return contains;
    }


}
