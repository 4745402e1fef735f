/*
 * Base of the intent relation tree: each subclass returns its flattened intents, and intentName
 * builds on that list. toJsonString and toString serialize through IntentUtils. Jackson reads and
 * writes the tree through the classes named in the annotations.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

@JsonDeserialize(using = IntentsWithRelationDeSerializer.class)
@JsonSerialize(using = IntentsWithRelationSerializer.class)
public abstract class IntentsWithRelation {
    public Optional<String> intentName() {
        // Calls intents() twice, so a non-empty list is built twice. It yields the first intent's
        // name, e.g. [a, b] gives a's name, and empty for an empty list.
        return Optional.ofNullable(intents().isEmpty() ? null : intents().get(0).getName());
    }

    /**
     * 可以获取扁平化意图数组
     * @return 泛型意图对象数据
     */
    public abstract List<Intention> intents();

    public String toJsonString() throws JsonProcessingException {
        return IntentUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        // Builds the JSON tree with IntentUtils.writeIntentsWithRelation before rendering it, and
        // wraps any checked failure in RuntimeException.
        try {
            return IntentUtils.toJsonString(IntentUtils.writeIntentsWithRelation(this));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
