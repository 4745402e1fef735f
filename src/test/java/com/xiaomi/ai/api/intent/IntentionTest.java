package com.xiaomi.ai.api.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.api.intent.domain.Video;
import com.xiaomi.ai.api.intent.slots.Miai;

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
        Slot<Miai.Datetime> time = intention.<Miai.Datetime>slot("video.time", Miai.Datetime.class).get();
        assertEquals("tonight", time.value().toString());
        assertEquals(List.of("Titanic"), intention.slotMap().get("video.name").getValues());

        DialogTask<?> task = intention.dialogTask().get();
        assertEquals(DialogTask.DialogAction.SELECT, task.getAction());
        assertEquals(List.of("video.name"), task.getFocus_slots());
        assertFalse(intention.actionName().isPresent());
        assertTrue(intention.slotAs() instanceof com.fasterxml.jackson.databind.JsonNode);
    }
}
