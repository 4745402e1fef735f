/*
 * Defines the callbacks a host implements so the SDK can query and notify it about the offline
 * speech engine. Failure reasons are plain string constants, and model failures also have integer
 * codes. Implementers must supply two methods: the engine health check and the handler that
 * initializes the engine for an offline or online link. The other hooks have defaults. The mock
 * version defaults to 0, process existence and memory support default to true, and the error and
 * not-installed notifications do nothing.
 */
package com.xiaomi.ai.android.capability;

public abstract class MIXEngineCapability implements Capability {
    // 离线语音进程失败的 "errorIfo", "reason"
    public static final String XAEE_NOT_INSTALLED = "xaee_not_installed"; // 引擎未安装
    public static final String XAEE_VERSION_INCOMPATIBLE = "xaee_version_incompatible"; // 引擎版本不兼容
    /**
     * These reason strings cover the engine being absent, incompatible or unable to start, before
     * any speech model runs.
     */
    public static final String XAEE_SERVICE_PKG_EMPTY = "xaee_service_pkg_empty"; // 引擎内部错误
    public static final String XAEE_LOW_MEMORY = "xaee_low_memory"; // 不满足最低运行内存
    public static final String XAEE_MEMORY_UNSUPPORTED = "xaee_memory_unsupported"; // 不支持离线语音
    public static final String XAEE_RESIDENT_INIT_FAILED = "xaee_resident_init_failed"; // 引擎常驻进程启动失败
    public static final String XAEE_CLOUD_CLOSED = "xaee_cloud_closed"; // 对话关闭

    public static final String XAEE_APP_CRASHED = "xaee_app_crashed"; // 应用崩溃
    public static final String XAEE_APP_KILLED = "xaee_app_killed"; // 应用被杀掉

    /**
     * These are the per-model speech failure reasons. The first six match, by name and in order,
     * the CODE_ constants below; the other-error and model-invalid reasons have no integer code.
     */
    public static final String XAEE_SPEECH_ASR_INIT_ERROR = "xaee_speech_asr_init_error"; // 语音识别模型初始化失败
    public static final String XAEE_SPEECH_ASR_RELOAD_ERROR = "xaee_speech_asr_reload_error"; // 语音识别模型加载失败
    public static final String XAEE_SPEECH_EOS_INIT_ERROR = "xaee_speech_eos_init_error"; // 点停模型初始化失败
    public static final String XAEE_SPEECH_REJECT_INIT_ERROR = "xaee_speech_reject_init_error"; // 拒识模型初始化失败
    public static final String XAEE_SPEECH_NLP_INIT_ERROR = "xaee_speech_nlp_init_error"; // 自然语言理解模型初始化失败
    public static final String XAEE_SPEECH_TTS_INIT_ERROR = "xaee_speech_tts_init_error"; // 语音合成模型初始化失败
    public static final String XAEE_SPEECH_OTHER_ERROR = "xaee_speech_other_error"; // 语音识别模型其他错误
    public static final String XAEE_MODEL_INVALID = "xaee_model_invalid"; // 模型文件不可用

    public static final String XAEE_MOCK_VERSION = "xaee_mock_version";

    /**
     * The codes run from 1 to 6 with no gaps, one for each of the six model-init or reload reason
     * strings above.
     */
    public static final int CODE_ASR_INIT = 1;
    public static final int CODE_ASR_RELOAD = 2;
    public static final int CODE_EOS_INIT = 3;
    public static final int CODE_REJECT_INIT = 4;
    public static final int CODE_NLP_INIT = 5;
    public static final int CODE_TTS_INIT = 6;

    public abstract boolean onGetXaeeHealth();

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int onGetMockXaeeVersion() {
        return 0;
    }

    /**
     * The argument is ignored, so any package name, including null, is reported as present by
     * default.
     */
    public boolean onGetProcessExist(String broadcastPkg) {
        return true;
    }

    /**
     * The default ignores the error info, so failures pass silently unless this is overridden.
     */
    public void onConnectOfflineError(String errorInfo) {
    }

    public enum EngineLink {
        OFFLINE, ONLINE
    }

    /**
     * Implementers receive OFFLINE or ONLINE and decide how to start the engine for that link.
     */
    public abstract void onInitMIXEngine(EngineLink engineLink);

    public void onXaeeNotExist(String packageName) {
    }

    /**
     * Defaults to true, so a memory-based refusal happens only when a subclass overrides this.
     */
    public boolean isDeviceMemorySupported() {
        return true;
    }

}
