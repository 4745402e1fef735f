package com.miui.nortetra.jni;

public interface BaseVoicePrintInterface {

    /**
     * 初始化声纹模块，已初始化时直接返回true
     * @param commandId 口令id
     * @param modelPath 生成模型文件的路径 {@link #generateUserVPModel()}
     * @param binPath 声纹BIN文件的路径
     * @param extraPath extra文件的路径
     * @param threadNum 传给底层初始化的平台参数
     * @return 是否初始化成功
     */
    boolean voicePrintInit(String commandId, String modelPath, String binPath, String extraPath, int threadNum);

    /**
     * 检查声纹BIN文件替换
     * @param binPath 新的bin文件路径
     * @return 返回文件检查的结果
     */
    int checkUpdateVPBin(String binPath);

    /**
     * 将用户注册数据进行建模，模型保存于注册模型的路径中
     * @return 是否建模成功
     */
    boolean generateUserVPModel();

    /**
     * 注册用户声纹，注册后可通过getUserVectorVPNum获取当前注册的个数
     * @param userVpPath 用户注册pcm数据
     * @param handFinish 是否为最后一段数据
     * @return 注册结果
     */
    PotatoDecoderResult registUserVp(byte[] userVpPath, boolean handFinish);

    PotatoDecoderResult reRegistUserVp(byte[] userVpPath, int index);

    /**
     * 声纹注册过程删除错误的样本
     * @return 是否删除成功
     */
    boolean removeUserLastVpr();

    /**
     * 获取用户声纹注册声纹个数
     * @return 用户声纹注册数
     */
    int getUserVectorVPNum();

    /**
     * 用户声纹识别口令匹配
     * @param modeType         识别模式 0：默认模式，注册数据ALL都参与声纹比较； 1：注册数据STEP,需传startIndex和endIndex
     * @param pcmPath          音频数据
     * @param vpRecognLength   需要识别的音频长度
     * @param startIndex       声纹比对数据的启始位置
     * @param endIndex         声纹比对数据的结束位置
     * @return 识别结果
     */
    PotatoDecoderResult userVPRecog(int modeType, byte[] pcmPath, int vpRecognLength, boolean hasVSRResult, String extra, int startIndex, int endIndex);

    int destroyVoicePrintEnv();

}
