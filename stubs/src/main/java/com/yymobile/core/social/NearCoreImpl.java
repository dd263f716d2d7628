// Stand-in for the app's cores: NearCoreImpl, the nearby core: asks the server at the base address for a page of
// nearby lives ({code, message, data: {isLast, list: [{moduleType, data}, ...]}}, rows of three lives), with the
// location the location core keeps, the chosen gender and the chosen city's code; keeps the chosen place, gender and
// the rows already reported, and sorts province names.
package com.yymobile.core.social;

import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs;
import com.yy.mobile.ui.common.baselist.ItemTypeData;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.UriProvider;
import com.yymobile.core.channel.slipchannel.SlipChannelInfo;
import com.yymobile.core.foundation.ILocationCore;
import com.yymobile.core.foundation.LocationCache;
import com.yymobile.core.social.data.ThreeLiveInfo;
import com.yymobile.core.user.Gender;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.Single;

public class NearCoreImpl implements INearCore {
    private static final String URL = UriProvider.SERVER + "/nearby/live";
    private static final NearCoreImpl sInstance = new NearCoreImpl();

    private final Set<ThreeLiveInfo> mReported = new CopyOnWriteArraySet<>();
    private volatile String mSelectedLocation = "";
    private volatile String mSelectedCode = "";
    private volatile int mGender = Gender.Unknown.ordinal();

    /** One page of the server's answer. */
    static class Page {
        boolean isLast;
        List<ItemTypeData<ThreeLiveInfo>> list = new ArrayList<>();
    }

    private NearCoreImpl() {
    }

    public static NearCoreImpl get() {
        return sInstance;
    }

    @Override
    public void requestNearByLive(int pageNo) {
    }

    @Override
    public Single<ISocialCoreClient_onRequestNearByLive_EventArgs> requestNearByLiveWithSingle(int pageNo) {
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("page", String.valueOf(pageNo));
        param.put("gender", String.valueOf(mGender));
        if (!mSelectedCode.isEmpty()) {
            param.put("cityCode", mSelectedCode);
        }
        LocationCache location = location();
        if (location != null) {
            param.put("lat", String.valueOf(location.latitude));
            param.put("lng", String.valueOf(location.longitude));
        }
        return RequestManager.instance().<Page>getData(URL, param, Page.class)
                .map(page -> new ISocialCoreClient_onRequestNearByLive_EventArgs(new ArrayList<ItemTypeData>(page.list), page.isLast))
                .singleOrError();
    }

    @Override
    public void requestPrvList() {
    }

    /** Sorts the names in Chinese collation order, in place. */
    @Override
    public void sortPrvList(List<String> provinces) {
        if (provinces != null) {
            Collections.sort(provinces, Collator.getInstance(Locale.CHINA));
        }
    }

    @Override
    public String getSelectedLocation() {
        return mSelectedLocation;
    }

    @Override
    public void setSelectedLocation(String location) {
        mSelectedLocation = location == null ? "" : location;
    }

    public void setHomeLiveNearBySelectedLocation(String name, String code) {
        setSelectedLocation(name);
        mSelectedCode = code == null ? "" : code;
    }

    public void setmGender(int gender) {
        mGender = gender;
    }

    @Override
    public String getGpsProvince() {
        return "";
    }

    @Override
    public boolean getIsBDLocationValid() {
        return location() != null;
    }

    private static LocationCache location() {
        return CoreFactory.getCore(ILocationCore.class).getCacheRecentLocationInfo();
    }

    /** No nearby list is loaded, so the only channel to swipe through is the given one. */
    @Override
    public List<SlipChannelInfo> getSlipData(SlipChannelInfo current) {
        List<SlipChannelInfo> list = new ArrayList<>();
        if (current != null) {
            list.add(current);
        }
        return list;
    }

    @Override
    public Set<ThreeLiveInfo> getStatisticItemInfo() {
        return mReported;
    }

    @Override
    public void addStatisticItemInfo(ThreeLiveInfo info) {
        if (info != null) {
            mReported.add(info);
        }
    }
}
