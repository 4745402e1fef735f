package com.xiaomi.ext;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;

/**
 * Teaches Jackson com.xiaomi.common.Optional: written as its value or left out, read back from the value.
 */
public class Jdk8Module extends Module {
    @Override
    public String getModuleName() {
        return "Jdk8Module";
    }

    @Override
    public Version version() {
        return Version.unknownVersion();
    }

    @Override
    public void setupModule(SetupContext context) {
        context.addSerializers(new Jdk8Serializers());
        context.addDeserializers(new Jdk8Deserializers());
        context.addTypeModifier(new Jdk8TypeModifier());
        context.addBeanSerializerModifier(new Jdk8BeanSerializerModifier());
    }
}
