/*
 * Models an intent entity whose content is one of several nested entity types, each a small set of
 * optional typed slots, and converts it to and from Jackson JSON trees. The outer read passes the
 * whole node to IntentUtils.readEntityType with the label "WeChat" and wraps whatever EntityType
 * comes back. The outer write passes the stored entity type to IntentUtils.writeEntityType and
 * returns that tree. Each nested type pairs a static read, which copies only the keys present in
 * the node into its slots through the setters, with a static write, which emits only the slots
 * that are present. Types with no slots ignore their input on read and write an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

// WeChat
public class WeChat<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Holds the one nested entity type this intent carries. getEntityType, getEntityTypeInstance
     * and the static write all read this field directly, so whatever is stored here is what gets
     * serialized.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public WeChat() {
    }

    /**
     * Stores the given entity type as is, with no null check.
     */
    public WeChat(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Does not inspect the node itself. The node, the fixed label "WeChat" and dueDilligence go
     * unchanged to IntentUtils.readEntityType, and the three reflection exceptions declared here
     * are the ones that call can raise.
     */
    public static WeChat read(JsonNode node, Optional<String> dueDilligence) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        EntityType entity_type = IntentUtils.readEntityType(node, "WeChat", dueDilligence);
        // The raw constructor accepts any EntityType, so whichever nested type readEntityType
        // returns becomes T with no cast or check against the caller's type argument.
        WeChat o = new WeChat(entity_type);
        return o;
    }

    /**
     * Adds no fields of its own around the entity type, so the returned tree is exactly what
     * writeEntityType produces for entity_type.
     */
    public static JsonNode write(WeChat o) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The cast requires writeEntityType to return an object node for this value. Any other
        // JsonNode subtype raises ClassCastException here instead of being returned.
        ObjectNode node_entity_type = (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
        return node_entity_type;
    }

    // WeChat.image
    public static class image implements EntityType {

        /**
         * Empty until read finds a "number" key or setNumber is called, and write skips it while
         * it is empty.
         */
        private Optional<Slot<Integer>> number;

        public image() {
            this.number = Optional.empty();
        }

        /**
         * Starts from an instance whose slot is empty and fills it only when the key exists, so {}
         * yields an image whose getNumber() is empty. Jackson's has is true for a key whose value
         * is JSON null, so such a value still reaches readSlot.
         */
        public static image read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            image o = new image();
            if(node.has("number")) {
                // Goes through the setter, so parsed values and values set by hand are stored the
                // same way.
                o.setNumber(IntentUtils.readSlot(node.get("number"), Integer.class));
            }
            return o;
        }

        /**
         * Get *number* slot in this entity type.
         *
         * @return Slot containing property number.
         */
        public Optional<Slot<Integer>> getNumber() {
            return number;
        }

        /**
         * Set *number* slot in this entity type.
         *
         * @return This entity type.
         */
        public image setNumber(Slot<Integer> number) {
            // Wraps the argument with ofNullable, matching how read stores parsed slots.
            this.number = Optional.ofNullable(number);
            // Returning this lets calls chain, as in new image().setNumber(slot).
            return this;
        }

        /**
         * Emits a key only for a present slot. An image with an empty number writes {}, and one
         * read from an object holding "number" writes that key back through writeSlot, so read
         * followed by write keeps the same key set.
         */
        public static ObjectNode write(image o) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(o.number.get()));
            }
            return node;
        }
    }

    // WeChat.message
    public static class message implements EntityType {

        /**
         * Follows the same empty-by-default pattern as image, but the slot holds a String and
         * lives under the "text" key.
         */
        private Optional<Slot<String>> text;

        public message() {
            this.text = Optional.empty();
        }

        /**
         * Reads "text" as a String slot only when the key exists; any other keys in the node are
         * ignored.
         */
        public static message read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            message o = new message();
            if(node.has("text")) {
                o.setText(IntentUtils.readSlot(node.get("text"), String.class));
            }
            return o;
        }

        /**
         * Get *text* slot in this entity type.
         *
         * @return Slot containing property text.
         */
        public Optional<Slot<String>> getText() {
            return text;
        }

        /**
         * Set *text* slot in this entity type.
         *
         * @return This entity type.
         */
        public message setText(Slot<String> text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        /**
         * Writes {} when text is empty, otherwise a single "text" key produced by writeSlot.
         */
        public static ObjectNode write(message o) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.text.isPresent()) {
                node.put("text", IntentUtils.writeSlot(o.text.get()));
            }
            return node;
        }
    }

    // WeChat.moments
    public static class moments implements EntityType {

        /**
         * Each of the four slots is independent: any subset may be present, and write checks each
         * one separately.
         */
        private Optional<Slot<String>> whose;

        private Optional<Slot<Integer>> number_image;

        private Optional<Slot<String>> text;

        private Optional<Slot<Boolean>> contains_image;

        /**
         * All four slots start empty, so a freshly built moments writes {}.
         */
        public moments() {
            this.whose = Optional.empty();
            this.number_image = Optional.empty();
            this.text = Optional.empty();
            this.contains_image = Optional.empty();
        }

        /**
         * Reads the four keys independently with their own element types: String for whose and
         * text, Boolean for contains_image and Integer for number_image. For an object holding
         * only "whose" and "contains_image", those two slots become present while text and
         * number_image stay empty.
         */
        public static moments read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            moments o = new moments();
            if(node.has("whose")) {
                o.setWhose(IntentUtils.readSlot(node.get("whose"), String.class));
            }
            if(node.has("text")) {
                o.setText(IntentUtils.readSlot(node.get("text"), String.class));
            }
            if(node.has("contains_image")) {
                o.setContainsImage(IntentUtils.readSlot(node.get("contains_image"), Boolean.class));
            }
            if(node.has("number_image")) {
                o.setNumberImage(IntentUtils.readSlot(node.get("number_image"), Integer.class));
            }
            return o;
        }

        /**
         * Get *whose* slot in this entity type.
         *
         * @return Slot containing property whose.
         */
        public Optional<Slot<String>> getWhose() {
            return whose;
        }

        /**
         * Set *whose* slot in this entity type.
         *
         * @return This entity type.
         */
        public moments setWhose(Slot<String> whose) {
            this.whose = Optional.ofNullable(whose);
            return this;
        }

        /**
         * Get *number_image* slot in this entity type.
         *
         * @return Slot containing property number_image.
         */
        public Optional<Slot<Integer>> getNumberImage() {
            return number_image;
        }

        /**
         * Set *number_image* slot in this entity type.
         *
         * @return This entity type.
         */
        public moments setNumberImage(Slot<Integer> number_image) {
            // The key this slot maps to in JSON is "number_image", as used by read and write.
            this.number_image = Optional.ofNullable(number_image);
            return this;
        }

        /**
         * Get *text* slot in this entity type.
         *
         * @return Slot containing property text.
         */
        public Optional<Slot<String>> getText() {
            return text;
        }

        /**
         * Set *text* slot in this entity type.
         *
         * @return This entity type.
         */
        public moments setText(Slot<String> text) {
            this.text = Optional.ofNullable(text);
            return this;
        }

        /**
         * Get *contains_image* slot in this entity type.
         *
         * @return Slot containing property contains_image.
         */
        public Optional<Slot<Boolean>> getContainsImage() {
            return contains_image;
        }

        /**
         * Set *contains_image* slot in this entity type.
         *
         * @return This entity type.
         */
        public moments setContainsImage(Slot<Boolean> contains_image) {
            // The key this slot maps to in JSON is "contains_image", as used by read and write.
            this.contains_image = Optional.ofNullable(contains_image);
            return this;
        }

        /**
         * Writes keys in the order whose, text, contains_image, number_image, which is not the
         * field order. ObjectNode keeps insertion order, so this order is what appears in
         * serialized output. Absent slots are left out rather than written as null.
         */
        public static ObjectNode write(moments o) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.whose.isPresent()) {
                node.put("whose", IntentUtils.writeSlot(o.whose.get()));
            }
            if (o.text.isPresent()) {
                node.put("text", IntentUtils.writeSlot(o.text.get()));
            }
            if (o.contains_image.isPresent()) {
                node.put("contains_image", IntentUtils.writeSlot(o.contains_image.get()));
            }
            if (o.number_image.isPresent()) {
                node.put("number_image", IntentUtils.writeSlot(o.number_image.get()));
            }
            return node;
        }
    }

    // WeChat.applet
    public static class applet implements EntityType {

        /**
         * Single String slot under the "name" key, empty until read or setName fills it.
         */
        private Optional<Slot<String>> name;

        public applet() {
            this.name = Optional.empty();
        }

        /**
         * Copies "name" only when the node has that key, so an object without it yields an applet
         * with an empty name.
         */
        public static applet read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            applet o = new applet();
            if(node.has("name")) {
                o.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return o;
        }

        /**
         * Get *name* slot in this entity type.
         *
         * @return Slot containing property name.
         */
        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * Set *name* slot in this entity type.
         *
         * @return This entity type.
         */
        public applet setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * Writes {} for an empty name, otherwise one "name" key.
         */
        public static ObjectNode write(applet o) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(o.name.get()));
            }
            return node;
        }
    }

    // WeChat.transfer
    public static class transfer implements EntityType {

        /**
         * Holds a Double slot, so read asks readSlot for Double.class under the "amount" key.
         */
        private Optional<Slot<Double>> amount;

        public transfer() {
            this.amount = Optional.empty();
        }

        /**
         * Reads "amount" only when present; for {} the amount stays empty and write later emits
         * {}.
         */
        public static transfer read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            transfer o = new transfer();
            if(node.has("amount")) {
                o.setAmount(IntentUtils.readSlot(node.get("amount"), Double.class));
            }
            return o;
        }

        /**
         * Get *amount* slot in this entity type.
         *
         * @return Slot containing property amount.
         */
        public Optional<Slot<Double>> getAmount() {
            return amount;
        }

        /**
         * Set *amount* slot in this entity type.
         *
         * @return This entity type.
         */
        public transfer setAmount(Slot<Double> amount) {
            this.amount = Optional.ofNullable(amount);
            return this;
        }

        /**
         * Emits "amount" only when the slot is present.
         */
        public static ObjectNode write(transfer o) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.amount.isPresent()) {
                node.put("amount", IntentUtils.writeSlot(o.amount.get()));
            }
            return node;
        }
    }

    // WeChat.paymentCode
    public static class paymentCode implements EntityType {

        public paymentCode() {
        }

        /**
         * Ignores node entirely, so any input, including one with extra keys, yields a fresh
         * paymentCode. It declares no checked exceptions because nothing is read.
         */
        public static paymentCode read(JsonNode node) {
            paymentCode entityType = new paymentCode();
            return entityType;
        }

        /**
         * Returns a new empty object every time, so a round trip through read and write gives {}
         * whatever the input held.
         */
        public static ObjectNode write(paymentCode o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    // WeChat.scan
    public static class scan implements EntityType {

        public scan() {
        }

        /**
         * Carries no slots: the node is not read and a new instance is returned.
         */
        public static scan read(JsonNode node) {
            scan entityType = new scan();
            return entityType;
        }

        /**
         * Produces an empty object for every scan instance.
         */
        public static ObjectNode write(scan o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    // WeChat.redPacket
    public static class redPacket implements EntityType {

        /**
         * Three independent slots with different element types: Double for amount, String for
         * message and Integer for number.
         */
        private Optional<Slot<Double>> amount;

        private Optional<Slot<String>> message;

        private Optional<Slot<Integer>> number;

        public redPacket() {
            this.amount = Optional.empty();
            this.message = Optional.empty();
            this.number = Optional.empty();
        }

        /**
         * Each key is checked on its own. For an object holding "amount" and "number", message
         * stays empty and the other two are filled through their setters.
         */
        public static redPacket read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            redPacket o = new redPacket();
            if(node.has("amount")) {
                o.setAmount(IntentUtils.readSlot(node.get("amount"), Double.class));
            }
            if(node.has("number")) {
                o.setNumber(IntentUtils.readSlot(node.get("number"), Integer.class));
            }
            if(node.has("message")) {
                o.setMessage(IntentUtils.readSlot(node.get("message"), String.class));
            }
            return o;
        }

        /**
         * Get *amount* slot in this entity type.
         *
         * @return Slot containing property amount.
         */
        public Optional<Slot<Double>> getAmount() {
            return amount;
        }

        /**
         * Set *amount* slot in this entity type.
         *
         * @return This entity type.
         */
        public redPacket setAmount(Slot<Double> amount) {
            this.amount = Optional.ofNullable(amount);
            return this;
        }

        /**
         * Get *message* slot in this entity type.
         *
         * @return Slot containing property message.
         */
        public Optional<Slot<String>> getMessage() {
            return message;
        }

        /**
         * Set *message* slot in this entity type.
         *
         * @return This entity type.
         */
        public redPacket setMessage(Slot<String> message) {
            this.message = Optional.ofNullable(message);
            return this;
        }

        /**
         * Get *number* slot in this entity type.
         *
         * @return Slot containing property number.
         */
        public Optional<Slot<Integer>> getNumber() {
            return number;
        }

        /**
         * Set *number* slot in this entity type.
         *
         * @return This entity type.
         */
        public redPacket setNumber(Slot<Integer> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }

        /**
         * Output order is amount, number, message, while the fields are declared amount, message,
         * number. Only present slots are written, so an instance with just a message writes one
         * key.
         */
        public static ObjectNode write(redPacket o) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.amount.isPresent()) {
                node.put("amount", IntentUtils.writeSlot(o.amount.get()));
            }
            if (o.number.isPresent()) {
                node.put("number", IntentUtils.writeSlot(o.number.get()));
            }
            if (o.message.isPresent()) {
                node.put("message", IntentUtils.writeSlot(o.message.get()));
            }
            return node;
        }
    }

    // WeChat.videoChat
    public static class videoChat implements EntityType {

        public videoChat() {
        }

        /**
         * Like scan, builds a new instance without looking at the node.
         */
        public static videoChat read(JsonNode node) {
            videoChat entityType = new videoChat();
            return entityType;
        }

        /**
         * Always an empty object, since videoChat has no slots.
         */
        public static ObjectNode write(videoChat o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    // WeChat.conversationHistory
    public static class conversationHistory implements EntityType {

        /**
         * String slot under the "with" key, empty by default.
         */
        private Optional<Slot<String>> with;

        public conversationHistory() {
            this.with = Optional.empty();
        }

        /**
         * Fills "with" only when the node contains that key; other keys are ignored.
         */
        public static conversationHistory read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            conversationHistory o = new conversationHistory();
            if(node.has("with")) {
                o.setWith(IntentUtils.readSlot(node.get("with"), String.class));
            }
            return o;
        }

        /**
         * Get *with* slot in this entity type.
         *
         * @return Slot containing property with.
         */
        public Optional<Slot<String>> getWith() {
            return with;
        }

        /**
         * Set *with* slot in this entity type.
         *
         * @return This entity type.
         */
        public conversationHistory setWith(Slot<String> with) {
            this.with = Optional.ofNullable(with);
            return this;
        }

        /**
         * Writes {} for an empty with slot, otherwise one "with" key.
         */
        public static ObjectNode write(conversationHistory o) throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (o.with.isPresent()) {
                node.put("with", IntentUtils.writeSlot(o.with.get()));
            }
            return node;
        }
    }

    // WeChat.broadcast
    public static class broadcast implements EntityType {

        public broadcast() {
        }

        /**
         * No slots to read; the node is ignored.
         */
        public static broadcast read(JsonNode node) {
            broadcast entityType = new broadcast();
            return entityType;
        }

        /**
         * Returns a new empty object on each call.
         */
        public static ObjectNode write(broadcast o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    // WeChat.voiceChat
    public static class voiceChat implements EntityType {

        public voiceChat() {
        }

        /**
         * Ignores the node and returns a new voiceChat.
         */
        public static voiceChat read(JsonNode node) {
            voiceChat entityType = new voiceChat();
            return entityType;
        }

        /**
         * Serializes to an empty object, since there are no slots.
         */
        public static ObjectNode write(voiceChat o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    // WeChat.collection
    public static class collection implements EntityType {

        public collection() {
        }

        /**
         * Ignores the node and returns a new collection.
         */
        public static collection read(JsonNode node) {
            collection entityType = new collection();
            return entityType;
        }

        /**
         * Serializes to an empty object.
         */
        public static ObjectNode write(collection o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    // WeChat.qrCode
    public static class qrCode implements EntityType {

        public qrCode() {
        }

        /**
         * Ignores the node and returns a new qrCode.
         */
        public static qrCode read(JsonNode node) {
            qrCode entityType = new qrCode();
            return entityType;
        }

        /**
         * Serializes to an empty object.
         */
        public static ObjectNode write(qrCode o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    // WeChat.receiptCode
    public static class receiptCode implements EntityType {

        public receiptCode() {
        }

        /**
         * Ignores the node and returns a new receiptCode.
         */
        public static receiptCode read(JsonNode node) {
            receiptCode entityType = new receiptCode();
            return entityType;
        }

        /**
         * Serializes to an empty object.
         */
        public static ObjectNode write(receiptCode o) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Get *entity_type* property in this intent.
     *
     * @return Entity type of property entity_type.
     */
    @Override
    protected T getEntityTypeInstance() {
        // Overrides the IntentionEntity hook by returning the stored entity type itself rather
        // than building a new one, so it is null until an entity type is set.
        return entity_type;
    }

    /**
     * Get *entity_type* property in this intent.
     *
     * @return Entity type of property entity_type.
     */
    @Required
    public T getEntityType() {
        // Returns the same object held in the field, so changes made through its slot setters show
        // up in a later write.
        return entity_type;
    }

    /**
     * Set *entity_type* property for this intent.
     *
     * @return This intent.
     */
    @Required
    public WeChat setEntityType(T entity_type) {
        // Replaces the entity type with no check. Passing null returns the intent to the state the
        // no-argument constructor leaves.
        this.entity_type = entity_type;
        // Returns this so the call can be chained after construction.
        return this;
    }
}
