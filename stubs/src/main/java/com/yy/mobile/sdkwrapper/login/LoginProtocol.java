// Stand-in for the app's SDK: the sign-in protocol's tokens. Sign-in is not rebuilt: no tokens are issued
// (empty strings), and credits are forgotten when asked.
package com.yy.mobile.sdkwrapper.login;

public interface LoginProtocol {
    String getWebToken();

    String getOTP(String appId);

    String getToken(String appId);

    String getDeviceData();

    void clearCredit(long uid);

    boolean isTryAutoLogin();

    final class Factory {
        private static volatile LoginProtocol sProtocol = new NoSignIn();

        private Factory() {
        }

        public static LoginProtocol get() {
            return sProtocol;
        }

        /** The host (or a test) may put its own protocol in. */
        public static void set(LoginProtocol protocol) {
            if (protocol != null) {
                sProtocol = protocol;
            }
        }
    }

    final class NoSignIn implements LoginProtocol {
        @Override
        public String getWebToken() {
            return "";
        }

        @Override
        public String getOTP(String appId) {
            return "";
        }

        @Override
        public String getToken(String appId) {
            return "";
        }

        @Override
        public String getDeviceData() {
            return "";
        }

        @Override
        public void clearCredit(long uid) {
        }

        @Override
        public boolean isTryAutoLogin() {
            return false;
        }
    }
}
