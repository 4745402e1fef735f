/*
 * Converts intent data between JSON trees and typed objects: it reads intentions, dialog tasks,
 * slots and relation graphs from JSON, writes them back in the same shape, combines slots and
 * relations, and reports slot metadata for registered intents. Two shared Jackson mappers are
 * built when the class loads; they differ only in how null values are written, and only the
 * AllowNull methods use the second one. Type-specific reading and writing is done by reflection:
 * the mapping object created in the static initializer turns a name string into a class, and that
 * class's static read or write method is then invoked. Relations are nested objects keyed
 * "intent", "or" or "andthen", and they refer to intentions by id.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.xiaomi.ai.api.intent.DialogTask.DialogAction;
import com.xiaomi.ai.api.intent.DialogTask.ErrorType;
import com.xiaomi.ai.api.intent.action.ActionName;
import com.xiaomi.ai.api.intent.action.EntityName;
import com.xiaomi.common.Optional;
import com.xiaomi.common.Pair;
import com.xiaomi.ext.Jdk8Module;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utils to construct intention.
 */
public class IntentUtils {

    /**
     * Mapper built with NullValueSerializer installed for null values. getObjectMapper returns
     * this same instance, and every read and every write here uses it except the AllowNull
     * variants.
     */
    public static ObjectMapper objectMapper = buildObjectMapper(false);
    /**
     * Mapper with Jackson's default null handling. Only toJsonStringAllowNull and
     * toJsonNodeAllowNull use it.
     */
    public static ObjectMapper objectMapperAllowNull = buildObjectMapper(true);

