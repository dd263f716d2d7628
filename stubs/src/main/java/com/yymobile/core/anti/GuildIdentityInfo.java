// Stand-in for the app's cores: GuildIdentityInfo, the server's answer about an anchor's guild.
package com.yymobile.core.anti;

public class GuildIdentityInfo {
    public int rescode;
    public String name = "";
    public int rank;
    public int anchorCount;
    public int guildType;
    public boolean isStarOrGolden;
}
