/*
 * Converts quest items between the domain model, the local database entity and the network
 * response. Domain and entity convert both ways through two private map overloads, and Kotlin
 * picks one by argument type. A response converts only toward the entity, through mapToDBEntity.
 * Each list variant runs the single-item conversion on every element, so the output keeps the
 * input's order and size, and an empty list gives an empty list. Nothing is shared between calls:
 * every conversion builds a new object from its argument's fields and fills some nulls with
 * defaults.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemsDomain

/**
 * Resolves to the private map(QuestItemsDomain) overload because the receiver has the domain type.
 * The private top-level map functions in the sibling mapper files are file-private, so they do not
 * clash with this one.
 */
fun QuestItemsDomain.toItemEntity(): QuestItemsEntity {
    return map(this)
}

/**
 * Calls the single-item extension on each element, so duplicates in the input give duplicate
 * entities in the output.
 */
fun List<QuestItemsDomain>.toItemEntity(): List<QuestItemsEntity> {
    return this.map { it.toItemEntity() }
}


/**
 * Resolves to the private map(QuestItemsEntity) overload, which is the entity-to-domain direction.
 */
fun QuestItemsEntity.toItem(): QuestItemsDomain {
    return map(this)
}

fun List<QuestItemsEntity>.toItem(): List<QuestItemsDomain> {
    return this.map { it.toItem() }
}

/**
 * This conversion runs one way only: this file has nothing that turns an entity or a domain item
 * back into a response.
 */
fun QuestItemsResponse.toItemDBEntity(): QuestItemsEntity {
    return mapToDBEntity(this)
}

fun List<QuestItemsResponse>.toItemDBEntity(): List<QuestItemsEntity> {
    return this.map { it.toItemDBEntity() }
}

/**
 * Copies every field under the same name. The only change is eq_order, which falls back to 0 when
 * the entity holds null. The reverse map copies eq_order straight back, so an entity with a null
 * eq_order returns from a round trip with 0, not null.
 */
private fun map(item: QuestItemsEntity): QuestItemsDomain {
    return QuestItemsDomain(
        id = item.id,
        questHeaderID = item.questHeaderID,
        questCategoryID = item.questCategoryID,
        channelSaleID = item.channelSaleID,
        name = item.name,
        startDate = item.startDate,
        endDate = item.endDate,
        answerFormatID = item.answerFormatID,
        photoReport = item.photoReport,
        tTExtID = item.tTExtID,
        answerRecommend = item.answerRecommend,
        catWeight = item.catWeight,
        activityFreq = item.activityFreq,
        activityMeasure = item.activityMeasure,
        planCo = item.planCo,
        activityDesc = item.activityDesc,
        activityTypeHQ = item.activityTypeHQ,
        categoryName = item.categoryName,
        categoryNameEN = item.categoryNameEN,
        categoryPSR2 = item.categoryPSR2,
        categoryRD = item.categoryRD,
        brand = item.brand,
        productCategoryId = item.productCategoryId,
        retailerId = item.retailerId,
        productCategoryName = item.productCategoryName,
        mnfct = item.mnfct,
        linkItemTypeId = item.linkItemTypeId,
        linkItemName = item.linkItemName,
        linkItemId = item.linkItemId,
        isNeedDL = item.isNeedDL,
        isNeedIR = item.isNeedIR,
        isNeedCS = item.isNeedCS,
        sortID = item.sortID,
        category = item.category,
        obligatoryFlag = item.obligatoryFlag,
        eq_guid = item.eq_guid,
        eq_delete_flag = item.eq_delete_flag,
        eq_order = item.eq_order ?: 0,
        isEnabled = item.isEnabled,
        productPhotoName = item.productPhotoName,
        obligatoryCommentId = item.obligatoryCommentId,
        obligatoryCommentValue = item.obligatoryCommentValue,
        autoAnswer = item.autoAnswer,
        productEAN = item.productEAN,
        isOnLineRecognition = item.isOnLineRecognition,
        description = item.description,
        hideRecAnswer = item.hideRecAnswer,
        calcAfterIR = item.calcAfterIR,
        photoQualityCheck = item.photoQualityCheck,
        isLimitPhotoNumber = item.isLimitPhotoNumber,
        hideSkipPhoto = item.hideSkipPhoto,
        isLinkMaster = item.isLinkMaster,
        recognitionTypeId = item.recognitionTypeId,
        photoObligatoryFormatId = item.photoObligatoryFormatId,
        commentObligatoryFormatId = item.commentObligatoryFormatId,
        mask = item.mask
    )


}

/**
 * Copies fields by name but fills nulls: isNeedDL, isNeedIR, isNeedCS and sortID become 0,
 * photoQualityCheck becomes false and recognitionTypeId becomes 1. For example, a domain item with
 * a null sortID and a null recognitionTypeId is stored with sortID 0 and recognitionTypeId 1.
 * Reading it back gives 0 and 1, so the nulls are not recovered.
 */
