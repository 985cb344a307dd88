package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemConditionsDao

/**
 * Local source of the quest item conditions; every call goes to the DAO unchanged.
 */
class QuestItemConditionsDataSource(private val dao: QuestItemConditionsDao) : QuestItemConditionsDao by dao
