package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.JsonObjectValue;

/**
 * A slot value: a JSON object, its fields kept as they came.
 */
public class StationFeature extends JsonObjectValue implements DomainType {
}
