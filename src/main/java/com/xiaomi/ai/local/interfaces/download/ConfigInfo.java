/*
 * Mutable holder for a config's version, update flag and path. Each setter returns the same
 * instance, so a value can be built in one chain, e.g. new
 * ConfigInfo().setVersion(v).setUpdate(true).setConfigPath(p).
 */
package com.xiaomi.ai.local.interfaces.download;

public class ConfigInfo {
    private String version;
    /**
     * Primitive boolean, so it reads false until setUpdate is called.
     */
    private boolean isUpdate;
    private String configPath;

    public String getConfigPath() {
        return configPath;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public ConfigInfo setConfigPath(String configPath) {
        this.configPath = configPath;
        return this;
    }

    public ConfigInfo setUpdate(boolean update) {
        isUpdate = update;
        return this;
    }

    public ConfigInfo setVersion(String version) {
        this.version = version;
        return this;
    }
}