    static {
        // Creates the name-to-class mapping reflectively. Any failure (class not found, wrong
        // type, constructor error) is wrapped in IllegalStateException, which fails class
        // initialization and leaves IntentUtils unusable. The field declared below has no
        // initializer, so the value assigned here is kept even though the declaration comes later
        // in the text.
        try {
            Class<?> clz = IntentUtils.class.getClassLoader().loadClass("com.xiaomi.ai.api.intent.AIApiNameMapping");
            mapping = (ApiNameMapping) clz.newInstance();
        } catch (final Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Resolves keys such as "IntentionEntity.X", "X.y", "Enum.X" or "Miai.X" to classes. readSlot
     * and writeSlot treat a null result as "no entry".
     */
    private static ApiNameMapping mapping;

    /**
     * Builds a flat OR of single-intent relations. A SelfRelation is added as is, and an
     * OrRelation contributes its own self relations, so or(a, or(b, c)) yields [a, b, c]. Any
     * other relation, such as an AndThenRelation, raises IllegalArgumentException. With no
     * arguments the result is an empty OrRelation.
     */
    public static OrRelation or(IntentsWithRelation... entries) {
        List<SelfRelation> relations = new ArrayList<>();
        for (IntentsWithRelation relation : entries) {
            if (relation instanceof SelfRelation) {
                relations.add((SelfRelation) relation);
            } else if (relation instanceof OrRelation) {
                relations.addAll(((OrRelation) relation).getSelfRelations());
            } else {
                throw new IllegalArgumentException("or relation only connect self relations.");
            }
        }
        return new OrRelation(relations);
    }

    /**
     * Parses the text with the shared non-null mapper, then builds the intention from the tree.
     */
    public static <S> Intention<S> readIntention(String response) throws JsonProcessingException {
        JsonNode jsonNode = getObjectMapper().readTree(response);
        return readIntention(jsonNode);
    }

    /**
     * Expects an "intentions" array and a "relation" object. All intentions are read first so that
     * readRelation can resolve the intention ids it refers to.
     */
    public static IntentsWithRelation readIntentsWithRelation(JsonNode jsonNode) {
        JsonNode relation = jsonNode.get("relation");
        List<Intention> intentions = new ArrayList<>();
        for (JsonNode intention : jsonNode.get("intentions")) {
            intentions.add(readIntention(intention));
        }
        return readRelation(relation, intentions);
    }

    /**
     * When prettify is true the output is indented; otherwise it matches the single-argument
     * overload.
     */
    public static String toJsonString(Object object, boolean prettify) throws JsonProcessingException {
        return toJsonStringImpl(objectMapper, object, prettify);
    }

    public static String toJsonStringAllowNull(Object object, boolean prettify) throws JsonProcessingException {
        return toJsonStringImpl(objectMapperAllowNull, object, prettify);
    }

    /**
     * Every field is converted through fromJsonNode with the non-null mapper. "slots" stays a raw
     * JsonNode and is not turned into a typed action, so writeIntention later emits it unchanged.
     * The raw Intention is returned through an unchecked cast to Intention<S>.
     */
    @SuppressWarnings("unchecked")
    public static <S> Intention<S> readIntention(JsonNode jsonNode) {
        String id = fromJsonNode(jsonNode.get("id"), String.class);
        String name = fromJsonNode(jsonNode.get("name"), String.class);
        JsonNode slots = fromJsonNode(jsonNode.get("slots"), JsonNode.class);
        String category = fromJsonNode(jsonNode.get("category"), String.class);
        String subCategory = fromJsonNode(jsonNode.get("sub_category"), String.class);
        IntentionInfo intentionInfo = fromJsonNode(jsonNode.get("info"), IntentionInfo.class);
        Intention intention = new Intention(name, intentionInfo, slots, category, subCategory, id);
        // The task is set only when the key exists, so an absent key leaves whatever the Intention
        // constructor set. The task is stored as the raw node.
        if (jsonNode.has("task")) {
            intention.setTask(Optional.ofNullable(jsonNode.get("task")));
        }
        return intention;
    }

    /**
     * Return the json string of object.
     *
     * @param object object.
     * @return json string of object.
     */
    public static String toJsonString(Object object) throws JsonProcessingException {
        return objectMapper.writeValueAsString(object);
    }

    /**
     * Return the json string of object and allow output null field.
     *
     * @param object object.
     * @return json string of object.
     */
    public static String toJsonStringAllowNull(Object object) throws JsonProcessingException {
        return objectMapperAllowNull.writeValueAsString(object);
    }

    /**
     * Text entry point: parses with the non-null mapper, then reads intentions and their relation
     * from the tree.
     */
    public static IntentsWithRelation readIntentsWithRelation(String response) throws JsonProcessingException {
        JsonNode jsonNode = getObjectMapper().readTree(response);
        return readIntentsWithRelation(jsonNode);
    }

    /**
     * Merges the slots' values and builds an expression that joins them with the OR relation's
     * name; see relationApply.
     */
    public static <T> Slot<T> or(Slot<T>... entries) {
        return relationApply(ValueRelation.or, Arrays.asList(entries));
    }

    public static <T> Slot<T> and(Slot<T>... entries) {
        return relationApply(ValueRelation.and, Arrays.asList(entries));
    }

    /**
     * Nested AndThenRelations are spliced in recursively, so andThen(a, andThen(b, c)) holds [a,
     * b, c]. OrRelations and SelfRelations are kept as single entries.
     */
    public static AndThenRelation andThen(IntentsWithRelation... entries) {
        return new AndThenRelation(flatten(entries));
    }

    @SuppressWarnings("deprecation")
    private static ObjectMapper buildObjectMapper(boolean withNull) {

        // Unless withNull is set, null values are routed to NullValueSerializer instead of the
        // provider's default.
        DefaultSerializerProvider serializerProvider = new DefaultSerializerProvider.Impl();
        if (!withNull) {
            serializerProvider.setNullValueSerializer(new NullValueSerializer());
        }
        // All accessor auto-detection is switched off and then re-enabled for fields of any
        // visibility. Objects are therefore (de)serialized through their fields, private ones
        // included, and getters are ignored. Unknown JSON properties are skipped, and unknown enum
        // names fall back to the enum's default value when one is declared.
        ObjectMapper objectMapper = new ObjectMapper()
                .setSerializerProvider(serializerProvider)
                .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .setSerializationInclusion(JsonInclude.Include.ALWAYS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
                .registerModule(new Jdk8Module());
        // add support for missing values for commmon containers.
        objectMapper.configOverride(Optional.class)
                .setInclude(JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT));
        // For properties declared as List, Set or Map, the value and its contents are left out
        // when null or absent. This overrides the ALWAYS inclusion set on the mapper.
        JsonInclude.Value value = JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT);
        objectMapper.configOverride(List.class).setInclude(value);
        objectMapper.configOverride(Set.class).setInclude(value);
        objectMapper.configOverride(Map.class).setInclude(value);
        return objectMapper;
    }

    /**
     * Joins the names with dots: combine("a", "b", "c") gives "a.b.c", a single name is returned
     * as is, and no names gives "".
     */
    private static String combine(String... names) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i != 0) {
                builder.append(".");
            }
            builder.append(names[i]);
        }
        return builder.toString();
    }

    /**
     * Linear search by id; the first match wins. Returns null when no id matches, which
     * readRelation then wraps in a SelfRelation. Each scanned intention must have a non-null id.
     */
    private static Intention find(List<Intention> intentions, String intentId) {
        for (Intention intention : intentions) {
            if (intention.getId().equals(intentId)) {
                return intention;
            }
        }
        return null;
    }

    /**
     * Flatten relations to peer relations since AndThen relation itself represent a sequential
     * relations so it could apply to all contained relations.
     *
     * @param intentions intentions bundle.
     * @return relations in peer.
     */
    private static List<IntentsWithRelation> flatten(IntentsWithRelation... intentions) {
        // Recursion depth equals the nesting depth of AndThenRelations. Order is kept: children
        // take the place of their parent in sequence.
        List<IntentsWithRelation> relationEntries = new ArrayList<>();
        for (IntentsWithRelation relation : intentions) {
            if (relation instanceof AndThenRelation) {
                relationEntries.addAll(flatten(((AndThenRelation) relation).getRelations().toArray(new IntentsWithRelation[0])));
            } else {
                relationEntries.add(relation);
            }
        }
        return relationEntries;
    }

    /**
     * Parse class instance by value node and class type.
     *
     * @param jsonNode json node instance.
     * @param type     class type.
     * @param <T>      return type.
     * @return class instance.
     */
    public static <T> T fromJsonNode(JsonNode jsonNode, Class<T> type) {
        // A checked JsonProcessingException is rethrown unchanged through rethrow, so callers need
        // no throws clause but still receive the original exception.
        try {
            return objectMapper.treeToValue(jsonNode, type);
        } catch (JsonProcessingException e) {
            throw rethrow(e);
        }
    }

    /**
     * Parse class instance by json string and class type.
     *
     * @param value single value.
     * @param type  class type.
     * @param <T>   return type.
     * @return class instance.
     */
    public static <T> T fromJsonString(String value, Class<T> type) {
        // Same conversion as fromJsonNode, but from text. Parse errors propagate unchecked through
        // rethrow.
        try {
            return objectMapper.readValue(value, type);
        } catch (JsonProcessingException e) {
            throw rethrow(e);
        }
    }

    /**
     * Return enum values in specified class type if class type is an enum type.
     *
     * @param type class type.
     * @return enum list, empty if class type not an enum type.
     */
    @SuppressWarnings("unchecked")
    private static Optional<List<String>> getEnumValues(Class<?> type) {

        // Non-enum types give an empty Optional. For an enum with constants A and B whose toString
        // is not overridden, the result is ["A", "B"], in getEnumConstants order.
        if (!Enum.class.isAssignableFrom(type)) {
            return Optional.empty();
        }
        List<String> result = new ArrayList<>();
        try {
            // Reloads the class by name through IntentUtils' class loader. Any error, such as
            // ClassNotFoundException, is rethrown unchanged.
            Class enumType = (Class) Class.forName(type.getName());
            Object[] constants = enumType.getEnumConstants();
            for (Object constant : constants) {
                result.add(constant.toString());
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        return Optional.of(result);
    }

    /**
     * Returns the shared non-null mapper itself, so changes made to it affect every method here.
     */
    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /**
     * Return all fields which is slots in MIUI intention api.
     *
     * @param type class type.
     * @return slot info list.
     */
    @SuppressWarnings("unchecked")
    private static List<SlotInfo> getSlotsInfo(Class<?> type) {
        // Only fields declared directly on the type are scanned; inherited ones are not. A Slot<X>
        // field is marked required, an Optional<Slot<X>> field optional, and every other field is
        // skipped. When X is itself generic, such as List<String>, its raw type (List) decides the
        // type info.
        Field[] declaredFields = type.getDeclaredFields();
        List<SlotInfo> slotInfoList = new ArrayList<>();
        for (Field field : declaredFields) {
            SlotInfo slotInfo = new SlotInfo();
            slotInfo.setName(field.getName());
            if (Slot.class.isAssignableFrom(field.getType())) {
                slotInfo.setRequired(true);
                ParameterizedType parameterizedType = (ParameterizedType) field.getGenericType();
                Type actualType = parameterizedType.getActualTypeArguments()[0];
                if (actualType instanceof ParameterizedType) {
                    setTypeInfo(slotInfo, (Class<?>) ((ParameterizedType) actualType).getRawType());
                } else {
                    setTypeInfo(slotInfo, ((Class<?>) actualType));
                }
            } else if (Optional.class.isAssignableFrom(field.getType()) &&
                    (Slot.class.isAssignableFrom((Class<?>) ((ParameterizedType) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]).getRawType()))) {
                slotInfo.setRequired(false);
                // Unwraps two levels of Optional<Slot<X>> to reach X.
                ParameterizedType parameterizedType = (ParameterizedType) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                Type genericType = parameterizedType.getActualTypeArguments()[0];
                if (genericType instanceof ParameterizedType) {
                    setTypeInfo(slotInfo, (Class<?>) ((ParameterizedType) genericType).getRawType());
                } else {
                    setTypeInfo(slotInfo, ((Class<?>) genericType));
                }
            } else {
                continue;
            }
            slotInfoList.add(slotInfo);
        }
        return slotInfoList;
    }

    /**
     * Return all registered intentions.
     *
     * @return intent info list.
     */
    @SuppressWarnings("unchecked")
    public static List<IntentInfo> intents() {
        // Lists every action name held in the registry cache, in the order of the cache's values.
        // Each entry's slot list is rebuilt through slots(), which throws IllegalArgumentException
        // if the name cannot be looked up again.
        Collection<ActionName> actionNameList = ActionFormatRegistry.intentFormatCache.values();
        List<IntentInfo> intentInfos = new ArrayList<>();
        for (ActionName actionName : actionNameList) {
            IntentInfo intentInfo = new IntentInfo();
            intentInfo.setName(actionName.intentName()).setCategory(actionName.getCategory())
                    .setSubCategory(actionName.getSubCategory())
                    .setSlotsInfo(slots(actionName.toString()));
            intentInfos.add(intentInfo);
        }
        return intentInfos;
    }

    /**
     * With one slot the result expression is its negation; with several, every slot is negated and
     * the results are joined with "&". See relationApply.
     */
    public static <T> Slot<T> not(Slot<T>... entries) {
        return relationApply(ValueRelation.not, Arrays.asList(entries));
    }

    /**
     * 动态调用Action read
     */
    @SuppressWarnings("unchecked")
    public static IntentionAction readAction(JsonNode node, ActionName actionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class is chosen by the action part of the name. It must declare its own static
        // read(JsonNode, ActionName), because getDeclaredMethod ignores inherited methods and
        // invoke passes null as the receiver. Reflection errors propagate to the caller.
        Class<?> actionClass = mapping.findClass(actionName.getAction());
        Method readMethod = actionClass.getDeclaredMethod("read", JsonNode.class, ActionName.class);
        return (IntentionAction) readMethod.invoke(null, node, actionName);
    }

    /**
     * Read DialogTask instance from json node.
     *
     * @param jsonNode json node instance.
     * @return dialog task.
     */
    @SuppressWarnings("unchecked")
    public static DialogTask readDialogTask(JsonNode jsonNode) {
        // "name" and "action" are always read. The other keys are applied only when present, so
        // absent ones keep the DialogTask constructor's values. focus_slots is read as a raw List,
        // and slots stays a raw JsonNode.
        String name = fromJsonNode(jsonNode.get("name"), String.class);
        DialogAction action = fromJsonNode(jsonNode.get("action"), DialogAction.class);

        DialogTask result = new DialogTask(name, action);
        if (jsonNode.has("error_type")) {
            result.setError_type(Optional.ofNullable(fromJsonNode(jsonNode.get("error_type"), ErrorType.class)));
        }
        if (jsonNode.has("slots")) {
            result.setSlots(fromJsonNode(jsonNode.get("slots"), JsonNode.class));
        }
        if (jsonNode.has("focus_slots")) {
            result.setFocus_slots(fromJsonNode(jsonNode.get("focus_slots"), List.class));
        }
        return result;
    }

    /**
     * 动态调用EntityType read
     */
    @SuppressWarnings("unchecked")
    public static <T extends EntityType> T readEntityType(JsonNode node, String entityName, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // With a type, the class key is "entityName.type", and the keys prefixed "type." in the
        // node are stripped before reading. For example, entity "X" with type "y" uses class "X.y"
        // and turns {"y.k": 1} into {"k": 1}. Without a type, the "general" class reads the node
        // unchanged. This reverses writeEntityType.
        Class<?> entityClass;
        if (type.isPresent()) {
            entityName = entityName + "." + type.get();
            entityClass = mapping.findClass(entityName);
        } else {
            entityClass = mapping.findClass("general");
        }
        Method readMethod = entityClass.getDeclaredMethod("read", JsonNode.class);
        if (type.isPresent()) {
            node = readWrapName(node, type.get());
            return (T) readMethod.invoke(null, node);
        } else {
            return (T) readMethod.invoke(null, node);
        }
    }

    /**
     * 动态调用IntentionEntity read
     */
    @SuppressWarnings("unchecked")
    public static <T extends EntityType> IntentionEntity<T, general> readIntentionEntity(JsonNode node, EntityName entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class key "IntentionEntity." + name matches the key writeIntentionEntity uses. The
        // entity name's optional prop is passed as the second argument of the static read.
        String name = entityName.getName();
        Class<?> entityClass = mapping.findClass("IntentionEntity." + name);
        Method readMethod = entityClass.getDeclaredMethod("read", JsonNode.class, Optional.class);
        return (IntentionEntity) readMethod.invoke(null, node, entityName.getProp());
    }

    @SuppressWarnings("unchecked")
    protected static IntentsWithRelation readRelation(JsonNode jsonNode, List<Intention> intentions) {

        // Only the first field of the relation object is inspected, and any later fields are
        // ignored. An object with no fields yields null.
        Iterator<Map.Entry<String, JsonNode>> iterator = jsonNode.fields();
        if (iterator.hasNext()) {
            Map.Entry<String, JsonNode> intentNode = iterator.next();
            if (intentNode.getKey().equals("intent")) {
                // Reads the same value as the entry above. If no intention has this id, the
                // SelfRelation holds null.
                String intentId = jsonNode.get("intent").asText();
                return new SelfRelation(find(intentions, intentId));
            } else if (intentNode.getKey().equals("or")) {
                JsonNode orNode = intentNode.getValue();
                List<SelfRelation> result = new ArrayList<>();
                // Every element of an "or" array must read as a SelfRelation, otherwise the cast
                // throws ClassCastException. This is the same rule the or() builder enforces.
                for (JsonNode node : (ArrayNode) orNode) {
                    result.add((SelfRelation) readRelation(node, intentions));
                }
                return new OrRelation(result);
            } else if (intentNode.getKey().equals("andthen")) {
                JsonNode andThenNode = intentNode.getValue();
                List<IntentsWithRelation> result = new ArrayList<>();
                // Elements of an "andthen" array may be any relation, read recursively. Unlike
                // andThen(), nested andthen entries are not flattened here. For example,
                // {"andthen":[{"intent":"1"},{"or":[{"intent":"2"}]}]} gives AndThen[Self(1),
                // Or[Self(2)]].
                for (JsonNode node : (ArrayNode) andThenNode) {
                    result.add(readRelation(node, intentions));
                }
                return new AndThenRelation(result);
            } else {
                throw new IllegalArgumentException("unsupported relation intention, you should update spec version.");
            }
        } else {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Slot readSlot(JsonNode jsonNode, Class<?> valueType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Slot<T> slot;

        // A "Miai." or "Enum." mapping entry for the value type means the values are sent as
        // strings and converted with the value type's own static read(String). Note that read is
        // looked up on valueType, not on the mapped class.
        Class<?> aClass = mapping.findClass("Miai." + valueType.getSimpleName());
        if (aClass == null) {
            aClass = mapping.findClass("Enum." + valueType.getSimpleName());
        }
        // for enum handler
        if (aClass != null) {
            List<String> values = fromJsonNode(jsonNode.get("values"), List.class);
            List<Object> enums = new ArrayList<>();
            for (String value : values) {
                Method read = valueType.getDeclaredMethod("read", String.class);
                Object object = read.invoke(null, value);
                enums.add(object);
            }
            slot = new Slot(enums);
        } else if (DomainType.class.isAssignableFrom(valueType)) {
            List<T> slotValues = new ArrayList<>();
            JsonNode valueNodes = jsonNode.get("values");
            for (JsonNode valueNode : valueNodes) {
                T t = (T) fromJsonNode(valueNode, valueType);
                slotValues.add(t);
            }
            slot = new Slot(slotValues);
        } else {
            // Any other type keeps the values exactly as Jackson produces them from the JSON
            // array.
            List<String> values = fromJsonNode(jsonNode.get("values"), List.class);
            slot = new Slot(values);
        }

        // An empty "resolution" array leaves the slot's resolution unset rather than setting an
        // empty list.
        if (jsonNode.has("resolution")) {
            List<Resolution> resolutions = new ArrayList<>();
            JsonNode resolutionNodes = jsonNode.get("resolution");
            for (JsonNode resolutionNode : resolutionNodes) {
                Resolution resolution = fromJsonNode(resolutionNode, Resolution.class);
                resolutions.add(resolution);
            }
            if (!resolutions.isEmpty()) {
                slot.setResolution(Optional.of(resolutions));
            }
        }
        if (jsonNode.has("relation")) {
            // A relation name that ValueRelation.find does not recognise is stored as an empty
            // Optional, assuming find returns null for it.
            ValueRelation relation = ValueRelation.find(jsonNode.get("relation").asText());
            slot.setRelation(Optional.ofNullable(relation));
        }
        if (jsonNode.has("expression")) {
            slot.setExpression(Optional.of(fromJsonNode(jsonNode.get("expression"), String.class)));
        }
        if (jsonNode.has("scores")) {
            slot.setScores(Optional.of(fromJsonNode(jsonNode.get("scores"), List.class)));
        }
        if (jsonNode.has("hits")) {
            slot.setHits(Optional.of(fromJsonNode(jsonNode.get("hits"), Integer.class)));
        }
        return slot;
    }

    /**
     * readWrapName 是为了将有些entitytype需要转化为原先的样子再读取，否则会有miai.name.subname
     */
    public static JsonNode readWrapName(JsonNode jsonNode, String prop) {
        // Inverse of writeWrapName. Only keys starting with prop are kept, and the prop plus one
        // separator character is stripped: with prop "p", {"p.name": 1, "q.x": 2} becomes {"name":
        // 1}. A non-object node has no fields and gives an empty object.
        ObjectNode objectNode = objectMapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> iterator = jsonNode.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> mapEntry = iterator.next();
            if (!mapEntry.getKey().startsWith(prop)) {
                continue;
            }
            String key = mapEntry.getKey().substring(prop.length() + 1);

            objectNode.put(key, mapEntry.getValue());
        }
        return objectNode;
    }

    @SuppressWarnings("unchecked")
    private static <T> Slot<T> relationApply(ValueRelation relation, List<Slot<T>> intents) {
        // Each operand contributes its existing expression if it has one, otherwise
        // value().toString(). For a single not, the result is "!x", or "!(e)" when the operand
        // carries a relation. For several nots, each operand is negated and they are joined with
        // "&": not(x, s) with s having expression "e" and a relation gives "!x&!(e)". For and/or,
        // operands are joined by the relation's name and parenthesised when they carry a relation
        // other than not. An empty list gives "".
        String expression = "";
        if (relation == ValueRelation.not && intents.size() == 1) {
            Slot<T> intent = intents.get(0);
            String value = intent.getExpression().isPresent() ? intent.getExpression().get() : intent.value().toString();
            if (intent.getRelation().isPresent()) {
                expression = new StringBuilder().append("!(").append(value).append(")").toString();
            } else {
                expression = new StringBuilder().append("!").append(value).toString();
            }
        } else if (relation == ValueRelation.not) {
            for (int i = 0; i < intents.size(); i++) {
                Slot<T> intent = intents.get(i);
                if (i != 0) {
                    expression += "&";
                }
                String value = intent.getExpression().isPresent() ? intent.getExpression().get() : intent.value().toString();
                if (intent.getRelation().isPresent()) {
                    value = "!(" + value + ")";
                } else {
                    value = "!" + value;
                }
                expression += value;
            }
        } else {
            for (int i = 0; i < intents.size(); i++) {
                Slot<T> intent = intents.get(i);
                if (i != 0) {
                    expression += relation.getName();
                }
                String value = intent.getExpression().isPresent() ? intent.getExpression().get() : intent.value().toString();
                if (intent.getRelation().isPresent() && intent.getRelation().get() != ValueRelation.not) {
                    value = "(" + value + ")";
                }
                expression += value;
            }
        }

        // Values and resolutions are concatenated in argument order. The new slot has the given
        // relation and the built expression, so nesting it in a later call adds parentheses around
        // it.
        List<T> values = new ArrayList<>();
        List<Resolution> resolution = new ArrayList<>();
        for (Slot<T> slot : intents) {
            values.addAll(slot.getValues());
            if (slot.getResolution().isPresent()) {
                resolution.addAll(slot.getResolution().get());
            }
        }
        Slot andSlot = new Slot(values);
        if (!resolution.isEmpty()) {
            andSlot.setResolution(Optional.of(resolution));
        }
        andSlot.setRelation(Optional.<ValueRelation>of(relation));
        andSlot.setExpression(Optional.of(expression));
        return andSlot;
    }

    @SuppressWarnings("unchecked")
    private static void setTypeInfo(SlotInfo slotInfo, Class<?> currentClass) {
        // Enums are reported as "enum" with their constant names. GeneralType subclasses are
        // reported as "Miai." + simple name, with the constants of the first enum-typed field that
        // getDeclaredFields returns, if any. Any other class is reported by its simple name alone,
        // with no values.
        if (Enum.class.isAssignableFrom(currentClass)) {
            slotInfo.setType("enum").setValues(getEnumValues(currentClass));
        } else if (GeneralType.class.isAssignableFrom(currentClass)) {
            slotInfo.setType("Miai." + currentClass.getSimpleName());
            Field[] declaredFields = currentClass.getDeclaredFields();
            for (Field field : declaredFields) {
                if (Enum.class.isAssignableFrom(field.getType())) {
                    slotInfo.setValues(getEnumValues(field.getType()));
                    break;
                }
            }
        } else {
            slotInfo.setType(currentClass.getSimpleName());
        }
    }

    /**
     * Return all Slot fields which is required or optional in MIUI intention api.
     *
     * @param intentionName intention name.
     * @return slot info list.
     */
    public static List<SlotInfo> slots(String intentionName) {
        // The given name is normalised through ActionName.newInstance(...).intentName() before the
        // registry lookup, and an unknown name raises IllegalArgumentException.
        Optional<ActionName> optionalActionName = ActionFormatRegistry.findActionName(ActionName.newInstance(intentionName).intentName());
        if (!optionalActionName.isPresent()) {
            throw new IllegalArgumentException("intention name is illegal.");
        }
        ActionName actionName = optionalActionName.get();
        List<Pair<String, EntityName>> entities = actionName.getEntities();
        List<SlotInfo> slotInfoList = new ArrayList<>();

        // For each entity (prefix, name, optional prop): when a prop is present, slot fields of
        // class "name.prop" are added as "prefix.prop.field". The slot fields of
        // "IntentionEntity.name" are then added as "prefix.field". For example, prefix "to", name
        // "E", prop "p" and fields x and y give "to.p.x" and "to.y".
        for (Pair<String, EntityName> item : entities) {
            String prefix = item.getKey();
            EntityName entityName = item.getValue();

            if (entityName.getProp().isPresent()) {
                Class<?> classByName = mapping.findClass(combine(entityName.getName(), entityName.getProp().get()));
                List<SlotInfo> wrapNameSlotsInfo = getSlotsInfo(classByName);
                for (SlotInfo slotInfo : wrapNameSlotsInfo) {
                    slotInfo.setName(combine(prefix, entityName.getProp().get(), slotInfo.getName()));
                    slotInfoList.add(slotInfo);
                }
            }
            Class<?> classByName = mapping.findClass(combine("IntentionEntity", entityName.getName()));
            List<SlotInfo> intentionEntitySlotsInfo = getSlotsInfo(classByName);
            for (SlotInfo slotInfo : intentionEntitySlotsInfo) {
                slotInfo.setName(combine(prefix, slotInfo.getName()));
                slotInfoList.add(slotInfo);
            }
            Field[] fields = classByName.getDeclaredFields();
        }
        return slotInfoList;
    }

    /**
     * Return jackson json node instance of specified object.
     *
     * @param object any object.
     * @return json node instance.
     */
    @SuppressWarnings("unchecked")
    public static <T extends JsonNode> T toJsonNode(Object object) {
        // The result is cast unchecked to the caller's expected node subtype, so a mismatch
        // surfaces as ClassCastException at the call site.
        return objectMapper.valueToTree(object);
    }

    public static <T extends JsonNode> T toJsonNodeAllowNull(Object object) {
        return objectMapperAllowNull.valueToTree(object);
    }

    /**
     * writer(INDENT_OUTPUT) makes a separate ObjectWriter for this call, so the shared mapper's
     * configuration is not changed.
     */
    private static String toJsonStringImpl(ObjectMapper objectMapper, Object object, boolean prettify) throws JsonProcessingException {
        if (prettify) {
            return objectMapper.writer(SerializationFeature.INDENT_OUTPUT).writeValueAsString(object);
        } else {
            return objectMapper.writeValueAsString(object);
        }
    }

    @SuppressWarnings("unchecked")
    public static JsonNode writeAction(IntentionAction action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class is chosen by the action's runtime simple class name. It must declare a static
        // write method whose parameter is exactly that class.
        Class<?> actionClass = mapping.findClass(action.getClass().getSimpleName());
        Method writeMethod = actionClass.getDeclaredMethod("write", actionClass);
        return (JsonNode) writeMethod.invoke(null, action);
    }

    /**
     * Write dialog task to json node instance.
     *
     * @param dialogTask dialog task.
     * @return json node.
     */
    @SuppressWarnings("unchecked")
    public static JsonNode writeDialogTask(DialogTask dialogTask) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // name, action and focus_slots are always written, and error_type only when present. Slots
        // read by readDialogTask are still a raw JsonNode and are written unchanged. Any other
        // slots value must be an EntityType, whose output keys get the class-name prefix from
        // writeEntityType.
        ObjectNode json = objectMapper.createObjectNode();
        json.put("name", toJsonNode(dialogTask.getName()));
        json.put("action", toJsonNode(dialogTask.getAction()));
        if (dialogTask.getSlots() instanceof JsonNode) {
            json.put("slots", (JsonNode) dialogTask.getSlots());
        } else {
            json.put("slots", writeEntityType((EntityType) dialogTask.getSlots()));
        }
        if (dialogTask.getError_type().isPresent()) {
            json.put("error_type", toJsonNode(dialogTask.getError_type().get()));
        }
        json.put("focus_slots", toJsonNode(dialogTask.getFocus_slots()));
        return json;
    }

    public static <T extends EntityType> JsonNode writeEntityType(T entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The mapping key is the canonical name from its first uppercase letter onwards, which
        // drops the lowercase package segments: "a.b.X.y" gives "X.y". The output keys are then
        // prefixed with the simple name, so {"k": 1} becomes {"y.k": 1}. readEntityType with
        // entity "X" and type "y" reverses this.
        String name = (entityType.getClass().getCanonicalName());

        // 一个entity type 是以entity name unit1, unit2开始的，所以第一个大写就是开始。
        int beginIndex = 0;
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) >= 'A' && name.charAt(i) <= 'Z') {
                beginIndex = i;
                break;
            }
        }

        // 对于非常规命名的entity type直接通过entityName方式查找
        if (name.equals("com.xiaomi.ai.api.intent.general")) {
            // This class name contains no uppercase letter, so beginIndex stays 0. Without the
            // rename, the full package path would become the lookup key.
            name = "general";
        }

        Class<?> entityClass = mapping.findClass(name.substring(beginIndex));
        Method methodWrite = entityClass.getDeclaredMethod("write", entityClass);
        JsonNode jsonNode = (JsonNode) methodWrite.invoke(null, entityType);

        jsonNode = writeWrapName(jsonNode, entityType.getClass().getSimpleName());
        return jsonNode;
    }

    /**
     * write出来的json name外面包一层，这样read时就能找到对应的
     */
    public static JsonNode writeWrapName(JsonNode jsonNode, String prop) {
        // Each top-level key k becomes prop + "." + k, and the values are put as they are. With
        // prop "y", {"k": 1} becomes {"y.k": 1}. A non-object node has no fields and gives an
        // empty object.
        ObjectNode objectNode = objectMapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> iterator = jsonNode.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> mapEntry = iterator.next();
            objectNode.put(prop + "." + mapEntry.getKey(), mapEntry.getValue());
        }
        return objectNode;
    }

    /**
     * Write Intention to json node instance.
     *
     * @param intention any intention instance extends Intention interfaces.
     * @param <S>       intention type.
     * @return json node.
     */
    @SuppressWarnings("unchecked")
    public static <S> JsonNode writeIntention(Intention<S> intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // id, name, category, sub_category and info are always written, even when null; task is
        // written only when present, as its raw node. Slots that are still a raw JsonNode are
        // emitted as read. Typed slots require the intention name to be registered and are written
        // through writeAction.
        ObjectNode json = objectMapper.createObjectNode();
        json.put("id", toJsonNode(intention.getId()));
        json.put("name", toJsonNode(intention.getName()));
        json.put("category", toJsonNode(intention.getCategory()));
        json.put("sub_category", toJsonNode(intention.getSubCategory()));
        json.put("info", toJsonNode(intention.getInfo()));
        if (intention.getTask().isPresent()) {
            json.put("task", intention.getTask().get());
        }
        final S slots = intention.getSlots();
        ObjectNode objectNode;
        // 这么判断是为了写原始形式
        if (slots instanceof JsonNode) {
            objectNode = (ObjectNode) slots;
        } else {
            if (!ActionFormatRegistry.findActionName(intention.getName()).isPresent()) {
                throw new IllegalArgumentException(String.format("intent %s is not supported to write.", intention.getName()));
            }
            objectNode = (ObjectNode) writeAction((IntentionAction) slots);
        }
        // Every slot entry must be an ObjectNode, and each one gets a "name" field equal to its
        // key. For raw slots this changes the intention's own node in place.
        Iterator<Map.Entry<String, JsonNode>> iterator = objectNode.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> mapEntry = iterator.next();
            // 用key填充每个slot的name
            objectNode.put(mapEntry.getKey(), ((ObjectNode) mapEntry.getValue()).put("name", mapEntry.getKey()));
        }
        json.put("slots", objectNode);

        return json;
    }

    /**
     * 动态调用IntentionEntity write
     */
    @SuppressWarnings("unchecked")
    public static <T extends EntityType> JsonNode writeIntentionEntity(IntentionEntity<T, general> intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Uses the same "IntentionEntity." + simple name key as readIntentionEntity. The class
        // must declare a static write method taking its own type.
        String name = intentionEntity.getClass().getSimpleName();

        Class<?> entityClass = mapping.findClass("IntentionEntity." + name);
        Method methodWrite = entityClass.getDeclaredMethod("write", entityClass);
        return (JsonNode) methodWrite.invoke(null, intentionEntity);
    }

    /**
     * Write intentions with relation to Json node instance.
     *
     * @param intentionsWithRelation any relation intention
     * @return json node.
     */
    public static JsonNode writeIntentsWithRelation(IntentsWithRelation intentionsWithRelation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Produces {"intentions":[...], "relation":{...}}, the shape readIntentsWithRelation
        // expects. Intentions are written in the order intents() returns them, and the relation
        // refers to them by id.
        ObjectNode json = objectMapper.createObjectNode();
        ArrayNode intentions = objectMapper.createArrayNode();
        for (Intention intention : intentionsWithRelation.intents()) {
            JsonNode intentionNode = writeIntention(intention);
            intentions.add(intentionNode);
        }
        json.put("intentions", intentions);
        json.put("relation", writeRelation(intentionsWithRelation));
        return json;
    }

    /**
     * The value's toString is its wire form in slot values.
     */
    private static <T extends GeneralType<?>> String writeMiai(T generalType) {
        return generalType.toString();
    }

    /**
     * A SelfRelation becomes {"intent": id}, an OrRelation {"or": [...]} and an AndThenRelation
     * {"andthen": [...]}, with children written recursively. For example, andThen(a, or(b, c))
     * gives {"andthen":[{"intent":"a"},{"or":[{"intent":"b"},{"intent":"c"}]}]}. Any other
     * relation raises IllegalArgumentException.
     */
    protected static JsonNode writeRelation(IntentsWithRelation intentionsWithRelation) {
        ObjectNode json = objectMapper.createObjectNode();
        if (intentionsWithRelation instanceof SelfRelation) {
            SelfRelation selfRelation = (SelfRelation) intentionsWithRelation;
            json.put("intent", selfRelation.getIntent().getId());
        } else if (intentionsWithRelation instanceof OrRelation) {
            ArrayNode intentions = objectMapper.createArrayNode();
            for (SelfRelation selfRelation : ((OrRelation) intentionsWithRelation).getSelfRelations()) {
                intentions.add(writeRelation(selfRelation));
            }
            json.put("or", intentions);
        } else if (intentionsWithRelation instanceof AndThenRelation) {
            ArrayNode intentions = objectMapper.createArrayNode();
            for (IntentsWithRelation selfRelation : ((AndThenRelation) intentionsWithRelation).getRelations()) {
                intentions.add(writeRelation(selfRelation));
            }
            json.put("andthen", intentions);
        } else {
            throw new IllegalArgumentException("unsupported relation intention, you should update spec version.");
        }
        return json;
    }

    /**
     * Write Slot instance to json node.
     *
     * @param slot slot instance.
     * @param <T>  value class type.
     * @return json node.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObjectNode writeSlot(Slot<T> slot) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The encoding of the values is chosen from slot.value() alone. GeneralType values are
        // written as their toString strings. Enums that have an "Enum." mapping entry are written
        // through each value's static write(own class), which returns a String. A null value and
        // every other type fall through to default serialization.
        ObjectNode objectNode = objectMapper.createObjectNode();

        if (slot.value() instanceof GeneralType) {
            ArrayNode values = objectMapper.createArrayNode();
            for (T value : slot.getValues()) {
                values.add(writeMiai((GeneralType) value));
            }
            objectNode.put("values", values);
        } else if (slot.value() instanceof Enum) {
            String name = "Enum." + slot.value().getClass().getSimpleName();
            Class<?> aClass = mapping.findClass(name);
            if (aClass != null) {
                ArrayNode values = objectMapper.createArrayNode();
                for (Object t : slot.getValues()) {
                    Method writeMethod = t.getClass().getDeclaredMethod("write", t.getClass());
                    values.add((String) writeMethod.invoke(null, t));
                }
                objectNode.put("values", values);
            } else {
                objectNode.put("values", toJsonNode(slot.getValues()));
            }
        } else {
            objectNode.put("values", toJsonNode(slot.getValues()));
        }
        // Optional attributes are written only when present, so readSlot sees the key only when it
        // was set. The relation is written by its name, and ValueRelation.find turns it back on
        // reading.
        if (slot.getResolution().isPresent()) {
            objectNode.put("resolution", toJsonNode(slot.getResolution()));
        }
        if (slot.getRelation().isPresent()) {
            objectNode.put("relation", toJsonNode(slot.getRelation().get().getName()));
        }
        if (slot.getExpression().isPresent()) {
            objectNode.put("expression", toJsonNode(slot.getExpression()));
        }
        if (slot.getScores().isPresent()) {
            objectNode.put("scores", toJsonNode(slot.getScores()));
        }
        if (slot.getHits().isPresent()) {
            objectNode.put("hits", toJsonNode(slot.getHits()));
        }
        return objectNode;
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so a checked exception escapes without a
        // throws clause. The method never returns normally. Its RuntimeException return type lets
        // callers write "throw rethrow(e)", so the compiler treats the call as ending the method.
        throw (T) thrown;
    }

}
