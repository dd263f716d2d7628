/*
 * Turns a list of string maps, one per fan, into ranked rows. The list is the instance passed to
 * the constructor and returned by getData, so the activity clears or extends it in place and then
 * calls notifyDataSetChanged. Each row reads the keys id, photoUrl, nick, qinmidu and lv. Row
 * views are recycled through a ViewHolder stored as the view's tag.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.channel.sendheart.LevelHelp;

import java.util.List;
import java.util.Map;

public class AnchorFansListAdapter extends BaseAdapter {
    private Context mContext;
    private long anchorUid = 0;
    private List<Map<String, String>> data;
    public void setAnchorId(long anchorId){
        anchorUid = anchorId;
    }
    public AnchorFansListAdapter(Context context,  List<Map<String, String>> data) {
        mContext = context;
        this.data = data;
    }

    public List<Map<String, String>> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Map<String, String> getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when rows are inserted or cleared.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map<String, String> info = getItem(position);
        if (info == null) {
            return null;

        }
        ViewHolder holder;
        // A new row inflates the layout and caches its child views in the holder; a recycled row
        // takes the cached holder from its tag instead of looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_anchor_fans_item, parent, false);
            holder = new ViewHolder();
            holder.rankId = (TextView) convertView.findViewById(R.id.rank_id);
            holder.nick = (TextView) convertView.findViewById(R.id.anchor_fans_nick);
            holder.qinmidu = (TextView) convertView.findViewById(R.id.qinmidu);
            holder.logo = (CircleImageView) convertView.findViewById(R.id.anchor_fans_logo);
            holder.qinmiduLv = (RecycleImageView) convertView.findViewById(R.id.qinmidu_lv);
            holder.rankIcon = (RecycleImageView) convertView.findViewById(R.id.rank_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Ranks "1" to "3" show a medal image in place of the number, and any other id shows the
        // number text. Every branch sets both visibilities, because a recycled row may still be in
        // the other state.
        String rankId = info.get("id").toString();
        if(rankId.equals("1")){
            ImageLoader.loadImageResource( R.drawable.fans_rank_1, holder.rankIcon, ImageConfig.defaultImageConfig());
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankId.setVisibility(View.GONE);

        }else if(rankId.equals("2")){
            ImageLoader.loadImageResource( R.drawable.fans_rank_2, holder.rankIcon, ImageConfig.defaultImageConfig());
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankId.setVisibility(View.GONE);

        }else if(rankId.equals("3")){
            ImageLoader.loadImageResource( R.drawable.fans_rank_3, holder.rankIcon, ImageConfig.defaultImageConfig());
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankId.setVisibility(View.GONE);

        }else{
            holder.rankId.setVisibility(View.VISIBLE);
            holder.rankIcon.setVisibility(View.GONE);

        }


        if(rankId != null){
            holder.rankId.setText(rankId);
        }
        if(info.get("photoUrl")!=null){
            ImageLoader.loadImage(info.get("photoUrl").toString(),holder.logo,ImageConfig.defaultImageConfig(),R.drawable.default_portrait);
        }

        if(info.get("nick")!=null){
            holder.nick.setText(info.get("nick").toString());
        }

        if(info.get("qinmidu")!=null){
            holder.qinmidu.setText(info.get("qinmidu").toString());
        }
        if(info.get("lv")!=null){
            // lv must parse as an int. It always picks the closeness icon set here, whereas the
            // activity's header may use the true-love set for the same level.
            int lv = Integer.parseInt(info.get("lv").toString());
            ImageLoader.loadImageResource(LevelHelp.getClosnessLevelDrawable(lv), holder.qinmiduLv,
                    ImageConfig.defaultImageConfig());
        }
        return convertView;
    }
    /**
     * Holds one row's child views so getView fills them without repeated lookups.
     */
    static class ViewHolder {
        TextView rankId;
        TextView nick;
        CircleImageView logo;
        TextView qinmidu;
        RecycleImageView qinmiduLv;
        RecycleImageView rankIcon;
    }
}
