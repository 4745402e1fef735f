/*
 * Event-side payload of a LocalEventRequest, holding the event to handle, an optional locale and
 * an optional dialog state. None of its fields is marked @Required.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

public class LocalEventRequestPayload {
    private Event<? extends EventPayload> event;
    
    /**
     * Unlike dialogState, this has no initial value, so getLocale returns null rather than an
     * empty Optional until setLocale is called.
     */
    private Optional<String> locale;
    
    private Optional<dialog.DialogState> dialogState = Optional.empty();
    
    public Optional<dialog.DialogState> getDialogState() {
        return this.dialogState;
    }
    
    public Event<? extends EventPayload> getEvent() {
        return this.event;
    }
    
    public Optional<String> getLocale() {
        return this.locale;
    }
    
    public LocalEventRequestPayload setDialogState(Optional<dialog.DialogState> dialogState) {
        this.dialogState = dialogState;
        return this;
    }
    
    /**
     * Returns void, unlike the other setters, so it can only end a chain of setter calls.
     */
    public void setEvent(Event<? extends EventPayload> event) {
        this.event = event;
    }
    
    public LocalEventRequestPayload setLocale(Optional<String> locale) {
        this.locale = locale;
        return this;
    }
}
