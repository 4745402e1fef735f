/*
 * Wraps the Android AccountManager for the single system account returned by
 * ExtraAccountManager.getXiaomiAccount. It can start the add-account login flow and report the
 * outcome through a callback, fetch auth tokens and parse them into ExtendedAuthToken, invalidate
 * tokens, and build a XiaomiUserCoreInfo from the account's user data. Every method looks the
 * account up again when called and nothing is cached, so a logout between two calls is seen at
 * once. Token fetches block the calling thread until the authenticator answers, and both
 * getAuthToken overloads hold the same class lock.
 */
package com.miui.nortetra.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.miui.nortetra.NorteTraApplication;
import com.xiaomi.accountsdk.account.data.ExtendedAuthToken;
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo;

import java.io.IOException;

import miui.accounts.ExtraAccountManager;

public class AccountUtils {
    public static final String AI_SERVICE_AUTH_TOKEN = "ai-service";
    public static final String MIAI_AUTH_TOKEN = "i.ai.mi.com";
    public static final String MI_ACCOUNT_TYPE = "com.xiaomi";
    private static final String ACCOUNT_AVATAR_URL = "acc_avatar_url";
    private static final String ACCOUNT_NICK_NAME = "acc_nick_name";
    private static final String ACCOUNT_USER_NAME = "acc_user_name";
    private static final String TAG = "AccountUtils";

    /**
     * Receives the outcome of startMiLoginActivity; userId is -1 when the result carries no
     * account name, and also when the flow is cancelled or fails with one of the caught
     * exceptions.
     */
    public interface MiLoginCallback {
        void onMiLogin(boolean success, long userId);
    }

    /**
     * Starts the add-account flow for type "com.xiaomi", with activityAuthToken as the auth token
     * type. The Activity is passed so AccountManager can launch the login screen itself. No
     * Handler is given, so the callback runs on the main thread.
     */
    public static void startMiLoginActivity(Activity activity, String activityAuthToken, MiLoginCallback loginCallback) {
        AccountManagerCallback<Bundle> addAccountCallback = new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                // A cancelled future skips the result parsing and goes straight to the false/-1
                // report at the end.
                if (!future.isCancelled()) {
                    try {
                        Bundle addResult = future.getResult();
                        // These are the standard AccountManager result keys for the boolean
                        // outcome and the account name; a missing boolean reads as false.
                        boolean isSuccess = addResult.getBoolean("booleanResult");
                        String optEncryptedUserId = addResult.getString("authAccount");
                        // The account name is read as a decimal user id, so a name of "12345"
                        // gives 12345 and a null name gives -1.
                        long userId = optEncryptedUserId == null ? -1L : Long.parseLong(optEncryptedUserId);
                        MiLoginCallback miLoginCallback = loginCallback;
                        if (miLoginCallback != null) {
                            miLoginCallback.onMiLogin(isSuccess, userId);
                        }
                        // Returning here stops the success path from also reaching the false/-1
                        // report below, so the callback fires exactly once.
                        return;
                    } catch (OperationCanceledException e) {
                        Log.w(AccountUtils.TAG, "OperationCanceledException", e);
                    } catch (IOException e2) {
                        Log.w(AccountUtils.TAG, "IOException", e2);
                    } catch (AuthenticatorException e3) {
                        Log.w(AccountUtils.TAG, "AuthenticatorException", e3);
                    }
                }
                // Reached on cancellation or after any of the three caught exceptions.
                if (loginCallback != null) {
                    loginCallback.onMiLogin(false, -1L);
                }
            }
        };
        AccountManager.get(NorteTraApplication.getContext()).addAccount("com.xiaomi", activityAuthToken, null, null, activity, addAccountCallback, null);
    }

    /**
     * Returns the account name, which startMiLoginActivity treats as the numeric user id, or null
     * when no account is signed in.
     */
    public static String getCurUserId() {
        Account account = getMiAccount();
        if (account != null) {
            return account.name;
        }
        return null;
    }

    public static Account getMiAccount() {
        return ExtraAccountManager.getXiaomiAccount(NorteTraApplication.getContext());
    }

    public static boolean hasMiAccount() {
        return getMiAccount() != null;
    }

    /**
     * Returns null without asking AccountManager when no account exists. Otherwise it fetches the
     * raw token string and hands it to ExtendedAuthToken.parse.
     */
    public static ExtendedAuthToken getAuthToken(String type) throws AuthenticatorException, OperationCanceledException, IOException {
        synchronized (AccountUtils.class) {
            Account account = getMiAccount();
            if (account == null) {
                return null;
            }
            String extTokenStr = getAuthTokenByType(account, type);
            return ExtendedAuthToken.parse(extTokenStr);
        }
    }

    /**
     * Same as the one-argument overload but for a caller-supplied account; it shares the class
     * lock, so calls to either overload fetch one at a time.
     */
    public static ExtendedAuthToken getAuthToken(Account account, String type) throws AuthenticatorException, OperationCanceledException, IOException {
        Log.e(TAG, "getAuthToken start ");
        synchronized (AccountUtils.class) {
            String extTokenStr = getAuthTokenByType(account, type);
            Log.e(TAG, "getAuthToken end ");
            return ExtendedAuthToken.parse(extTokenStr);
        }
    }

    /**
     * Uses the same account type as MI_ACCOUNT_TYPE.
     */
    public static void invalidateAuthToken(ExtendedAuthToken extAuthToken) {
        invalidateAuthToken("com.xiaomi", extAuthToken);
    }

    public static void invalidateAuthToken(String type, ExtendedAuthToken extAuthToken) {
        // AccountManager invalidates by the plain token string, so the parsed token is turned back
        // with toPlain; a null token passes null through.
        AccountManager.get(NorteTraApplication.getContext()).invalidateAuthToken(type, extAuthToken == null ? null : extAuthToken.toPlain());
    }

    public static String getAuthTokenByType(Account account, String type) throws AuthenticatorException, OperationCanceledException, IOException {
        // Blocks on getResult until the authenticator answers; when the result Bundle has no
        // "authtoken" entry, the method returns null.
        AccountManagerFuture<Bundle> future = AccountManager.get(NorteTraApplication.getContext()).getAuthToken(account, type, null, true, null, null);
        Bundle result = future.getResult();
        String extTokenStr = result.getString("authtoken");
        return extTokenStr;
    }

    /**
     * With no account it returns an info built with a null id. Otherwise the display name falls
     * back from the "acc_user_name" user data to "acc_nick_name" and then to the account name, so
     * it is never empty; the avatar address may be null.
     */
    public static XiaomiUserCoreInfo getUserCoreInfo(Context context) {
        Account account = getMiAccount();
        AccountManager am = AccountManager.get(context);
        if (account == null || am == null) {
            Log.w(TAG, "No account:" + account + " or no   AccountManager:" + am);
            return new XiaomiUserCoreInfo.Builder(null).build();
        }
        String userName = am.getUserData(account, "acc_user_name");
        if (TextUtils.isEmpty(userName)) {
            userName = am.getUserData(account, ACCOUNT_NICK_NAME);
        }
        if (TextUtils.isEmpty(userName)) {
            userName = account.name;
        }
        String avatarUrl = am.getUserData(account, ACCOUNT_AVATAR_URL);
        return new XiaomiUserCoreInfo.Builder(account.name).setUserName(userName).setAvatarAddress(avatarUrl).build();
    }
}
