/*
 * Works out which manufacturer-linked questionnaire headers apply to a visit, and whether an
 * obligatory header for a manufacturer left out of the visit is still unanswered. The instance
 * methods read and replace a visit's chosen manufacturers through the two DAOs. The companion
 * functions query the Steps and QuestHeaders tables directly through Db. They filter the rows by
 * visit type and keep a header only if the current point of sale has questions for it. Both
 * companion functions read state from RenbevioContext, and they print and swallow every exception,
 * so a failure gives an empty list or false.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel

import renbevio.app.com.renbevio.main.activities.distributing.QuestHeaderTypes
import renbevio.app.com.renbevio.main.activities.distributing.QuestionFilter
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.StepsQuestHeadersDto
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDomain
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.VisitManufacturersDomain
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.RenbevioContext

import java.util.ArrayList
import java.util.LinkedList

import org.apache.commons.collections4.CollectionUtils
import org.json.JSONArray

class StepsViewModel(
    private val visitManufacturersDao: VisitManufacturersDao,
    private val salerRoutesManufacturersDao: SalerRoutesManufacturersDao
) : ViewModel() {


    /**
     * The visit, route and header ids go straight to the route-manufacturer DAO, whose query
     * decides which rows come back; the resulting entities are mapped to domain objects.
     */
    fun getManufacturersByVisitId(visitId: String, salerRouteId: Int, questHeaderIds: List<String>): List<VisitManufacturersDomain> {
        return salerRoutesManufacturersDao.getAllManufacturersByVisitId(visitId, salerRouteId, questHeaderIds).toItemDomain()
    }

    fun updateManufacturersByVisitId(
        visitId: String,
        manufacturers: List<VisitManufacturersDomain>
    ) {
        // This replaces the selection rather than merging it. The visit's rows are cleared first,
        // then only entries with isChecked set are inserted, so an unchecked item disappears. If
        // nothing is checked, the visit ends up with no manufacturer rows.
        visitManufacturersDao.clearByVisitId(visitId)
        visitManufacturersDao.insert(manufacturers
            .filter { it.isChecked }.toList()
            .toItemEntity())
    }

    companion object {
        /**
         * Returns the ids of stage-8 headers that have a manufacturer and apply to the given visit
         * types. Rows are copied into items first, so the cursor is closed by use before the
         * per-header count queries run.
         */
        fun getStepsQuestHeadersByVisitTypes(visitTypeIds: ArrayList<Int>): List<String> {
            val list = ArrayList<String>()
            try {
                val items = ArrayList<StepsQuestHeadersDto>()

                // If selectSQL returns null, the safe call skips reading and items stays empty.
                // Otherwise use closes the cursor even when reading throws.
                Db.getInstance()
                    .selectSQL(
                        """SELECT st.QuestHeaderID, st.visitTypesIds 
                           FROM Steps st 
                           JOIN QuestHeaders qh ON qh.ID = st.QuestHeaderID 
                           WHERE StageID = 8
                               AND st.QuestHeaderID IS NOT NULL AND st.QuestHeaderID != '' 
                               AND qh.manufacturerId IS NOT NULL AND qh.manufacturerId != ''"""
                    )?.use { c ->
                        try {
                            // On an empty result moveToFirst is false and the do-while never runs.
                            // An exception mid-read keeps the rows already added.
                            if (c.moveToFirst()) {
                                do {
                                    items.add(StepsQuestHeadersDto(
                                        c.getString(c.getColumnIndex("QuestHeaderID")),
                                        c.getString(c.getColumnIndex("visitTypesIds"))
                                    ))
                                } while (c.moveToNext())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                for (item in items){
                    try {
                        val visitTypeIdsStep = ArrayList<Int?>()
                        if (!item.visitTypesIds.isNullOrEmpty()) {
                            try {
                                // visitTypesIds holds JSON array text, and each element goes
                                // through toString and then toInt, so "[1,3]" gives [1, 3]. A
                                // parse failure is printed and keeps the ids parsed before it.
                                val vt = JSONArray(item.visitTypesIds)
                                for (ti in 0 until vt.length()) {
                                    visitTypeIdsStep.add(vt.get(ti).toString().toInt())
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // A step that lists visit types is kept only if it shares one with
                        // visitTypeIds; for example, step [1,3] against [3,5] matches on 3. A step
                        // that lists none applies to any visit type. Both paths also require a
                        // non-zero question count for the current point of sale.
                        if (!visitTypeIdsStep.isNullOrEmpty()) {
                            if (CollectionUtils.containsAny(visitTypeIds, visitTypeIdsStep)) {
                                if (QuestItems.getCountOfQuestByHeaderAndPointOfSale(
                                        item.questHeaderId,
                                        RenbevioContext.getInstance().currentPointOfSale
                                    ) != 0) {
                                    list.add(item.questHeaderId)
                                }
                            }
                        } else if (QuestItems.getCountOfQuestByHeaderAndPointOfSale(
                                item.questHeaderId,
                                RenbevioContext.getInstance().currentPointOfSale
                            ) != 0) {
                            list.add(item.questHeaderId)
                        }
                    }catch (e: Exception){
                        // A failure on one step is printed and only that step is skipped, so the
                        // loop goes on.
                        e.printStackTrace()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Ids keep the query's row order and are not de-duplicated, so two Steps rows with the
            // same header add it twice.
            return list
        }

        /**
         * Returns true if an obligatory step of a manufacturer not selected for the current visit
         * still has unanswered questions.
         */
        fun isHasHiddenObligatoryQuestHeaders(salerRouteId: Int): Boolean {
            try {
                val listByVisitType = LinkedList<StepDrawerItem>()

                // The LEFT JOIN together with vm.manufacturerId IS NULL keeps only headers whose
                // manufacturer has no VisitManufacturers row for the current visit. The inner join
                // limits these to manufacturers on the given route, and Done = 0 drops finished
                // steps.
                Db.getInstance()
                    .selectSQL(
                        """SELECT st.QuestHeaderID, st.visitTypesIds 
                               FROM Steps st 
                               JOIN QuestHeaders qh ON qh.ID = st.QuestHeaderID 
                               JOIN SalerRoutesManufacturers srm ON qh.manufacturerId = srm.manufacturerId AND srm.salerRouteId = $salerRouteId
                               LEFT JOIN VisitManufacturers vm ON qh.manufacturerId = vm.manufacturerId 
                                   AND vm.visitId = '${RenbevioContext.getInstance().currentVisit.id}'
                               WHERE StageID = 8
                                   AND st.QuestHeaderID IS NOT NULL AND st.QuestHeaderID != '' 
                                   AND st.QuestType = 2 
                                   AND st.Done = 0 
                                   AND qh.manufacturerId IS NOT NULL AND qh.manufacturerId != '' 
                                   AND vm.manufacturerId IS NULL"""
                    )?.use { c ->
                        try {
                            if (c.moveToFirst()) {
                                do {
                                    // The visitTypesIds parsing mirrors
                                    // getStepsQuestHeadersByVisitTypes. visitType is reset to an
                                    // empty list first, so a missing or malformed value leaves it
                                    // empty.
                                    val item = StepDrawerItem().apply {
                                        questHeaderID  = c.getString(c.getColumnIndex("QuestHeaderID"))
                                        val visitTypesIdsJson = c.getString(c.getColumnIndex("visitTypesIds"))
                                        visitType = ArrayList()
                                        if (!visitTypesIdsJson.isNullOrEmpty()) {
                                            try {
                                                val vt = JSONArray(visitTypesIdsJson)
                                                for (ti in 0 until vt.length()) {
                                                    visitType.add(
                                                        vt.get(ti).toString().toInt()
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                    }
                                    listByVisitType.addLast(item)
                                } while (c.moveToNext())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                val steps = LinkedList<StepDrawerItem>()

                // Filtering runs only when the current visit has visit types; otherwise steps
                // stays empty and the method returns false. The matching works as in
                // getStepsQuestHeadersByVisitTypes, but uses the visit's own type ids.
                if (RenbevioContext.getInstance().currentVisit != null) {
                    if (RenbevioContext.getInstance().currentVisit.visitTypeIds.isNotEmpty()){
                        for (item in listByVisitType) {
                            try{
                                if (item.visitType.isNotEmpty()) {
                                    if (CollectionUtils.containsAny(RenbevioContext.getInstance().currentVisit.visitTypeIds, item.visitType)) {
                                        if (QuestItems.getCountOfQuestByHeaderAndPointOfSale(
                                                item.questHeaderID,
                                                RenbevioContext.getInstance().currentPointOfSale )!=0) {
                                            steps.add(item)
                                        }
                                    }
                                } else
                                    if (QuestItems.getCountOfQuestByHeaderAndPointOfSale(
                                            item.questHeaderID,
                                            RenbevioContext.getInstance().currentPointOfSale )!=0) {
                                        steps.add(item)
                                    }
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                }
                for (step in steps){
                    val questHeaderID = step.questHeaderID
                    // Steps with no obligatory questions, according to
                    // calculateObligatoryStepByQuestHeader, are skipped before their questions are
                    // loaded.
                    var hasObligatory = QuestItems.calculateObligatoryStepByQuestHeader(questHeaderID)
                    if (!hasObligatory) {
                        continue
                    }
                    // Equipment check and inventory headers load their questions through the
                    // equipment query with NO_FILTER, and every other header uses QItemsLogicSQL.
                    // A null result counts as zero questions.
                    val questItem: QuestItems.QuestItemsList?
                    if ((QuestHeaders.getHeaderTypeID(questHeaderID) == QuestHeaderTypes.QUESTIONNAIRE_EQUIPMENT_CHECK.id) || (QuestHeaders.getHeaderTypeID(
                            questHeaderID
                        ) == QuestHeaderTypes.QUESTIONNAIRE_EQUIPMENT_INVENTORY.id)
                    ) {
                        questItem = QuestItems.getQuestItemsByCurrentTTorChannelEqip(
                            questHeaderID, null, QuestionFilter.NO_FILTER, false
                        )
                    } else {
                        questItem = QItemsLogicSQL.questItemsByCurrentTTorChannel(
                            questHeaderID, null, true, false
                        )
                    }

                    val countItem = questItem?.size ?: 0
                    var countAnswer = 0

                    // A question counts as answered when its stored answer has non-empty text or
                    // at least one photo attached. For example, 5 questions with 4 answered gives
                    // 5 != 4, so the method returns true.
                    for (item in questItem ?: emptyList()) {
                        val answer = QuestAnswers.findAnswerByVisitAndQuest(item.iD)
                        if (answer != null) {
                            if (answer.answer.length > 0 || Files.getCountOfPhotosByAnswerVisit(
                                    answer.id
                                ) > 0
                            ) {
                                countAnswer++
                            }
                        }
                    }

                    // The method returns on the first incomplete header, and later steps go
                    // unchecked. If every step is complete or something throws, the result is
                    // false.
                    if (countItem != countAnswer) {
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }
    }
}
