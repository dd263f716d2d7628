// Stand-in for the app's cores: IGameSystemShareCore, the game-system (quiz) share dialogs (the plug-in's
// GameSystemShareCoreImpl implements it).
package com.yymobile.core.share;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.share.SharePlatform;

import java.io.Serializable;

public interface IGameSystemShareCore {

    /** A share kind as a page gives it (its number) and the kind it stands for. */
    class ShareType implements Serializable {
        public enum H5ShareType {
            OTHER_SHARE_TYPE, EVERY_DAY_SHARE, ROSHAMBO_EVERY_DAY_SHARE, APPRENTICE_SHARE
        }

        public final int value;

        public ShareType(int value) {
            this.value = value;
        }

        /** 1 daily share, 2 rock-paper-scissors daily share, 3 apprentice share, anything else other. */
        public H5ShareType getEnumType() {
            switch (value) {
                case 1:
                    return H5ShareType.EVERY_DAY_SHARE;
                case 2:
                    return H5ShareType.ROSHAMBO_EVERY_DAY_SHARE;
                case 3:
                    return H5ShareType.APPRENTICE_SHARE;
                default:
                    return H5ShareType.OTHER_SHARE_TYPE;
            }
        }
    }

    interface ShareResultListener {
        void onShareSuc();

        void onShareFailed();
    }

    void showShareResultDialog(Context context, boolean isSuc, SharePlatform platform, ShareType shareType);

    void showShareDialog(FragmentActivity activity, ShareType type, int ranking, int score, String rankingPercent,
                         ShareResultListener resultListener);
}
