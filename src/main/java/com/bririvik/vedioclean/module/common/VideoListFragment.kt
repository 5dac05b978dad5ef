/*
 * Shows local videos in a four-column grid and returns the tapped one to the calling activity as
 * its result. The list comes from a Koin-injected VideoListViewModel. Once the activity is
 * created, the fragment binds itself and that model into the layout and requests the first load. A
 * tap copies the item's fields into the activity's intent, sets RESULT_OK and finishes. The
 * companion creates the fragment through the fragment factory or launches it for a result through
 * NavigationUtils.
 */
package com.bririvik.vedioclean.module.common

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createCommonAdapter
import com.welsalia.base.util.NavigationUtils
import com.bririvik.vedioclean.BR
import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.LocalVideoModel
import com.bririvik.vedioclean.databinding.FragmentVideoListBinding
import com.bririvik.vedioclean.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoListFragment :
    MYBaseListFragment<FragmentVideoListBinding, VideoListViewModel, LocalVideoModel>() {

    private val videoListViewModel: VideoListViewModel by viewModel()

    override val viewModel: VideoListViewModel get() {
        return videoListViewModel
    }

    /**
     * The span count is fixed at four columns, whatever the screen width.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 4)
    }

    // Item layout with its data-binding variable ids
    private val adapter = createCommonAdapter<LocalVideoModel>(
        BR.viewModel, R.layout.item_video_listview, BR.onItemClickListener
    )

    override fun getAdapter(): CommonAdapter<LocalVideoModel> {
        return adapter
    }

    fun finishActivity(view: View) {
        activity?.finish()
    }

    override fun isSelectionEnabled(): Boolean {
        return false
    }

    override fun onItemClick(
        itemView: View, view: View, item: LocalVideoModel, position: Int
    ) {
        // The activity's launching intent is reused as the result, so any extras it already
        // carried go back along with title, path, size and duration.
        val intent = requireActivity().intent
        intent.putExtra("title", item.title);
        intent.putExtra("path", item.videoPath);
        intent.putExtra("size", item.videoSize);
        intent.putExtra("duration", item.duration);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        activity?.finish()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle owner lets LiveData in the layout refresh the views, and page lets the
        // layout call this fragment's methods, such as finishActivity.
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel

        // The first load is requested only after the bindings are set, so the layout observes the
        // result.
        viewModel.refresh()
    }


    companion object {
        /**
         * The fragment is built through the manager's FragmentFactory, so a custom factory can
         * supply it, and it gets an empty arguments bundle.
         */
        fun newInstance(fragmentManager: FragmentManager): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                VideoListFragment::class.java.classLoader!!,
                VideoListFragment::class.java.name
            ).apply {
                arguments = Bundle()
            }
        }

        /**
         * The request code passed here identifies the result that onItemClick later sets before
         * finishing.
         */
        fun startForResult(any: Any, requestCode: Int) {
            NavigationUtils.with(any)
                .setRequestCode(requestCode)
                .startFragment(VideoListFragment::class.java)
        }
    }
}
