/*
 * Holds five optional scores and flags describing a music candidate, each empty until its setter
 * is called; every setter returns this for chaining. The two boolean getters use an is prefix,
 * while their setters use setIs, as isBlacklistEntity pairs with setIsBlacklistEntity.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class MusicFeature implements DomainFeatureType {
 private Optional<Double> intent_score = Optional.empty();

 private Optional<Double> whole_sim = Optional.empty();

 private Optional<Double> rank = Optional.empty();

 private Optional<Boolean> is_meaningful_entity = Optional.empty();

 private Optional<Boolean> is_blacklist_entity = Optional.empty();

 /**
  *    意图得分。
  */
 public Optional<Double> getIntentScore() {
  return this.intent_score;
 }

 /**
  *    候选排序。
  */
 public Optional<Double> getRank() {
  return this.rank;
 }

 /**
  *    整串相似度。
  */
 public Optional<Double> getWholeSim() {
  return this.whole_sim;
 }

 /**
  *    是否是黑名单实体。
  */
 public Optional<Boolean> isBlacklistEntity() {
  return this.is_blacklist_entity;
 }

 /**
  *    是否是有意义的实体。
  */
 public Optional<Boolean> isMeaningfulEntity() {
  return this.is_meaningful_entity;
 }

 /**
  *    意图得分。
  */
 public MusicFeature setIntentScore(double intent_score) {
  // The primitive double is autoboxed before it is wrapped, so these setters always store a
  // non-null value. To leave a feature unset, do not call its setter.
  this.intent_score = Optional.ofNullable(intent_score);
  return this;
 }

 /**
  *    是否是黑名单实体。
  */
 public MusicFeature setIsBlacklistEntity(boolean is_blacklist_entity) {
  this.is_blacklist_entity = Optional.ofNullable(is_blacklist_entity);
  return this;
 }

 /**
  *    是否是有意义的实体。
  */
 public MusicFeature setIsMeaningfulEntity(boolean is_meaningful_entity) {
  this.is_meaningful_entity = Optional.ofNullable(is_meaningful_entity);
  return this;
 }

 /**
  *    候选排序。
  */
 public MusicFeature setRank(double rank) {
  this.rank = Optional.ofNullable(rank);
  return this;
 }

 /**
  *    整串相似度。
  */
 public MusicFeature setWholeSim(double whole_sim) {
  this.whole_sim = Optional.ofNullable(whole_sim);
  return this;
 }
}
