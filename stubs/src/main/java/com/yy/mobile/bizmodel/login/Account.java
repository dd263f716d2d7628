// Stand-in for the app's SDK: a signed-in account.
package com.yy.mobile.bizmodel.login;

public class Account {
    public final long userId;
    public final String name;
    public final String passport;
    public final String iconUrl;
    public final LoginType loginType;
    public final ThirdType thirdPartyType;
    public final String thirdPartyToken;

    private Account(Builder b) {
        userId = b.userId;
        name = b.name;
        passport = b.passport;
        iconUrl = b.iconUrl;
        loginType = b.loginType;
        thirdPartyType = b.thirdPartyType;
        thirdPartyToken = b.thirdPartyToken;
    }

    public static class Builder {
        private long userId;
        private String name = "";
        private String passport = "";
        private String iconUrl = "";
        private LoginType loginType = LoginType.Passport;
        private ThirdType thirdPartyType = ThirdType.None;
        private String thirdPartyToken = "";

        public Builder() {
        }

        public Builder(Account from) {
            if (from != null) {
                userId = from.userId;
                name = from.name;
                passport = from.passport;
                iconUrl = from.iconUrl;
                loginType = from.loginType;
                thirdPartyType = from.thirdPartyType;
                thirdPartyToken = from.thirdPartyToken;
            }
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPassport(String passport) {
            this.passport = passport;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setLoginType(LoginType loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setThirdPartyType(ThirdType type) {
            this.thirdPartyType = type == null ? ThirdType.None : type;
            return this;
        }

        public Builder setThirdPartyToken(String token) {
            this.thirdPartyToken = token;
            return this;
        }

        public Account build() {
            return new Account(this);
        }
    }

    @Override
    public String toString() {
        return "Account{userId=" + userId + ", name=" + name + ", thirdPartyType=" + thirdPartyType + '}';
    }
}
