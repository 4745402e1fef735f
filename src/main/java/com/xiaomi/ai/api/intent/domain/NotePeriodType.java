/*
 * Lists period note kinds BEGIN, END and CIRCLE, each with an id and the same name string. read
 * uses find, which compares names exactly and case-sensitively, and write returns the name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NotePeriodType {
    /**
     * Marked as Jackson's fallback for unknown values; find still returns null for them.
     */
    @JsonEnumDefaultValue BEGIN( 0, "BEGIN" ),
    END( 1, "END" ),
    CIRCLE( 2, "CIRCLE" );

    private int id;
    private String name;

    NotePeriodType( int id, String name ) {
        this.id = id;
        this.name = name;
    }

    public static NotePeriodType find( String name ) {
        for ( NotePeriodType type : values() ) {
            if ( type.name.equals( name ) ) {
                return type;
            }
        }
        return null;
    }

    public static NotePeriodType read( String value ) {
        return NotePeriodType.find( value );
    }

    /**
     * Throws NullPointerException for a null value, since getName is called on it.
     */
    public static String write( NotePeriodType value ) {
        return value.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
