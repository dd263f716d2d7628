/*
 * Shows device photos in a four-column grid, lets the user pick some and hands the chosen paths
 * back to the host activity as its result. onAttach takes the host as SelectionProvider and
 * image-click listener, and onCreate copies the limits from the arguments into the shared
 * SelectionCollection. onActivityCreated builds the adapter over that same collection, sets up the
 * grid and starts PhotoLoaderHelper, which delivers the list to onPhotoInfo. Result code 273
 * switches the album bucket and reloads. Results with code 274 either finish the selection or
 * refresh the confirm button.
 */
package com.yy.mobile.ui.widget.photoselecter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseFragmentKt
import com.yy.mobile.ui.widget.photopicker.PhotoInfo
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoCallback
import com.yy.mobile.ui.widget.photopicker.loader.photo.PhotoLoaderHelper
import com.yy.mobile.util.log.MLog

import kotlinx.android.synthetic.main.fragment_allphoto_select.*

class AllPhotoSelectorFragment : BaseFragmentKt(), PhotoCallback {

    //对于最大选择张数动态化
    private val MAX_AMOUNT = "MAX_AMOUNT"

    private var mAdapter: PhotoSelectorGridAdapter? = null
    // Set in onAttach only when the host activity implements SelectionProvider; while null, every
    // limit, selection and count call is skipped.
    private var mSelectionProvider: SelectionProvider? = null
    var mOnImageClickedListener: PhotoSelectorGridAdapter.OnImageClickedListener? = null
    // Null means all photos; otherwise the bucket picked in AlbumSelectorActivity, which selects
    // both the title and the loader call.
    var mBucketId: String? = null
    // Paths chosen before this screen opened; finishSelection appends the newly selected paths to
    // this same list.
    private var mSelectedList: ArrayList<String>? = null//已经选择的图片的列表
    private var mAmount = 0
    private var mMaxSize = 0

    /**
     * 用以加载图片
     */
    private var mPhotoLoaderHelper: PhotoLoaderHelper? = null

    companion object {
        const val TAG = "AllPhotoSelectorFragment"
        const val TITLE_NAME = "所有图片"
        const val TITLE_NAME_ALBUM = "相册胶卷"
        const val CANEL_NAME = "取消"

        const val mSpanCount = 4
        const val DP_4 = 4f

        fun getInstance(extra: Bundle): AllPhotoSelectorFragment {
            val fragment = AllPhotoSelectorFragment()
            fragment.arguments = extra
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment fills both parameters; as the PhotoCallback it receives the loaded photos
        // in onPhotoInfo.
        mPhotoLoaderHelper = PhotoLoaderHelper(this, this)

        // After recreation the fragment arguments are retained, so the selected paths, amount
        // and max size are still read from them; outState only holds MAX_AMOUNT.
        mSelectedList = arguments?.getStringArrayList("params_selected_paths")

        MLog.info(TAG, "mSelectedList value is ${mSelectedList?.size}")

        mAmount = arguments?.getInt("params_picture_amount")?:0

        // A saved value replaces the argument. Because onSaveInstanceState writes only a positive
        // amount, and getInt defaults to 0, a zero amount stays zero either way.
        if(savedInstanceState != null)
            mAmount = savedInstanceState.getInt(MAX_AMOUNT)

        mMaxSize = arguments?.getInt("params_picture_max_size")?:0

        // onAttach has already run, so the provider is set here. The collection gets the limit and
        // the number already chosen, e.g. amount 9 with 2 preselected paths passes (9, 2).
        mSelectionProvider?.providerSelectionCollection()
                ?.setAmount(mAmount, mSelectedList?.size ?: 0)

        mSelectionProvider?.providerSelectionCollection()?.setMaxSize(mMaxSize)

        MLog.error(TAG,"最大图片张数："+mAmount)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_allphoto_select, container, false)
    }

    override fun onResume() {
        super.onResume()
        mAdapter?.notifyDataUpdate()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initTitle()

        context?.let {
            // The adapter and the host share one SelectionCollection, so selections made in the
            // grid are what finishSelection and the 274 result read.
            mAdapter = PhotoSelectorGridAdapter(it, mSelectionProvider?.providerSelectionCollection())
        }

        mAdapter?.apply {
            // The confirm button stays disabled at zero and its label shows the count, e.g. 3
            // selected gives "确定(3)".
            setOnUpdateSelectionPhotoSizeListener {
                photoSelectedSize ->
                mBtnPhotoOk.isEnabled = photoSelectedSize != 0
                mBtnPhotoOk.text = "确定($photoSelectedSize)"

            }

            setOnImageClickedListener { selectedPhotoInfo, currentPosition ->
                mOnImageClickedListener?.onImageClick(selectedPhotoInfo, currentPosition, mBucketId)

            }
        }

        // Converts 4dp to pixels for the grid gaps; at a display density of 3 this gives 12px.
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DP_4, context?.resources?.displayMetrics).toInt()