private fun map(item: QuestItemsDomain): QuestItemsEntity {
    return QuestItemsEntity(
        id = item.id,
        questHeaderID = item.questHeaderID,
        questCategoryID = item.questCategoryID,
        channelSaleID = item.channelSaleID,
        name = item.name,
        startDate = item.startDate,
        endDate = item.endDate,
        answerFormatID = item.answerFormatID,
        photoReport = item.photoReport,
        tTExtID = item.tTExtID,
        answerRecommend = item.answerRecommend,
        catWeight = item.catWeight,
        activityFreq = item.activityFreq,
        activityMeasure = item.activityMeasure,
        planCo = item.planCo,
        activityDesc = item.activityDesc,
        activityTypeHQ = item.activityTypeHQ,
        categoryName = item.categoryName,
        categoryNameEN = item.categoryNameEN,
        categoryPSR2 = item.categoryPSR2,
        categoryRD = item.categoryRD,
        brand = item.brand,
        productCategoryId = item.productCategoryId,
        retailerId = item.retailerId,
        productCategoryName = item.productCategoryName,
        mnfct = item.mnfct,
        linkItemTypeId = item.linkItemTypeId,
        linkItemName = item.linkItemName,
        linkItemId = item.linkItemId,
        isNeedDL = item.isNeedDL ?: 0,
        isNeedIR = item.isNeedIR ?: 0,
        isNeedCS = item.isNeedCS ?: 0,
        sortID = item.sortID ?: 0,
        category = item.category,
        obligatoryFlag = item.obligatoryFlag,
        eq_guid = item.eq_guid,
        eq_delete_flag = item.eq_delete_flag,
        eq_order = item.eq_order,
        isEnabled = item.isEnabled,
        productPhotoName = item.productPhotoName,
        obligatoryCommentId = item.obligatoryCommentId,
        obligatoryCommentValue = item.obligatoryCommentValue,
        autoAnswer = item.autoAnswer,
        productEAN = item.productEAN,
        isOnLineRecognition = item.isOnLineRecognition,
        description = item.description,
        hideRecAnswer = item.hideRecAnswer,
        calcAfterIR = item.calcAfterIR,
        photoQualityCheck = item.photoQualityCheck ?: false,
        isLimitPhotoNumber = item.isLimitPhotoNumber,
        hideSkipPhoto = item.hideSkipPhoto,
        isLinkMaster = item.isLinkMaster,
        recognitionTypeId = item.recognitionTypeId ?: 1,
        photoObligatoryFormatId = item.photoObligatoryFormatId,
        commentObligatoryFormatId =  item.commentObligatoryFormatId,
        mask = item.mask
    )
}

/**
 * Reads the response's ID and TTExtID into id and tTExtID. Most nullable strings become empty
 * strings, most nullable numbers become 0, and photoQualityCheck and recognitionTypeId take the
 * same defaults as in the domain path. Fields with no response source get fixed values: eq_guid
 * null, eq_delete_flag 1, eq_order 0 and isEnabled 1.
 */
private fun mapToDBEntity(item: QuestItemsResponse): QuestItemsEntity {
    // The pgModel values come from a nested object that may itself be null. When it is, catWeight
    // becomes 0.0, categoryNameEN, categoryPSR2 and categoryRD become empty strings, and the
    // activity fields and planCo stay null. Fields such as name, the dates, linkItemId and the
    // obligatoryComment values pass through with no default.
    return QuestItemsEntity(
        id = item.ID,
        questHeaderID = item.questHeaderID,
        questCategoryID = item.questCategoryID ?: "",
        channelSaleID = item.channelSaleID ?: "",
        name = item.name,
        startDate = item.startDate,
        endDate = item.endDate,
        answerFormatID = item.answerFormatID,
        photoReport = item.photoReport,
        tTExtID = item.TTExtID ?: "",
        answerRecommend = item.answerRecommend ?: "",
        categoryName = item.categoryName ?: "",
        catWeight = item.pgModel?.cat_weight ?: 0.0,
        activityFreq = item.pgModel?.activity_freq,
        activityMeasure = item.pgModel?.activity_measure,
        planCo = item.pgModel?.plan_co,
        activityDesc = item.pgModel?.activity_desc,
        activityTypeHQ = item.pgModel?.activity_typeHQ,
        categoryNameEN = item.pgModel?.categoryNameEN ?: "",
        categoryPSR2 = item.pgModel?.categoryPSR2 ?: "",
        categoryRD = item.pgModel?.categoryRD ?: "",
        brand = item.brand ?: "",
        productCategoryId = item.productCategoryId ?: "",
        retailerId = item.retailerId ?: "",
        productCategoryName = item.productCategoryName ?: "",
        mnfct = item.mnfct ?: "",
        linkItemTypeId = item.linkItemTypeId,
        linkItemName = item.linkItemName ?: "",
        linkItemId = item.linkItemId,
        isNeedDL = item.isNeedDL ?: 0,
        isNeedIR = item.isNeedIR ?: 0,
        isNeedCS = item.isNeedCS ?: 0,
        sortID = item.sortID ?: 0,
        category = item.category ?: "",
        obligatoryFlag = item.obligatoryFlag ?: 0,
        eq_guid = null,
        eq_delete_flag = 1,
        eq_order = 0,
        isEnabled = 1,
        productPhotoName = item.productPhotoName ?: "",
        obligatoryCommentId = item.obligatoryCommentId,
        obligatoryCommentValue = item.obligatoryCommentValue,
        autoAnswer = item.autoAnswer ?: "",
        productEAN = item.productEAN ?: "",
        isOnLineRecognition = item.isOnLineRecognition,
        description = item.description ?: "",
        hideRecAnswer = item.hideRecAnswer,
        calcAfterIR = item.calcAfterIR,
        photoQualityCheck = item.photoQualityCheck ?: false,
        isLimitPhotoNumber = item.isLimitPhotoNumber,
        hideSkipPhoto = item.hideSkipPhoto,
        isLinkMaster = item.isLinkMaster ?: false,
        recognitionTypeId = item.recognitionTypeId ?: 1,
        photoObligatoryFormatId = item.photoObligatoryFormatId ?: 0,
        commentObligatoryFormatId =  item.commentObligatoryFormatId ?: 0,
        mask = item.mask
    )
}
