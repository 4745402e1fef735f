package com.xiaomi.ai.api.intent;

/**
 * The features of a domain, a slot value read and written as a JSON object.
 */
public interface DomainFeatureType extends DomainType {
}
