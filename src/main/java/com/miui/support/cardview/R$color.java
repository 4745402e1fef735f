/*
 * Holds one compile-time int constant per color resource; code passes these ids to Android lookups
 * such as Resources.getColor or ContextCompat.getColor to get the actual color. Nothing here
 * computes anything, and no field reads another. Each value is a static final int literal, so
 * javac copies the number into every class that reads it, and the class itself is only a
 * namespace. Fields are listed in ASCII order of their names, and the ids rise in that same order.
 * So a field's position among its neighbours predicts its id, and most gaps between ids fall
 * between name groups.
 */
package com.miui.support.cardview;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so every field is reached statically as R$color.name. Because each field is a
 * constant expression, callers may use these names as case labels in a switch. The catch is that a
 * changed value here reaches a caller only when that caller is compiled again, since the old
 * number was inlined into it.
 */
public final class R$color {
    /**
     * These two ids are consecutive, 0x7F06001C then 0x7F06001D. The next field jumps to
     * 0x7F06002B, so the 13 values 0x7F06001E through 0x7F06002A have no name in this class. Code
     * that loops over ids from the lowest to the highest would hit those unnamed values and must
     * not assume every integer in range appears below.
     */
    public static final int androidx_core_ripple_material_light = 0x7F06001C;
    public static final int androidx_core_secondary_text_default_material_light = 0x7F06001D;
    /**
     * The four cardview fields take the consecutive ids 0x7F06002B to 0x7F06002E. Within each
     * group, ids follow the alphabetical order of the name suffix rather than any meaning:
     * dark_background sorts before light_background, so the dark one gets the lower id, 0x7F06002B
     * against 0x7F06002C.
     */
    public static final int cardview_dark_background = 0x7F06002B;
    public static final int cardview_light_background = 0x7F06002C;
    /**
     * Ordering by name puts shadow_end_color at 0x7F06002D ahead of shadow_start_color at
     * 0x7F06002E, because 'e' sorts before 's'. A caller that expects the start color to carry the
     * lower id of the pair would swap the two. Always refer to them by name, never by offset.
     */
    public static final int cardview_shadow_end_color = 0x7F06002D;
    public static final int cardview_shadow_start_color = 0x7F06002E;
    /**
     * From here the ids jump from 0x7F06002E to 0x7F060340, leaving 785 values unnamed. Every
     * miuix_ field from this line through the last folme tint is contiguous: 0x7F060340 to
     * 0x7F06054B is 0x20C, or 524 ids, one for each of the 524 fields. In each hovered and pressed
     * pair, the _dark name sorts first, so its id is one less than its _light partner, for example
     * 0x7F060340 and 0x7F060341.
     */
    public static final int miuix_card_drawable_hovered_color_dark = 0x7F060340;
    public static final int miuix_card_drawable_hovered_color_light = 0x7F060341;
    public static final int miuix_card_drawable_pressed_color_dark = 0x7F060342;
    public static final int miuix_card_drawable_pressed_color_light = 0x7F060343;
    /**
     * The miuix_color_ palette begins here at 0x7F060344 and runs to 0x7F0604EA. Each color name
     * is followed by its own tiers. Apricotorange carries only level1 and level2 for each of dark
     * and light, giving four consecutive ids, 0x7F060344 to 0x7F060347. The dark pair precedes the
     * light pair because "dark" sorts before "light".
     */
    public static final int miuix_color_apricotorange_dark_level1 = 0x7F060344;
    public static final int miuix_color_apricotorange_dark_level2 = 0x7F060345;
    public static final int miuix_color_apricotorange_light_level1 = 0x7F060346;
    public static final int miuix_color_apricotorange_light_level2 = 0x7F060347;
    /**
     * The black levels occupy 15 ids, 0x7F060348 to 0x7F060356. String ordering places level10
     * directly after level1 and before level1_1, because '0' (0x30) sorts below '_' (0x5F). So
     * level10 gets 0x7F060349, and level1_1 gets 0x7F06034A. A numeric level therefore cannot be
     * turned into an id by simple addition.
     */
    public static final int miuix_color_black_level1 = 0x7F060348;
    public static final int miuix_color_black_level10 = 0x7F060349;
    public static final int miuix_color_black_level1_1 = 0x7F06034A;
    public static final int miuix_color_black_level2 = 0x7F06034B;
    public static final int miuix_color_black_level3 = 0x7F06034C;
    public static final int miuix_color_black_level3_1 = 0x7F06034D;
    public static final int miuix_color_black_level4 = 0x7F06034E;
    public static final int miuix_color_black_level4_1 = 0x7F06034F;
    public static final int miuix_color_black_level5 = 0x7F060350;
    public static final int miuix_color_black_level6 = 0x7F060351;
    public static final int miuix_color_black_level6_1 = 0x7F060352;
    public static final int miuix_color_black_level6_2 = 0x7F060353;
    public static final int miuix_color_black_level7 = 0x7F060354;
    public static final int miuix_color_black_level8 = 0x7F060355;
    public static final int miuix_color_black_level9 = 0x7F060356;
    /**
     * The black solid series has 13 entries, 0x7F060357 to 0x7F060363. It includes 45, 65 and 75
     * steps that the other colors' solid series lack. As with the levels, the ordering is textual:
     * solid_100 sits between solid_10 and solid_20, taking 0x7F060358. Code that maps a percentage
     * to a field must do so by name, since the id order does not follow the number.
     */
    public static final int miuix_color_black_solid_10 = 0x7F060357;
    public static final int miuix_color_black_solid_100 = 0x7F060358;
    public static final int miuix_color_black_solid_20 = 0x7F060359;
    public static final int miuix_color_black_solid_30 = 0x7F06035A;
    public static final int miuix_color_black_solid_40 = 0x7F06035B;
    public static final int miuix_color_black_solid_45 = 0x7F06035C;
    public static final int miuix_color_black_solid_50 = 0x7F06035D;
    public static final int miuix_color_black_solid_60 = 0x7F06035E;
    public static final int miuix_color_black_solid_65 = 0x7F06035F;
    public static final int miuix_color_black_solid_70 = 0x7F060360;
    public static final int miuix_color_black_solid_75 = 0x7F060361;
    public static final int miuix_color_black_solid_80 = 0x7F060362;
    public static final int miuix_color_black_solid_90 = 0x7F060363;
    /**
     * Blue shows the layout shared by blue, deep_orange, deep_red, green, grey, orange, purple,
     * red and yellow. For each of dark and light there are 14 ids: level1 to level3, four primary
     * states, four secondary states, and solid_level1 to solid_level3. Here dark spans 0x7F060364
     * to 0x7F060371 and light spans 0x7F060372 to 0x7F06037F, followed in most colors by a
     * ten-step solid_N series.
     */
    public static final int miuix_color_blue_dark_level1 = 0x7F060364;
    public static final int miuix_color_blue_dark_level2 = 0x7F060365;
    public static final int miuix_color_blue_dark_level3 = 0x7F060366;
    /**
     * Within a primary or secondary group, the four states sort as default, disable, hover,
     * pressed. So pressed is always three above default inside one group: 0x7F060367 plus 3 gives
     * 0x7F06036A here. The same offsets hold for the secondary group at 0x7F06036B to 0x7F06036E,
     * and for the matching groups of every color that uses this layout.
     */
    public static final int miuix_color_blue_dark_primary_default = 0x7F060367;
    public static final int miuix_color_blue_dark_primary_disable = 0x7F060368;
    public static final int miuix_color_blue_dark_primary_hover = 0x7F060369;
    public static final int miuix_color_blue_dark_primary_pressed = 0x7F06036A;
    public static final int miuix_color_blue_dark_secondary_default = 0x7F06036B;
    public static final int miuix_color_blue_dark_secondary_disable = 0x7F06036C;
    public static final int miuix_color_blue_dark_secondary_hover = 0x7F06036D;
    public static final int miuix_color_blue_dark_secondary_pressed = 0x7F06036E;
    public static final int miuix_color_blue_dark_solid_level1 = 0x7F06036F;
    public static final int miuix_color_blue_dark_solid_level2 = 0x7F060370;
    public static final int miuix_color_blue_dark_solid_level3 = 0x7F060371;
    /**
     * The light half of blue mirrors the dark half entry for entry. Each light id is exactly 14
     * above its dark counterpart. For example, blue_dark_level1 is 0x7F060364, and
     * blue_light_level1 is 0x7F060372, a difference of 0xE. That offset holds only within one
     * color's 28-entry block, not across colors.
     */
    public static final int miuix_color_blue_light_level1 = 0x7F060372;
    public static final int miuix_color_blue_light_level2 = 0x7F060373;
    public static final int miuix_color_blue_light_level3 = 0x7F060374;
    public static final int miuix_color_blue_light_primary_default = 0x7F060375;
    public static final int miuix_color_blue_light_primary_disable = 0x7F060376;
    public static final int miuix_color_blue_light_primary_hover = 0x7F060377;
    public static final int miuix_color_blue_light_primary_pressed = 0x7F060378;
    public static final int miuix_color_blue_light_secondary_default = 0x7F060379;
    public static final int miuix_color_blue_light_secondary_disable = 0x7F06037A;
    public static final int miuix_color_blue_light_secondary_hover = 0x7F06037B;
    public static final int miuix_color_blue_light_secondary_pressed = 0x7F06037C;
    public static final int miuix_color_blue_light_solid_level1 = 0x7F06037D;
    public static final int miuix_color_blue_light_solid_level2 = 0x7F06037E;
    public static final int miuix_color_blue_light_solid_level3 = 0x7F06037F;
    /**
     * The blue solid series fills the ten ids 0x7F060380 to 0x7F060389, ordered 10, 100, 20 and so
     * on up to 90. That completes a 38-entry blue block, 0x7F060364 to 0x7F060389, the same size
     * as the green, grey, orange, purple, red and yellow blocks.
     */
    public static final int miuix_color_blue_solid_10 = 0x7F060380;
    public static final int miuix_color_blue_solid_100 = 0x7F060381;
    public static final int miuix_color_blue_solid_20 = 0x7F060382;
    public static final int miuix_color_blue_solid_30 = 0x7F060383;
    public static final int miuix_color_blue_solid_40 = 0x7F060384;
    public static final int miuix_color_blue_solid_50 = 0x7F060385;
    public static final int miuix_color_blue_solid_60 = 0x7F060386;
    public static final int miuix_color_blue_solid_70 = 0x7F060387;
    public static final int miuix_color_blue_solid_80 = 0x7F060388;
    public static final int miuix_color_blue_solid_90 = 0x7F060389;
    /**
     * Chartreuse and cyan each have a single level1 entry per variant, not the full 28-entry
     * layout. So these four fields are consecutive ids, 0x7F06038A to 0x7F06038D, with dark before
     * light in each pair.
     */
    public static final int miuix_color_chartreuse_dark_level1 = 0x7F06038A;
    public static final int miuix_color_chartreuse_light_level1 = 0x7F06038B;
    public static final int miuix_color_cyan_dark_level1 = 0x7F06038C;
    public static final int miuix_color_cyan_light_level1 = 0x7F06038D;
    /**
     * The dark mask pair, hovered and pressed, sorts here under "dark_", between cyan and
     * deep_orange, taking 0x7F06038E and 0x7F06038F. Its light counterparts sort under "light_"
     * and sit at 0x7F060422 and 0x7F060423, 148 ids away. The two mask pairs cannot be found from
     * one another by a fixed small offset.
     */
    public static final int miuix_color_dark_hovered_mask = 0x7F06038E;
    public static final int miuix_color_dark_pressed_mask = 0x7F06038F;
    /**
     * Deep_orange uses the 28-entry layout, 0x7F060390 to 0x7F0603AB. Its ten solid steps, though,
     * are named deeporange_solid_N without the underscore. Because '_' (0x5F) sorts below 'o'
     * (0x6F), those fields land after the whole deep_red block, at 0x7F0603C8 and beyond, not next
     * to these entries.
     */
    public static final int miuix_color_deep_orange_dark_level1 = 0x7F060390;
    public static final int miuix_color_deep_orange_dark_level2 = 0x7F060391;
    public static final int miuix_color_deep_orange_dark_level3 = 0x7F060392;
    public static final int miuix_color_deep_orange_dark_primary_default = 0x7F060393;
    public static final int miuix_color_deep_orange_dark_primary_disable = 0x7F060394;
    public static final int miuix_color_deep_orange_dark_primary_hover = 0x7F060395;
    public static final int miuix_color_deep_orange_dark_primary_pressed = 0x7F060396;
    public static final int miuix_color_deep_orange_dark_secondary_default = 0x7F060397;
    public static final int miuix_color_deep_orange_dark_secondary_disable = 0x7F060398;
    public static final int miuix_color_deep_orange_dark_secondary_hover = 0x7F060399;
    public static final int miuix_color_deep_orange_dark_secondary_pressed = 0x7F06039A;
    public static final int miuix_color_deep_orange_dark_solid_level1 = 0x7F06039B;
    public static final int miuix_color_deep_orange_dark_solid_level2 = 0x7F06039C;
    public static final int miuix_color_deep_orange_dark_solid_level3 = 0x7F06039D;
    public static final int miuix_color_deep_orange_light_level1 = 0x7F06039E;
    public static final int miuix_color_deep_orange_light_level2 = 0x7F06039F;
    public static final int miuix_color_deep_orange_light_level3 = 0x7F0603A0;
    public static final int miuix_color_deep_orange_light_primary_default = 0x7F0603A1;
    public static final int miuix_color_deep_orange_light_primary_disable = 0x7F0603A2;
    public static final int miuix_color_deep_orange_light_primary_hover = 0x7F0603A3;
    public static final int miuix_color_deep_orange_light_primary_pressed = 0x7F0603A4;
    public static final int miuix_color_deep_orange_light_secondary_default = 0x7F0603A5;
    public static final int miuix_color_deep_orange_light_secondary_disable = 0x7F0603A6;
    public static final int miuix_color_deep_orange_light_secondary_hover = 0x7F0603A7;
    public static final int miuix_color_deep_orange_light_secondary_pressed = 0x7F0603A8;
    public static final int miuix_color_deep_orange_light_solid_level1 = 0x7F0603A9;
    public static final int miuix_color_deep_orange_light_solid_level2 = 0x7F0603AA;
    public static final int miuix_color_deep_orange_light_solid_level3 = 0x7F0603AB;
    /**
     * Deep_red takes the 28 ids 0x7F0603AC to 0x7F0603C7 in the same dark-then-light order. Its
     * primary_pressed for light is 0x7F0603C0, three above light primary_default at 0x7F0603BD,
     * matching the offset rule shown for blue.
     */
    public static final int miuix_color_deep_red_dark_level1 = 0x7F0603AC;
    public static final int miuix_color_deep_red_dark_level2 = 0x7F0603AD;
    public static final int miuix_color_deep_red_dark_level3 = 0x7F0603AE;
    public static final int miuix_color_deep_red_dark_primary_default = 0x7F0603AF;
    public static final int miuix_color_deep_red_dark_primary_disable = 0x7F0603B0;
    public static final int miuix_color_deep_red_dark_primary_hover = 0x7F0603B1;
    public static final int miuix_color_deep_red_dark_primary_pressed = 0x7F0603B2;
    public static final int miuix_color_deep_red_dark_secondary_default = 0x7F0603B3;
    public static final int miuix_color_deep_red_dark_secondary_disable = 0x7F0603B4;
    public static final int miuix_color_deep_red_dark_secondary_hover = 0x7F0603B5;
    public static final int miuix_color_deep_red_dark_secondary_pressed = 0x7F0603B6;
    public static final int miuix_color_deep_red_dark_solid_level1 = 0x7F0603B7;
    public static final int miuix_color_deep_red_dark_solid_level2 = 0x7F0603B8;
    public static final int miuix_color_deep_red_dark_solid_level3 = 0x7F0603B9;
    public static final int miuix_color_deep_red_light_level1 = 0x7F0603BA;
    public static final int miuix_color_deep_red_light_level2 = 0x7F0603BB;
    public static final int miuix_color_deep_red_light_level3 = 0x7F0603BC;
    public static final int miuix_color_deep_red_light_primary_default = 0x7F0603BD;
    public static final int miuix_color_deep_red_light_primary_disable = 0x7F0603BE;
    public static final int miuix_color_deep_red_light_primary_hover = 0x7F0603BF;
    public static final int miuix_color_deep_red_light_primary_pressed = 0x7F0603C0;
    public static final int miuix_color_deep_red_light_secondary_default = 0x7F0603C1;
    public static final int miuix_color_deep_red_light_secondary_disable = 0x7F0603C2;
    public static final int miuix_color_deep_red_light_secondary_hover = 0x7F0603C3;
    public static final int miuix_color_deep_red_light_secondary_pressed = 0x7F0603C4;
    public static final int miuix_color_deep_red_light_solid_level1 = 0x7F0603C5;
    public static final int miuix_color_deep_red_light_solid_level2 = 0x7F0603C6;
    public static final int miuix_color_deep_red_light_solid_level3 = 0x7F0603C7;
    /**
     * These ten ids, 0x7F0603C8 to 0x7F0603D1, are the deeporange_solid_N fields that the name
     * ordering separated from the deep_orange block. Searching for deep_orange_solid finds
     * nothing; the series is reached only through this spelling.
     */
    public static final int miuix_color_deeporange_solid_10 = 0x7F0603C8;
    public static final int miuix_color_deeporange_solid_100 = 0x7F0603C9;
    public static final int miuix_color_deeporange_solid_20 = 0x7F0603CA;
    public static final int miuix_color_deeporange_solid_30 = 0x7F0603CB;
    public static final int miuix_color_deeporange_solid_40 = 0x7F0603CC;
    public static final int miuix_color_deeporange_solid_50 = 0x7F0603CD;
    public static final int miuix_color_deeporange_solid_60 = 0x7F0603CE;
    public static final int miuix_color_deeporange_solid_70 = 0x7F0603CF;
    public static final int miuix_color_deeporange_solid_80 = 0x7F0603D0;
    public static final int miuix_color_deeporange_solid_90 = 0x7F0603D1;
    /**
     * The fg_common_state pair is a plain adjacent dark and light pair, 0x7F0603D2 and 0x7F0603D3,
     * placed between deeporange and green by name.
     */
    public static final int miuix_color_fg_common_state_dark = 0x7F0603D2;
    public static final int miuix_color_fg_common_state_light = 0x7F0603D3;
    /**
     * Green repeats the full 38-entry layout from 0x7F0603D4 to 0x7F0603F9. Dark takes 0x7F0603D4
     * to 0x7F0603E1, light takes 0x7F0603E2 to 0x7F0603EF, and the solid series takes 0x7F0603F0
     * to 0x7F0603F9.
     */
    public static final int miuix_color_green_dark_level1 = 0x7F0603D4;
    public static final int miuix_color_green_dark_level2 = 0x7F0603D5;
    public static final int miuix_color_green_dark_level3 = 0x7F0603D6;
    public static final int miuix_color_green_dark_primary_default = 0x7F0603D7;
    public static final int miuix_color_green_dark_primary_disable = 0x7F0603D8;
    public static final int miuix_color_green_dark_primary_hover = 0x7F0603D9;
    public static final int miuix_color_green_dark_primary_pressed = 0x7F0603DA;
    public static final int miuix_color_green_dark_secondary_default = 0x7F0603DB;
    public static final int miuix_color_green_dark_secondary_disable = 0x7F0603DC;
    public static final int miuix_color_green_dark_secondary_hover = 0x7F0603DD;
    public static final int miuix_color_green_dark_secondary_pressed = 0x7F0603DE;
    public static final int miuix_color_green_dark_solid_level1 = 0x7F0603DF;
    public static final int miuix_color_green_dark_solid_level2 = 0x7F0603E0;
    public static final int miuix_color_green_dark_solid_level3 = 0x7F0603E1;
    public static final int miuix_color_green_light_level1 = 0x7F0603E2;
    public static final int miuix_color_green_light_level2 = 0x7F0603E3;
    public static final int miuix_color_green_light_level3 = 0x7F0603E4;
    public static final int miuix_color_green_light_primary_default = 0x7F0603E5;
    public static final int miuix_color_green_light_primary_disable = 0x7F0603E6;
    public static final int miuix_color_green_light_primary_hover = 0x7F0603E7;
    public static final int miuix_color_green_light_primary_pressed = 0x7F0603E8;
    public static final int miuix_color_green_light_secondary_default = 0x7F0603E9;
    public static final int miuix_color_green_light_secondary_disable = 0x7F0603EA;
    public static final int miuix_color_green_light_secondary_hover = 0x7F0603EB;
    public static final int miuix_color_green_light_secondary_pressed = 0x7F0603EC;
    public static final int miuix_color_green_light_solid_level1 = 0x7F0603ED;
    public static final int miuix_color_green_light_solid_level2 = 0x7F0603EE;
    public static final int miuix_color_green_light_solid_level3 = 0x7F0603EF;
    public static final int miuix_color_green_solid_10 = 0x7F0603F0;
    public static final int miuix_color_green_solid_100 = 0x7F0603F1;
    public static final int miuix_color_green_solid_20 = 0x7F0603F2;
    public static final int miuix_color_green_solid_30 = 0x7F0603F3;
    public static final int miuix_color_green_solid_40 = 0x7F0603F4;
    public static final int miuix_color_green_solid_50 = 0x7F0603F5;
    public static final int miuix_color_green_solid_60 = 0x7F0603F6;
    public static final int miuix_color_green_solid_70 = 0x7F0603F7;
    public static final int miuix_color_green_solid_80 = 0x7F0603F8;
    public static final int miuix_color_green_solid_90 = 0x7F0603F9;
    /**
     * Grey spans the 38 ids 0x7F0603FA to 0x7F06041F. The block crosses from 0x7F0603FF to
     * 0x7F060400 at primary_pressed. Nothing in the layout depends on that boundary, because ids
     * only need to be unique and ascending.
     */
    public static final int miuix_color_grey_dark_level1 = 0x7F0603FA;
    public static final int miuix_color_grey_dark_level2 = 0x7F0603FB;
    public static final int miuix_color_grey_dark_level3 = 0x7F0603FC;
    public static final int miuix_color_grey_dark_primary_default = 0x7F0603FD;
    public static final int miuix_color_grey_dark_primary_disable = 0x7F0603FE;
    public static final int miuix_color_grey_dark_primary_hover = 0x7F0603FF;
    public static final int miuix_color_grey_dark_primary_pressed = 0x7F060400;
    public static final int miuix_color_grey_dark_secondary_default = 0x7F060401;
    public static final int miuix_color_grey_dark_secondary_disable = 0x7F060402;
    public static final int miuix_color_grey_dark_secondary_hover = 0x7F060403;
    public static final int miuix_color_grey_dark_secondary_pressed = 0x7F060404;
    public static final int miuix_color_grey_dark_solid_level1 = 0x7F060405;
    public static final int miuix_color_grey_dark_solid_level2 = 0x7F060406;
    public static final int miuix_color_grey_dark_solid_level3 = 0x7F060407;
    public static final int miuix_color_grey_light_level1 = 0x7F060408;
    public static final int miuix_color_grey_light_level2 = 0x7F060409;
    public static final int miuix_color_grey_light_level3 = 0x7F06040A;
    public static final int miuix_color_grey_light_primary_default = 0x7F06040B;
    public static final int miuix_color_grey_light_primary_disable = 0x7F06040C;
    public static final int miuix_color_grey_light_primary_hover = 0x7F06040D;
    public static final int miuix_color_grey_light_primary_pressed = 0x7F06040E;
    public static final int miuix_color_grey_light_secondary_default = 0x7F06040F;
    public static final int miuix_color_grey_light_secondary_disable = 0x7F060410;
    public static final int miuix_color_grey_light_secondary_hover = 0x7F060411;
    public static final int miuix_color_grey_light_secondary_pressed = 0x7F060412;
    public static final int miuix_color_grey_light_solid_level1 = 0x7F060413;
    public static final int miuix_color_grey_light_solid_level2 = 0x7F060414;
    public static final int miuix_color_grey_light_solid_level3 = 0x7F060415;
    public static final int miuix_color_grey_solid_10 = 0x7F060416;
    public static final int miuix_color_grey_solid_100 = 0x7F060417;
    public static final int miuix_color_grey_solid_20 = 0x7F060418;
    public static final int miuix_color_grey_solid_30 = 0x7F060419;
    public static final int miuix_color_grey_solid_40 = 0x7F06041A;
    public static final int miuix_color_grey_solid_50 = 0x7F06041B;
    public static final int miuix_color_grey_solid_60 = 0x7F06041C;
    public static final int miuix_color_grey_solid_70 = 0x7F06041D;
    public static final int miuix_color_grey_solid_80 = 0x7F06041E;
    public static final int miuix_color_grey_solid_90 = 0x7F06041F;
    /**
     * Lemonyellow, magenta and the light masks interleave here purely by name. Lemonyellow is
     * 0x7F060420 and 0x7F060421, the light masks are 0x7F060422 and 0x7F060423, and magenta is
     * 0x7F060424 and 0x7F060425.
     */
    public static final int miuix_color_lemonyellow_dark_level1 = 0x7F060420;
    public static final int miuix_color_lemonyellow_light_level1 = 0x7F060421;
    public static final int miuix_color_light_hovered_mask = 0x7F060422;
    public static final int miuix_color_light_pressed_mask = 0x7F060423;
    public static final int miuix_color_magenta_dark_level1 = 0x7F060424;
    public static final int miuix_color_magenta_light_level1 = 0x7F060425;
    /**
     * Orange is a separate family from deep_orange and sorts after magenta. It holds the 38 ids
     * 0x7F060426 to 0x7F06044B, with its solid series at 0x7F060442 to 0x7F06044B.
     */
    public static final int miuix_color_orange_dark_level1 = 0x7F060426;
    public static final int miuix_color_orange_dark_level2 = 0x7F060427;
    public static final int miuix_color_orange_dark_level3 = 0x7F060428;
    public static final int miuix_color_orange_dark_primary_default = 0x7F060429;
    public static final int miuix_color_orange_dark_primary_disable = 0x7F06042A;
    public static final int miuix_color_orange_dark_primary_hover = 0x7F06042B;
    public static final int miuix_color_orange_dark_primary_pressed = 0x7F06042C;
    public static final int miuix_color_orange_dark_secondary_default = 0x7F06042D;
    public static final int miuix_color_orange_dark_secondary_disable = 0x7F06042E;
    public static final int miuix_color_orange_dark_secondary_hover = 0x7F06042F;
    public static final int miuix_color_orange_dark_secondary_pressed = 0x7F060430;
    public static final int miuix_color_orange_dark_solid_level1 = 0x7F060431;
    public static final int miuix_color_orange_dark_solid_level2 = 0x7F060432;
    public static final int miuix_color_orange_dark_solid_level3 = 0x7F060433;
    public static final int miuix_color_orange_light_level1 = 0x7F060434;
    public static final int miuix_color_orange_light_level2 = 0x7F060435;
    public static final int miuix_color_orange_light_level3 = 0x7F060436;
    public static final int miuix_color_orange_light_primary_default = 0x7F060437;
    public static final int miuix_color_orange_light_primary_disable = 0x7F060438;
    public static final int miuix_color_orange_light_primary_hover = 0x7F060439;
    public static final int miuix_color_orange_light_primary_pressed = 0x7F06043A;
    public static final int miuix_color_orange_light_secondary_default = 0x7F06043B;
    public static final int miuix_color_orange_light_secondary_disable = 0x7F06043C;
    public static final int miuix_color_orange_light_secondary_hover = 0x7F06043D;
    public static final int miuix_color_orange_light_secondary_pressed = 0x7F06043E;
    public static final int miuix_color_orange_light_solid_level1 = 0x7F06043F;
    public static final int miuix_color_orange_light_solid_level2 = 0x7F060440;
    public static final int miuix_color_orange_light_solid_level3 = 0x7F060441;
    public static final int miuix_color_orange_solid_10 = 0x7F060442;
    public static final int miuix_color_orange_solid_100 = 0x7F060443;
    public static final int miuix_color_orange_solid_20 = 0x7F060444;
    public static final int miuix_color_orange_solid_30 = 0x7F060445;
    public static final int miuix_color_orange_solid_40 = 0x7F060446;
    public static final int miuix_color_orange_solid_50 = 0x7F060447;
    public static final int miuix_color_orange_solid_60 = 0x7F060448;
    public static final int miuix_color_orange_solid_70 = 0x7F060449;
    public static final int miuix_color_orange_solid_80 = 0x7F06044A;
    public static final int miuix_color_orange_solid_90 = 0x7F06044B;
    /**
     * The two pure entries have no dark or light variants. They take the single ids 0x7F06044C and
     * 0x7F06044D between the orange and purple blocks.
     */
    public static final int miuix_color_pure_black = 0x7F06044C;
    public static final int miuix_color_pure_white = 0x7F06044D;
    /**
     * Purple fills 0x7F06044E to 0x7F060473 in the standard 38-entry order. Its light
     * primary_default is 0x7F06045F, exactly 14 above dark primary_default at 0x7F060451.
     */
    public static final int miuix_color_purple_dark_level1 = 0x7F06044E;
    public static final int miuix_color_purple_dark_level2 = 0x7F06044F;
    public static final int miuix_color_purple_dark_level3 = 0x7F060450;
    public static final int miuix_color_purple_dark_primary_default = 0x7F060451;
    public static final int miuix_color_purple_dark_primary_disable = 0x7F060452;
    public static final int miuix_color_purple_dark_primary_hover = 0x7F060453;
    public static final int miuix_color_purple_dark_primary_pressed = 0x7F060454;
    public static final int miuix_color_purple_dark_secondary_default = 0x7F060455;
    public static final int miuix_color_purple_dark_secondary_disable = 0x7F060456;
    public static final int miuix_color_purple_dark_secondary_hover = 0x7F060457;
    public static final int miuix_color_purple_dark_secondary_pressed = 0x7F060458;
    public static final int miuix_color_purple_dark_solid_level1 = 0x7F060459;
    public static final int miuix_color_purple_dark_solid_level2 = 0x7F06045A;
    public static final int miuix_color_purple_dark_solid_level3 = 0x7F06045B;
    public static final int miuix_color_purple_light_level1 = 0x7F06045C;
    public static final int miuix_color_purple_light_level2 = 0x7F06045D;
    public static final int miuix_color_purple_light_level3 = 0x7F06045E;
    public static final int miuix_color_purple_light_primary_default = 0x7F06045F;
    public static final int miuix_color_purple_light_primary_disable = 0x7F060460;
    public static final int miuix_color_purple_light_primary_hover = 0x7F060461;
    public static final int miuix_color_purple_light_primary_pressed = 0x7F060462;
    public static final int miuix_color_purple_light_secondary_default = 0x7F060463;
    public static final int miuix_color_purple_light_secondary_disable = 0x7F060464;
    public static final int miuix_color_purple_light_secondary_hover = 0x7F060465;
    public static final int miuix_color_purple_light_secondary_pressed = 0x7F060466;
    public static final int miuix_color_purple_light_solid_level1 = 0x7F060467;
    public static final int miuix_color_purple_light_solid_level2 = 0x7F060468;
    public static final int miuix_color_purple_light_solid_level3 = 0x7F060469;
    public static final int miuix_color_purple_solid_10 = 0x7F06046A;
    public static final int miuix_color_purple_solid_100 = 0x7F06046B;
    public static final int miuix_color_purple_solid_20 = 0x7F06046C;
    public static final int miuix_color_purple_solid_30 = 0x7F06046D;
    public static final int miuix_color_purple_solid_40 = 0x7F06046E;
    public static final int miuix_color_purple_solid_50 = 0x7F06046F;
    public static final int miuix_color_purple_solid_60 = 0x7F060470;
    public static final int miuix_color_purple_solid_70 = 0x7F060471;
    public static final int miuix_color_purple_solid_80 = 0x7F060472;
    public static final int miuix_color_purple_solid_90 = 0x7F060473;
    /**
     * Red takes 0x7F060474 to 0x7F060499 with the same layout. Because "red" sorts after "purple"
     * and before "skyblue", its block does not sit beside deep_red, whose ids lie back at
     * 0x7F0603AC.
     */
    public static final int miuix_color_red_dark_level1 = 0x7F060474;
    public static final int miuix_color_red_dark_level2 = 0x7F060475;
    public static final int miuix_color_red_dark_level3 = 0x7F060476;
    public static final int miuix_color_red_dark_primary_default = 0x7F060477;
    public static final int miuix_color_red_dark_primary_disable = 0x7F060478;
    public static final int miuix_color_red_dark_primary_hover = 0x7F060479;
    public static final int miuix_color_red_dark_primary_pressed = 0x7F06047A;
    public static final int miuix_color_red_dark_secondary_default = 0x7F06047B;
    public static final int miuix_color_red_dark_secondary_disable = 0x7F06047C;
    public static final int miuix_color_red_dark_secondary_hover = 0x7F06047D;
    public static final int miuix_color_red_dark_secondary_pressed = 0x7F06047E;
    public static final int miuix_color_red_dark_solid_level1 = 0x7F06047F;
    public static final int miuix_color_red_dark_solid_level2 = 0x7F060480;
    public static final int miuix_color_red_dark_solid_level3 = 0x7F060481;
    public static final int miuix_color_red_light_level1 = 0x7F060482;
    public static final int miuix_color_red_light_level2 = 0x7F060483;
    public static final int miuix_color_red_light_level3 = 0x7F060484;
    public static final int miuix_color_red_light_primary_default = 0x7F060485;
    public static final int miuix_color_red_light_primary_disable = 0x7F060486;
    public static final int miuix_color_red_light_primary_hover = 0x7F060487;
    public static final int miuix_color_red_light_primary_pressed = 0x7F060488;
    public static final int miuix_color_red_light_secondary_default = 0x7F060489;
    public static final int miuix_color_red_light_secondary_disable = 0x7F06048A;
    public static final int miuix_color_red_light_secondary_hover = 0x7F06048B;
    public static final int miuix_color_red_light_secondary_pressed = 0x7F06048C;
    public static final int miuix_color_red_light_solid_level1 = 0x7F06048D;
    public static final int miuix_color_red_light_solid_level2 = 0x7F06048E;
    public static final int miuix_color_red_light_solid_level3 = 0x7F06048F;
    public static final int miuix_color_red_solid_10 = 0x7F060490;
    public static final int miuix_color_red_solid_100 = 0x7F060491;
    public static final int miuix_color_red_solid_20 = 0x7F060492;
    public static final int miuix_color_red_solid_30 = 0x7F060493;
    public static final int miuix_color_red_solid_40 = 0x7F060494;
    public static final int miuix_color_red_solid_50 = 0x7F060495;
    public static final int miuix_color_red_solid_60 = 0x7F060496;
    public static final int miuix_color_red_solid_70 = 0x7F060497;
    public static final int miuix_color_red_solid_80 = 0x7F060498;
    public static final int miuix_color_red_solid_90 = 0x7F060499;
    /**
     * Skyblue has one level1 entry per variant, at 0x7F06049A and 0x7F06049B. Teal, by contrast,
     * has only the ten-step solid series, 0x7F06049C to 0x7F0604A5, with no dark or light fields
     * at all.
     */
    public static final int miuix_color_skyblue_dark_level1 = 0x7F06049A;
    public static final int miuix_color_skyblue_light_level1 = 0x7F06049B;
    public static final int miuix_color_teal_solid_10 = 0x7F06049C;
    public static final int miuix_color_teal_solid_100 = 0x7F06049D;
    public static final int miuix_color_teal_solid_20 = 0x7F06049E;
    public static final int miuix_color_teal_solid_30 = 0x7F06049F;
    public static final int miuix_color_teal_solid_40 = 0x7F0604A0;
    public static final int miuix_color_teal_solid_50 = 0x7F0604A1;
    public static final int miuix_color_teal_solid_60 = 0x7F0604A2;
    public static final int miuix_color_teal_solid_70 = 0x7F0604A3;
    public static final int miuix_color_teal_solid_80 = 0x7F0604A4;
    public static final int miuix_color_teal_solid_90 = 0x7F0604A5;
    /**
     * Transparent is a single unpaired id, 0x7F0604A6. Turquoise and violet then follow as
     * one-level dark and light pairs, at 0x7F0604A7 to 0x7F0604AA.
     */
    public static final int miuix_color_transparent = 0x7F0604A6;
    public static final int miuix_color_turquoise_dark_level1 = 0x7F0604A7;
    public static final int miuix_color_turquoise_light_level1 = 0x7F0604A8;
    public static final int miuix_color_violet_dark_level1 = 0x7F0604A9;
    public static final int miuix_color_violet_light_level1 = 0x7F0604AA;
    /**
     * The white levels take 15 ids, 0x7F0604AB to 0x7F0604B9, with extra steps level3_1 to
     * level3_3 and level9_1. The same textual ordering applies as for black: level10 falls at
     * 0x7F0604AC, between level1 and level1_1.
     */
    public static final int miuix_color_white_level1 = 0x7F0604AB;
    public static final int miuix_color_white_level10 = 0x7F0604AC;
    public static final int miuix_color_white_level1_1 = 0x7F0604AD;
    public static final int miuix_color_white_level2 = 0x7F0604AE;
    public static final int miuix_color_white_level3 = 0x7F0604AF;
    public static final int miuix_color_white_level3_1 = 0x7F0604B0;
    public static final int miuix_color_white_level3_2 = 0x7F0604B1;
    public static final int miuix_color_white_level3_3 = 0x7F0604B2;
    public static final int miuix_color_white_level4 = 0x7F0604B3;
    public static final int miuix_color_white_level5 = 0x7F0604B4;
    public static final int miuix_color_white_level6 = 0x7F0604B5;
    public static final int miuix_color_white_level7 = 0x7F0604B6;
    public static final int miuix_color_white_level8 = 0x7F0604B7;
    public static final int miuix_color_white_level9 = 0x7F0604B8;
    public static final int miuix_color_white_level9_1 = 0x7F0604B9;
    /**
     * The white solid series has 11 entries, 0x7F0604BA to 0x7F0604C4, including a 25 step that
     * the other solid series lack. solid_25 sorts between solid_20 and solid_30, at 0x7F0604BD.
     */
    public static final int miuix_color_white_solid_10 = 0x7F0604BA;
    public static final int miuix_color_white_solid_100 = 0x7F0604BB;
    public static final int miuix_color_white_solid_20 = 0x7F0604BC;
    public static final int miuix_color_white_solid_25 = 0x7F0604BD;
    public static final int miuix_color_white_solid_30 = 0x7F0604BE;
    public static final int miuix_color_white_solid_40 = 0x7F0604BF;
    public static final int miuix_color_white_solid_50 = 0x7F0604C0;
    public static final int miuix_color_white_solid_60 = 0x7F0604C1;
    public static final int miuix_color_white_solid_70 = 0x7F0604C2;
    public static final int miuix_color_white_solid_80 = 0x7F0604C3;
    public static final int miuix_color_white_solid_90 = 0x7F0604C4;
    /**
     * Yellow, the last palette family, fills 0x7F0604C5 to 0x7F0604EA. Its final solid_90 at
     * 0x7F0604EA is the highest miuix_color_ id. The next field starts the miuix_default_ names at
     * 0x7F0604EB.
     */
    public static final int miuix_color_yellow_dark_level1 = 0x7F0604C5;
    public static final int miuix_color_yellow_dark_level2 = 0x7F0604C6;
    public static final int miuix_color_yellow_dark_level3 = 0x7F0604C7;
    public static final int miuix_color_yellow_dark_primary_default = 0x7F0604C8;
    public static final int miuix_color_yellow_dark_primary_disable = 0x7F0604C9;
    public static final int miuix_color_yellow_dark_primary_hover = 0x7F0604CA;
    public static final int miuix_color_yellow_dark_primary_pressed = 0x7F0604CB;
    public static final int miuix_color_yellow_dark_secondary_default = 0x7F0604CC;
    public static final int miuix_color_yellow_dark_secondary_disable = 0x7F0604CD;
    public static final int miuix_color_yellow_dark_secondary_hover = 0x7F0604CE;
    public static final int miuix_color_yellow_dark_secondary_pressed = 0x7F0604CF;
    public static final int miuix_color_yellow_dark_solid_level1 = 0x7F0604D0;
    public static final int miuix_color_yellow_dark_solid_level2 = 0x7F0604D1;
    public static final int miuix_color_yellow_dark_solid_level3 = 0x7F0604D2;
    public static final int miuix_color_yellow_light_level1 = 0x7F0604D3;
    public static final int miuix_color_yellow_light_level2 = 0x7F0604D4;
    public static final int miuix_color_yellow_light_level3 = 0x7F0604D5;
    public static final int miuix_color_yellow_light_primary_default = 0x7F0604D6;
    public static final int miuix_color_yellow_light_primary_disable = 0x7F0604D7;
    public static final int miuix_color_yellow_light_primary_hover = 0x7F0604D8;
    public static final int miuix_color_yellow_light_primary_pressed = 0x7F0604D9;
    public static final int miuix_color_yellow_light_secondary_default = 0x7F0604DA;
    public static final int miuix_color_yellow_light_secondary_disable = 0x7F0604DB;
    public static final int miuix_color_yellow_light_secondary_hover = 0x7F0604DC;
    public static final int miuix_color_yellow_light_secondary_pressed = 0x7F0604DD;
    public static final int miuix_color_yellow_light_solid_level1 = 0x7F0604DE;
    public static final int miuix_color_yellow_light_solid_level2 = 0x7F0604DF;
    public static final int miuix_color_yellow_light_solid_level3 = 0x7F0604E0;
    public static final int miuix_color_yellow_solid_10 = 0x7F0604E1;
    public static final int miuix_color_yellow_solid_100 = 0x7F0604E2;
    public static final int miuix_color_yellow_solid_20 = 0x7F0604E3;
    public static final int miuix_color_yellow_solid_30 = 0x7F0604E4;
    public static final int miuix_color_yellow_solid_40 = 0x7F0604E5;
    public static final int miuix_color_yellow_solid_50 = 0x7F0604E6;
    public static final int miuix_color_yellow_solid_60 = 0x7F0604E7;
    public static final int miuix_color_yellow_solid_70 = 0x7F0604E8;
    public static final int miuix_color_yellow_solid_80 = 0x7F0604E9;
    public static final int miuix_color_yellow_solid_90 = 0x7F0604EA;
    /**
     * The miuix_default_ card and color entries run from 0x7F0604EB to 0x7F06053E, mostly as
     * adjacent dark and light pairs. In the card fields, color_dark, color_light and
     * color_tint_dark follow one another because "dark" < "light" < "tint". The plain pair
     * therefore precedes the tint pair.
     */
    public static final int miuix_default_card_drawable_color_dark = 0x7F0604EB;
    public static final int miuix_default_card_drawable_color_light = 0x7F0604EC;
    public static final int miuix_default_card_drawable_color_tint_dark = 0x7F0604ED;
    public static final int miuix_default_card_drawable_color_tint_light = 0x7F0604EE;
    public static final int miuix_default_card_drawable_press_fg_color_dark = 0x7F0604EF;
    public static final int miuix_default_card_drawable_press_fg_color_light = 0x7F0604F0;
    public static final int miuix_default_card_fg_color_dark = 0x7F0604F1;
    public static final int miuix_default_card_fg_color_light = 0x7F0604F2;
    /**
     * Most default color pairs below are adjacent, dark then light, so a light id is usually its
     * dark id plus one. For example, action_icon_tint is 0x7F0604F3 and 0x7F0604F4. The exceptions
     * come where a longer name shares the prefix and sorts between the two.
     */
    public static final int miuix_default_color_action_icon_tint_dark = 0x7F0604F3;
    public static final int miuix_default_color_action_icon_tint_light = 0x7F0604F4;
    public static final int miuix_default_color_caution_container_dark = 0x7F0604F5;
    public static final int miuix_default_color_caution_container_light = 0x7F0604F6;
    public static final int miuix_default_color_caution_dark = 0x7F0604F7;
    public static final int miuix_default_color_caution_light = 0x7F0604F8;
    public static final int miuix_default_color_container_list_dark = 0x7F0604F9;
    public static final int miuix_default_color_container_list_light = 0x7F0604FA;
    public static final int miuix_default_color_container_list_solid_dark = 0x7F0604FB;
    public static final int miuix_default_color_container_list_solid_light = 0x7F0604FC;
    public static final int miuix_default_color_container_notice_bar_dark = 0x7F0604FD;
    public static final int miuix_default_color_container_notice_bar_light = 0x7F0604FE;
    public static final int miuix_default_color_error_container_dark = 0x7F0604FF;
    public static final int miuix_default_color_error_container_light = 0x7F060500;
    public static final int miuix_default_color_error_dark = 0x7F060501;
    public static final int miuix_default_color_error_light = 0x7F060502;
    public static final int miuix_default_color_mask_dark = 0x7F060503;
    public static final int miuix_default_color_mask_light = 0x7F060504;
    public static final int miuix_default_color_mask_menu_dark = 0x7F060505;
    public static final int miuix_default_color_mask_menu_light = 0x7F060506;
    public static final int miuix_default_color_on_caution_dark = 0x7F060507;
    public static final int miuix_default_color_on_caution_light = 0x7F060508;
    public static final int miuix_default_color_on_error_dark = 0x7F060509;
    public static final int miuix_default_color_on_error_light = 0x7F06050A;
    public static final int miuix_default_color_on_primary_dark = 0x7F06050B;
    public static final int miuix_default_color_on_primary_light = 0x7F06050C;
    public static final int miuix_default_color_on_secondary_dark = 0x7F06050D;
    public static final int miuix_default_color_on_secondary_light = 0x7F06050E;
    /**
     * Here is one such exception. on_surface_dark is 0x7F06050F, but on_surface_light is
     * 0x7F060512, because the empty_state pair sorts between "dark" and "light". Computing the
     * light id as dark plus one would return on_surface_empty_state_dark instead.
     */
    public static final int miuix_default_color_on_surface_dark = 0x7F06050F;
    public static final int miuix_default_color_on_surface_empty_state_dark = 0x7F060510;
    public static final int miuix_default_color_on_surface_empty_state_light = 0x7F060511;
    public static final int miuix_default_color_on_surface_light = 0x7F060512;
    public static final int miuix_default_color_on_surface_octonary_dark = 0x7F060513;
    public static final int miuix_default_color_on_surface_octonary_light = 0x7F060514;
    public static final int miuix_default_color_on_surface_quaternary_dark = 0x7F060515;
    public static final int miuix_default_color_on_surface_quaternary_light = 0x7F060516;
    public static final int miuix_default_color_on_surface_secondary_dark = 0x7F060517;
    public static final int miuix_default_color_on_surface_secondary_light = 0x7F060518;
    public static final int miuix_default_color_on_surface_tertiary_dark = 0x7F060519;
    public static final int miuix_default_color_on_surface_tertiary_light = 0x7F06051A;
    public static final int miuix_default_color_on_tertiary_dark = 0x7F06051B;
    public static final int miuix_default_color_on_tertiary_light = 0x7F06051C;
    public static final int miuix_default_color_outline_dark = 0x7F06051D;
    public static final int miuix_default_color_outline_light = 0x7F06051E;
    public static final int miuix_default_color_primary_dark = 0x7F06051F;
    public static final int miuix_default_color_primary_light = 0x7F060520;
    public static final int miuix_default_color_secondary_dark = 0x7F060521;
    public static final int miuix_default_color_secondary_light = 0x7F060522;
    /**
     * The same split occurs here. surface_container_dark is 0x7F060523 and surface_container_light
     * is 0x7F060526, with the container_high pair at 0x7F060524 and 0x7F060525 between them. Only
     * names give the right partner.
     */
    public static final int miuix_default_color_surface_container_dark = 0x7F060523;
    public static final int miuix_default_color_surface_container_high_dark = 0x7F060524;
    public static final int miuix_default_color_surface_container_high_light = 0x7F060525;
    public static final int miuix_default_color_surface_container_light = 0x7F060526;
    public static final int miuix_default_color_surface_container_list_dark = 0x7F060527;
    public static final int miuix_default_color_surface_container_list_light = 0x7F060528;
    public static final int miuix_default_color_surface_container_list_solid_dark = 0x7F060529;
    public static final int miuix_default_color_surface_container_list_solid_light = 0x7F06052A;
    public static final int miuix_default_color_surface_container_low_dark = 0x7F06052B;
    public static final int miuix_default_color_surface_container_low_light = 0x7F06052C;
    public static final int miuix_default_color_surface_container_medium_dark = 0x7F06052D;
    public static final int miuix_default_color_surface_container_medium_light = 0x7F06052E;
    /**
     * surface_dark is 0x7F06052F and surface_light is 0x7F060534, five apart. The high pair and
     * the highest pair sit in between, in that order, because '_' sorts below 'e' in "high_"
     * against "highe".
     */
    public static final int miuix_default_color_surface_dark = 0x7F06052F;
    public static final int miuix_default_color_surface_high_dark = 0x7F060530;
    public static final int miuix_default_color_surface_high_light = 0x7F060531;
    public static final int miuix_default_color_surface_highest_dark = 0x7F060532;
    public static final int miuix_default_color_surface_highest_light = 0x7F060533;
    public static final int miuix_default_color_surface_light = 0x7F060534;
    public static final int miuix_default_color_surface_low_dark = 0x7F060535;
    public static final int miuix_default_color_surface_low_light = 0x7F060536;
    public static final int miuix_default_color_surface_medium_dark = 0x7F060537;
    public static final int miuix_default_color_surface_medium_light = 0x7F060538;
    public static final int miuix_default_color_surface_notice_bar_dark = 0x7F060539;
    public static final int miuix_default_color_surface_notice_bar_light = 0x7F06053A;
    public static final int miuix_default_color_surface_popwindow_dark = 0x7F06053B;
    public static final int miuix_default_color_surface_popwindow_light = 0x7F06053C;
    public static final int miuix_default_color_tertiary_dark = 0x7F06053D;
    public static final int miuix_default_color_tertiary_light = 0x7F06053E;
    /**
     * The folme tints close the miuix_ range at 0x7F06053F to 0x7F06054B. Unlike most groups, the
     * base names blink_tint, hover_tint and touch_tint exist on their own without a dark or light
     * suffix. Each base name sorts directly before its own _dark and _light variants.
     */
    public static final int miuix_folme_color_blink_tint = 0x7F06053F;
    public static final int miuix_folme_color_hover_tint = 0x7F060540;
    public static final int miuix_folme_color_hover_tint_dark = 0x7F060541;
    public static final int miuix_folme_color_hover_tint_light = 0x7F060542;
    /**
     * touch_tint is 0x7F060543, and its dark variants follow it: plain dark at 0x7F060544, then p1
     * to p3 at 0x7F060545 to 0x7F060547. The light set repeats that pattern at 0x7F060548 to
     * 0x7F06054B. The light variant is therefore five above the matching dark one.
     */
    public static final int miuix_folme_color_touch_tint = 0x7F060543;
    public static final int miuix_folme_color_touch_tint_dark = 0x7F060544;
    public static final int miuix_folme_color_touch_tint_dark_p1 = 0x7F060545;
    public static final int miuix_folme_color_touch_tint_dark_p2 = 0x7F060546;
    public static final int miuix_folme_color_touch_tint_dark_p3 = 0x7F060547;
    public static final int miuix_folme_color_touch_tint_light = 0x7F060548;
    public static final int miuix_folme_color_touch_tint_light_p1 = 0x7F060549;
    public static final int miuix_folme_color_touch_tint_light_p2 = 0x7F06054A;
    public static final int miuix_folme_color_touch_tint_light_p3 = 0x7F06054B;
    /**
     * After 0x7F06054B the ids jump to 0x7F0605F1, leaving 165 values unnamed in this class. The
     * two notification fields are consecutive, and the next jump, to 0x7F060621, skips another 46.
     */
    public static final int notification_action_color_filter = 0x7F0605F1;
    public static final int notification_icon_bg_color = 0x7F0605F2;
    /**
     * This pair follows a different naming pattern: a base name and a _dark name, with no _light
     * name. The unsuffixed name sorts first, so the base is 0x7F060621 and the dark variant is
     * 0x7F060622.
     */
    public static final int word_photo_color = 0x7F060621;
    public static final int word_photo_color_dark = 0x7F060622;

    /**
     * The private constructor replaces the implicit public one. This stops other code from
     * creating an instance, which would serve no purpose since every member is static.
     */
    private R$color() {
    }
}
