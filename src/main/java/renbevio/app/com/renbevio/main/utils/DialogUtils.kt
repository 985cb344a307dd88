/*
 * Builds and shows the app's standard dialogs: OK dialogs with optional callbacks, a QR code
 * dialog, and a validation dialog that leads to feedback. createOkDialog is the shared builder;
 * the show variants call it, show the result and return the dialog so callers can dismiss it
 * later. The QR dialog renders its bitmap through BarcodeUtils and falls back to an error message
 * when building the image fails.
 */
package renbevio.app.com.renbevio.main.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.FeedbackActivity
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog

object DialogUtils {
	
	
	/**
	 * Each button dismisses the dialog before it runs its callback. The negative button is added
	 * only when a negative callback is passed, so a plain call yields a single OK button.
	 */
	fun createOkDialog(ctx: Context, message: String, title: String = ctx.resources.getString(R.string.attention), onPositiveClickListener: (() -> Unit)? = null, onNegativeClickListener: (()->Unit)? = null ): MaterialDialog {
		val dialog = MaterialDialog(ctx)
		dialog.setTitle(title)
		dialog.setMessage(message)
		dialog.setPositiveButton(ctx.resources.getString(R.string.dialog_base_ok)) {
			dialog.dismiss()
			onPositiveClickListener?.invoke()
		}
		if (onNegativeClickListener != null) {
			dialog.setNegativeButton(ctx.resources.getString(R.string.dialog_base_no)) {
				dialog.dismiss()
				onNegativeClickListener.invoke()
			}
		}
		return dialog
	}
	
	fun showOkDialog(ctx: Context, message: String, title: String = ctx.resources.getString(R.string.attention), onClickListener: (() -> Unit)? = null): MaterialDialog {
		// No negative callback is passed, so this dialog has only the OK button.
		val dialog = createOkDialog(ctx, message, title, onClickListener)
		dialog.show()
		return dialog
	}
	
	
	fun showDialog(
		ctx: Context,
		message: String,
		title: String = ctx.resources.getString(R.string.attention),
		onClickListener: (() -> Unit)? = null,
		onNegativeClickListener: (()->Unit)? = null
	): MaterialDialog {
		val dialog = createOkDialog(ctx, message, title, onClickListener, onNegativeClickListener)
		dialog.show()
		return dialog
	}
	
	
	fun showQrCodeDialog(text: String, ctx: Context) {
		val builder = AlertDialog.Builder(ctx)
			.setCancelable(true)
			.setNegativeButton(ctx.getString(R.string.btn_close), null)
		
		// This is null when building the image threw, and in that case the dialog shows a text
		// message instead.
		val qrImage = prepareQRCodeImage(ctx, text)
		if (qrImage != null) {
			builder.setView(qrImage)
		} else {
			builder.setMessage(ctx.getString(R.string.error_data_proseccing))
		}
		builder.create()
		builder.show()
	}
	
	/**
	 * Returns null if building the image throws. The image is 250 dp square, converted to pixels
	 * both for the bitmap size and for the view's minimum width.
	 */
	private fun prepareQRCodeImage(context: Context, qrUrl: String): ImageView? {
		var img: ImageView? = null
		try {
			val result = BarcodeUtils.createImage(qrUrl, BarcodeFormat.QR_CODE, Convert.dipToPixels(250.0), Convert.dipToPixels(250.0))
			img = ImageView(context)
			img.minimumWidth = Convert.dipToPixels(250.0)
			img.setImageBitmap(result)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		
		return img
	}
	
	private fun openLinkOnClick(url : String, context: Context,  v : View) {
		// Opens the url in whatever app handles ACTION_VIEW for it.
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		context.startActivity(intent)
	}
	
	/**
	 * Unlike createOkDialog, this dialog's negative button dismisses the dialog and then starts
	 * FeedbackActivity from the given context.
	 */
	fun showQuestAnswerMaskValidationDialog(context: Context, message: String) {
		val dialog = MaterialDialog(context)
		dialog.setTitle(context.resources.getString(R.string.attention))
		dialog.setMessage(message)
		dialog.setPositiveButton(context.resources.getString(R.string.dialog_base_ok)) { dialog.dismiss() }
		dialog.setNegativeButton(context.resources.getString(R.string.feedback)) {
			dialog.dismiss()
			context.startActivity(Intent(context, FeedbackActivity::class.java))
		}
		
		dialog.show()
	}
}
