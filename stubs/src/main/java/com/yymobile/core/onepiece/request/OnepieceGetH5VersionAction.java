// Stand-in for the app's cores: OnepieceGetH5VersionAction, a store action that asks for the one-piece H5 package version.
package com.yymobile.core.onepiece.request;

import com.yy.mobile.model.Action;

public class OnepieceGetH5VersionAction implements Action<String> {
}
