/*
 * Lists storage kinds for food notes, each with an id and a name equal to the constant's own name.
 * find and read match names exactly by linear scan, and write returns the name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteFoodStorageType {

    /**
     * Jackson's fallback for unknown values is NORMAL_TEMPERATURE with id 0, not the constant
     * named DEFAULT, which has id 3.
     */
    @JsonEnumDefaultValue NORMAL_TEMPERATURE( 0, "NORMAL_TEMPERATURE" ),
    REFRIGERATE( 1, "REFRIGERATE" ),
    FREEZE( 2, "FREEZE" ),
    DEFAULT( 3, "DEFAULT" );

    private int id;
    private String name;

    NoteFoodStorageType( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public static NoteFoodStorageType find( String name ) {
        for ( NoteFoodStorageType type : values() ) {
            if ( type.name.equals( name ) ) {
                return type;
            }
        }
        // Returns null for null or unmatched names; there is no fallback here.
        return null;
    }

    public static NoteFoodStorageType read( String value ) {
        return NoteFoodStorageType.find( value );
    }

    public static String write( NoteFoodStorageType value ) {
        return value.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
