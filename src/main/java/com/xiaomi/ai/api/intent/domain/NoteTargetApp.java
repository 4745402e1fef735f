/*
 * Lists the target apps a note can go to, each with an id and a name equal to the constant's own
 * name. read resolves a string through find's exact match over values(), and write returns the
 * name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteTargetApp {

    /**
     * MI is the Jackson fallback for unknown strings when that feature is enabled.
     */
    @JsonEnumDefaultValue MI( 0, "MI" ),
    JOTTER( 1, "JOTTER" ),
    TASK( 2, "TASK" );

    private int id;
    private String name;

    NoteTargetApp( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public static NoteTargetApp find( String name ) {
        for ( NoteTargetApp app : values() ) {
            if ( app.name.equals( name ) ) {
                return app;
            }
        }
        // Returns null when no name matches, including for null input.
        return null;
    }

    public static NoteTargetApp read( String value ) {
        return NoteTargetApp.find( value );
    }

    public static String write( NoteTargetApp value ) {
        return value.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
