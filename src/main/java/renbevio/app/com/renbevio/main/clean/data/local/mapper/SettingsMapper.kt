/*
 * Converts settings between Room rows and domain objects. Reading fills in a missing value, so
 * writing back a setting that was read stores a non-null value where the row held NULL.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.SettingsDomain

fun SettingsDomain.toItemEntity(): SettingsEntity = SettingsEntity(
    name = name,
    value = value,
    descript = descript
)

/**
 * A NULL value is read as an empty string.
 */
fun SettingsEntity.toItem(): SettingsDomain = SettingsDomain(
    name = name,
    value = value.orEmpty(),
    descript = descript
)

fun List<SettingsEntity>.toItem(): List<SettingsDomain> = map { it.toItem() }
