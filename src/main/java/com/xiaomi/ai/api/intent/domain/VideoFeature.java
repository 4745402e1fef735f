/*
 * Holds two optional boolean feature flags for the video domain; each flag stays empty until its
 * setter runs.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class VideoFeature implements DomainFeatureType {
  private Optional<Boolean> is_blacklist_entity = Optional.empty();

  private Optional<Boolean> is_meaningful_entity = Optional.empty();

  public VideoFeature() {}

  public Optional<Boolean> isBlacklistEntity() {
    return this.is_blacklist_entity;
  }

  public Optional<Boolean> isMeaningfulEntity() {
    return this.is_meaningful_entity;
  }

  /**
   * The primitive parameter is autoboxed before it is wrapped, so a set flag is never null.
   * Neither setter can clear a flag back to empty.
   */
  public VideoFeature setIsBlacklistEntity(boolean blacklist) {
    this.is_blacklist_entity = Optional.ofNullable(blacklist);
    return this;
  }

  public VideoFeature setIsMeaningfulEntity(boolean meaningful) {
    this.is_meaningful_entity = Optional.ofNullable(meaningful);
    return this;
  }
}
