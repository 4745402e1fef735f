/*
 * Lists repeat patterns for notes, each with an id from 0 to 9 and a name equal to the constant's
 * own name. read and find resolve a string by scanning values() for an exact, case-sensitive name
 * match, and write returns that name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NoteCircle {
    /**
     * Unknown is the Jackson fallback when unknown-enum defaults are enabled. find does not use it
     * and returns null instead.
     */
    @JsonEnumDefaultValue Unknown( 0, "Unknown" ),
    Once( 1, "Once" ),
    Everyday( 2, "Everyday" ),
    Workday( 3, "Workday" ),
    Holiday( 4, "Holiday" ),
    MonToFri( 5, "MonToFri" ),
    Weekend( 6, "Weekend" ),
    Weekly( 7, "Weekly" ),
    Monthly( 8, "Monthly" ),
    Yearly( 9, "Yearly" );

    private int id;
    private String name;

    NoteCircle( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public static NoteCircle find( String name ) {
        for ( NoteCircle circle : values() ) {
            if ( circle.name.equals( name ) ) {
                return circle;
            }
        }
        // Any unmatched input, including null or "weekly", ends up here as null.
        return null;
    }

    public static NoteCircle read( String value ) {
        return NoteCircle.find( value );
    }

    public static String write( NoteCircle value ) {
        // Throws NullPointerException when value is null.
        return value.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
