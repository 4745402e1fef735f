package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;

/**
 * A slot value read and written as a JSON object.
 */
public class PoiLocation implements DomainType {
}
