/*
 * Binds one anchor card in a face-value RecyclerView: name, tag chip, location or signature line,
 * sex and age badge, up to two album thumbnails and the avatar. setAnchorInfo calls the private
 * setters in a fixed order on every bind. Taps on the avatar, album strip and more view are
 * registered through the CustomRecyclerView's listener setters, and each ends in the supplied
 * callback. Report and exposure methods record statistics and subscribe to RxJava streams whose
 * results are only logged. Fling count and the mobile-network playback flag come from the
 * FaceValueViewModel of the current activity, and only when that activity is a FaceValueActivity.
 */
package com.yy.mobile.ui.facevalue.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty.AnchorInfo
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs
import com.yy.mobile.ui.facevalue.CustomRecyclerView
import com.yy.mobile.ui.facevalue.FaceValueActivity
import com.yy.mobile.ui.facevalue.statistic.FaceValueStatistic
import com.yy.mobile.ui.facevalue.viewmodel.FaceValueViewModel
import com.yy.mobile.ui.utils.DensityUtil
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.provincecity.ProvinceCityUtil
import com.yymobile.baseapi.R as BaseApiR
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.beauty.IbeautyCore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Each child view is looked up once, at construction. onItemClickLister receives the bound
 * AnchorInfo from the avatar, album and more-view taps.
 */
class FaceValueCardViewHolder(val recyclerView:CustomRecyclerView, val convertView:View, val context: Context, private val onItemClickLister : (anchorInfo:AnchorInfo) -> Unit) : RecyclerView.ViewHolder(convertView) {
    companion object {
        const val TAG = "FaceValueCardViewHolder"
        private const val VIDEO_PLAY_DELAY = 500L// ms
    }
    /**
     * These dp sizes are converted to pixels once per holder using the context's density. The 36dp
     * by 36dp size, 9dp right margin and 4dp corner radius shape each album thumbnail built in
     * createAlbum.
     */
    private val albumWidth = DensityUtil.dip2px(context, 36f)
    private val albumHeight = DensityUtil.dip2px(context, 36f)
    private val albumRightMargin = DensityUtil.dip2px(context, 9f)
    private val albumCircleConner = DensityUtil.dip2px(context, 4f)
    private val circleConner = DensityUtil.dip2px(context, 10f)

    /**
     * A missing id in the inflated item layout yields null here, and that null only fails when the
     * view is first used.
     */
    private val tvName = convertView.findViewById<TextView>(R.id.facevalue_name)
    private val tvAge = convertView.findViewById<TextView>(R.id.facevalue_age)
    private val ivAvatar = convertView.findViewById<ImageView>(R.id.facevalue_avatar)
    private val ivReport = convertView.findViewById<ImageView>(R.id.facevalue_report)
    private val tvOperaTag = convertView.findViewById<TextView>(R.id.facevalue_official_operaTag)
    private val tvSignature = convertView.findViewById<TextView>(R.id.facevalue_signature)
    private val albumContainer = convertView.findViewById<LinearLayout>(R.id.facevalue_album_container)

    /**
     * Hides the avatar instead of removing it, so showAvatar can make it visible again on the next
     * bind.
     */
    fun removeViewHolder(){
        MLog.info(TAG, "removeViewHolder")
        ivAvatar.visibility = View.INVISIBLE
    }

    fun setAnchorInfo(anchorInfo: AnchorInfo, position: Int) {
        //name
        tvName.text = anchorInfo.name
        //operaTag
        tvOperaTag.text = anchorInfo.operaTag
        // GONE rather than INVISIBLE, so an empty tag takes no space in the row.
        tvOperaTag.visibility = if (anchorInfo.operaTag.isNotEmpty()) View.VISIBLE else View.GONE

        val bgStartColor = anchorInfo.tagBgStartColor
        val bgEndColor = anchorInfo.tagBgEndColor
        // A non-blank but malformed colour string makes Color.parseColor inside createGradient
        // throw IllegalArgumentException.
        tvOperaTag.background = createGradient(bgStartColor, bgEndColor)

        //setLocationInfo tvSignature
        setLocationInfo(anchorInfo)
        //setUserAge tvAge
        setUserAge(anchorInfo)
        //create album_container view
        setAlbumInfo(anchorInfo)
        //show avatar
        showAvatar(anchorInfo)

        //ivReport click
        recyclerView.setReportClickListener(ivReport) { doReportClick(anchorInfo) }
    }

