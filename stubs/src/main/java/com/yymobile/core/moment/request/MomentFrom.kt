// Stand-in for the app's cores: MomentFrom, the page a moment was opened from, with its statistics code.
package com.yymobile.core.moment.request

enum class MomentFrom(val statistic: Int) {
    FollowMoment(1),
    Profile(2),
    Other(3);

    companion object {
        operator fun invoke(statistic: Int): MomentFrom = values().firstOrNull { it.statistic == statistic } ?: Other
    }
}
