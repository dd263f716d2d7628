// Stand-in for the app's cores: OnepieceHiidoConst, statistics of the one-piece pages (the statistics server is not reached).
package com.yymobile.core.onepiece;

public class OnepieceHiidoConst {
    public static void onOnepieceAnchorInfoPicClick() {
    }
}
