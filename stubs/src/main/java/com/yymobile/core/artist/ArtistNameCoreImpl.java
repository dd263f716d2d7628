// Stand-in for the app's cores: the artist name core keeps what callers set and answers from it.
package com.yymobile.core.artist;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.RxBus;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ArtistNameCoreImpl implements IArtistNameCore {

    private final Map<Long, ArtistNameInfo> mInfos = new HashMap<>();

    @Override
    public void queryUserArtistNameInfo(Map<String, String> extendInfo) {
        ArtistNameInfo info = getArtistNameInfoMap(LoginUtil.getUid());
        if (info == null) {
            return;
        }
        int style = -1;
        try {
            style = Integer.parseInt(info.artistStyle);
        } catch (NumberFormatException ignored) {
        }
        RxBus.getDefault().post(new IArtistNameClient_onQueryUserArtistNameInfo_EventArgs(0, info.uid,
                info.artistName, info.artistNameDate == null ? 0 : info.artistNameDate.longValue(), style,
                info.styleList, info.guild, extendInfo == null ? new HashMap<String, String>() : extendInfo));
    }

    /** Keeps the new name or style for the user named in extendInfo ("uid"), or the logged-in user. */
    @Override
    public synchronized void setUserArtistPropReq(Map<Uint32, String> artistProp, Map<String, String> extendInfo) {
        long uid = LoginUtil.getUid();
        if (extendInfo != null && extendInfo.get("uid") != null) {
            try {
                uid = Long.parseLong(extendInfo.get("uid"));
            } catch (NumberFormatException ignored) {
            }
        }
        ArtistNameInfo info = mInfos.get(uid);
        if (info == null) {
            info = new ArtistNameInfo();
            info.uid = uid;
            info.styleList = new Vector<>();
            mInfos.put(uid, info);
        }
        if (artistProp != null) {
            for (Map.Entry<Uint32, String> e : artistProp.entrySet()) {
                if (ArtistNameProtocol.PSetUserArtistPropReq.ARTISTNAME_KEY_NAME.equals(e.getKey())) {
                    info.artistName = e.getValue();
                } else if (ArtistNameProtocol.PSetUserArtistPropReq.ARTISTNAME_KEY_STYLE.equals(e.getKey())) {
                    info.artistStyle = e.getValue();
                }
            }
        }
        RxBus.getDefault().post(new IArtistNameClient_onSetUserArtistPropRsp_EventArgs(0));
    }

    @Override
    public synchronized ArtistNameInfo getArtistNameInfoMap(long uid) {
        return mInfos.get(uid);
    }
}
