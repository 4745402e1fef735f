package com.xiaomi.ai.android.capability;

import org.json.JSONObject;

public abstract class ResourceCapability implements Capability {
    /**
     * 回调SDK需要的联系人JSON
     *
     * @return JSON Data
     */
    public abstract JSONObject onGetContactList();

    /**
     * 回调SDK需要的设备已安装应用列表JSON
     *
     * @return JSON Data
     */
    public abstract JSONObject onGetAppList();

    /**
     * 回调SDK需要的设备已安装技能JSON
     *
     * @return JSON Data
     */
    public abstract JSONObject onGetSkillList();

    /**
     * 回调SDK需要的设备IoT信息JSON
     *
     * @return JSON Data
     */
    public JSONObject onGetIotData() {
        return null;
    }

    /**
     * 回调SDK需要的常用联系人JSON
     *
     * @return JSON Data
     */
    public abstract JSONObject onGetTopContactList();
}
