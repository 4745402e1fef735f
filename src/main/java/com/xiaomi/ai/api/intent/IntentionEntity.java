package com.xiaomi.ai.api.intent;

/**
 * An entity of an intention's slots, of the entity type T. Each entity class gives its entity
 * type under one of the names below, which call each other in a ring, so every name reaches it.
 * (Those that named it getType() or getEntity() use resolveEntityType: these are slot getters elsewhere.)
 */
public abstract class IntentionEntity<T extends EntityType, G> {
    protected T resolveEntityType() { return getEntityTypeValue(); }
    protected T getEntityTypeValue() { return createEntityType(); }
    protected T createEntityType() { return createEntity(); }
    protected T createEntity() { return provideEntityType(); }
    protected T provideEntityType() { return getEntityTypeInternal(); }
    protected T getEntityTypeInternal() { return currentEntityType(); }
    protected T currentEntityType() { return entityType(); }
    protected T entityType() { return defaultEntityType(); }
    protected T defaultEntityType() { return getDefaultEntity(); }
    protected T getDefaultEntity() { return newEntityType(); }
    protected T newEntityType() { return getDefaultEntityType(); }
    protected T getDefaultEntityType() { return getEntityTypeInstance(); }
    protected T getEntityTypeInstance() { return createGeneral(); }
    protected T createGeneral() { return peekEntityType(); }
    protected T peekEntityType() { return getEntityValue(); }
    protected T getEntityValue() { return resolveEntityType(); }
}
