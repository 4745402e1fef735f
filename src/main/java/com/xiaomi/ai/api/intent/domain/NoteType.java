/*
 * Lists note kinds DEFAULT, REMINDER and COUNTDOWN, each with an id and the same name. read calls
 * find, which matches names exactly, and write returns the name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteType {
    @JsonEnumDefaultValue DEFAULT( 0, "DEFAULT" ),
    REMINDER( 1, "REMINDER" ),
    COUNTDOWN( 2, "COUNTDOWN" );

    private int id;
    private String name;

    NoteType( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public static NoteType find( String name ) {
        for ( NoteType type : values() ) {
            if ( type.name.equals( name ) ) {
                return type;
            }
        }
        // Null or unmatched input returns null rather than DEFAULT.
        return null;
    }

    public static NoteType read( String value ) {
        return NoteType.find( value );
    }

    public static String write( NoteType value ) {
        return value.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
