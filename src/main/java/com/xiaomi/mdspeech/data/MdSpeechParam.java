/*
 * Carries speech session parameters (identifiers, device, version and environment strings, and two
 * int flags) as a bean with chained setters, plus a PEM text of root certificates. That text is
 * built per instance by the sysRootCerts field initializer, which walks the platform CA keystore,
 * so every construction repeats the scan. Every other field starts as null or 0 and changes only
 * through its setter, each of which returns this.
 */
package com.xiaomi.mdspeech.data;

import android.util.Base64;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Enumeration;

import logging.Logger2;

public class MdSpeechParam {
    private static final String TAG = "CACert";
    /**
     * ability and status are ints that read as 0 until set.
     */
    int ability;
    String appId;
    /**
     * bindId and miotDid are private while most other fields are package-private, so same-package
     * code must use getters for these two.
     */
    private String bindId;
    String channel;
    String configPath;
    String devType;
    String deviceId;
    String deviceName;
    String hostEnv;
    private String miotDid;
    String romVer;
    String sdkVersion;
    String sn;
    String sse;
    int status;
    /**
     * The static scan runs once for each new object, so creating many MdSpeechParam instances
     * repeats the keystore walk and Base64 encoding each time.
     */
    String sysRootCerts = getSysRootCerts();
    String token;
    String uid;

    String xmsfVersion;

