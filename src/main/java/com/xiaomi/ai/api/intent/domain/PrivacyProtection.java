/*
 * Models navigation to a privacy-protection sub-page, with one optional slot naming the sub-page
 * as a PrivacyProtectionSubPage constant. read fills the slot only when the JSON object has a
 * "page" key, and write emits "page" only when the slot is present, so an empty slot round-trips
 * as a missing key. No entity type is stored; getEntityTypeInternal creates a new general on each
 * call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class PrivacyProtection<T extends EntityType> extends IntentionEntity<T, general> {

	public PrivacyProtection(){
        page = Optional.empty();
    }

	//[Comment]:子页面名称
	private Optional<Slot<PrivacyProtectionSubPage>> page;

	public Optional<Slot<PrivacyProtectionSubPage>> getPage(){
		return page;
	} 

	public PrivacyProtection setPage(Slot<PrivacyProtectionSubPage> val){
		this.page = Optional.ofNullable(val);
        return this;
	}

	

	/**
	 * readSlot is given the enum class, so the slot value is typed as PrivacyProtectionSubPage.
	 */
	public static PrivacyProtection read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PrivacyProtection content = new PrivacyProtection<>();
        if(root.has("page")){
            JsonNode child = root.get("page");
            content.setPage(IntentUtils.<PrivacyProtectionSubPage>readSlot(child,PrivacyProtectionSubPage.class));
        }
        return content;
    }

	public static JsonNode write(PrivacyProtection content) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if(content.page.isPresent()){
            root.put("page", IntentUtils.writeSlot((Slot) content.page.get()));
        }
        return root;
    }

	@Override
    protected T getEntityTypeInternal() {
        return (T)new general();
    }


    /**
     * Two constants, UsageReminder with id 1 and HighRisk with id 2, each with a wire name equal
     * to its identifier. find does a case-sensitive match on that name and returns null for
     * anything else, including null.
     */
    public static enum PrivacyProtectionSubPage
    {
        /**
         * The annotation matters only to Jackson's own enum handling when unknown-value fallback
         * is enabled; find and read do not consult it.
         */
        @JsonEnumDefaultValue UsageReminder(1, "UsageReminder"),
        HighRisk(2, "HighRisk"),
        ;

        private int id;
        private String name;

        private PrivacyProtectionSubPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PrivacyProtectionSubPage find(String name) {
            for (PrivacyProtectionSubPage e : PrivacyProtectionSubPage.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }

        
		public static PrivacyProtectionSubPage read(String name) {
            return find(name);
        }

        /**
         * value must be non-null, because its name is read directly.
         */
        public static String write(PrivacyProtectionSubPage value) {
            return value.getName();
        }
    }
}
