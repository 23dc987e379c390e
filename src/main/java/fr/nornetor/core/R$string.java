/*
 * Holds int identifiers for text resources: bike profile and type labels, cardinal directions,
 * road-type names and navigation phrases. A value is only a handle, and the displayed text comes
 * from resolving it through the app's Android resources, so wording and translations live outside
 * this class. As public static final constants, the values are copied into callers at build time,
 * and any change here requires rebuilding those callers.
 */
package fr.nornetor.core;

/**
 * Final with a private constructor, so it serves purely as a namespace for constants.
 */
public final class R$string {
  /**
   * Profile labels are ordered by name, not by difficulty, so an id's position says nothing about
   * rank. For example, beginner is 2131952331 and expert is 2131952333, with cargo between them.
   */
  public static final int gv_itinerary_bike_profile_beginner = 2131952331;
  
  public static final int gv_itinerary_bike_profile_cargo = 2131952332;
  
  public static final int gv_itinerary_bike_profile_expert = 2131952333;
  
  public static final int gv_itinerary_bike_profile_median = 2131952334;
  
  public static final int gv_itinerary_bike_profile_mountain = 2131952335;
  
  public static final int gv_itinerary_bike_profile_ride = 2131952336;
  
  /**
   * Bike type labels have two entries, regular and shared.
   */
  public static final int gv_itinerary_bike_type_regular = 2131952337;
  
  public static final int gv_itinerary_bike_type_shared = 2131952338;
  
  /**
   * The eight compass points are also ordered by name rather than around the compass: east is
   * 2131952339, north 2131952340 and west 2131952346. Stepping around the compass by adding to an
   * id would land on the wrong label.
   */
  public static final int gv_itinerary_instruction_cardinal_direction_east = 2131952339;
  
  public static final int gv_itinerary_instruction_cardinal_direction_north = 2131952340;
  
  public static final int gv_itinerary_instruction_cardinal_direction_north_east = 2131952341;
  
  public static final int gv_itinerary_instruction_cardinal_direction_north_west = 2131952342;
  
  public static final int gv_itinerary_instruction_cardinal_direction_south = 2131952343;
  
  public static final int gv_itinerary_instruction_cardinal_direction_south_east = 2131952344;
  
  public static final int gv_itinerary_instruction_cardinal_direction_south_west = 2131952345;
  
  public static final int gv_itinerary_instruction_cardinal_direction_west = 2131952346;
  
  /**
   * Road-type names continue directly from the direction labels, from bus = 2131952347 up to
   * zone30 = 2131952360. Their names do not always match the drawable badges, for example
   * pedestrians here against pedestrian there.
   */
  public static final int gv_itinerary_instruction_road_type_bus = 2131952347;
  
  public static final int gv_itinerary_instruction_road_type_cycleway = 2131952348;
  
  public static final int gv_itinerary_instruction_road_type_ferry = 2131952349;
  
  public static final int gv_itinerary_instruction_road_type_greenway = 2131952350;
  
  public static final int gv_itinerary_instruction_road_type_lane = 2131952351;
  
  public static final int gv_itinerary_instruction_road_type_livingstreet = 2131952352;
  
  public static final int gv_itinerary_instruction_road_type_opposite = 2131952353;
  
  public static final int gv_itinerary_instruction_road_type_pedestrians = 2131952354;
  
  public static final int gv_itinerary_instruction_road_type_primary = 2131952355;
  
  public static final int gv_itinerary_instruction_road_type_residential = 2131952356;
  
  public static final int gv_itinerary_instruction_road_type_secondary = 2131952357;
  
  public static final int gv_itinerary_instruction_road_type_steps = 2131952358;
  
  public static final int gv_itinerary_instruction_road_type_tertiary = 2131952359;
  
  public static final int gv_itinerary_instruction_road_type_zone30 = 2131952360;
  
  /**
   * A jump from 2131952360 to 2131952368 separates the road types from the navigation phrases.
   * Because of such gaps, these ids cannot be walked as one unbroken range.
   */
  public static final int gv_navigation_crossing = 2131952368;
  
  public static final int gv_navigation_elevator = 2131952369;
  
  public static final int gv_navigation_enter_against_allowed_direction = 2131952370;
  
  public static final int gv_navigation_enter_round_about = 2131952371;
  
  public static final int gv_navigation_get_off_the_bike = 2131952372;
  
  public static final int gv_navigation_get_on_the_bike = 2131952373;
  
  public static final int gv_navigation_go_straight = 2131952374;
  
  public static final int gv_navigation_leave_round_about = 2131952375;
  
  public static final int gv_navigation_on = 2131952376;
  
  public static final int gv_navigation_public_transport_leave = 2131952377;
  
  public static final int gv_navigation_public_transport_take = 2131952378;
  
  public static final int gv_navigation_reach_via_location = 2131952379;
  
  public static final int gv_navigation_reached_destination = 2131952380;
  
  /**
   * Another gap lies just above: reached_destination is 2131952380 and reached_destination_station
   * is 2131952382.
   */
  public static final int gv_navigation_reached_destination_station = 2131952382;
  
  public static final int gv_navigation_shared_bike_drop = 2131952383;
  
  public static final int gv_navigation_start_at_end_of_street = 2131952385;
  
  public static final int gv_navigation_straight_forward = 2131952386;
  
  public static final int gv_navigation_take_orientation = 2131952387;
  
  /**
   * Turn phrases come in regular, sharp and slight forms for each side, spanning 2131952388
   * through 2131952393.
   */
  public static final int gv_navigation_turn_left = 2131952388;
  
  public static final int gv_navigation_turn_right = 2131952389;
  
  public static final int gv_navigation_turn_sharp_left = 2131952390;
  
  public static final int gv_navigation_turn_sharp_right = 2131952391;
  
  public static final int gv_navigation_turn_slight_left = 2131952392;
  
  public static final int gv_navigation_turn_slight_right = 2131952393;
  
  public static final int gv_navigation_u_turn = 2131952394;
  
  public static final int gv_navigation_unknown_direction = 2131952395;
  
  /**
   * Blocks instantiation; every member is static.
   */
  private R$string() {}
}
