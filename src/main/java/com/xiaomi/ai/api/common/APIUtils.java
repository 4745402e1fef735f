package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.xiaomi.ai.api.AIApiNameMapping;
import com.xiaomi.common.Optional;
import com.xiaomi.ext.Jdk8Module;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Reads and writes the messages of the API as JSON: {"header": {...}, "payload": {...}}, the
 * payload's class found from the header's namespace and name. A missing required value is refused.
 */
public class APIUtils {
    private static final ObjectMapper objectMapper = buildObjectMapper();
    private static final ApiNameMapping mapping = new AIApiNameMapping();

    private static ObjectMapper buildObjectMapper() {
        DefaultSerializerProvider serializerProvider = new DefaultSerializerProvider.Impl();
        serializerProvider.setNullValueSerializer(new NullValueSerializer());
        ObjectMapper objectMapper = new ObjectMapper()
                .setSerializerProvider(serializerProvider)
                .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
                .registerModule(new Jdk8Module());
        JsonInclude.Value value = JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT);
        objectMapper.configOverride(Optional.class).setInclude(value);
        objectMapper.configOverride(List.class).setInclude(value);
        objectMapper.configOverride(Set.class).setInclude(value);
        objectMapper.configOverride(Map.class).setInclude(value);
        return objectMapper;
    }

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /**
     * The JSON of the object; a JsonProcessingException (a missing required value) is thrown undeclared.
     */
    public static String toJsonString(Object object) {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw APIUtils.<RuntimeException>rethrow(e);
        }
    }

    public static Instruction readInstruction(String json) throws IOException {
        JsonNode tree = objectMapper.readTree(json);
        InstructionHeader header = objectMapper.treeToValue(tree.get("header"), InstructionHeader.class);
        Class<?> type = mapping.findClass(header.getNamespace(), header.getName());
        JsonNode payload = tree.get("payload");
        return new Instruction<>(header, type == null || payload == null ? payload : objectMapper.treeToValue(payload, type));
    }

    public static ArrayNode writeInstructions(List<Message> instructions) {
        return objectMapper.valueToTree(instructions);
    }

    public static Context buildContext(Object payload) {
        NamespaceName name = payload.getClass().getAnnotation(NamespaceName.class);
        return new Context<>(new MessageHeader(name.namespace(), name.name()), payload);
    }

    public static Event buildEvent(Object payload) {
        return buildEvent(payload, null, UUID.randomUUID().toString());
    }

    public static Event buildEvent(Object payload, List<Context> contexts, String id) {
        NamespaceName name = payload.getClass().getAnnotation(NamespaceName.class);
        Event<Object> event = new Event<>(new EventHeader(name.namespace(), name.name()).setId(id), payload);
        if (contexts != null) {
            for (Context context : contexts) {
                event.addContext(context);
            }
        }
        return event;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
