// Stand-in for the app's SDK: the live plug-in's treasure (true love) card, a PopupComponent.
package com.yy.mobile.ui.truelove;

public interface ITreasureNewMainEntrance {
}
