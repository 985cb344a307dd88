package renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import renbevio.app.com.renbevio.databinding.FragmentImageViewerBinding

/**
 * One page of PointPhotoViewerActivity: shows the photo file of the given data, or nothing when
 * it has no local file. The path is kept in the arguments, as a page the system makes anew gets
 * them back and the pager shows it again.
 */
class ImagePageFragment(dataView: AttributePhotoDataView? = null) : Fragment() {

    init {
        if (dataView != null) arguments = Bundle().apply { putString("photoPath", dataView.photoPath) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentImageViewerBinding.inflate(inflater, container, false)
        arguments?.getString("photoPath")?.let { path ->
            Glide.with(this)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imageView)
        }
        return binding.root
    }
}
