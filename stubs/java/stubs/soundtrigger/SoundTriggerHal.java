/*
 * Stand-in for the sound-trigger hardware (a device; Robolectric has none): the middleware service
 * that android.hardware.soundtrigger.SoundTrigger reaches as "soundtrigger_middleware" when the app
 * lists and attaches modules. It offers one module that loads the models it is given and starts and
 * stops their recognition. hear() plays 16 kHz 16-bit mono audio to it, as a microphone would:
 * when a model's recognition runs and the audio holds a spoken word (300 ms of voiced 10 ms frames),
 * the module reports a recognition whose capture session holds that audio, and read() hands the
 * captured audio to a recorder of the session, then live silence at the real pace. A run or test
 * registers it (SERVICE) with the host's service manager.
 */
package stubs.soundtrigger;

import android.media.permission.Identity;
import android.media.soundtrigger.ModelParameterRange;
import android.media.soundtrigger.PhraseRecognitionEvent;
import android.media.soundtrigger.PhraseRecognitionExtra;
import android.media.soundtrigger.PhraseSoundModel;
import android.media.soundtrigger.Properties;
import android.media.soundtrigger.RecognitionConfig;
import android.media.soundtrigger.RecognitionEvent;
import android.media.soundtrigger.RecognitionMode;
import android.media.soundtrigger.RecognitionStatus;
import android.media.soundtrigger.SoundModel;
import android.media.soundtrigger.SoundModelType;
import android.media.soundtrigger.Status;
import android.media.soundtrigger_middleware.ISoundTriggerCallback;
import android.media.soundtrigger_middleware.ISoundTriggerInjection;
import android.media.soundtrigger_middleware.ISoundTriggerMiddlewareService;
import android.media.soundtrigger_middleware.ISoundTriggerModule;
import android.media.soundtrigger_middleware.PhraseRecognitionEventSys;
import android.media.soundtrigger_middleware.SoundTriggerModuleDescriptor;
import android.os.Binder;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ServiceSpecificException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SoundTriggerHal extends ISoundTriggerMiddlewareService.Stub {
    public static final String SERVICE = "soundtrigger_middleware";
    private static final SoundTriggerHal INSTANCE = new SoundTriggerHal();
    private static final int FRAME_BYTES = 320;
    private static final int WORD_FRAMES = 30;

    private final Map<Integer, Model> models = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> captures = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> readPositions = new ConcurrentHashMap<>();
    private int nextHandle = 1;
    private int nextSession = 100;

    private static class Model {
        final ISoundTriggerCallback callback;
        final Phrase phrase;
        boolean recognizing;

        Model(ISoundTriggerCallback callback, Phrase phrase) {
            this.callback = callback;
            this.phrase = phrase;
        }
    }

    private static class Phrase {
        final int id;
        final int modes;

        Phrase(int id, int modes) {
            this.id = id;
            this.modes = modes;
        }
    }

    public static SoundTriggerHal get() {
        return INSTANCE;
    }

    @Override
    public SoundTriggerModuleDescriptor[] listModulesAsOriginator(Identity identity) {
        SoundTriggerModuleDescriptor descriptor = new SoundTriggerModuleDescriptor();
        descriptor.handle = 0;
        Properties properties = new Properties();
        properties.implementor = "stubs";
        properties.description = "sound-trigger stand-in";
        properties.version = 1;
        properties.uuid = "61696d69-30f2-11e6-b0ac-40a8f03d3f1b";
        properties.supportedModelArch = "";
        properties.maxSoundModels = 2;
        properties.maxKeyPhrases = 1;
        properties.maxUsers = 1;
        properties.recognitionModes = RecognitionMode.VOICE_TRIGGER;
        properties.captureTransition = true;
        properties.maxBufferMs = 2000;
        descriptor.properties = properties;
        return new SoundTriggerModuleDescriptor[] {descriptor};
    }

    @Override
    public SoundTriggerModuleDescriptor[] listModulesAsMiddleman(Identity middleman, Identity originator) {
        return listModulesAsOriginator(originator);
    }

    @Override
    public ISoundTriggerModule attachAsOriginator(int handle, Identity identity, ISoundTriggerCallback callback) {
        return new Module(callback);
    }

    @Override
    public ISoundTriggerModule attachAsMiddleman(int handle, Identity middleman, Identity originator,
            ISoundTriggerCallback callback, boolean isTrusted) {
        return new Module(callback);
    }

    @Override
    public void attachFakeHalInjection(ISoundTriggerInjection injection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Plays audio to the module; returns the capture session of the recognition it reported, or 0
     * when no recognition runs or the audio holds no word.
     */
    public int hear(byte[] pcm) {
        if (!holdsWord(pcm, 0)) {
            return 0;
        }
        for (Map.Entry<Integer, Model> entry : models.entrySet()) {
            Model model = entry.getValue();
            synchronized (this) {
                if (!model.recognizing || model.phrase == null) {
                    continue;
                }
                model.recognizing = false;
            }
            int session = nextSession++;
            captures.put(session, pcm);
            readPositions.put(session, 0);
            try {
                model.callback.onPhraseRecognition(entry.getKey(), event(model.phrase), session);
            } catch (RemoteException e) {
                return 0;
            }
            return session;
        }
        return 0;
    }

    /** Reads from a capture session: its captured audio first, then silence at 32 bytes a ms. */
    public int read(int session, byte[] buffer, int offset, int size) {
        byte[] audio = captures.get(session);
        int position = readPositions.getOrDefault(session, 0);
        if (audio != null && position < audio.length) {
            int count = Math.min(size, audio.length - position);
            System.arraycopy(audio, position, buffer, offset, count);
            readPositions.put(session, position + count);
            return count;
        }
        try {
            Thread.sleep(size / 32);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
        java.util.Arrays.fill(buffer, offset, offset + size, (byte) 0);
        return size;
    }

    /** Forgets every model and capture, as the device does when it starts again. */
    public void reset() {
        models.clear();
        captures.clear();
        readPositions.clear();
    }

    public boolean isRecognizing() {
        for (Model model : models.values()) {
            if (model.recognizing) {
                return true;
            }
        }
        return false;
    }

    /** Whether the audio from offset holds a spoken word (300 ms of voiced 10 ms frames). */
    public static boolean holdsWord(byte[] pcm, int offset) {
        int run = 0;
        for (int i = offset; i + FRAME_BYTES <= pcm.length; i += FRAME_BYTES) {
            long sum = 0;
            for (int j = i; j < i + FRAME_BYTES; j += 2) {
                sum += Math.abs((short) ((pcm[j] & 0xff) | (pcm[j + 1] << 8)));
            }
            run = sum / (FRAME_BYTES / 2) > 327 ? run + 1 : 0;
            if (run >= WORD_FRAMES) {
                return true;
            }
        }
        return false;
    }

    private static PhraseRecognitionEventSys event(Phrase phrase) {
        RecognitionEvent common = new RecognitionEvent();
        common.status = RecognitionStatus.SUCCESS;
        common.type = SoundModelType.KEYPHRASE;
        common.captureAvailable = true;
        common.data = new byte[0];
        PhraseRecognitionExtra extra = new PhraseRecognitionExtra();
        extra.id = phrase.id;
        extra.recognitionModes = phrase.modes;
        extra.confidenceLevel = 100;
        extra.levels = new android.media.soundtrigger.ConfidenceLevel[0];
        PhraseRecognitionEvent event = new PhraseRecognitionEvent();
        event.common = common;
        event.phraseExtras = new PhraseRecognitionExtra[] {extra};
        PhraseRecognitionEventSys sys = new PhraseRecognitionEventSys();
        sys.phraseRecognitionEvent = event;
        sys.halEventReceivedMillis = System.currentTimeMillis();
        sys.token = new Binder();
        return sys;
    }

    /** Reads the model data the framework hands over; returns its size. */
    private static int readModel(SoundModel model) {
        if (model.data == null) {
            return 0;
        }
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(model.data)) {
            return in.readNBytes(model.dataSize).length;
        } catch (IOException e) {
            return 0;
        }
    }

    private class Module extends ISoundTriggerModule.Stub {
        private final ISoundTriggerCallback callback;

        Module(ISoundTriggerCallback callback) {
            this.callback = callback;
        }

        private Model model(int handle) {
            Model model = models.get(handle);
            if (model == null) {
                throw new ServiceSpecificException(Status.OPERATION_NOT_SUPPORTED, "no model " + handle);
            }
            return model;
        }

        @Override
        public int loadModel(SoundModel soundModel) {
            synchronized (SoundTriggerHal.this) {
                models.put(nextHandle, new Model(callback, null));
                return nextHandle++;
            }
        }

        @Override
        public int loadPhraseModel(PhraseSoundModel soundModel) {
            if (soundModel.phrases == null || soundModel.phrases.length == 0 || readModel(soundModel.common) == 0) {
                throw new ServiceSpecificException(Status.OPERATION_NOT_SUPPORTED, "a phrase model needs a phrase and model data");
            }
            synchronized (SoundTriggerHal.this) {
                Phrase phrase = new Phrase(soundModel.phrases[0].id, soundModel.phrases[0].recognitionModes);
                models.put(nextHandle, new Model(callback, phrase));
                return nextHandle++;
            }
        }

        @Override
        public void unloadModel(int handle) {
            models.remove(handle);
        }

        @Override
        public IBinder startRecognition(int handle, RecognitionConfig config) {
            synchronized (SoundTriggerHal.this) {
                model(handle).recognizing = true;
            }
            return new Binder();
        }

        @Override
        public void stopRecognition(int handle) {
            synchronized (SoundTriggerHal.this) {
                model(handle).recognizing = false;
            }
        }

        @Override
        public void forceRecognitionEvent(int handle) {
        }

        @Override
        public void setModelParameter(int handle, int parameter, int value) {
        }

        @Override
        public int getModelParameter(int handle, int parameter) {
            return 0;
        }

        @Override
        public ModelParameterRange queryModelParameterSupport(int handle, int parameter) {
            return null;
        }

        @Override
        public void detach() {
            models.values().removeIf(model -> model.callback == callback);
        }
    }
}
