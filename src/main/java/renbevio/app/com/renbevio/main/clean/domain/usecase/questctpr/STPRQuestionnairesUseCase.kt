/*
 * Turns the price-control-before-discount (CTPR) questionnaire on or off for a visit, based on
 * which discount programs with a quest header an order uses. addNewStepsQuestPriceControl clears
 * the order's discount items that have no order. If any used program has a header, it reopens the
 * CTPR step, moves that step right after a fixed step, and marks each program's questionnaire
 * items obligatory for the point of sale and its sales channel. disablePriceControlBeforeDiscount
 * does the reverse for an order: it marks the items not obligatory and deletes their answers and
 * photos. Both methods then switch off programs that the current visit did not use, and refresh
 * the steps screen when something changed.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questctpr

import renbevio.app.com.renbevio.main.activities.distributing.QuestHeaderTypes
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRepository
import renbevio.app.com.renbevio.main.services.RenbevioContext

class STPRQuestionnairesUseCase(
    private val stepsLocalRepository: StepsRepository,
    private val questItemsLocalRepository: QuestItemsRepository,
    private val questAnswersRepository: QuestAnswersRepository,
    private val discountProgramRepository: DiscountProgramRepository,
    private val visitsRepository: VisitsRepository
) {
    fun addNewStepsQuestPriceControl(docId: String, docTTExtId: String) {
        // The point of sale's channelSaleID scopes every obligatory flag set in this method.
        val pointOfSale: PointsOfSale = PointsOfSale.getPointById(docTTExtId)
    
        // Orderless discount items are cleared before the used programs are queried, so the query
        // runs on the cleaned data.
        discountProgramRepository.clearDiscountItemsWithoutOrder(docId)
    
        // if discount program with questionnaire CTPR exist
        val usedProgramWithDiscountQuestHeader =
            discountProgramRepository.getUsedProgramWithDiscountQuestHeader(docId)
        // The result is a list of quest header ids; when it is empty, only the unused-program
        // cleanup at the end runs.
        if (usedProgramWithDiscountQuestHeader.isNotEmpty()) {
        
            // Null when no step of the CTPR-before type exists, and then the let block below is
            // skipped entirely.
            val stepEntity =
                stepsLocalRepository.getByQHeaderTypeId(QuestHeaderTypes.QUESTIONNAIRE_CTPR_BEFORE.id)
        
            // activate CTPR step
            stepEntity?.let { step ->
                step.questHeaderID?.let { stepsLocalRepository.setStepNotDoneByHeader(it) }
                // A done value of 0 reopens the step, in addition to the repository resetting the
                // steps under its header.
                step.done = 0
            
                // Places the step right after the step with the fixed id; for example, sort id 4
                // there gives this step 5.
                step.sortID =
                    stepsLocalRepository.getStepSortId("CB8BE609-4D51-4344-A991-5D303482BB27") + 1
                stepsLocalRepository.updateStep(step)
            
                // A flag of 1 makes every used program's questionnaire items obligatory for this
                // outlet and channel.
                for (discountProgramQHeaderId in usedProgramWithDiscountQuestHeader) {
                    questItemsLocalRepository.updateObligatory(
                        discountProgramQHeaderId, docTTExtId, pointOfSale.channelSaleID, 1)
                }
                refreshSteps()
            }
        }
    
        // if something was switched off - refresh steps
        if (disableNotUsedDiscountInVisit(pointOfSale)) refreshSteps()
    }
    
    /**
     * @visitId - visitHeaderID
     * @docId - orderID
     */
    fun disablePriceControlBeforeDiscount(docId: String?, visitId: String) {
        // Without an order id there are no programs to look up, so nothing is changed.
        docId ?: return
        // A visit that is not found also ends the call before any change.
        val visitEntity = visitsRepository.getVisitById(visitId) ?: return
        
        val pointOfSale: PointsOfSale = PointsOfSale.getPointById(visitEntity.ttExtID)

        // Set to true as soon as one program is switched off.
        var wasSwitchedOff = false
        
        val usedProgramWithDiscountQuestHeader =
            discountProgramRepository.getUsedProgramWithDiscountQuestHeader(docId)
        for (discountProgramQHeaderId in usedProgramWithDiscountQuestHeader) {
            questItemsLocalRepository.updateObligatory(
                discountProgramQHeaderId, visitEntity.ttExtID,
                pointOfSale.channelSaleID, 0)
            
           // Answers are removed for this visit's id, not for the current visit in the context.
           deleteSTPRAnswers(discountProgramQHeaderId, visitEntity.id)
           
            wasSwitchedOff = true
        }
        
        // When the order had no such programs, neither the unused-program cleanup nor the refresh
        // runs; the cleanup's result is ignored because a refresh follows anyway.
        if (wasSwitchedOff) {
            disableNotUsedDiscountInVisit(pointOfSale)
            refreshSteps()
        }
    }
    
    /**
     * Disable activated discount program programs with questionnaire CTPR
     * which were not used in any order.
     */
    private fun disableNotUsedDiscountInVisit(pointOfSale: PointsOfSale): Boolean {
        // Any exception, such as a missing current visit, is printed. The flag reached so far is
        // then returned, and programs already processed stay switched off.
        var wasSwitchedOff = false
        try {
            // visit
            val uuidCurrentVisit = RenbevioContext.getInstance().currentVisit.id
            
            // These are programs of the current visit that were not used in any order.
            val programs =
                discountProgramRepository.getUnusedDiscountsInVisit(uuidCurrentVisit)
            
            for (discountProgram in programs) {
                // set unobligatory
                questItemsLocalRepository.updateObligatory(
                    discountProgram, pointOfSale.extID, pointOfSale.channelSaleID, 0)
    
                deleteSTPRAnswers(discountProgram, uuidCurrentVisit)
                
                wasSwitchedOff = true
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return wasSwitchedOff
    }
    
    /**
     * @param beforeDiscountQuestHeaderId - questHeaderID
     * @param visitId - visitID
     */
    private fun deleteSTPRAnswers(beforeDiscountQuestHeaderId: String, visitId: String) {
        // delete answers and photos (if they exist) for this questionnaire
        questAnswersRepository.deleteAllAnswersPhotosByDiscount(
            beforeDiscountQuestHeaderId, visitId)
    
        // Both deletes use the same header and visit pair; photos are removed first, then the
        // answers.
        questAnswersRepository.deleteAllAnswersByDiscount(
            beforeDiscountQuestHeaderId, visitId)
    }
    
    /**
     * Does nothing when no steps fragment is registered; only InterruptedException is caught, so
     * any other exception reaches the caller.
     */
    private fun refreshSteps() {
        try {
            if (RenbevioContext.getInstance().stepsFragment != null) {
                RenbevioContext.getInstance().stepsFragment.refreshSteps()
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
