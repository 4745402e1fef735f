package com.miui.nortetra;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.audio.PreferenceUtil;

import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.xiaomi.assist.service.CoreAliveService;
import com.xiaomi.assist.service.ICoreAliveCallback;
import com.xiaomi.assist.service.ICoreAliveService;

import ipc.IVoiceTriggerBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.soundtrigger.SoundTriggerHal;

@RunWith(RobolectricTestRunner.class)
public class NorteTraServiceTest {
    private final List<Message> replies = new ArrayList<>();
    private final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Message copy = new Message();
            copy.copyFrom(msg);
            replies.add(copy);
        }
    });

    private NorteTraService startService() {
        return Robolectric.buildService(NorteTraService.class).create().get();
    }

    @Test
    public void keepAliveBindGivesTheAliveServiceAndOtherBindsTheWakeupMessenger() throws Exception {
        NorteTraService service = startService();
        ICoreAliveService alive = ICoreAliveService.Stub.asInterface(
                service.onBind(new Intent(CoreAliveService.ACTION_CORE_ALIVE_SERVICE)));
        Bundle configs = alive.getAliveConfigs();
        assertEquals("voice_trigger_enabled", configs.getString("settings_global"));
        assertEquals(3000L, configs.getLong("delay"));
        boolean[] woken = {false};
        alive.aliveCallback(new ICoreAliveCallback.Stub() {
            @Override
            public void wakeup() {
                woken[0] = true;
            }
        });
        NorteTraService.notifyCoreWakeup();
        assertTrue(woken[0]);

        IBinder other = service.onBind(new Intent("com.miui.nortetra.BIND"));
        assertSame(VoiceWakeupProxyMgr.getInstance().getBinder(), IVoiceTriggerBinder.Stub.asInterface(other).getBinder("XATX"));
    }

    @Test
    public void commandsSwitchWakeupOnAndOff() throws Exception {
        NorteTraService service = startService();
        service.onStartCommand(new Intent("com.miui.nortetra.ACTION_ENABLE_VOICE_TRIGGER"), 0, 1);
        assertTrue(PreferenceUtil.isNorteTraEnabled(RuntimeEnvironment.getApplication()));
        // the wake-up's init ends by turning it on: the switch goes off after that, as a user's would
        waitFor(() -> SoundTriggerHal.get().isRecognizing());
        service.onStartCommand(new Intent("com.miui.nortetra.ACTION_DISABLE_VOICE_TRIGGER"), 0, 2);
        assertFalse(PreferenceUtil.isNorteTraEnabled(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void messengerAnswersEachMessageCode() throws Exception {
        startService();
        Messenger wakeup = new Messenger(VoiceWakeupProxyMgr.getInstance().getBinder());
        send(wakeup, 1, 0);
        send(wakeup, 10, 42);
        send(wakeup, 8, 0);
        send(wakeup, 5, 0);
        send(wakeup, 1001, 0);
        send(wakeup, 3, 0);
        send(wakeup, 5, 0);
        List<Integer> codes = new ArrayList<>();
        for (Message reply : replies) {
            codes.add(reply.what);
        }
        assertEquals(List.of(2, 9, 6, 1002, 4), codes);
        assertEquals(42, replies.get(1).arg1);
        assertEquals(VoiceWakeupProxyMgr.getInstance().getVoiceWakeupBeanStatus(), replies.get(2).arg1);
        assertEquals("XATX", ((Bundle) replies.get(3).obj).getString("commandID"));
    }

    private void send(Messenger to, int what, int arg1) throws Exception {
        Message message = Message.obtain(null, what, arg1, 0);
        message.replyTo = replyTo;
        to.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
