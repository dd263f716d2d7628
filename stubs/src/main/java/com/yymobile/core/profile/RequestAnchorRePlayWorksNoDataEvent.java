// Stand-in for the app's cores: bus event: an anchor has no (more) replays.
package com.yymobile.core.profile;

public class RequestAnchorRePlayWorksNoDataEvent {
}
