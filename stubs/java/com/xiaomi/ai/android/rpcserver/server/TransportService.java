/*
 * Stand-in for the transport service of the offline speech engine (another app, which
 * TransportClient binds with the action xiaomi.intent.action.transport_service). It keeps each
 * client's callback under its tag and answers the commands from their input: registering is
 * answered "connected" (100); an event (1) is answered with instructions in the event's dialog
 * (102): for an Nlp.Request its query as the final SpeechRecognizer.RecognizeResult, then an
 * offline Dialog.Finish; audio (2) comes back as speech audio (103); a resource (3) is kept by
 * type; the version (4) is answered with serverVersion.
 */
package com.xiaomi.ai.android.rpcserver.server;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.xiaomi.ai.android.transport.IRPCCallback;
import com.xiaomi.ai.android.transport.ITransportAIDL;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransportService extends Service {
    private final Map<String, IRPCCallback> callbacks = new ConcurrentHashMap<>();
    private final Map<Integer, String> resources = new ConcurrentHashMap<>();

    private final ITransportAIDL.Stub binder = new ITransportAIDL.Stub() {
        @Override
        public void registerCallback(String tag, IRPCCallback callback, Bundle bundle) throws RemoteException {
            callbacks.put(tag, callback);
            callback.execCommand(100, null);
        }

        @Override
        public void unregisterCallback(String tag, IRPCCallback callback) {
            callbacks.remove(tag);
        }

        @Override
        public Bundle execCommand(String tag, int command, Bundle bundle) {
            if (command == 3) {
                resources.put(bundle.getInt("type"), bundle.getString("resource"));
            } else if (command == 4) {
                Bundle version = new Bundle();
                version.putInt("serverVersion", 1000000);
                return version;
            }
            return null;
        }

        @Override
        public void execOnewayCommand(String tag, int command, Bundle bundle) throws RemoteException {
            IRPCCallback callback = callbacks.get(tag);
            if (callback == null) {
                return;
            }
            if (command == 2) {
                Bundle audio = new Bundle();
                audio.putByteArray("binary", bundle.getByteArray("binary"));
                callback.execOnewayCommand(103, audio);
            } else if (command == 1) {
                try {
                    answer(callback, new JSONObject(bundle.getString("event")));
                } catch (JSONException e) {
                    Bundle error = new Bundle();
                    error.putInt("code", 400);
                    error.putString("msg", e.getMessage());
                    callback.execCommand(101, error);
                }
            }
        }
    };

    private static void answer(IRPCCallback callback, JSONObject event) throws JSONException, RemoteException {
        JSONObject header = event.getJSONObject("header");
        String dialogId = header.getString("id");
        if ("Nlp".equals(header.getString("namespace")) && "Request".equals(header.getString("name"))) {
            JSONObject result = new JSONObject().put("text", event.getJSONObject("payload").optString("query"));
            JSONObject payload = new JSONObject().put("is_final", true).put("results", new JSONArray().put(result));
            send(callback, instruction("SpeechRecognizer", "RecognizeResult", dialogId, payload), dialogId);
        }
        JSONObject finish = instruction("Dialog", "Finish", dialogId, new JSONObject());
        finish.getJSONObject("header").put("is_offline", true);
        send(callback, finish, dialogId);
    }

    private static JSONObject instruction(String namespace, String name, String dialogId, JSONObject payload) throws JSONException {
        JSONObject header = new JSONObject().put("namespace", namespace).put("name", name)
                .put("id", UUID.randomUUID().toString()).put("dialog_id", dialogId);
        return new JSONObject().put("header", header).put("payload", payload);
    }

    private static void send(IRPCCallback callback, JSONObject instruction, String dialogId) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putString("instruction", instruction.toString());
        bundle.putString("dialogId", dialogId);
        callback.execOnewayCommand(102, bundle);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
