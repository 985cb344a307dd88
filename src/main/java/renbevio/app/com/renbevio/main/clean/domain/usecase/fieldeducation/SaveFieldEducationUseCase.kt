/*
 * Turns field education responses into rows for five related local tables: educations, quest
 * headers, visited links, visits and answers. Every table is cleared first. The nested response
 * (education, then quest headers, then visits, then answers) is walked once while rows are
 * gathered into five lists, and each list is written with a single insert at the end. The rows are
 * tied together by a composite education id, a fresh random id per quest header, and the server's
 * visit id.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation

import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationAnswerEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationQuestHeaderEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitedEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationDataResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationLocalRepository
import java.util.UUID

class SaveFieldEducationUseCase(
    private val repoLocalFieldEducation: FieldEducationLocalRepository,
    private val fieldEducationQuestHeaderDao: FieldEducationQuestHeaderDao,
    private val fieldEducationVisitDao: FieldEducationVisitDao,
    private val fieldEducationVisitedDao: FieldEducationVisitedDao,
    private val fieldEducationAnswerDao: FieldEducationAnswerDao

) {
    fun saveFieldEducation(data: List<FieldEducationDataResponse>): Boolean {
        // All five tables are emptied before anything is inserted, so the stored data reflects
        // only this response. An empty list leaves every table empty.
        fieldEducationAnswerDao.clearTable()
        fieldEducationVisitDao.clearTable()
        fieldEducationQuestHeaderDao.clearTable()
        repoLocalFieldEducation.clearTable()
        fieldEducationVisitedDao.clearTable()


        // Rows are collected in memory so that each table gets one bulk insert instead of one call
        // per row.
        val fieldEducations = mutableListOf<FieldEducationEntity>()
        val fieldEducationsQuestHeaders = mutableListOf<FieldEducationQuestHeaderEntity>()
        val fieldEducationsVisited = mutableListOf<FieldEducationVisitedEntity>()
        val fieldEducationsVisit = mutableListOf<FieldEducationVisitEntity>()
        val fieldEducationsAnswer = mutableListOf<FieldEducationAnswerEntity>()


        data.forEach { dataResponse ->

            val idEducation = "${dataResponse.employeeId}_${dataResponse.date}"

            fieldEducations.add(
                FieldEducationEntity(
                    id = idEducation,
                    employeeId = dataResponse.employeeId,
                    date = dataResponse.date

                )

            )


            dataResponse.questHeaders.forEach { questHeader ->

                val guid = UUID.randomUUID().toString()

                fieldEducationsQuestHeaders.add(

                    FieldEducationQuestHeaderEntity(
                        id = guid,
                        questHeaderName = questHeader.questHeaderName,
                        questHeaderId = questHeader.questHeaderId,
                        educationId = idEducation,
                        status = questHeader.status,
                        value = questHeader.value

                    )

                )

                // Each visit yields two rows: a visited record linking the visit to the checked
                // employee and the education, and a visit record stored under the generated header
                // id.
                questHeader.visits.forEach { visit ->

                    fieldEducationsVisited.add(
                        FieldEducationVisitedEntity(
                            visitId = visit.id,
                            checkedEmployeeId = dataResponse.employeeId,
                            educationId = idEducation

                        )

                    )

                    fieldEducationsVisit.add(
                        FieldEducationVisitEntity(
                            id = visit.id,
                            questHeaderId = guid,
                            employeeId = dataResponse.employeeId,
                            educationId = idEducation,
                            salePointExtId = visit.salePointExtId,
                            date = visit.date

                        )
                    )

                    visit.answers.forEach {

                        // Missing item names and answers are stored as "".
                        fieldEducationsAnswer.add(

                            FieldEducationAnswerEntity(
                                visitId = visit.id,
                                questHeaderId = questHeader.questHeaderId,
                                questItemName = it.questItemName ?: "",
                                answer = it.answer ?: ""
                            )

                        )

                    }

                }

            }

        }

        // Inserts run only after the whole response has been mapped, in the order educations,
        // headers, visited, visits, answers.
        repoLocalFieldEducation.insertList(fieldEducations)
        fieldEducationQuestHeaderDao.insert(fieldEducationsQuestHeaders)
        fieldEducationVisitedDao.insert(fieldEducationsVisited)
        fieldEducationVisitDao.insert(fieldEducationsVisit)
        fieldEducationAnswerDao.insert(fieldEducationsAnswer)

        // Returns true whenever the calls above return normally; failures arrive as exceptions.
        return true
    }
}
