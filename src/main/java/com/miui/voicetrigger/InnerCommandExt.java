/*
 * Resolves command ID strings to a fixed set of sound-model descriptors, each bundling a user
 * name, a keyphrase, a model file path, a model or keyphrase name and an archive name. Lookups go
 * through a static map filled once at class load. Any ID not in the map falls back to the XATX
 * model.
 */
package com.miui.voicetrigger;

import java.util.HashMap;

public class InnerCommandExt {

    /**
     * Filled only by the static block below. Keys are case-sensitive: "XATX_ANYONE" maps to
     * XATX_AnyOne, while "XATX_AnyOne" would fall back to XATX.
     */
    private static HashMap<String, QualcomSmModel> staticCommandIDToSmModelMap = new HashMap<>();

    static {
        staticCommandIDToSmModelMap.put("XATX", QualcomSmModel.XATX);
        staticCommandIDToSmModelMap.put("XATX_ANYONE", QualcomSmModel.XATX_AnyOne);
        staticCommandIDToSmModelMap.put("FindPhone", QualcomSmModel.FindPhone);
        staticCommandIDToSmModelMap.put("UDK", QualcomSmModel.UDK);
    }

    public static final String XIAO_AI_TONG_XUE = "XiaoAiTongXue";

    /**
     * Never returns null. An unknown ID, or a null one (the map holds no null key), yields XATX,
     * so callers cannot tell a bad ID from a real XATX request.
     */
    public static QualcomSmModel getCommandIDToSmModel(String commandID) {
        if (staticCommandIDToSmModelMap.containsKey(commandID)) {
            return staticCommandIDToSmModelMap.get(commandID);
        }
        return QualcomSmModel.XATX;
    }

    public static final String CREATE_YOUR_OWN_3_0 = "create_your_own_3_0";
    public static final String CREATE_YOUR_OWN_4_0 = "create_your_own_4_0";

    public enum QualcomSmModel {
        XATX("小爱", "XiaoAiTongXue.uim", "/vendor/etc/XiaoAiTongXue.uim",
                "小爱同学.udm", "trainings.zip"),
        FindPhone("小爱", "XiaoAiNiZaiNa.uim", "/vendor/etc/XiaoAiNiZaiNa.uim",
                "小爱你在哪.udm", "xanzn_trainings.zip"),
        /**
         * Shares the keyphrase and model path with XATX. Its archive name is the literal text
         * "null", not a null reference.
         */
        XATX_AnyOne("小爱", "XiaoAiTongXue.uim", "/vendor/etc/XiaoAiTongXue.uim",
                "XiaoAiTongXue.uim", "null"),
        /**
         * The keyphrase here equals CREATE_YOUR_OWN_4_0, and the model path points to a lattice
         * file rather than a .uim file.
         */
        UDK("小爱", "create_your_own_4_0", "/vendor/etc/merged_language_model.lat",
                "小爱自定义唤醒词.udm",
                "udk_trainings.zip");

        public final String user_name;
        public final String pretty_keyphrase_model_path;
        public final String pretty_keyphrase;
        public final String keyphraseOrNewSmName;
        public final String compressed_name;

        /**
         * Argument order differs from field order: the second argument is pretty_keyphrase and the
         * third is the model path.
         */
        QualcomSmModel(String user_name,
                       String pretty_keyphrase,
                       String pretty_keyphrase_model_path,
                       String keyphraseOrNewSmName,
                       String compressed_name) {
            this.user_name = user_name;
            this.keyphraseOrNewSmName = keyphraseOrNewSmName;
            this.pretty_keyphrase_model_path = pretty_keyphrase_model_path;
            this.compressed_name = compressed_name;
            this.pretty_keyphrase = pretty_keyphrase;
        }
    }
}
