package renbevio.app.com.renbevio.main.camera.stitcher

/**
 * Different modes of stitching panoramas are supported.
 */
enum class PanoramaType(
        /**
         * A number that identifies the panorama type.
         */
        val id: Int,

        /**
         * A description of the panorama type.
         */
        val description: String) {

    /**
     * Ids run 1 to 3 in declaration order, so each id equals ordinal plus one.
     */
    PANORAMA_WITH_PROCESSING(1, "Panorama OPEN_CV"),

    PANORAMA_WITHOUT_PROCESSING(2, "Panorama pixel stiching"),

    PANORAMA_FROM_VIDEO(3, "Panorama from video");



}
