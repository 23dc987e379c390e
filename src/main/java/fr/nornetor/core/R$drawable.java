/*
 * Holds int identifiers for the drawable images used by itinerary and navigation screens: maneuver
 * arrows, roundabout arrows by number, dismount and arrival markers, road-type badges and a
 * transparent shape. Every field is a public static final int set to a constant, so Java copies
 * the value into each class that reads it at build time; changing a value here without rebuilding
 * those readers leaves them holding the old id.
 */
package fr.nornetor.core;

/**
 * Final with a private constructor, so the class only groups constants and can be neither
 * subclassed nor instantiated.
 */
public final class R$drawable {
  public static final int gv_ic_biketype_shared = 2131231216;
  
  /**
   * Ids are not contiguous across the file: 2131231216 above is followed by 2131231218 here. One
   * id must therefore never be derived from another by adding an offset unless the run in between
   * is checked.
   */
  public static final int gv_ic_instruction_type_arrow_go_straight = 2131231218;
  
  /**
   * Most maneuvers come as a plain form, a _notif form and a _notif_watch form under one stem.
   * Choosing a variant means naming a different constant, not transforming a value.
   */
  public static final int gv_ic_instruction_type_arrow_go_straight_notif = 2131231219;
  
  public static final int gv_ic_instruction_type_arrow_go_straight_notif_watch = 2131231220;
  
  public static final int gv_ic_instruction_type_arrow_left = 2131231221;
  
  public static final int gv_ic_instruction_type_arrow_left_light = 2131231222;
  
  public static final int gv_ic_instruction_type_arrow_left_light_notif = 2131231223;
  
  public static final int gv_ic_instruction_type_arrow_left_light_notif_watch = 2131231224;
  
  public static final int gv_ic_instruction_type_arrow_left_notif = 2131231225;
  
  public static final int gv_ic_instruction_type_arrow_left_notif_watch = 2131231226;
  
  public static final int gv_ic_instruction_type_arrow_left_sharp = 2131231227;
  
  public static final int gv_ic_instruction_type_arrow_left_sharp_notif = 2131231228;
  
  public static final int gv_ic_instruction_type_arrow_left_sharp_notif_watch = 2131231229;
  
  public static final int gv_ic_instruction_type_arrow_right = 2131231230;
  
  public static final int gv_ic_instruction_type_arrow_right_light = 2131231231;
  
  public static final int gv_ic_instruction_type_arrow_right_light_notif = 2131231232;
  
  public static final int gv_ic_instruction_type_arrow_right_light_notif_watch = 2131231233;
  
  public static final int gv_ic_instruction_type_arrow_right_notif_watch = 2131231235;
  
  public static final int gv_ic_instruction_type_arrow_right_sharp = 2131231236;
  
  public static final int gv_ic_instruction_type_arrow_right_sharp_notif = 2131231237;
  
  public static final int gv_ic_instruction_type_arrow_right_sharp_notif_watch = 2131231238;
  
  public static final int gv_ic_instruction_type_arrow_roundabout = 2131231239;
  
  /**
   * Numbered roundabout arrows step by exactly one from _1 = 2131231240 to _9 = 2131231248. Only
   * nine numbered entries exist, so a number such as 10 has no matching constant in this set.
   */
  public static final int gv_ic_instruction_type_arrow_roundabout_1 = 2131231240;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_2 = 2131231241;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_3 = 2131231242;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_4 = 2131231243;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_5 = 2131231244;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_6 = 2131231245;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_7 = 2131231246;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_8 = 2131231247;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_9 = 2131231248;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif = 2131231249;
  
  /**
   * The _notif numbers follow the same pattern, from _notif_1 = 2131231250 to _notif_9 =
   * 2131231258. The unnumbered _notif arrow, 2131231249, sits just before them.
   */
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_1 = 2131231250;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_2 = 2131231251;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_3 = 2131231252;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_4 = 2131231253;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_5 = 2131231254;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_6 = 2131231255;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_7 = 2131231256;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_8 = 2131231257;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_9 = 2131231258;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch = 2131231259;
  
  /**
   * The watch set repeats the pattern, with _notif_watch_1 = 2131231260 through _notif_watch_9 =
   * 2131231268.
   */
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_1 = 2131231260;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_2 = 2131231261;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_3 = 2131231262;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_4 = 2131231263;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_5 = 2131231264;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_6 = 2131231265;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_7 = 2131231266;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_8 = 2131231267;
  
  public static final int gv_ic_instruction_type_arrow_roundabout_notif_watch_9 = 2131231268;
  
  public static final int gv_ic_instruction_type_arrow_uturn = 2131231269;
  
  public static final int gv_ic_instruction_type_arrow_uturn_notif = 2131231270;
  
  public static final int gv_ic_instruction_type_arrow_uturn_notif_watch = 2131231271;
  
  public static final int gv_ic_instruction_type_get_off_the_bike = 2131231272;
  
  public static final int gv_ic_instruction_type_get_off_the_bike_notif = 2131231273;
  
  public static final int gv_ic_instruction_type_get_off_the_bike_notif_watch = 2131231274;
  
  public static final int gv_ic_itinerary_arrival = 2131231275;
  
  /**
   * Road-type badges have a single form each, with no _notif or _watch variants. The list starts
   * here at 2131231278, two above the arrival marker.
   */
  public static final int gv_ic_road_type_cycleway = 2131231278;
  
  public static final int gv_ic_road_type_ferry = 2131231279;
  
  public static final int gv_ic_road_type_greenway = 2131231280;
  
  public static final int gv_ic_road_type_lane = 2131231281;
  
  public static final int gv_ic_road_type_livingstreet = 2131231282;
  
  public static final int gv_ic_road_type_opposite = 2131231283;
  
  public static final int gv_ic_road_type_pedestrian = 2131231284;
  
  public static final int gv_ic_road_type_residential = 2131231285;
  
  public static final int gv_ic_road_type_shared_with_bus = 2131231286;
  
  public static final int gv_ic_road_type_shared_with_cars = 2131231287;
  
  public static final int gv_ic_road_type_shared_with_cars_dangerous = 2131231288;
  
  public static final int gv_ic_road_type_steps = 2131231289;
  
  public static final int gv_ic_road_type_zone30 = 2131231290;
  
  public static final int gv_shape_transparent = 2131231291;
  
  /**
   * Blocks instantiation; every member is static.
   */
  private R$drawable() {}
}
