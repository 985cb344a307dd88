package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao

/**
 * Local source of the questionnaire categories; every call goes to the DAO unchanged.
 */
class QuestCategoriesDataSource(private val dao: QuestCategoriesDao) : QuestCategoriesDao by dao
