/*
 * Maps a storage-file entity between a Jackson JsonNode and six optional typed slots: name, type,
 * time_interval, size, comparator and path. read checks each key with has() and, when the key is
 * present, converts it through IntentUtils.readSlot into the matching slot type, then stores it
 * with the fluent setters. write does the reverse, emitting only the slots that are present, under
 * the same keys. The two nested enums give file type and size comparator their string forms; their
 * read/write pairs look up a constant by name and hand that name back. The entity type is a
 * freshly built general instance on each call.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class StorageFile<T extends EntityType>
    extends IntentionEntity<T, general> {
    /**
     * Each slot field starts as an empty Optional, so read fills only the ones whose key appears
     * and write skips the rest; a slot missing from the JSON stays empty rather than null.
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<FileType>> type = Optional.empty();

    private Optional<Slot<Miai.TimeInterval>> time_interval = Optional.empty();
    
    private Optional<Slot<String>> size = Optional.empty();
    
    private Optional<Slot<SizeComparator>> comparator = Optional.empty();

    private Optional<Slot<String>> path = Optional.empty();

    /**
     * The optional argument is not used here. Keys are matched by exact name, so input spelling
     * "timeInterval" instead of "time_interval" is ignored and leaves that field empty.
     */
    public static StorageFile read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StorageFile entity = new StorageFile<general>();
        
        if (jsonNode.has("name")) {
            Slot<String> slotName = IntentUtils.readSlot(jsonNode.get("name"), String.class);
            entity.setName(slotName);
        }
        
        if (jsonNode.has("type")) {
            Slot<FileType> slotType = IntentUtils.readSlot(jsonNode.get("type"), FileType.class);
            entity.setType(slotType);
        }

        if (jsonNode.has("time_interval")) {
            Slot<Miai.TimeInterval> slotTimeInterval = IntentUtils.readSlot(jsonNode.get("time_interval"), Miai.TimeInterval.class);
            entity.setTimeInterval(slotTimeInterval);
        }
        
        if (jsonNode.has("size")) {
            Slot<String> slotSize = IntentUtils.readSlot(jsonNode.get("size"), String.class);
            entity.setSize(slotSize);
        }

        if (jsonNode.has("comparator")) {
            Slot<SizeComparator> slotComparator = IntentUtils.readSlot(jsonNode.get("comparator"), SizeComparator.class);
            entity.setComparator(slotComparator);
        }

        if (jsonNode.has("path")) {
            Slot<String> slotPath = IntentUtils.readSlot(jsonNode.get("path"), String.class);
            entity.setPath(slotPath);
        }        

        return entity;
    }

    /**
     * Builds a new empty ObjectNode and adds one entry per present slot, in the order name, type,
     * time_interval, size, comparator, path; an entity with no slots set yields {}. The raw Slot
     * cast lets each generic slot be handed to writeSlot without its type argument.
     */
    public static JsonNode write(StorageFile storageFile) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        
        if (storageFile.name.isPresent()) {
            JsonNode objName = IntentUtils.writeSlot((Slot) storageFile.name.get());
            node.put("name", objName);
        }
        if (storageFile.type.isPresent()) {
            JsonNode objType = IntentUtils.writeSlot((Slot) storageFile.type.get());
            node.put("type", objType);
        }
        if (storageFile.time_interval.isPresent()) {
            JsonNode objTimeInterval = IntentUtils.writeSlot((Slot) storageFile.time_interval.get());
            node.put("time_interval", objTimeInterval);
        }
        if (storageFile.size.isPresent()) {
            JsonNode objSize = IntentUtils.writeSlot((Slot) storageFile.size.get());
            node.put("size", objSize);
        }
        if (storageFile.comparator.isPresent()) {
            JsonNode objComparator = IntentUtils.writeSlot((Slot) storageFile.comparator.get());
            node.put("comparator", objComparator);
        }

        if (storageFile.path.isPresent()) {
            JsonNode objPath = IntentUtils.writeSlot((Slot) storageFile.path.get());
            node.put("path", objPath);
        }

        return node;        
    }

    @Override
    protected T provideEntityType() {
        return (T)new general();
    }

    public Optional<Slot<SizeComparator>> getComparator() {
        return comparator;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<String>> getPath() {
        return path;
    }

    public Optional<Slot<String>> getSize() {
        return size;
    }

    public Optional<Slot<Miai.TimeInterval>> getTimeInterval() {
        return time_interval;
    }

    public Optional<Slot<FileType>> getType() {
        return type;
    }

    public StorageFile setComparator(Slot<SizeComparator> comparator) {
        // Wraps the slot through ofNullable and returns this, so setter calls can be chained.
        this.comparator = Optional.ofNullable(comparator);
        return this;
    }

    public StorageFile setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public StorageFile setPath(Slot<String> path) {
        this.path = Optional.ofNullable(path);
        return this;
    }

    public StorageFile setSize(Slot<String> size){
        this.size = Optional.ofNullable(size);
        return this;
    }

    public StorageFile setTimeInterval(Slot<Miai.TimeInterval> time_interval) {
        this.time_interval = Optional.ofNullable(time_interval);
        return this;
    }

    public StorageFile setType(Slot<FileType> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    public static enum SizeComparator {
        @JsonEnumDefaultValue Greater(1, "Greater"), 
        Less(2, "Less"), 
        Equal(3, "Equal");

        private int id;
        private String name;

        private SizeComparator(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Walks values() in declaration order and returns the first constant whose stored name
         * equals the argument exactly, so "Less" gives Less, but "less" or null gives null.
         */
        public static SizeComparator find(String name) {
            for(SizeComparator ts: SizeComparator.values()){
                if(ts.getName().equals(name)){
                    return ts;
                }
            }
            return null;
        }

        public static SizeComparator read(String v){
            return find(v);
        }

        /**
         * v must be non-null because getName is called on it; write(Equal) returns "Equal", the
         * same string find accepts.
         */
        public static String write(SizeComparator v){
            return v.getName();
        }
    }

    /**
     * Ids are independent of ordinal: Zip has id 7 while its ordinal is 6, so code keyed on ids
     * must use getId rather than ordinal().
     */
    public static enum FileType {
        @JsonEnumDefaultValue All(0, "all"), 
        Picture(1, "picture"), 
        Video(2, "video"), 
        Doc(3, "doc"), 
        Archive(4, "archive"), 
        Large_doc(5, "large_doc"), 
        Zip(7, "zip"), 
        Word(8, "word"), 
        Ppt(9, "ppt"), 
        Pdf(10, "pdf"), 
        Music(11, "music"), 
        Excel(12, "Excel");

        private int id;
        private String name;

        private FileType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Matching is case-sensitive on the stored name: find("pdf") returns Pdf (id 10), while
         * find("excel") returns null because Excel's stored name is "Excel".
         */
        public static FileType find(String name) {
            for(FileType ts: FileType.values()){
                if(ts.getName().equals(name)){
                    return ts;
                }
            }
            return null;
        }

        public static FileType read(String v){
            return find(v);
        }

        /**
         * Returns the stored name, not the constant identifier: write(Large_doc) gives
         * "large_doc".
         */
        public static String write(FileType v){
            return v.getName();
        }
    }

}
