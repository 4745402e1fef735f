/*
 * Blocking HTTP helpers built on HttpURLConnection. Both request methods get their connection from
 * makeConn, which sets timeouts, turns off redirects, joins cookies into one Cookie header and
 * adds the caller's headers. They send GET and DELETE parameters in the query string and POST data
 * in the body, then read the reply line by line as UTF-8. requestFromNetwork turns error statuses
 * into exceptions, while requestInfoFromNetwork returns null or the error body instead. The two
 * expiry probes treat only a 401 as expired; getVoiceAssistUserAgent needs the static context set
 * by the constructor and caches its result.
 */
package com.miui.nortetra.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import miui.cloud.exception.AuthenticationFailureException;
import miui.util.IOUtils;

public class NetworkUtils {
    public static final String HEADER_KEY_USER_AGENT = "User-Agent";
    private static final String LOCATION = "Location";
    private static final String REQUEST_METHOD_DELETE = "DELETE";
    public static final String REQUEST_METHOD_GET = "GET";
    public static final String REQUEST_METHOD_POST = "POST";
    public static final String TAG = "SkillsNetworkUtils";
    private static final int TIMEOUT = 5000;
    private static final String USER_PROFILE_URL = "https://assistant.example/api/user/profile";
    /**
     * Set only by the constructor and shared by all static calls, so the last NetworkUtils built
     * supplies the context that getVoiceAssistUserAgent reads.
     */
    private static Context context = null;
    /**
     * Filled on the first getVoiceAssistUserAgent call and returned as-is afterwards; there is no
     * locking, so two first calls may each build the string.
     */
    private static String mCommonUa;

    public NetworkUtils(Context appContext) {
        context = appContext;
    }

