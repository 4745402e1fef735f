package com.xiaomi.ai.api.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.action.ActionName;
import com.xiaomi.ai.api.intent.action.EntityName;
import com.xiaomi.ai.api.intent.domain.Knowledge;
import com.xiaomi.ai.api.intent.domain.Video;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentionTest {
    static final String NLU = "{\"intentions\":[{\"id\":\"i1\",\"name\":\"play\",\"category\":\"Video\","
            + "\"sub_category\":\"video\",\"info\":{\"domain\":\"video\",\"query\":\"play titanic\",\"score\":0.9,"
            + "\"dialog_status\":\"FINISH\"},\"slots\":{\"video.name\":{\"values\":[\"Titanic\"]},"
            + "\"video.order\":{\"values\":[\"asc\"],\"resolution\":[{\"raw_value\":\"oldest first\"}]},"
            + "\"video.time\":{\"values\":[\"tonight\"]}},"
            + "\"task\":{\"name\":\"select\",\"action\":\"SELECT\",\"focus_slots\":[\"video.name\"]}}],"
            + "\"relation\":{\"intent\":\"i1\"}}";
    static final String AREA = "{\"area.name\":{\"values\":[\"Beijing\"]},\"area.type\":{\"values\":[\"city\"]},"
            + "\"keyword\":{\"values\":[\"news\"]}}";

    static <T> Slot<T> slot(T... values) {
        return new Slot<>(Arrays.asList(values));
    }

    static Intention<JsonNode> intention(String id, String name) throws Exception {
        JsonNode slots = IntentUtils.getObjectMapper().readTree("{\"q\":{\"values\":[\"" + name + "\"]}}");
        return new Intention<>(name, new IntentionInfo("d", name, 1.0), slots, "C", "S", id);
    }

    @Test
    public void readsAnIntentionWithTypedSlots() throws Exception {
        IntentsWithRelation relation = IntentUtils.readIntentsWithRelation(NLU);
        Intention<?> intention = relation.intents().get(0);

        assertTrue(relation instanceof SelfRelation);
        assertEquals("Video.video.play", intention.signature());
        assertEquals("play titanic", intention.getInfo().getQuery());
        assertEquals(DialogStatus.FINISH, intention.getInfo().getDialogStatus());
        assertEquals(List.of("Titanic"), intention.slotValue("video.name"));

        Slot<Video.Order> order = intention.<Video.Order>slot("video.order", Video.Order.class).get();
        assertEquals(Video.Order.Asc, order.value());
        assertEquals("oldest first", order.getResolution().get().get(0).getRaw_value());
        assertFalse(order.getResolution().get().get(0).getSkill_value().isPresent());
        Slot<Miai.Datetime> time = intention.<Miai.Datetime>slot("video.time", Miai.Datetime.class).get();
        assertEquals("tonight", time.value().toString());
        assertEquals(List.of("Titanic"), intention.slotMap().get("video.name").getValues());

        DialogTask<?> task = intention.dialogTask().get();
        assertEquals(DialogTask.DialogAction.SELECT, task.getAction());
        assertEquals(List.of("video.name"), task.getFocus_slots());
        assertFalse(intention.actionName().isPresent());
        assertTrue(intention.slotAs() instanceof JsonNode);
    }

    @Test
    public void readsAndWritesATypedEntity() throws Exception {
        JsonNode json = IntentUtils.getObjectMapper().readTree(AREA);

        Video<Video.area> video = Video.read(json, Optional.of("area"));
        assertEquals("Beijing", video.getEntityType().getName().value().toString());
        assertEquals("city", video.getEntityType().getType().get().value());
        assertEquals("news", video.getKeyword().get().value());
        assertEquals(json, Video.write(video));

        IntentionEntity<Video.area, general> entity = IntentUtils.readIntentionEntity(json, new EntityName("Video", Optional.of("area")));
        assertEquals(json, IntentUtils.writeIntentionEntity(entity));
        Video.area area = IntentUtils.readEntityType(json, "Video", Optional.of("area"));
        assertEquals("Beijing", area.getName().value().toString());
        assertEquals(json.get("area.name"), IntentUtils.writeEntityType(area).get("area.name"));

        JsonNode objects = IntentUtils.getObjectMapper().readTree("{\"values\":[{\"id\":\"q1\",\"tags\":[\"film\"]}]}");
        Slot<Knowledge.Individual> individual = IntentUtils.readSlot(objects, Knowledge.Individual.class);
        assertEquals(objects, IntentUtils.writeSlot(individual));
    }

    @Test
    public void writesIntentionsAsTheyWereRead() throws Exception {
        IntentsWithRelation relation = IntentUtils.readIntentsWithRelation(NLU);
        JsonNode written = IntentUtils.writeIntentsWithRelation(relation);
        Intention<?> intention = relation.intents().get(0);

        assertEquals(IntentUtils.getObjectMapper().readTree(NLU).get("relation"), written.get("relation"));
        assertEquals(written, IntentUtils.writeIntentsWithRelation(IntentUtils.readIntentsWithRelation(written)));
        assertEquals("video.name", written.at("/intentions/0/slots/video.name/name").asText());
        assertEquals(IntentUtils.writeIntention(intention), IntentUtils.toJsonNode(intention));
        assertEquals(IntentUtils.toJsonString(IntentUtils.writeIntention(intention)), intention.toString());
        Intention<?> again = IntentUtils.fromJsonString(intention.toJsonString(), Intention.class);
        assertEquals("i1", again.getId());
        assertEquals(IntentUtils.toJsonNode(intention), IntentUtils.toJsonNode(again));
        assertEquals(relation.toString(), IntentUtils.fromJsonString(relation.toJsonString(), IntentsWithRelation.class).toString());
    }

    @Test
    public void refusesAMissingRequiredValue() throws Exception {
        JsonProcessingException refused = assertThrows(JsonProcessingException.class, () -> IntentUtils.toJsonString(new Resolution()));
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("Missing required value: [" + Resolution.class.getName() + "]/raw_value"));
        assertTrue(IntentUtils.toJsonStringAllowNull(new Resolution()).contains("\"raw_value\":null"));
        assertEquals("{\"raw_value\":\"r\"}", IntentUtils.toJsonString(new Resolution("r", Optional.empty())));
    }

    @Test
    public void buildsIntentionsAndRelations() throws Exception {
        ActionName format = ActionName.newInstance("Video.video.play(video:Video.area)");
        Intention<IntentionAction> built = Intention.newInstance(new IntentionInfo("video", "play", 0.5), () -> format);
        assertEquals("Video.video.play", built.signature());
        assertEquals(format, built.actionName().get());
        assertEquals(format, ActionFormatRegistry.findActionName("play").get());

        Intention<JsonNode> a = intention("a", "first");
        Intention<JsonNode> b = intention("b", "second");
        Intention<JsonNode> c = intention("c", "third");
        IntentsWithRelation either = IntentUtils.or(new SelfRelation(a), IntentUtils.or(new SelfRelation(b)));
        IntentsWithRelation sequence = IntentUtils.andThen(either, IntentUtils.andThen(new SelfRelation(c)));

        assertEquals(Arrays.asList(a, b, c), sequence.intents());
        assertEquals("{\"andthen\":[{\"or\":[{\"intent\":\"a\"},{\"intent\":\"b\"}]},{\"intent\":\"c\"}]}",
                IntentUtils.writeIntentsWithRelation(sequence).get("relation").toString());
        IntentsWithRelation read = IntentUtils.readIntentsWithRelation(IntentUtils.writeIntentsWithRelation(sequence));
        assertEquals(Arrays.asList("a", "b", "c"), read.intents().stream().map(Intention::getId).toList());
        assertThrows(IllegalArgumentException.class, () -> IntentUtils.or(sequence));
        assertThrows(IllegalArgumentException.class, () -> new AndThenRelation(List.of(sequence)));
    }

    @Test
    public void joinsSlotValuesIntoExpressions() throws Exception {
        Slot<String> either = IntentUtils.or(slot("a"), slot("b"));
        assertEquals("a|b", either.getExpression().get());
        assertEquals(Arrays.asList("a", "b"), either.getValues());
        assertEquals("(a|b)&c", IntentUtils.and(either, slot("c")).getExpression().get());
        assertEquals("!(a|b)", IntentUtils.not(either).getExpression().get());
        assertEquals("!c", IntentUtils.not(slot("c")).getExpression().get());
        assertEquals("!c&!d", IntentUtils.not(slot("c"), slot("d")).getExpression().get());

        Slot<String> read = IntentUtils.readSlot(IntentUtils.writeSlot(either), String.class);
        assertEquals(ValueRelation.or, read.getRelation().get());
        assertEquals("a|b", read.getExpression().get());
    }

    @Test
    public void writesEnumsByTheirNames() throws Exception {
        JsonNode written = IntentUtils.writeSlot(slot(Video.Order.Asc, Video.Order.Desc));
        assertEquals("[\"asc\",\"desc\"]", written.get("values").toString());
        Slot<Video.Order> read = IntentUtils.readSlot(written, Video.Order.class);
        assertEquals(Arrays.asList(Video.Order.Asc, Video.Order.Desc), read.getValues());
    }

    @Test
    public void readsEntityTypesByName() throws Exception {
        JsonNode json = IntentUtils.getObjectMapper().readTree(AREA);
        assertTrue(IntentUtils.readEntityType(json, "Video", Optional.empty()) instanceof general);
        assertTrue(IntentUtils.writeEntityType(new general()).isEmpty());
        assertThrows(NullPointerException.class, () -> IntentUtils.readEntityType(json, "Video", Optional.of("planet")));
    }

    @Test
    public void listsIntentsAndTheirSlots() throws Exception {
        ActionName.newInstance("Video.video.watch(video:Video.area)");
        List<SlotInfo> slots = IntentUtils.slots("watch");
        JsonNode schema = IntentUtils.toJsonNode(slots);

        assertEquals("{\"name\":\"video.area.type\",\"required\":false,\"type\":\"String\"}", schema.get(0).toString());
        assertEquals("{\"name\":\"video.area.name\",\"required\":true,\"type\":\"Miai.Location\"}", schema.get(3).toString());
        assertEquals("{\"name\":\"video.trunk_query\",\"required\":false,\"type\":\"String\"}", schema.get(4).toString());
        assertTrue(IntentUtils.toJsonString(IntentUtils.intents(), false).contains("{\"name\":\"watch\",\"category\":\"Video\",\"sub_category\":\"video\",\"slots\":["));
        assertThrows(IllegalArgumentException.class, () -> IntentUtils.slots("unheard"));
    }
}