    //显示头像
    private fun showAvatar(anchorInfo: AnchorInfo) {
        // Undoes the INVISIBLE set by removeViewHolder when a hidden holder is bound again.
        ivAvatar.visibility = View.VISIBLE
        val url = anchorInfo.avatar
        // The same placeholder shows while loading and after a failure. DiskCacheStrategy.ALL
        // caches both the source and the transformed image.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.bg_face_value_card_placeholder)
            .error(R.drawable.bg_face_value_card_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
        // into(ivAvatar) replaces any earlier request on this view, so a recycled holder does not
        // end up showing the previous anchor's avatar.
        Glide.with(context).load(url).apply(requestOptions).into(ivAvatar)

        //avatar click
        recyclerView.setAvatarClickListener(ivAvatar) { onItemClickLister(anchorInfo) }

        MLog.info(TAG, "showAvatar:$url")
    }

    //report button click
    @SuppressLint("CheckResult")
    fun doReportClick(anchorInfo: AnchorInfo) {
        // A logged-out user gets neither the statistic nor the subscription.
        if(!LoginUtil.isLogined()){
            MLog.info(TAG,"doReportClick user did not login return!")
            return
        }

        MLog.info(TAG,"doReportClick anchorInfo:$anchorInfo")
        //statistic
        FaceValueStatistic.onFaceValueReportClickStatis(anchorInfo.uid)

        // The returned Disposable is not kept, so the subscription is not cancelled here. Each
        // click adds one more listener, and each later report event is logged once per listener,
        // with the uid captured at that click.
        RxBus.getDefault().register(IReportClient_onReport_EventArgs::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<IReportClient_onReport_EventArgs> {
                    MLog.info(TAG, "onReport uid:${anchorInfo.uid}")
                },
                Consumer<Throwable> {
                    MLog.info(TAG, "doReportClick error:${it.message}")
                }
            )
    }

    //卡片曝光
    @SuppressLint("CheckResult")
    fun doCardExpose(anchorInfo: AnchorInfo) {
        // The fling count comes from getFlingCount, which is 0 when the current activity is not
        // the face-value page.
        MLog.info(TAG, "doCardExpose anchorInfo:${anchorInfo.uid} name:${anchorInfo.name}")

        //statistic
        FaceValueStatistic.onFaceValueAnchorCardShowStatis(getFlingCount(), anchorInfo)

        //report card exposure event
        (ICoreManagerBase.getCore(IbeautyCore::class.java) as IbeautyCore).sendEventReq(anchorInfo.uid, "2")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    MLog.info(TAG, "likeReq:${it.result}")
                },
                Consumer<Throwable> {
                    MLog.info(TAG, "doCardExpose error:${it.message}")
                }
            )
    }

    /**
     * Location text is chosen in this order: lbs if non-empty, then the city name looked up from
     * the province and city fields, then the signature. For example, with empty lbs and an empty
     * lookup result, the line shows signName, or the default string if signName is blank.
     */
    @SuppressLint("CheckResult")
    private fun setLocationInfo(anchorInfo: AnchorInfo) {
        //setLocation
        if (anchorInfo.lbs.isNotEmpty()) {
            tvSignature.text = anchorInfo.lbs
            setLocationDrawable()
        } else {
            val locationStr = ProvinceCityUtil.instance(context).getCity(anchorInfo.province, anchorInfo.city)
            if (locationStr.isNotEmpty()) {
                tvSignature.text = locationStr
                setLocationDrawable()
            } else {
                setSignatureInfo(anchorInfo.signName)
            }

            // Logged only on the fallback path, where lbs was empty.
            MLog.info(TAG, "setLocationInfo uid:${anchorInfo.uid}, location:$locationStr")
        }
    }

    private fun setUserAge(anchorInfo: AnchorInfo) {
        // Sex 0 gets the male badge and 1 the female badge; any other value hides the badge. The
        // age text is set in all three cases.
        if (anchorInfo.sex == 0) {
            tvAge.visibility = View.VISIBLE
            setMaleDrawable()
        } else if (anchorInfo.sex == 1) {
            tvAge.visibility = View.VISIBLE
            setFemaleDrawable()
        } else {
            tvAge.visibility = View.GONE
        }
        tvAge.text = anchorInfo.age.toString()
    }

    private fun setAlbumInfo(anchorInfo: AnchorInfo) {
        // Clearing first keeps thumbnails from piling up when a recycled holder is bound again.
        albumContainer.removeAllViews()
        // A null albums list adds nothing. index <= 1 keeps the first two URLs, so five albums
        // yield two thumbnails.
        anchorInfo.albums?.forEachIndexed { index, url ->  if(index <= 1) {createAlbum(url) } }
        recyclerView.setAnchorInfoViewClickListener(albumContainer) { onItemClickLister(anchorInfo) }

        // Looked up again on every bind rather than stored in a field like the other views.
        val moreView: View = convertView.findViewById(R.id.facevalue_album_more)
        recyclerView.setRightViewClickListener(moreView) { onItemClickLister(anchorInfo) }
    }

    private fun setSignatureInfo(signName: String) {
        if (signName.isBlank()) {
            tvSignature.text = context.getString(R.string.face_value_signature)
        } else {
            tvSignature.text = signName
        }
        // Removes any location icon left by setLocationDrawable, since a recycled view may still
        // carry one.
        tvSignature.setCompoundDrawables(null, null, null, null)
    }

    private fun createAlbum(url: String) {
        val albumImage = ImageView(context)
        val params = LinearLayout.LayoutParams(albumWidth, albumHeight)
        params.rightMargin = albumRightMargin
        albumImage.layoutParams = params
        // The two apply calls merge their options: the image is centre-cropped, then rounded at
        // albumCircleConner, with a placeholder while it loads.
        Glide.with(context).load(url)
            .apply(
                RequestOptions().transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(albumCircleConner)
                        )
                )
            )
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.bg_face_value_card_placeholder)
            )
            .into(albumImage)
        albumContainer.addView(albumImage)
        MLog.info(TAG, "addView size=${albumContainer.childCount}")
    }

    private fun createGradient(startColor: String, endColor: String): GradientDrawable {
        // These default colours are kept unless both the start and the end strings are non-blank.
        // One blank value discards the other.
        var sColor = Color.parseColor("#ff956e")
        var eColor = Color.parseColor("#ff6868")
        if (!startColor.isNullOrBlank() && !endColor.isNullOrBlank()) {
            sColor = Color.parseColor(startColor)
            eColor = Color.parseColor(endColor)
        }
        val colors = intArrayOf(sColor, eColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // The chip corner radius is 10dp, converted through ScreenUtil.
        gradientDrawable.cornerRadius = ScreenUtil.getInstance().dip2px(10).toFloat()
        return gradientDrawable
    }

    private fun setFemaleDrawable() {
        val femaleDrawable = context.resources.getDrawable(R.drawable.ic_fv_sex_gril)
        // setCompoundDrawables draws using the drawable's current bounds, so the bounds are set to
        // its minimum size first; without them the icon would not appear.
        femaleDrawable.setBounds(0, 0, femaleDrawable.minimumWidth, femaleDrawable.minimumHeight)
        tvAge.setCompoundDrawables(femaleDrawable, null, null, null)
        // The background changes together with the icon, so the badge colour follows the sex.
        tvAge.setBackgroundResource(R.drawable.bg_face_value_female_shape)
    }

    private fun setMaleDrawable() {
        val maleDarwable = context.resources.getDrawable(R.drawable.ic_fv_sex_man)
        maleDarwable.setBounds(0, 0, maleDarwable.minimumWidth, maleDarwable.minimumHeight)
        tvAge.setCompoundDrawables(maleDarwable, null, null, null)
        tvAge.setBackgroundResource(R.drawable.bg_face_value_male_shape)
    }

    private fun setLocationDrawable() {
        // Uses the same bounds step as the sex icons, and adds 4dp of padding between the icon and
        // the text.
        val locationDrawable = context.resources.getDrawable(R.drawable.ic_fv_location)
        locationDrawable.setBounds(0, 0, locationDrawable.minimumWidth, locationDrawable.minimumHeight)
        tvSignature.setCompoundDrawables(locationDrawable, null, null, null)
        tvSignature.compoundDrawablePadding = ScreenUtil.getInstance().dip2px(4)
    }

    //网络状态判断
    fun checkNetToast(): Boolean {
        // Shows a toast only when no network is available, then returns that availability.
        val falg = NetworkUtils.isNetworkAvailable(context)
        if (!falg) {
            SingleToastUtil.showToast(context, BaseApiR.string.str_network_not_capable)
        }
        return falg
    }

    /**
     * This check guards the FaceValueActivity casts in the three ViewModel reads below.
     */
    private fun isFaceValuePage()
            = YYActivityManager.getCurrentActivity() is FaceValueActivity

    private fun isMobileNetWorkPlayed(): Boolean {
        if(isFaceValuePage()){
            val fvActivity = YYActivityManager.getCurrentActivity() as FaceValueActivity
            // ViewModelProviders.of(activity) gives the activity-scoped instance, so every holder
            // on the page shares the same flag and fling count.
            var viewModel = ViewModelProviders.of(fvActivity).get(FaceValueViewModel::class.java)
            return viewModel.mobileNetWorkPlayed
        }
        return false
    }

    private fun setMobileNetWorkPlayed() {
        // The flag is set only when a network is available, wifi is not active, and the current
        // activity is the face-value page.
        if (checkNetToast() && !NetworkUtils.isWifiActive(context)) {
            if(isFaceValuePage()){
                val fvActivity = YYActivityManager.getCurrentActivity() as FaceValueActivity
                var viewModel = ViewModelProviders.of(fvActivity).get(FaceValueViewModel::class.java)
                viewModel.mobileNetWorkPlayed = true
                return
            }
        }
    }

    //是否自动播放视频
    private fun isAutoPlay(): Boolean {
        // With wifi, playback is always automatic. Otherwise it is automatic only if the
        // mobile-network flag was already set on this page.
        if (NetworkUtils.isWifiActive(context)) {
            //有wifi一直自动播放
            return true
        }
        return isMobileNetWorkPlayed()
    }

    /**
     * Returns 0 outside the face-value page, and otherwise the shared fling count from the
     * ViewModel.
     */
    private fun getFlingCount(): Int {
        if(isFaceValuePage()){
            val fvActivity = YYActivityManager.getCurrentActivity() as FaceValueActivity
            var viewModel = ViewModelProviders.of(fvActivity).get(FaceValueViewModel::class.java)
            return viewModel.flingCount
        }
        return 0
    }
}