    /**
     * Returns every certificate in the AndroidCAStore keystore as concatenated PEM blocks, or the
     * bundled block if that yields no text. Exceptions are caught and only logged, so the method
     * never throws. If an exception occurs after some certificates were appended, the partial text
     * is returned and the fallback is skipped, because the fallback runs only when the length is
     * zero.
     */
    private static String getSysRootCerts() {
        StringBuilder sb = new StringBuilder();
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            // load(null, null) initializes the store from the platform's own certificate set,
            // which must happen before aliases() can be read.
            keyStore.load(null, null);
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                // A null certificate for an alias is logged and skipped rather than ending the
                // loop.
                Certificate certificate = keyStore.getCertificate(aliases.nextElement());
                if (certificate != null) {
                    // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, which
                    // puts the END marker on its own line as PEM layout expects.
                    String encodeToString = Base64.encodeToString(certificate.getEncoded(), Base64.DEFAULT);
                    sb.append("-----BEGIN CERTIFICATE-----\n");
                    sb.append(encodeToString);
                    sb.append("-----END CERTIFICATE-----\n");
                } else {
                    Logger2.error(TAG, "certifacate is null");
                }
            }
            // Logs the character length of the assembled PEM text, not the number of certificates.
            Logger2.info(TAG, "certificate size: " + sb.length());
            keyStore.load(null, null);
        } catch (Exception e) {
            // Only the exception's cause is logged, so an exception created without one appears as
            // null in the log.
            Logger2.error(TAG, "certificate fault error: " + e.getCause());
        }
        // Fall back to a bundled root certificate when the system store yields none
        if (sb.length() == 0) {
            // Appends one fixed PEM block line by line, with each line already ending in a
            // newline, giving the same layout as the scanned certificates.
            sb.append("-----BEGIN CERTIFICATE-----\n");
            sb.append("MIIDxTCCAq2gAwIBAgIBADANBgkqhkiG9w0BAQsFADCBgzELMAkGA1UEBhMCVVMx\n");
            sb.append("EDAOBgNVBAgTB0FyaXpvbmExEzARBgNVBAcTClNjb3R0c2RhbGUxGjAYBgNVBAoT\n");
            sb.append("EUdvRGFkZHkuY29tLCBJbmMuMTEwLwYDVQQDEyhHbyBEYWRkeSBSb290IENlcnRp\n");
            sb.append("ZmljYXRlIEF1dGhvcml0eSAtIEcyMB4XDTA5MDkwMTAwMDAwMFoXDTM3MTIzMTIz\n");
            sb.append("NTk1OVowgYMxCzAJBgNVBAYTAlVTMRAwDgYDVQQIEwdBcml6b25hMRMwEQYDVQQH\n");
            sb.append("EwpTY290dHNkYWxlMRowGAYDVQQKExFHb0RhZGR5LmNvbSwgSW5jLjExMC8GA1UE\n");
            sb.append("AxMoR28gRGFkZHkgUm9vdCBDZXJ0aWZpY2F0ZSBBdXRob3JpdHkgLSBHMjCCASIw\n");
            sb.append("DQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAL9xYgjx+lk09xvJGKP3gElY6SKD\n");
            sb.append("E6bFIEMBO4Tx5oVJnyfq9oQbTqC023CYxzIBsQU+B07u9PpPL1kwIuerGVZr4oAH\n");
            sb.append("/PMWdYA5UXvl+TW2dE6pjYIT5LY/qQOD+qK+ihVqf94Lw7YZFAXK6sOoBJQ7Rnwy\n");
            sb.append("DfMAZiLIjWltNowRGLfTshxgtDj6AozO091GB94KPutdfMh8+7ArU6SSYmlRJQVh\n");
            sb.append("GkSBjCypQ5Yj36w6gZoOKcUcqeldHraenjAKOc7xiID7S13MMuyFYkMlNAJWJwGR\n");
            sb.append("tDtwKj9useiciAF9n9T521NtYJ2/LOdYq7hfRvzOxBsDPAnrSTFcaUaz4EcCAwEA\n");
            sb.append("AaNCMEAwDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAQYwHQYDVR0OBBYE\n");
            sb.append("FDqahQcQZyi27/a9BUFuIMGU2g/eMA0GCSqGSIb3DQEBCwUAA4IBAQCZ21151fmX\n");
            sb.append("WWcDYfF+OwYxdS2hII5PZYe096acvNjpL9DbWu7PdIxztDhC2gV7+AJ1uP2lsdeu\n");
            sb.append("9tfeE8tTEH6KRtGX+rcuKxGrkLAngPnon1rpN5+r5N9ss4UXnT3ZJE95kTXWXwTr\n");
            sb.append("gIOrmgIttRD02JDHBHNA7XIloKmf7J6raBKZV8aPEjoJpL1E/QYVN8Gb5DKj7Tjo\n");
            sb.append("2GTzLH4U/ALqn83/B2gX2yKQOC16jdFU8WnjXzPKej17CuPKf1855eJ1usV2GDPO\n");
            sb.append("LPAvTK33sefOT6jEm0pUBsV/fdUID+Ic/n4XuKxe9tQWskMJDE32p2u0mYRlynqI\n");
            sb.append("4uJEvlz36hz1\n");
            sb.append("-----END CERTIFICATE-----\n");
        }
        return sb.toString();
    }

    public int getAbility() {
        return this.ability;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getBindId() {
        return this.bindId;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getConfigPath() {
        return this.configPath;
    }

    public String getDevType() {
        return this.devType;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getHostEnv() {
        return this.hostEnv;
    }

    public String getMiotDid() {
        return this.miotDid;
    }

    public String getRomVer() {
        return this.romVer;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getSn() {
        return this.sn;
    }

    public String getSse() {
        return this.sse;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Returns the text computed when this object was constructed; later keystore changes are not
     * reflected.
     */
    public String getSystemRootCerts() {
        return this.sysRootCerts;
    }

    public String getUid() {
        return this.uid;
    }

    public String getXmsfVersion() {
        return this.xmsfVersion;
    }

    public MdSpeechParam setAbility(int i) {
        this.ability = i;
        return this;
    }

    public MdSpeechParam setAppId(String str) {
        this.appId = str;
        return this;
    }

    public MdSpeechParam setBindId(String str) {
        this.bindId = str;
        return this;
    }

    public MdSpeechParam setChannel(String str) {
        this.channel = str;
        return this;
    }

    public MdSpeechParam setConfigPath(String str) {
        this.configPath = str;
        return this;
    }

    public MdSpeechParam setDevType(String str) {
        this.devType = str;
        return this;
    }

    public MdSpeechParam setDeviceId(String str) {
        this.deviceId = str;
        return this;
    }

    public MdSpeechParam setDeviceName(String str) {
        this.deviceName = str;
        return this;
    }

    public MdSpeechParam setHostEnv(String str) {
        this.hostEnv = str;
        return this;
    }

    public MdSpeechParam setMiotDid(String str) {
        this.miotDid = str;
        return this;
    }

    public MdSpeechParam setRomVer(String str) {
        this.romVer = str;
        return this;
    }

    public MdSpeechParam setSdkVersion(String str) {
        this.sdkVersion = str;
        return this;
    }

    public MdSpeechParam setSn(String str) {
        this.sn = str;
        return this;
    }

    public MdSpeechParam setSse(String str) {
        this.sse = str;
        return this;
    }

    public MdSpeechParam setStatus(int i) {
        this.status = i;
        return this;
    }

    public MdSpeechParam setToken(String str) {
        this.token = str;
        return this;
    }

    public MdSpeechParam setUid(String str) {
        this.uid = str;
        return this;
    }

    public MdSpeechParam setXmsfVersion(String str) {
        this.xmsfVersion = str;
        return this;
    }
}
