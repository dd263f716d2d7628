// Stand-in for the Sniper framework: base class of a service implementation registered with Darts.
package com.yy.android.sniper.api.darts;

public abstract class DartsTransfer {
}