    /**
     * The method name is matched without regard to case. Statuses 200, 302 and 204 count as
     * success, and the body comes back with "\n" after every line, so a one-line body "ok" is
     * returned as "ok\n". For example, a GET with params {q: "a b"} requests url?q=a%20b.
     */
    public static String requestFromNetwork(String url, Map<String, String> params, Map<String, String> cookies, Map<String, String> header, String requestMethod) throws IOException, BadRequestException, AuthenticationFailureException {
        String resultFromConn;
        String paramString = buildParam(params);
        long t0 = System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            if (requestMethod.equalsIgnoreCase(REQUEST_METHOD_GET)) {
                // The query is appended only when buildParam produced something, so an empty or
                // null map leaves the URL unchanged.
                if (!TextUtils.isEmpty(paramString)) {
                    url = url + "?" + paramString;
                }
                // GET passes 5000 ms explicitly; DELETE passes null, which makeConn also turns
                // into 5000 ms for both the connect and read timeouts.
                conn = makeConn(url, cookies, header, 5000);
                conn.setRequestMethod(REQUEST_METHOD_GET);
                conn.setDoInput(true);
            } else if (requestMethod.equalsIgnoreCase(REQUEST_METHOD_POST)) {
                conn = makeConn(url, cookies, header, 5000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The POST body is the same name=value&... string a GET would put in the query,
                // sent as platform-default bytes under makeConn's form-urlencoded Content-Type; an
                // empty map sends an empty body.
                OutputStream os = conn.getOutputStream();
                os.write(paramString == null ? "".getBytes() : paramString.getBytes());
                os.flush();
                os.close();
            } else if (requestMethod.equalsIgnoreCase(REQUEST_METHOD_DELETE)) {
                if (!TextUtils.isEmpty(paramString)) {
                    url = url + "?" + paramString;
                }
                conn = makeConn(url, cookies, header, null);
                conn.setRequestMethod(REQUEST_METHOD_DELETE);
                conn.setDoInput(true);
            }
            conn.connect();
            Log.i(TAG, "request URL = " + conn.getURL().toString());
            StringBuffer buffer = new StringBuffer();
            int responseCode = conn.getResponseCode();
            // Because makeConn turns off redirects, a 302 is not followed and its own body is read
            // as the result.
            if (responseCode != 200 && responseCode != 302 && responseCode != 204) {
                // 403 and 401 become AuthenticationFailureException, 400 becomes
                // BadRequestException with the parsed server code, and every other status becomes
                // IOException.
                if (responseCode == 403) {
                    throw new AuthenticationFailureException("access denied, encrypt error or user is forbidden to access the resource: " + responseCode);
                }
                if (responseCode == 401) {
                    throw new AuthenticationFailureException("authentication failure for get, code: " + responseCode);
                }
                if (responseCode == 400) {
                    // Error statuses must be read from the error stream, because getInputStream
                    // throws for them.
                    String errorBody = IOUtils.toString(conn.getErrorStream(), String.valueOf(StandardCharsets.UTF_8));
                    Log.e(TAG, "error response info = " + errorBody);
                    BadRequestException badRequestException = new BadRequestException("bad request for get code: " + responseCode);
                    badRequestException.setErrorInfo(errorBody);
                    throw badRequestException;
                }
                Log.i(TAG, "http status error when GET: " + responseCode);
                // A 301 is only logged together with its Location header before the IOException
                // below.
                if (responseCode == 301) {
                    Log.i(TAG, "unexpected redirect from " + conn.getURL().getHost() + " to " + conn.getHeaderField(LOCATION));
                }
                throw new IOException("unexpected http res code: " + responseCode);
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
            while (true) {
                String cache = br.readLine();
                if (cache == null) {
                    break;
                }
                buffer.append(cache);
                buffer.append("\n");
            }
            br.close();
            resultFromConn = buffer.toString();
        } catch (ProtocolException e) {
            throw new IOException("protocol error");
        } catch (ArrayIndexOutOfBoundsException e2) {
            throw new IOException(e2.getMessage());
        } catch (SocketTimeoutException e3) {
            throw e3;
        } finally {
            // The connection is released on both the success and the exception paths.
            conn.disconnect();
        }
        return resultFromConn;
    }

    /**
     * Unlike requestFromNetwork, the POST body here is the infos string and params do not reach
     * the request; for GET and DELETE, params still go into the query. Error statuses do not
     * throw: 401 and 403 return null, 301 throws IOException, and any other status returns its
     * error body. Callers therefore get an error body back in the same way as a success body.
     */
    public static String requestInfoFromNetwork(String url, Map<String, String> params, Map<String, String> cookies, Map<String, String> header, String infos, String requestMethod, boolean dataFormatJson) throws IOException, BadRequestException, AuthenticationFailureException {
        String paramString = buildParam(params);
        long t0 = System.currentTimeMillis();
        HttpURLConnection httpURLConnection = null;
        try {
            if (requestMethod.equalsIgnoreCase(REQUEST_METHOD_GET)) {
                if (!TextUtils.isEmpty(paramString)) {
                    url = url + "?" + paramString;
                }
                httpURLConnection = makeConn(url, cookies, header, null);
                httpURLConnection.setRequestMethod(REQUEST_METHOD_GET);
                httpURLConnection.setDoInput(true);
            } else if (requestMethod.equalsIgnoreCase(REQUEST_METHOD_POST)) {
                httpURLConnection = makeConn(url, cookies, header, null);
                httpURLConnection.setRequestMethod("POST");
                // These are set after makeConn applied the caller's headers, so they replace any
                // same-named values set there.
                httpURLConnection.setRequestProperty("accept", "*/*");
                httpURLConnection.setRequestProperty("connection", "Keep-Alive");
                // The JSON content type replaces the form-urlencoded default that makeConn set.
                if (dataFormatJson) {
                    httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                }
                // Needs the static context set by the constructor when the user agent has not been
                // cached yet.
                httpURLConnection.setRequestProperty("user-agent", getVoiceAssistUserAgent());
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                OutputStream os = httpURLConnection.getOutputStream();
                os.write(infos == null ? "".getBytes() : infos.getBytes());
                os.flush();
                os.close();
            } else if (requestMethod.equalsIgnoreCase(REQUEST_METHOD_DELETE)) {
                if (!TextUtils.isEmpty(paramString)) {
                    url = url + "?" + paramString;
                }
                httpURLConnection = makeConn(url, cookies, header, null);
                httpURLConnection.setRequestMethod(REQUEST_METHOD_DELETE);
                httpURLConnection.setDoInput(true);
            }
            httpURLConnection.connect();
            Log.i(TAG, "request URL = " + httpURLConnection.getURL().toString());
            StringBuffer buffer = new StringBuffer();
            int responseCode = httpURLConnection.getResponseCode();
            // The same three success codes as requestFromNetwork; 302 is again read rather than
            // followed.
            if (responseCode == 200 || responseCode == 302 || responseCode == 204) {
                BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), String.valueOf(StandardCharsets.UTF_8)));
                while (true) {
                    String cache = br.readLine();
                    if (cache == null) {
                        break;
                    }
                    buffer.append(cache);
                    buffer.append("\n");
                }
                br.close();
                return buffer.toString();
            } else if (responseCode == 403 || responseCode == 401) {
                return null;
            } else {
                // A 400 and the other unhandled statuses take the same error-body path, so both
                // return the server's error text.
                if (responseCode != 400) {
                    Log.i(TAG, "http status error when GET: " + responseCode);
                    if (responseCode == 301) {
                        Log.i(TAG, "unexpected redirect from " + httpURLConnection.getURL().getHost() + " to " + httpURLConnection.getHeaderField(LOCATION));
                        throw new IOException("unexpected http res code: " + responseCode);
                    }
                    String errorBody = IOUtils.toString(httpURLConnection.getErrorStream(), String.valueOf(StandardCharsets.UTF_8));
                    Log.e(TAG, "error response info = " + errorBody);
                    return errorBody;
                }
                String badRequestBody = IOUtils.toString(httpURLConnection.getErrorStream(), String.valueOf(StandardCharsets.UTF_8));
                Log.e(TAG, "error response info = " + badRequestBody);
                return badRequestBody;
            }
        } catch (ProtocolException e) {
            throw new IOException("protocol error");
        } catch (ArrayIndexOutOfBoundsException e2) {
            throw new IOException(e2.getMessage());
        } catch (SocketTimeoutException e3) {
            throw e3;
        } finally {
            httpURLConnection.disconnect();
        }
    }

    /**
     * Sends a GET with the given cookies to the profile endpoint and reports expiry only on 401.
     * Any other status, and any exception, gives false, so a network failure reads as "not
     * expired".
     */
    public static boolean isServiceTokenExpired(Map<String, String> cookies) {
        HttpURLConnection conn = null;
        try {
            try {
                conn = makeConn(USER_PROFILE_URL, cookies, null, null);
                conn.setRequestMethod(REQUEST_METHOD_GET);
                conn.setDoInput(true);
                conn.connect();
                int responseCode = conn.getResponseCode();
                if (responseCode == 401) {
                    Log.e(TAG, "service token has expired !");
                    return true;
                }
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return false;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The same probe as isServiceTokenExpired but against the access-token endpoint, again true
     * only on a 401.
     */
    public static boolean isFileServiceTokenExpired(Map<String, String> cookies) {
        HttpURLConnection conn = null;
        String url = "https://account.assistant.example/miot/auth/access_token?client_id=YOUR_CLIENT_ID";
        try {
            try {
                conn = makeConn(url, cookies, null, null);
                conn.setRequestMethod(REQUEST_METHOD_GET);
                conn.setDoInput(true);
                conn.connect();
                int responseCode = conn.getResponseCode();
                if (responseCode == 401) {
                    Log.e(TAG, "file service token has expired !");
                    return true;
                }
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return false;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Returns null when the URL cannot be parsed or the connection cannot be opened. A null
     * timeout means 5000 ms, used for both connect and read. Redirects are turned off, so 3xx
     * codes reach the callers. The form-urlencoded Content-Type is set before the caller's
     * headers, so a caller header can replace it.
     */
    private static HttpURLConnection makeConn(String url, Map<String, String> cookies, Map<String, String> headers, Integer timeout) {
        URL req = null;
        try {
            req = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (req == null) {
            Log.e(TAG, "failed to init url");
            return null;
        } else if (timeout == null) {
            timeout = 5000;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) req.openConnection();
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(timeout.intValue());
            conn.setReadTimeout(timeout.intValue());
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The Cookie header is always set; a null or empty map gives an empty value.
            if (cookies == null) {
                cookies = new HashMap<>();
            }
            // For example, cookies {a=1, b=2} give "a=1; b=2", in the map's own iteration order.
            conn.setRequestProperty("Cookie", joinMap(cookies, "; "));
            if (headers != null) {
                for (String headerKey : headers.keySet()) {
                    conn.setRequestProperty(headerKey, headers.get(headerKey));
                }
            }
            return conn;
        } catch (Exception e2) {
            Log.e(TAG, "file service token has expired !", e2);
            return null;
        }
    }

    /**
     * Puts the separator only between entries, never at either end. Values go in unencoded, and a
     * null value is written as the text "null".
     */
    private static String joinMap(Map<String, String> kv, String sp) {
        if (kv == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entrySet = kv.entrySet();
        int i = 0;
        for (Map.Entry<String, String> entry : entrySet) {
            if (i > 0) {
                sb.append(sp);
            }
            String k = entry.getKey();
            String v = entry.getValue();
            sb.append(k).append("=").append(v);
            i++;
        }
        return sb.toString();
    }

    /**
     * Each key and value is percent-encoded with Uri.encode, and every pair gets a trailing "&";
     * the substring then drops the last one. For example, {name: "a b", id: "7"} gives
     * "name=a%20b&id=7", in the map's iteration order. A null or empty map returns "".
     */
    private static String buildParam(Map<String, String> map) {
        String query = "";
        if (map == null || map.isEmpty()) {
            return query;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            query = query + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue()) + "&";
        }
        String result = query.substring(0, query.length() - 1);
        Log.d(TAG, "buildParam:" + result);
        return result;
    }

    /**
     * Returns the literal "PACKAGE_NOT_INSTALLED" instead of throwing when the package is not
     * found.
     */
    private static String getVersionName(Context appContext, String packageName) {
        String verName;
        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            verName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionName: " + packageName);
            verName = "PACKAGE_NOT_INSTALLED";
        }
        return verName;
    }

    /**
     * Returns 0 for an empty package name and -1 when the package is not found.
     */
    private static int getVersionCode(Context appContext, String packageName) {
        int verCode = 0;
        try {
            if (!TextUtils.isEmpty(packageName)) {
                PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
                verCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            verCode = -1;
        }
        return verCode;
    }

    /**
     * Builds "<model>; MIAI/<versionName> Build/<versionCode> Channel/MIUI<incremental>
     * Device/<device>[ ALPHA] OS/<release> SDK/<sdk> Flavors/autotest" from the platform Build
     * fields and this app's own package info.
     */
    public static String getVoiceAssistUserAgent() {
        String cachedUa = mCommonUa;
        if (cachedUa != null) {
            return cachedUa;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MODEL);
        sb.append("; MIAI/");
        sb.append(getVersionName(context, context.getPackageName()));
        sb.append(" Build/");
        sb.append(getVersionCode(context, context.getPackageName()));
        sb.append(" Channel/MIUI");
        sb.append(Build.VERSION.INCREMENTAL);
        sb.append(" Device/");
        sb.append(Build.DEVICE);
        try {
            // Read miui.os.Build.IS_ALPHA_BUILD reflectively; absent on non-MIUI systems
            Field isAlphaBuild = Class.forName("miui.os.Build").getField("IS_ALPHA_BUILD");
            boolean isAlpha = ((Boolean) isAlphaBuild.get(null)).booleanValue();
            // " ALPHA" is appended only when the field is found and is true; any of the caught
            // reflection failures just leaves the marker out.
            if (isAlpha) {
                sb.append(' ');
                sb.append("ALPHA");
            }
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        } catch (NoSuchFieldException e2) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        } catch (IllegalAccessException e3) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        } catch (IllegalArgumentException e4) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        }
        sb.append(" OS/");
        sb.append(Build.VERSION.RELEASE);
        sb.append(" SDK/");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(" Flavors/");
        sb.append("autotest");
        // Cached so later calls skip the package lookups and reflection.
        mCommonUa = sb.toString();
        return mCommonUa;
    }
}
