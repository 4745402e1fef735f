/*
 * Lists good types for notes, currently DEFAULT and CAR, each with an id and a matching name. read
 * goes through find's exact, case-sensitive scan and returns null on no match; write returns the
 * name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteGoodType {

    /**
     * This is the value Jackson picks for unknown strings when that feature is enabled; find
     * ignores this mark.
     */
    @JsonEnumDefaultValue DEFAULT( 0, "DEFAULT" ),
    CAR( 1, "CAR" );

    private int id;
    private String name;

    NoteGoodType( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public static NoteGoodType find( String name ) {
        for ( NoteGoodType type : values() ) {
            if ( type.name.equals( name ) ) {
                return type;
            }
        }
        return null;
    }

    public static NoteGoodType read( String value ) {
        return NoteGoodType.find( value );
    }

    public static String write( NoteGoodType value ) {
        // A null value throws NullPointerException.
        return value.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
