// Stand-in for the app's SDK: the live protocol; its events go to the bus it is given (no live engine: none come).
package com.yy.mobile.sdkwrapper.yylive;

import com.yy.mobile.RxBus;

public interface LiveProtocol {
    void initEventHandler(RxBus bus);

    void release();

    final class Factory {
        private static volatile LiveProtocol sProtocol = new NoLive();

        private Factory() {
        }

        public static LiveProtocol get() {
            return sProtocol;
        }

        public static void set(LiveProtocol protocol) {
            if (protocol != null) {
                sProtocol = protocol;
            }
        }
    }

    final class NoLive implements LiveProtocol {
        private volatile RxBus mBus;

        @Override
        public void initEventHandler(RxBus bus) {
            mBus = bus;
        }

        @Override
        public void release() {
            mBus = null;
        }

        /** The bus events go to, or null after release. */
        public RxBus getBus() {
            return mBus;
        }
    }
}
