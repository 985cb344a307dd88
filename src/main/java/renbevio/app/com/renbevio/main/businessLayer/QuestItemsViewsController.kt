/*
 * Sets the visibility and drawable of the photo and comment indicators from flags computed
 * elsewhere. Every method uses safe calls, so a null ImageView is simply skipped. Photo icons come
 * in an online-recognition set and a plain set. Existing photos always get the accepted icon.
 * Missing photos get a need icon when required and a black icon when not.
 */
package renbevio.app.com.renbevio.main.businessLayer

import android.view.View
import android.widget.ImageView
import renbevio.app.com.renbevio.R

class QuestItemsViewsController {

    fun initObligatoryPhotoByExist(isForOnLineRecognition: Boolean, isPhotosExist: Boolean, questItemPhotoIndicator: ImageView?) {
        questItemPhotoIndicator?.visibility = View.VISIBLE
        if (isPhotosExist){
            questItemPhotoIndicator?.setImageResource(if (isForOnLineRecognition) R.drawable.ic_online_rec_photo_accc else R.drawable.ic_add_a_photo_accc_24dp)
        }else{
            questItemPhotoIndicator?.setImageResource(if (isForOnLineRecognition) R.drawable.ic_online_rec_photo_need else R.drawable.ic_add_a_photo_need_24dp)
        }
    }

    fun initNotObligatoryPhotoByExist(isForOnLineRecognition: Boolean, isPhotosExist: Boolean, questItemPhotoIndicator: ImageView?) {
        questItemPhotoIndicator?.visibility = View.VISIBLE
        if (isPhotosExist){
            questItemPhotoIndicator?.setImageResource(if (isForOnLineRecognition) R.drawable.ic_online_rec_photo_accc else R.drawable.ic_add_a_photo_accc_24dp)
        }else{
            questItemPhotoIndicator?.setImageResource(if (isForOnLineRecognition) R.drawable.ic_online_rec_photo_black else R.drawable.ic_add_a_photo_black_24dp)
        }
    }

    /**
     * A required comment is always shown: a need icon when the comment is empty, and an added icon
     * otherwise.
     */
    fun initObligatoryCommentByExist(isEmptyComment: Boolean, questItemCommentIndicator: ImageView?) {
        questItemCommentIndicator?.visibility = View.VISIBLE
        if (isEmptyComment)
            questItemCommentIndicator?.setImageResource(R.drawable.ic_comment_need_24dp)
        else
            questItemCommentIndicator?.setImageResource(R.drawable.ic_comment_added_24dp)
    }

    /**
     * An optional empty comment hides the icon with INVISIBLE, which keeps its space in the
     * layout. A written comment shows the added icon.
     */
    fun initNotObligatoryCommentByExist(isEmptyComment: Boolean, questItemCommentIndicator: ImageView?) {
        if (isEmptyComment){
            questItemCommentIndicator?.visibility = ImageView.INVISIBLE
        }else{
            questItemCommentIndicator?.visibility = View.VISIBLE
            questItemCommentIndicator?.setImageResource(R.drawable.ic_comment_added_24dp)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout.
     */
    fun hidePhotoIndicator(questItemPhotoIndicator: ImageView?) {
        questItemPhotoIndicator?.visibility = View.INVISIBLE
    }
}
