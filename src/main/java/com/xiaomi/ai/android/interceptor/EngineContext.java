/*
 * Keeps a set of contexts keyed by full name and applies events to it, in one of two modes fixed
 * at construction. The global mode changes only on General.UpdateGlobalContexts, which deletes
 * items and then creates or updates them. The temporary mode is replaced by the event's contexts
 * on Nlp.Request, SpeechRecognizer.Recognize and SpeechRecognizer.DuplexRecognizeStarted, and is
 * edited in full or incrementally on General.ContextUpdate. Each handling call returns a snapshot
 * list, and mergeContext joins one global and one temporary instance into a single list.
 */
package com.xiaomi.ai.android.interceptor;

import com.xiaomi.ai.api.General;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EngineContext {
    /**
     * Keys come from getFullName on insert, while deletions build the key as namespace + "." +
     * name, so an item is removed only when those two strings match.
     */
    private final Map<String, Context<ContextPayload>> contexts;
    private final boolean global;

    public EngineContext(boolean global) {
        this.contexts = new ConcurrentHashMap<>();
        this.global = global;
    }

    // On a key present in both, the entry of the temporary (non-global) context is kept.
    public synchronized List<Context<ContextPayload>> mergeContext(EngineContext other) {
        // Two global or two temporary instances are refused with an empty list rather than merged.
        if (other.global == this.global) {
            Logger.error("EngineContext", "mergeContext: only support global and temp context merge");
            return new ArrayList<>();
        }
        List<Context<ContextPayload>> list = new ArrayList<>();
        for (Map.Entry<String, Context<ContextPayload>> entry : this.contexts.entrySet()) {
            if (!other.contexts.containsKey(entry.getKey()) || other.global) {
                list.add(entry.getValue());
            }
        }
        for (Map.Entry<String, Context<ContextPayload>> entry2 : other.contexts.entrySet()) {
            if (!this.contexts.containsKey(entry2.getKey()) || this.global) {
                list.add(entry2.getValue());
            }
        }
        return list;
    }

    /**
     * Returns a fresh list, so callers can change it without touching the map; the order follows
     * the hash map, not insertion order.
     */
    public synchronized List<Context<ContextPayload>> getContextList() {
        List<Context<ContextPayload>> list = new ArrayList<>();
        for (Map.Entry<String, Context<ContextPayload>> entry : this.contexts.entrySet()) {
            list.add(entry.getValue());
        }
        Logger.debug("EngineContext", "get context list size: " + list.size() + " global: " + this.global);
        return list;
    }

    public synchronized List<Context<ContextPayload>> handleEvent(Event<?> event) {
        if (this.global) {
            return handleGlobalEvent(event);
        }
        return handleEngineEvent(event);
    }

    private List<Context<ContextPayload>> handleGlobalEvent(Event<?> event) {
        if ("General.UpdateGlobalContexts".equals(event.getFullName())) {
            General.UpdateGlobalContexts payload = (General.UpdateGlobalContexts) event.getPayload();
            // Deletes run before creates, so an item named in both lists of one payload ends up
            // present with its new value.
            if (payload.getDeleteItems().isPresent()) {
                for (General.ContextDeleteItem contextDeleteItem : payload.getDeleteItems().get()) {
                    this.contexts.remove(contextDeleteItem.getNamespace() + "." + contextDeleteItem.getName());
                }
            }
            if (payload.getCreateOrUpdateItems().isPresent()) {
                Iterator<Context> it = payload.getCreateOrUpdateItems().get().iterator();
                while (it.hasNext()) {
                    Context context = it.next();
                    this.contexts.put(context.getFullName(), context);
                }
            }
        }
        return getContextList();
    }

    private List<Context<ContextPayload>> handleEngineEvent(Event<?> event) {
        String fullName = event.getFullName();
        if ("Nlp.Request".equals(fullName)
                || "SpeechRecognizer.Recognize".equals(fullName)
                || "SpeechRecognizer.DuplexRecognizeStarted".equals(fullName)) {
            // A new request drops every earlier temporary context and keeps only those carried by
            // the event.
            this.contexts.clear();
            for (Context context : event.getContexts()) {
                Logger.debug("EngineContext", "update context:" + context);
                this.contexts.put(context.getFullName(), context);
            }
            return getContextList();
        } else if (!"General.ContextUpdate".equals(fullName)) {
            return getContextList();
        } else {
            General.ContextUpdate payload = (General.ContextUpdate) event.getPayload();
            // Incremental mode needs the flag to be present and true; if it is absent or false,
            // the map is emptied and the event's contexts become the whole set. Example: map {A,
            // B}, flag true, delete B, event carries C gives {A, C}; with the flag absent it gives
            // {C}.
            if (payload.isEnableIncrementalUpdate().isPresent() && Boolean.TRUE.equals(payload.isEnableIncrementalUpdate().get())) {
                if (payload.getDeleteItems().isPresent()) {
                    for (General.ContextDeleteItem contextDeleteItem2 : payload.getDeleteItems().get()) {
                        this.contexts.remove(contextDeleteItem2.getNamespace() + "." + contextDeleteItem2.getName());
                    }
                }
            } else {
                this.contexts.clear();
            }
            for (Context context2 : event.getContexts()) {
                Logger.debug("EngineContext", "update context:" + context2);
                this.contexts.put(context2.getFullName(), context2);
            }
            return getContextList();
        }
    }
}
