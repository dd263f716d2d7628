/*
 * Backs the Discovery list: it holds a list of Modules and renders each one as either a full entry
 * row or an empty spacer row. setDataSource and addData change the list and call
 * notifyDataSetChanged. getView picks a layout through getItemViewType and binds it through a
 * ViewHolder cached in the view's tag. An entry row shows a "new" icon or a red dot when the
 * module's server timestamps are later than the times saved through DiscoveryNewDotUtil. Tapping a
 * row saves those timestamps, hides the badge, opens the target and sends a statistic event.
 */
package com.yy.mobile.ui.community;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.main.gamecenter.IGameCenterCore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.community.entity.Modules;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryAdapter extends BaseAdapter {

	private static final String TAG = "DiscoveryAdapter";
	/**
	 * Preference key for a flag that reads true until the first data set has been handled, then is
	 * stored as false.
	 */
	private static String DISCOVERY_FIRST_USE = "discovery_first_use";


	private Context mContext;
	private OnClickItemListener mOnClickItemListener;
	protected List<Modules> mDataSource = new ArrayList<Modules>();
	protected LayoutInflater mInflater;

	/**
	 * One instance is checked by every row's click handler, not one per row.
	 */
	private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

	/**
	 * Read once in the constructor from the preference, then kept in step with it by
	 * setDataSource.
	 */
	private boolean discoveryFirstUse;//首次使用时，记录当前各模块的红点时间

	public DiscoveryAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		discoveryFirstUse = CommonPref.instance().getBoolean(DISCOVERY_FIRST_USE,true);

	}

	/**
	 * With refresh true the list is replaced; otherwise source is appended. On the first call
	 * while the stored flag is still true, every module's current badge timestamps are saved as
	 * already seen, so the first load shows no new icons or red dots. The flag is then cleared in
	 * preferences and in memory, so later calls skip this step.
	 */
	public void setDataSource(List<Modules> source,boolean refresh) {
		if (mDataSource == null) {
			return;
		}
		MLog.info(TAG, source + " " + refresh);
		if (refresh) {
			mDataSource.clear();
		}
		if (discoveryFirstUse){
			CommonPref.instance().putBoolean(DISCOVERY_FIRST_USE,false);
			for (int i=0;i<source.size();i++){
				DiscoveryNewDotUtil.saveLastTime("discovery_new_times",source.get(i).getId(),source.get(i).getRedNew());
				DiscoveryNewDotUtil.saveLastTime("discovery_dot_times",source.get(i).getId(),source.get(i).getRedStar());
			}
			discoveryFirstUse = false;
		}


		this.mDataSource.addAll(source);
		notifyDataSetChanged();
	}

	/**
	 * With clear true the list becomes only data and position is ignored. Otherwise data is
	 * inserted at position, which must lie within 0..size as List.add requires, and later rows
	 * shift down. Null data changes nothing.
	 */
	public void addData(Modules data, int position,boolean clear) {
		if(data == null) {
			return;
		}
		if (clear) {
			mDataSource.clear();
			mDataSource.add(data);
		} else {
			mDataSource.add(position, data);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataSource!= null ? mDataSource.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mDataSource != null ? mDataSource.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are the row index, so a row's id changes when addData inserts an item before it.
		return position;
	}

	/**
	 * Rows whose type maps to -1 match no listed case and get the empty spacer layout.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Types 0 and -1 both reach the empty layout through the default case; only type 1 gets
		// the full entry row.
		switch (getItemViewType(position)) {
			default:
			case 0:
				convertView =  getTypeTwoView(convertView, position);
				break;
			case 1:
				convertView =  getTypeOneView(convertView, position);
				break;
		}

		return convertView;
	}

	/**
	 * Inflates discovery_item_layout only for a fresh view and caches its children in the tag. The
	 * click listener is replaced on every bind, so it captures the module at this position.
	 */
	private View getTypeOneView(View convertView, final int position) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.discovery_item_layout, null);
			viewHolder.item = convertView.findViewById(R.id.discovery_item);
			viewHolder.image = (RecycleImageView) convertView.findViewById(R.id.discovery_item_icon);
			viewHolder.title = (TextView) convertView.findViewById(R.id.discovery_item_title);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.discovery_item_dot);
			viewHolder.desc = (TextView) convertView.findViewById(R.id.discovery_desc);
			viewHolder.lineHalf =  convertView.findViewById(R.id.disconvery_half_line);
			viewHolder.line = convertView.findViewById(R.id.disconvery_line);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final Modules modules = (Modules) this.getItem(position);

		final ViewHolder finalViewHolder = viewHolder;
		viewHolder.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTimeSlotTool.isProcessing()) { // 防止重复点击
					return;
				}
				MLog.info(TAG, "onClick " + modules);
				// Id 9 opens the game center plugin without reading the action URL, while ids 19
				// and 20 pass on one path segment of it.
				if (modules.getId()==9){

                    if (CoreFactory.getCore(IGameCenterCore.class)!=null){
                        CoreFactory.getCore(IGameCenterCore.class).startPlugin(mContext);
                    }
                }else if (modules.getId()==19||modules.getId()==20){

					String strUrl = modules.getActionUrl();
					if (strUrl != null){
						Uri uri = Uri.parse(strUrl);
						List<String> segments  = uri.getPathSegments();
						// Needs at least four path segments, and index 3 is sent as the plugin
						// URL. For a path /a/b/c/d the segments are [a, b, c, d], so "d" is sent
						// along with the subtitle. A shorter path only updates the badges.
						if (segments.size() >= 4){
							String subTitle = modules.getSubTitle();
							String url = String.valueOf(segments.get(3));
                            if (CoreFactory.getCore(IGameCenterCore.class)!=null){
                                CoreFactory.getCore(IGameCenterCore.class).startPlugin(mContext,subTitle,url);
                            }
						}
					}

				} else if (modules.getActionUrl() != null) {
					// Modules without an action URL only record the badge times below.
					if (modules.getActionUrl().contains("/VoiceRoom/Home")) { // 语音房首页交给外部监听处理
						if (mOnClickItemListener != null) {
							mOnClickItemListener.onClickItem(position, modules);
						}
					} else {
						// Any other action URL is handed to ARouter as a route.
						ARouter.getInstance().build(Uri.parse(modules.getActionUrl())).navigation(mContext);
					}

				}
				// Runs after every branch, so even a module with no target has both badges marked
				// as seen and its icon cleared on this row at once.
				DiscoveryNewDotUtil.saveLastTime("discovery_new_times",modules.getId(),modules.getRedNew());
				DiscoveryNewDotUtil.saveLastTime("discovery_dot_times",modules.getId(),modules.getRedStar());
				finalViewHolder.logo.setVisibility(View.GONE);
				sendEventStatistic(modules);

			}
		});
		// An empty thumb falls back to the default drawable, so the recycled view is given a new
		// image either way.
		if (!TextUtils.isEmpty(modules.getThumb())) {
			ImageLoader.loadImage(modules.getThumb(), viewHolder.image,
					ImageConfig.smallImageConfig(), R.drawable.disconvery_default);
		} else {
			viewHolder.image.setImageResource(R.drawable.disconvery_default);
		}

		if (!FP.empty(modules.getName())) {
			viewHolder.title.setText(modules.getName());
		}else {
			// Cleared explicitly so a recycled row does not keep the previous module's title.
			viewHolder.title.setText("");
		}
		if (!FP.empty(modules.getSubTitle())) {
			viewHolder.desc.setVisibility(View.VISIBLE);
			viewHolder.desc.setText(modules.getSubTitle());
		} else {
			viewHolder.desc.setVisibility(View.GONE);
		}
		// 0x10 shows the half divider, 0x11 the full one and 0x12 neither. Any other value leaves
		// both dividers as the recycled view last had them.
		switch (modules.getLineType()) {
			case 0x10:
				viewHolder.line.setVisibility(View.GONE);
				viewHolder.lineHalf.setVisibility(View.VISIBLE);
				break;
			case 0x11:
				viewHolder.line.setVisibility(View.VISIBLE);
				viewHolder.lineHalf.setVisibility(View.GONE);
				break;
			case 0x12:
				viewHolder.line.setVisibility(View.GONE);
				viewHolder.lineHalf.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		// The "new" icon takes priority over the red dot. With a saved new time of 100 and
		// getRedNew of 120, the row shows the new icon whatever the dot times are. If the new
		// times are equal, a saved dot time of 50 and a getRedStar of 60 show the red dot.
		if (DiscoveryNewDotUtil.getLastTime("discovery_new_times",modules.getId()) < modules.getRedNew()){
			viewHolder.logo.setVisibility(View.VISIBLE);
			viewHolder.logo.setImageResource(R.drawable.discovery_new_icon);
		}else if (DiscoveryNewDotUtil.getLastTime("discovery_dot_times",modules.getId()) < modules.getRedStar()){
			viewHolder.logo.setVisibility(View.VISIBLE);
			viewHolder.logo.setImageResource(R.drawable.discovery_red_dot);
		}else {
			viewHolder.logo.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * The spacer row binds no data; its holder records only the item view.
	 */
	private View getTypeTwoView(View convertView, final int position) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.discovery_empty_item_layout, null);
			viewHolder.item = convertView.findViewById(R.id.discovery_item);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}


	/**
	 * Sends the tapped module's id as key1 of event 52902/0001, under the uid from LoginUtil.
	 */
	public void sendEventStatistic(Modules modules){
		Map<String, Object> data = new HashMap<>();
		data.put("key1", String.valueOf(modules.getId()));
		CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52902", "0001", data);
	}

	@Override
	public int getItemViewType(int position) {
		// Module types 0 and 1 map directly to view types; any other module type gives -1.
		Modules modules = (Modules) getItem(position);
		switch (modules.getType()) {
			case 0:
				return 0;
			case 1:
				return 1;
		}
		return -1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public static final int HAS_NO_DATA = 0;

	public static final int HAS_DATA = 1;

	/**
	 * Views cached in a row's tag; spacer rows fill only item.
	 */
	private static class ViewHolder {
		View item;
		RecycleImageView image;
		TextView title;
		ImageView logo;
		TextView desc;
		View lineHalf;
		View line;
	}

	/**
	 * Receives taps on modules whose action URL contains /VoiceRoom/Home; no other tap reaches it.
	 */
	public interface OnClickItemListener {
		public void onClickItem(int position, Modules modules);
	}

	public void setOnClickListener(OnClickItemListener listener) {
		mOnClickItemListener = listener;
	}

}
