package com.xiaomi.ai.api.intent.slots;

import com.xiaomi.ai.api.intent.GeneralType;

/**
 * The general slot types of the NLU: each value is the text it was read from, and is written back as it.
 */
public class Miai {
    abstract static class Text<T> implements GeneralType<T> {
        String text;

        @Override
        public String toString() {
            return text;
        }
    }

    static <T extends Text<T>> T read(T value, String text) {
        value.text = text;
        return value;
    }

    public static class Age extends Text<Age> { public static Age read(String text) { return Miai.read(new Age(), text); } }
    public static class Artist extends Text<Artist> { public static Artist read(String text) { return Miai.read(new Artist(), text); } }
    public static class City extends Text<City> { public static City read(String text) { return Miai.read(new City(), text); } }
    public static class Color extends Text<Color> { public static Color read(String text) { return Miai.read(new Color(), text); } }
    public static class Composer extends Text<Composer> { public static Composer read(String text) { return Miai.read(new Composer(), text); } }
    public static class ContentProvider extends Text<ContentProvider> { public static ContentProvider read(String text) { return Miai.read(new ContentProvider(), text); } }
    public static class Country extends Text<Country> { public static Country read(String text) { return Miai.read(new Country(), text); } }
    public static class Currency extends Text<Currency> { public static Currency read(String text) { return Miai.read(new Currency(), text); } }
    public static class Date extends Text<Date> { public static Date read(String text) { return Miai.read(new Date(), text); } }
    public static class Datetime extends Text<Datetime> { public static Datetime read(String text) { return Miai.read(new Datetime(), text); } }
    public static class District extends Text<District> { public static District read(String text) { return Miai.read(new District(), text); } }
    public static class Duration extends Text<Duration> { public static Duration read(String text) { return Miai.read(new Duration(), text); } }
    public static class Episode extends Text<Episode> { public static Episode read(String text) { return Miai.read(new Episode(), text); } }
    public static class FictionalCharacter extends Text<FictionalCharacter> { public static FictionalCharacter read(String text) { return Miai.read(new FictionalCharacter(), text); } }
    public static class Fraction extends Text<Fraction> { public static Fraction read(String text) { return Miai.read(new Fraction(), text); } }
    public static class Language extends Text<Language> { public static Language read(String text) { return Miai.read(new Language(), text); } }
    public static class Location extends Text<Location> { public static Location read(String text) { return Miai.read(new Location(), text); } }
    public static class Lyricist extends Text<Lyricist> { public static Lyricist read(String text) { return Miai.read(new Lyricist(), text); } }
    public static class MeasureUnit extends Text<MeasureUnit> { public static MeasureUnit read(String text) { return Miai.read(new MeasureUnit(), text); } }
    public static class MovieAward extends Text<MovieAward> { public static MovieAward read(String text) { return Miai.read(new MovieAward(), text); } }
    public static class MovieName extends Text<MovieName> { public static MovieName read(String text) { return Miai.read(new MovieName(), text); } }
    public static class Multiple extends Text<Multiple> { public static Multiple read(String text) { return Miai.read(new Multiple(), text); } }
    public static class MusicAlbum extends Text<MusicAlbum> { public static MusicAlbum read(String text) { return Miai.read(new MusicAlbum(), text); } }
    public static class Number extends Text<Number> { public static Number read(String text) { return Miai.read(new Number(), text); } }
    public static class Ordinal extends Text<Ordinal> { public static Ordinal read(String text) { return Miai.read(new Ordinal(), text); } }
    public static class Province extends Text<Province> { public static Province read(String text) { return Miai.read(new Province(), text); } }
    public static class RadioChannel extends Text<RadioChannel> { public static RadioChannel read(String text) { return Miai.read(new RadioChannel(), text); } }
    public static class RadioName extends Text<RadioName> { public static RadioName read(String text) { return Miai.read(new RadioName(), text); } }
    public static class Rating extends Text<Rating> { public static Rating read(String text) { return Miai.read(new Rating(), text); } }
    public static class Season extends Text<Season> { public static Season read(String text) { return Miai.read(new Season(), text); } }
    public static class Song extends Text<Song> { public static Song read(String text) { return Miai.read(new Song(), text); } }
    public static class Sport extends Text<Sport> { public static Sport read(String text) { return Miai.read(new Sport(), text); } }
    public static class TimeInterval extends Text<TimeInterval> { public static TimeInterval read(String text) { return Miai.read(new TimeInterval(), text); } }
    public static class Timezone extends Text<Timezone> { public static Timezone read(String text) { return Miai.read(new Timezone(), text); } }
    public static class Town extends Text<Town> { public static Town read(String text) { return Miai.read(new Town(), text); } }
}
