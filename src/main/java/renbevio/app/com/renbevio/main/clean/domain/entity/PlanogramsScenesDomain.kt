package renbevio.app.com.renbevio.main.clean.domain.entity

import renbevio.app.com.renbevio.main.clean.presentation.entity.PlanogramSceneFile

/**
 * The three var fields start null and are filled later with view ids and the chosen photo; they
 * sit in the constructor, so equals, hashCode and copy include them.
 */
data class PlanogramsScenesDomain(
        val id: String,
        val planogramId: String,
        val topLeftX: Double,
        val topLeftY: Double,
        val bottomRightX: Double,
        val bottomRightY: Double,
        val color: String,
        // идентификатор View, которое отображает в верстке клетку Scene
        var sceneViewId: Int? = null,
        // идентификатор View, которое представляет собой кнопку, позволяющая отчистить выбранное фото из клетки
        var sceneBtnClearViewId: Int? = null,
        // результат выбора пользователем фото
        var scenePhotoResult: PlanogramSceneFile? = null
)
