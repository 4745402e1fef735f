/*
 * Stand-in for the account SDK's user profile (sign-in is not rebuilt): the user id, name and avatar
 * address read from the AccountManager's account.
 */
package com.xiaomi.accountsdk.account.data;

public class XiaomiUserCoreInfo {
    public final String userId;
    public final String userName;
    public final String avatarAddress;

    private XiaomiUserCoreInfo(Builder builder) {
        userId = builder.userId;
        userName = builder.userName;
        avatarAddress = builder.avatarAddress;
    }

    public static class Builder {
        private final String userId;
        private String userName;
        private String avatarAddress;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setAvatarAddress(String avatarAddress) {
            this.avatarAddress = avatarAddress;
            return this;
        }

        public XiaomiUserCoreInfo build() {
            return new XiaomiUserCoreInfo(this);
        }
    }
}
