/*
 * Picks a random playable item from the home feed rows and opens it. enterRandomLiveRoom scans
 * LineData rows and sorts their items into a small-video bucket and a video bucket according to
 * module type and item type. Small videos win: if there are any, a random one opens in the
 * short-video player together with the whole bucket. Otherwise a random video item joins its
 * channel. The Context passed at construction is used for both navigations.
 */
package com.yy.mobile.ui.home.utils;

import android.content.Context;

import com.yy.mobile.plugin.homeapi.ui.utils.NavigationUtils;
import com.yy.mobile.plugin.homepage.ui.utils.ChannelUtils;
import com.yy.mobile.util.StringUtils;
import com.yymobile.core.live.livedata.DoubleItemInfo;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.live.livedata.HomeToLiveInfo;
import com.yymobile.core.live.livedata.LineData;
import com.yymobile.core.shenqu.ShenquUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SubNavFragmentDataParser {

    private Context mContext;

    public SubNavFragmentDataParser(Context context) {
        mContext = context;
    }

    /**
     * Entries that are not LineData and rows with other module types are ignored, and nothing
     * opens if both buckets end up empty. Example: if the rows yield 3 small videos and 5 videos,
     * only the small-video bucket is sampled, with an index from 0 to 2.
     */
    public void enterRandomLiveRoom(final List<Object> list) {
        final List<HomeItemInfo> smallVideoList = new ArrayList<>();
        final List<HomeItemInfo> videoList = new ArrayList<>();
        for (Object o : list) {
            if (o instanceof LineData) {
                LineData lineData = (LineData) o;
                // module types whose rows carry a DoubleItemInfo
                if (lineData.moduleType == 1005 ||
                        lineData.moduleType == 1007 ||
                        lineData.moduleType == 1008 ||
                        lineData.moduleType == 2014) {
                    if (lineData.data instanceof DoubleItemInfo) {
                        DoubleItemInfo info = (DoubleItemInfo) lineData.data;
                        // Only first's type decides the bucket; second goes with it whatever its
                        // own type. A null first falls to the else branch, where it is skipped
                        // and second is still kept.
                        if (info.first != null && info.first.type == 6) {
                            smallVideoList.add(info.first);
                            if (info.second != null) {
                                smallVideoList.add(info.second);
                            }
                        } else {
                            if (info.first != null) {
                                videoList.add(info.first);
                            }
                            if (info.second != null) {
                                videoList.add(info.second);
                            }
                        }
                    }
                // module types whose rows carry a list of items
                } else if (lineData.moduleType == 1118 ||
                        lineData.moduleType == 1003 ||
                        lineData.moduleType == 2005) {
                    // Every HomeItemInfo here goes to videoList whatever its type, and other
                    // objects in the list are skipped.
                    if (lineData.data instanceof List) {
                        for (Object obj : (List) lineData.data) {
                            if (obj instanceof HomeItemInfo) {
                                videoList.add((HomeItemInfo) obj);
                            }
                        }
                    }
                }
            }
        }
        // Random.nextInt needs a positive bound, which is why each bucket's size is checked before
        // sampling.
        if (smallVideoList.size() > 0) {
            Random random = new Random();
            // For a bucket of 4, the index falls in 0..3, each equally likely.
            int randomIndex = random.nextInt(smallVideoList.size());
            HomeItemInfo item = smallVideoList.get(randomIndex);
            startSmallVideo(item, smallVideoList);
        } else if (videoList.size() > 0) {
            Random random = new Random();
            int randomIndex = random.nextInt(videoList.size());
            HomeItemInfo item = videoList.get(randomIndex);
            startLiveRoom(item);
        }
    }

    /**
     * The whole bucket is passed under the scroll key so the player can move through it. pid is
     * parsed with safeParseLong, and dpi is converted to a ratio for the display.
     */
    private void startSmallVideo(HomeItemInfo item, List<HomeItemInfo> list) {
        HashMap<String, Object> bundle = new HashMap<>();
        bundle.put("key_small_video_list_for_scroll", list);
        NavigationUtils.toShortVideoDisplayActivity(mContext, StringUtils.safeParseLong(item.pid),
                item.resUrl, ShenquUtils.getRatio(item.dpi), item.thumb, bundle);
    }

    /**
     * Copies the item's sid and ssid, recommendation, token, description, template, anchor uid,
     * type (as the live type) and stream-info JSON into the join request, with a fixed from value
     * of 1.
     */
    private void startLiveRoom(HomeItemInfo item) {
        ChannelUtils.joinChannel(
                mContext,
                new HomeToLiveInfo.Builder(item.sid, item.ssid)
                        .recomed(item.recommend)
                        .token(item.token)
                        .desc(item.desc)
                        .from(1)
                        .tpl(item.tpl)
                        .anchorUid(item.uid)
                        .liveType(item.type)
                        .streamInfo(item.getStreamInfoJsonStr())
                        .create());
    }

}
