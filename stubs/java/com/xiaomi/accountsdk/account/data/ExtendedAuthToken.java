/*
 * Stand-in for the account SDK's extended auth token (sign-in is not rebuilt): the token string the
 * AccountManager returns, as "authToken,security".
 */
package com.xiaomi.accountsdk.account.data;

public class ExtendedAuthToken {
    public final String authToken;
    public final String security;

    private ExtendedAuthToken(String authToken, String security) {
        this.authToken = authToken;
        this.security = security;
    }

    public static ExtendedAuthToken parse(String plain) {
        if (plain == null) {
            return null;
        }
        String[] parts = plain.split(",", 2);
        return new ExtendedAuthToken(parts[0], parts.length > 1 ? parts[1] : null);
    }

    public String toPlain() {
        return security == null ? authToken : authToken + "," + security;
    }
}
