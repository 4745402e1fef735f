/*
 * Lists the time fields of nuclein notes, each with an id and a name equal to the constant's own
 * name. read resolves a string through find's exact linear scan, and write returns the stored
 * name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteNucleinType {

    /**
     * Jackson falls back to SAMPLE_TIME for unknown strings only when the unknown-default feature
     * is on.
     */
    @JsonEnumDefaultValue SAMPLE_TIME( 0, "SAMPLE_TIME" ),
    EXPIRED_TIME( 1, "EXPIRED_TIME" ),
    NUCLEIN_VALID_DURATION( 2, "NUCLEIN_VALID_DURATION" );

    private int id;
    private String name;

    NoteNucleinType( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public static NoteNucleinType find( String name ) {
        for ( NoteNucleinType type : values() ) {
            if ( type.name.equals( name ) ) {
                return type;
            }
        }
        // Null or unmatched input, for example "sample_time" in lower case, yields null.
        return null;
    }

    public static NoteNucleinType read( String value ) {
        return NoteNucleinType.find( value );
    }

    public static String write( NoteNucleinType value ) {
        return value.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