        mAllPhotoList.apply {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(ItemGridDecoration(mSpanCount, spacing))
            layoutManager = GridLayoutManager(context, mSpanCount)
            adapter = mAdapter
        }

        mBtnPhotoOk.setOnClickListener {
            finishSelection()
        }

        loadPhotoData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if(mAmount>0)
            outState.putInt(MAX_AMOUNT, mAmount)
    }

    // Duplicates are not removed, so a path that is both preselected and selected again appears
    // twice in the result.
    fun finishSelection() {
        if (mSelectedList == null) {
            mSelectedList = ArrayList()
        }

        val intent = Intent()
        val bundle = Bundle()
        val haveSelectList = mSelectionProvider?.providerSelectionCollection()?.convertPhotoInfoListToPathList()
        if (haveSelectList != null) {
            mSelectedList?.addAll(haveSelectList)
        }
        bundle.putStringArrayList("result_params_selected_paths", mSelectedList)
        intent.putExtras(bundle)
        // The result is set before finishing so that the caller receives RESULT_OK with the path
        // list.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun loadPhotoData() {
        // A bucket id loads only that album; when it is null, the loader runs with no argument.
        mBucketId?.apply {
            mPhotoLoaderHelper?.startLoad(this)
        } ?: mPhotoLoaderHelper?.startLoad()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectionProvider) {
            mSelectionProvider = context
        }

        if (context is PhotoSelectorGridAdapter.OnImageClickedListener) {
            mOnImageClickedListener = context

        }
    }

    private fun initTitle() {
        if (mBucketId == null) {
            mTitleBar.setTitlte(TITLE_NAME)
        } else {
            mTitleBar.setTitlte(TITLE_NAME_ALBUM)
        }

        // Going back clears the current selection, then opens the album picker with request code
        // 273 so the chosen bucket returns to onActivityResult.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener {
            mSelectionProvider?.providerSelectionCollection()?.clearSelectList()
            val intent = Intent(activity, AlbumSelectorActivity::class.java)
            startActivityForResult(intent, 273)
        })

        val rightView: View = layoutInflater.inflate(R.layout.layout_titlebar_right_text_extra, null)
        // Cancel finishes the activity without setting a result.
        rightView.setOnClickListener {
            activity?.finish()
        }
        val txtView: TextView = rightView.findViewById(R.id.tv_right_button)
        txtView.text = CANEL_NAME
        mTitleBar.setRightView(rightView)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A picked album gives a new bucket id, so the title is updated and the photos are
            // reloaded.
            requestCode == 273 && resultCode == Activity.RESULT_OK && data != null -> {
                mBucketId = data.getStringExtra("bucket_id")
                initTitle()
                loadPhotoData()
            }

            // An OK result with no data closes the whole screen.
            requestCode == 273 && resultCode == Activity.RESULT_OK && data == null -> {
                activity?.finish()
            }
            // An OK result with no data ends the selection with the current paths.
            requestCode == 274 && resultCode == Activity.RESULT_OK && data == null -> {
                finishSelection()
            }

            requestCode == 274 && resultCode == Activity.RESULT_OK && data != null -> {
                // Reads the count from the shared collection because the selection may have
                // changed outside this grid.
                val photoSelectedSize = mSelectionProvider?.providerSelectionCollection()?.size()
                mBtnPhotoOk.isEnabled = photoSelectedSize != 0
                mBtnPhotoOk.text = "确定($photoSelectedSize)"

            }
        }
    }

    override fun onPhotoInfo(data: MutableList<PhotoInfo>?) {
        val photoSize = data?.size
        MLog.info(TAG, "all photo size is $photoSize")

        // The count label is updated even when the data is null. The adapter gets new data only
        // when a list arrives.
        mTxtPhotoNum.text = "$photoSize 张图片"

        if (data != null) {
            mAdapter?.setData(data)
        }
    }

    // Implemented by the host activity so that it owns the SelectionCollection that this fragment
    // and its adapter share.
    interface SelectionProvider {
        fun providerSelectionCollection(): SelectionCollection
    }

}
