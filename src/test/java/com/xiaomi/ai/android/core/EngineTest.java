package com.xiaomi.ai.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xiaomi.ai.android.capability.AuthCapability;
import com.xiaomi.ai.android.utils.DeviceUtils;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.utils.DigestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AuthServer;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    AuthServer server;

    @Before
    public void startServer() throws Exception {
        server = AuthServer.start();
        System.setProperty("aivs.auth_url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("aivs.auth_url");
        server.stop();
    }

    static AivsConfig config(String apiKey) {
        AivsConfig config = new AivsConfig();
        config.putString("auth.client_id", "client");
        config.putString("auth.anonymous.api_key", apiKey);
        config.putString("auth.anonymous.sign_secret", "secret");
        return config;
    }

    @Test
    public void authorizesTheEngine() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.ClientInfo clientInfo = new Settings.ClientInfo();
        Engine engine = Engine.create(context, config("key"), clientInfo, 6);
        assertEquals(DeviceUtils.getDeviceId(context), clientInfo.getDeviceId().get());
        assertEquals(0, engine.getExpireAt());

        String authorization = engine.requestAuthorization();
        assertTrue(authorization, authorization.matches("[0-9a-f]{64}"));
        long hour = System.currentTimeMillis() + 3600_000L;
        assertTrue(Math.abs(engine.getExpireAt() - hour) < 60_000L);
        assertEquals(authorization, engine.getAuthorization());

        Engine refused = Engine.create(context, config(""), new Settings.ClientInfo(), 6);
        assertNull(refused.requestAuthorization());
        assertEquals(0, refused.getExpireAt());
    }

    @Test
    public void namesTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        AuthCapability withOaid = new AuthCapability() {
            @Override
            public String getOaid() {
                return "oaid-1";
            }
        };
        String deviceId = DeviceUtils.getDeviceId(context);
        assertTrue(deviceId.matches("[0-9a-f]{32}"));
        assertEquals(deviceId, DeviceUtils.getDeviceId(context));
        assertEquals(DigestUtils.md5("oaid-1"), DeviceUtils.getDeviceId(context, withOaid));
        assertNotEquals(deviceId, DeviceUtils.getDeviceId(context, withOaid));
    }
}
