package com.miui.nortetra.jni;

public interface BaseFlexKwsInterface {

    /**
     * 创建FlexKws算法实例Handle
     * @param useDynamicParam 创建后的handle是否使用动态wakeupwords
     * @return 是否创建成功
     */
    boolean createHandle(boolean useDynamicParam);

    /**
     * 销毁当前FlexKws实例Handle对象
     * @return 释放结果
     */
    int exit();

    boolean process(byte[] data, int dataSize, int from, int to);
}
