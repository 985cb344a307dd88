/*
 * Backs the reporting grid by reading and rewriting question link conditions, last-answer photos,
 * planogram lookups and blank visit answers for the outlet and visit held in RenbevioContext. Link
 * conditions tie a master question to a slave question. They are loaded in batches and attached to
 * each QuestItems entry. When a numbered copy of a question is made, copyLinkConditions clears the
 * copy's conditions and rebuilds them from the source question, once as master and once as slave.
 * Planogram resolution reads an item's own answer first and otherwise its link master's answer,
 * and companion functions run raw SQL through Db to check that each planogram scene has a photo
 * file for the visit.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.reporting

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.businessLayer.QuestAnswersUtils
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsUtils
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemConditionsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemView
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import renbevio.app.com.renbevio.main.clean.presentation.entity.QuestItemConditionsView
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats
import renbevio.app.com.renbevio.main.services.RenbevioContext
import java.util.UUID

/**
 * The current outlet and visit are read from RenbevioContext at each call, not captured when the
 * model is created.
 */
class ReportingGridViewModel(
    private val repoLocalQuestItemConditions: QuestItemConditionsRepository,
    private val repoLocalQuestItems: QuestItemsRepository,
    private val repoLocalLastAnswersPhotos: LastAnswerFilesRepository,
    private val planogramsDao: PlanogramsDao,
    private val questAnswersDao: QuestAnswersDao,
) : ViewModel() {

    /**
     * Reads every condition whose master question is one of the given ids, for one outlet, and
     * maps the entities to view objects.
     */
    private fun loadLinksConditionsByQuestItemIds(
        questItemIds: List<String>,
        ttExtId: String
    ): List<QuestItemConditionsView> {
        return repoLocalQuestItemConditions.getConditionsByQuestItemIds(questItemIds, ttExtId)
            .toItemView()
    }

    /**
     * Replaces each item's conditions list in place, so the items passed in are themselves
     * changed; items with a null iD keep whatever list they already had.
     */
    fun initLinkConditionsForQuestItems(questItems: QuestItems.QuestItemsList) {
        val linkConditions = mutableListOf<QuestItemConditionsView>()
        // Null ids are dropped. Batches of 998 ids plus the outlet id give at most 999 values per
        // repository call, and an empty list makes no call at all.
        questItems.mapNotNullTo(mutableListOf()) { it.iD }
            .chunked(998).forEach { chunk ->
                linkConditions.addAll(
                    loadLinksConditionsByQuestItemIds(
                        chunk,
                        RenbevioContext.getInstance().currentPointOfSale.extID
                    )
                )
            }

        // Each item takes only the loaded conditions whose master id equals its own; an item with
        // no match ends up with an empty list.
        questItems.forEach {
            if (it.iD != null) {
                // Clearing first keeps conditions from an earlier call from piling up when this
                // runs again on the same items.
                it.conditions.clear()
                it.conditions.addAll(linkConditions.filter { link ->
                    link.questItemId == it.iD
                })
            }
        }
    }

    fun updateVisibilityByLinks(
        questItemId: String,
        linkMasterQuestItemId: String?,
        value: Boolean
    ) {
        // With no current outlet, both the outlet ext id and the sales channel are passed as empty
        // strings.
        repoLocalQuestItems.updateLinkVisibilityById(
            questItemId = questItemId,
            linkMasterQuestItemId = linkMasterQuestItemId,
            ttExtId = RenbevioContext.getInstance().currentPointOfSale?.extID ?: "",
            channelSaleID = RenbevioContext.getInstance().currentPointOfSale?.channelSaleID ?: "",
            value = value
        )
    }

    //копіюємо з черпака лінки для відповідного номера
    //якщо лінки зіставляє 2 питання, то треба скопіювати 2 лінка
    fun copyLinkConditions(
        oldQuestItemId: String,
        newQuestItemId: String,
        countToCreate: Int
    ) {
        //чистимо схему для нового айтема
        deleteLinkConditionsByMasterOrSlaveId(
            questItemId = newQuestItemId,
            ttExtId = RenbevioContext.getInstance().currentPointOfSale.extID
        )

        // The delete above must run first, or rows left for the new id by an earlier copy would
        // stay beside the fresh ones. Master copies run before slave copies, and both read the
        // source id's rows for the current outlet.
        copyIfLinkMasterCondition(
            oldQuestItemId = oldQuestItemId,
            newQuestItemId = newQuestItemId,
            countToCreate = countToCreate,
        )

        copyIfLinkSlaveCondition(
            oldSlaveQuestItemId = oldQuestItemId,
            newSlaveQuestItemId = newQuestItemId,
            countToCreate = countToCreate,
        )
    }

    /**
     * Handles conditions where the old item is the master. With countToCreate 2, slave id "Q7"
     * gives the probe "Q7++2"; if no condition of the old item already names that slave, a copy is
     * inserted under the new master id with the same slave "Q7". A slave id that already contains
     * "++2" instead has its row moved from the old master id to the new one.
     */
    private fun copyIfLinkMasterCondition(
        oldQuestItemId: String,
        newQuestItemId: String,
        countToCreate: Int
    ) {
        val conditions = mutableListOf<QuestItemConditionsView>()
        conditions.addAll(
            repoLocalQuestItemConditions.getConditionsByQuestItemId(
                questItemId = oldQuestItemId,
                ttExtId = RenbevioContext.getInstance().currentPointOfSale.extID
            ).toItemView()
        )

        conditions.forEach {
            try {
                if (!it.slaveQuestItemId.contains("++$countToCreate", ignoreCase = true)) {
                    // Only the text before the first "++" is kept, so "Q7++1" yields base "Q7" and
                    // probe "Q7++2".
                    val slaveId = it.slaveQuestItemId.split("++")[0]
                    val newSlaveId = "$slaveId++$countToCreate"
                    val exist =
                        conditions.any { existing -> existing.slaveQuestItemId == newSlaveId }
                    // The probe is checked only against the conditions loaded for the old item at
                    // the start, not against rows inserted during this loop.
                    if (!exist) {
                        repoLocalQuestItemConditions.insertItem(
                            QuestItemConditionsEntity(
                                questItemId = newQuestItemId,
                                ttExtID = it.ttExtID,
                                channelSaleID = it.channelSaleID,
                                slaveQuestItemId = it.slaveQuestItemId,
                                condition = it.condition,
                                value = it.value
                            )
                        )
                    }
                } else {
                    //якщо умова оновлюється - треба міняти old id на new
                    repoLocalQuestItemConditions.updateConditionQuestItemId(
                        newQuestItemId = newQuestItemId,
                        oldQuestItemId = oldQuestItemId,
                        slaveQuestItemId = it.slaveQuestItemId,
                        ttExtId = it.ttExtID
                    )
                }
            } catch (e: Exception) {
                // A failure on one condition is printed and the loop goes on with the rest, so a
                // copy can end up partial.
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors the master case for conditions where the old item is the slave. With countToCreate
     * 2, master "M3" is probed as "M3++2"; if no such master is among them, the same master gets a
     * new row whose slave is the new id. A master already carrying "++2" has its row's slave moved
     * from the old id to the new one.
     */
    private fun copyIfLinkSlaveCondition(
        oldSlaveQuestItemId: String,
        newSlaveQuestItemId: String,
        countToCreate: Int
    ) {
        val conditions = mutableListOf<QuestItemConditionsView>()
        conditions.addAll(
            repoLocalQuestItemConditions.getConditionsBySlaveQuestItemId(
                slaveQuestItemId = oldSlaveQuestItemId,
                ttExtId = RenbevioContext.getInstance().currentPointOfSale.extID
            ).toItemView()
        )

        //якщо в базі знаходимо мастерів з нумерацією,
        //для котрих іде додавання - оновлюємо умови
        conditions.forEach {
            try {
                if (!it.questItemId.contains("++$countToCreate", ignoreCase = true)) {
                    val masterId = it.questItemId.split("++")[0]
                    val newMasterId = "$masterId++$countToCreate"
                    val exist =
                        conditions.any { existing -> existing.questItemId == newMasterId }
                    if (!exist) {
                        repoLocalQuestItemConditions.insertItem(
                            QuestItemConditionsEntity(
                                questItemId = it.questItemId,
                                ttExtID = it.ttExtID,
                                channelSaleID = it.channelSaleID,
                                slaveQuestItemId = newSlaveQuestItemId,
                                condition = it.condition,
                                value = it.value
                            )
                        )
                    }
                } else {
                    //якщо умова оновлюється - треба міняти old id на new
                    repoLocalQuestItemConditions.updateConditionSlaveQuestItemId(
                        newSlaveQuestItemId = newSlaveQuestItemId,
                        oldSlaveQuestItemId = oldSlaveQuestItemId,
                        questItemId = it.questItemId,
                        ttExtId = it.ttExtID
                    )
                }
            } catch (e: Exception) {
                // Same isolation as in the master copy: one failed insert or update does not stop
                // the others.
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes, for one outlet, every condition where the id is either master or slave;
     * copyLinkConditions uses it to clear a new copy before rebuilding it.
     */
    fun deleteLinkConditionsByMasterOrSlaveId(
        questItemId: String,
        ttExtId: String
    ) {
        repoLocalQuestItemConditions.deleteByMasterOrSlaveQuestItemId(
            questItemId = questItemId,
            ttExtId = ttExtId
        )
    }

    /**
     * Returns the stored last-answer photo records for one question at one outlet.
     */
    fun loadLastAnswersFiles(
        questItemId: String,
        ttExtId: String
    ): List<LastAnswerPhotosDto> {
        return repoLocalLastAnswersPhotos.loadLastAnswerPhotos(
            questItemId = questItemId,
            ttExtId = ttExtId
        )
    }

    /**
     * Flags one photo record as downloaded, matched by its extId and its question id.
     */
    fun setLastAnswerFileDownloaded(
        lastAnswerPhoto: LastAnswerPhotosDto
    ) {
        repoLocalLastAnswersPhotos.setFileDownloaded(
            extID = lastAnswerPhoto.extId,
            questItemID = lastAnswerPhoto.questItemId
        )
    }

    fun getVersionUrl(fileLastAnswer: LastAnswerPhotosDto): String {
        // isNewStorage picks which blob storage account name goes into the host; the path then
        // continues with the fixed photos container.
        val baseUrl = "https://" +
                (if (fileLastAnswer.isNewStorage) NetworkURLs.AZURE_BLOB_PHOTOS_V2 else NetworkURLs.AZURE_BLOB_PHOTOS) +
                        ".blob.core.windows.net/photos/"
        // filePath is appended unchanged after the container segment.
        return baseUrl + fileLastAnswer.filePath
    }

    /**
     * These checks build raw SQL and run it through the Db singleton instead of the injected DAOs,
     * so they can be called without a view-model instance.
     */
    companion object {
        //екрануємо лапки у значеннях, що підставляються в SQL
        private fun escapeSql(value: String?): String? = value?.replace("'", "''")

        /**
         * Answers whether every scene of the planogram has at least one photo file for this
         * question, answer and visit. Each interpolated value passes escapeSql, so O'Hara is
         * written as O''Hara and stays inside its quoted literal.
         */
        fun isPlanogramaAnswerComplete(
            planogramId: String,
            questItemId: String,
            questAnswerId: String,
            visitId: String
        ): Boolean {
            // The left join yields one row per scene-file pair, or a single row with a null ExtID
            // for a scene without files. So the row count is never below the file count, and the
            // two are equal only when each scene has a file. With 3 scenes and files for 2, 3 <= 2
            // is false; a planogram with no scenes gives 0 <= 0 and counts as complete.
            val query = "\n                " +
                    "SELECT COUNT(ps.id) <= COUNT(f.ExtID)\n" +
                    "                " +
                    "FROM Planograms p\n" +
                    "                " +
                    "JOIN PlanogramsScenes ps ON p.id = ps.planogramId\n" +
                    "                " +
                    "LEFT JOIN Files f ON ps.id = f.planogramSceneId\n" +
                    "                    AND f.QuestionID = '${escapeSql(questItemId)}'\n" +
                    "                    " +
                    "AND f.QuestionAnswerID = '${escapeSql(questAnswerId)}'\n" +
                    "                    " +
                    "AND f.visitID = '${escapeSql(visitId)}'\n" +
                    "                " +
                    "WHERE p.id = '${escapeSql(planogramId)}'"
            // SQLite evaluates the comparison to 1 or 0, so a value above zero means complete.
            return Db.getInstance().getDataIntValue(query, 0) > 0
        }

        /**
         * True when this header has at least one planogram master question whose answered
         * planogram still has a scene with no photo file for the current visit.
         */
        fun isHasNotCompletedPhotoPlanogramQuestItems(questHeaderId: String): Boolean {
            // Items are kept when they belong to the current outlet by ext id or sales channel, or
            // to no outlet (both fields empty), and when they pass the link filter from
            // QItemsLogicSQL. The inner join to Planograms drops items whose answer names no
            // existing planogram. The answers "", "1" and "-1" are excluded as not being planogram
            // ids. The correlated subquery counts that planogram's scenes with no matching file,
            // and any count above zero marks the item incomplete.
            val query = "\n                " +
                    "SELECT COUNT(qi.iD) > 0\n" +
                    "                " +
                    "FROM QuestItems qi\n" +
                    "                " +
                    "LEFT JOIN QuestAnswers qa ON qi.iD = qa.QuestItemID \n                    " +
                    "AND qa.VisitID = '${escapeSql(RenbevioContext.getInstance().currentVisit.id)}'\n" +
                    "                " +
                    "JOIN Planograms p ON qa.Answer = p.id\n" +
                    "                " +
                    "WHERE qi.questHeaderID = '${escapeSql(questHeaderId)}'\n                    " +
                    "AND ((qi.tTExtID = '${escapeSql(RenbevioContext.getInstance().currentPointOfSale.extID)}'\n                            " +
                    "OR qi.channelSaleID = '${escapeSql(RenbevioContext.getInstance().currentPointOfSale.channelSaleID)}') \n" +
                    "                         OR (qi.tTExtID = '' AND qi.channelSaleID = ''))\n                    " +
                    QItemsLogicSQL.getFilterByLinksQuery(questHeaderId) + "\n                    " +
                    "AND qi.answerFormatID = '" + QuestItemsAnswerFormats.PLANOGRAM_MASTER.id + "'\n                    " +
                    "AND qa.Answer IS NOT NULL AND qa.Answer != '' AND qa.Answer != '1' AND qa.Answer != '-1'\n                    " +
                    "AND (SELECT COUNT(ps.id) FROM PlanogramsScenes ps \n                         " +
                    "LEFT JOIN Files f ON ps.id = f.planogramSceneId\n                            " +
                    "AND f.QuestionID = qi.iD\n                            " +
                    "AND f.QuestionAnswerID = qa.ID\n                            " +
                    "AND f.visitID = '${escapeSql(RenbevioContext.getInstance().currentVisit.id)}'\n                         " +
                    "WHERE ps.planogramId = p.id AND f.ExtID IS NULL) > 0"
            // Same step from 1 or 0 to a Boolean as in the single-planogram check.
            return Db.getInstance().getDataIntValue(query, 0) > 0
        }
    }

    /**
     * Returns a planogram id for the item, or null when neither its own answer nor its link
     * master's answer leads to one.
     */
    fun getPlanogramIfExist(
        questItem: QuestItems,
        questItemsList: List<QuestItems>,
        questAnswersList: List<QuestAnswers>
    ): String? {
        val questAnswer =
            QuestAnswersUtils.findQuestAnswerById(questItem.iD, questAnswersList)

        //розуміємо що ми на мастері
        if (questAnswer?.answer != null && questAnswer.answer.isNotEmpty() &&
            questAnswer.answer != "1" && questAnswer.answer != "-1"
        ) {
            // An answer that is present and is not "", "1" or "-1" is returned as the planogram id
            // itself, without checking it against Planograms.
            return questAnswer.answer
        } else {
            // A slave item resolves through its master: the master is found by
            // linkMasterQuestItemId in the given list, then its answer is found in the given
            // answers.
            val linkMaster = QuestItemsUtils.findQuestionById(
                questItem.linkMasterQuestItemId,
                questItemsList
            )
            if (linkMaster != null) {
                val masterAnswer =
                    QuestAnswersUtils.findQuestAnswerById(
                        linkMaster.iD,
                        questAnswersList
                    )
                // A master with no answer record gives null; a record whose answer is null is
                // looked up as an empty string.
                if (masterAnswer != null) {
                    //шукаємо планограму по відповіді мастера
                    return getPlanogramByQuestItem(
                        linkMaster.answerFormatID,
                        masterAnswer.answer ?: ""
                    )
                }
            }
        }
        return null
    }

    fun getPlanogramByQuestItem(
        masterAnswerFormatId: String,
        masterAnswer: String,
    ): String? {
        // The master's answer format decides the lookup: QR_CODE matches equipment by QR code, and
        // any other format matches by equipment attribute. Both are limited to the current
        // outlet's ext id.
        return if (masterAnswerFormatId == QuestItemsAnswerFormats.QR_CODE.id) {
            planogramsDao.getPlanogramIdByEquipmentQRcode(
                qrCode = masterAnswer,
                currentPosID = RenbevioContext.getInstance().currentPointOfSale.extID
            )
        } else {
            planogramsDao.getPlanogramIdByEquipmentAttribute(
                attribute = masterAnswer,
                currentPosID = RenbevioContext.getInstance().currentPointOfSale.extID
            )
        }
    }


    // метод для додавання відповідей QuestAnswers необхідних з QuestItems
    fun insertAnswersByQuestItems(questItems: QuestItems.QuestItemsList?) {
        // Does nothing when the list is null or there is no current visit.
        if (questItems != null && RenbevioContext.getInstance().currentVisit != null) {
            val questIds = questItems.map {
                it.iD
            }

            val questAnswers = mutableListOf<QuestAnswersEntity>()
            val answers = mutableListOf<QuestAnswersEntity>()

            // Existing answers for the visit are fetched in batches of 998 item ids, with the
            // visit id as the one extra argument.
            questIds.chunked(998).forEach { chunk ->
                questAnswers.addAll(
                    questAnswersDao.getAnswersByVisitAndQuests(
                        QuestItemID = chunk,
                        visitGuid = RenbevioContext.getInstance().currentVisit.id
                    )
                )
            }

            // Each item is checked against all fetched answers, so the work grows with items times
            // answers. Items that already have an answer for the visit are skipped, so calling
            // again for the same items adds nothing new.
            for (item in questItems) {
                var answerHasExist = false
                for (answer in questAnswers) {
                    if (item.iD == answer.questItemID) {
                        answerHasExist = true
                        break
                    }
                }
                if (!answerHasExist) {
                    // The item's iD and obligatoryFlag and the visit's id must be non-null,
                    // because each !! throws otherwise. Each new record gets a fresh random UUID
                    // and copies the item's obligatory flag.
                    val answer = QuestAnswersEntity(
                        UUID.randomUUID().toString(),
                        RenbevioContext.getInstance().currentVisit.id!!,
                        item.iD!!,
                        "",
                        "",
                        0,
                        2,
                        null,
                        null,
                        null,
                        0,
                        item.obligatoryFlag!!
                    )
                    answers.add(answer)
                }
            }

            // All missing answers are written in one insert call after the loop, even when the
            // list is empty.
            questAnswersDao.insert(answers)
        }
    }
}
