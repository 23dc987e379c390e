#!/usr/bin/env python3
"""Writes the precached database that CachedRoomDatabase opens with createFromAsset, from
build/precached-database.sql: its schema, and the base rows that the app looks up by the codes it
names, a row for each POI category code (PoiCategoryCodes.Code) and each report type code
(ReportTypeCode), with their names from the app's string resources. The other tables stay empty:
their rows are places, or are looked up by ids that the web service gives.

Usage: precached_database.py ROOT DB_FILE
"""
import os, re, sqlite3, sys
import xml.etree.ElementTree as ET

root, db_file = sys.argv[1:3]

# PoiCategoryCodes.Code less DEFAULT (unknown values): code, main category (the grouping of
# RoomPoiCategoryDataSource.mainCategoriesPoiList, whose "USEFULL" is the USEFUL code) and the
# plural that PoiCategory.getTitle names it by. A main category comes before its subcategories, as
# RoomPoiCategoryDataSource.initInMemory needs. Ids follow the order of each list, from 1.
POI_CATEGORIES = [
    ("ACCOMODATION", None, "poi_poiCategory_accommodation_android"),
    ("HOTEL", "ACCOMODATION", "poi_poiCategory_hotel_android"),
    ("RESIDENCE", "ACCOMODATION", "poi_poiCategory_residence_android"),
    ("CAMPING", "ACCOMODATION", "poi_poiCategory_camping_android"),
    ("BnB", "ACCOMODATION", "poi_poiCategory_bnb_android"),
    ("HOLIDAY_VILLAGE", "ACCOMODATION", "poi_poiCategory_holidayVillage_android"),
    ("COLLECTIVE", "ACCOMODATION", None),
    ("RESTAURANT", None, "poi_poiCategory_restaurant_android"),
    ("TO_DO_TO_SEE", None, "poi_poiCategory_toDoToSee_android"),
    ("GARDEN", "TO_DO_TO_SEE", "poi_poiCategory_garden_android"),
    ("VIEWPOINT", "TO_DO_TO_SEE", "poi_poiCategory_viewpoint_android"),
    ("MUSEUM", "TO_DO_TO_SEE", "poi_poiCategory_museum_android"),
    ("SMALL_HERITAGE", "TO_DO_TO_SEE", "poi_poiCategory_smallHeritage_android"),
    ("CAVE", "TO_DO_TO_SEE", "poi_poiCategory_cave_android"),
    ("BEACH", "TO_DO_TO_SEE", "poi_poiCategory_beach_android"),
    ("LEISURE_PARK", "TO_DO_TO_SEE", "poi_poiCategory_leisurePark_android"),
    ("SPORT", "TO_DO_TO_SEE", "poi_poiCategory_sport_android"),
    ("CASTLE", "TO_DO_TO_SEE", None),
    ("RELIGIOUS", "TO_DO_TO_SEE", None),
    ("INDUSTRY", "TO_DO_TO_SEE", "poi_poiCategory_industry_android"),
    ("RUINS", "TO_DO_TO_SEE", None),
    ("ANTICS", "TO_DO_TO_SEE", None),
    ("REMARKABLE_CITY", "TO_DO_TO_SEE", None),
    ("TOURISM_OFFICE", "TO_DO_TO_SEE", None),
    ("USEFUL", None, "poi_poiCategory_useful_android"),
    ("BICYCLE_RENTAL", "USEFUL", "poi_poiCategory_bicycleRental_android"),
    ("BICYCLE_REPAIR", "USEFUL", "poi_poiCategory_bicycleRepair_android"),
    ("BICYCLE_PUMP", "USEFUL", "poi_poiCategory_bicyclePump_android"),
    ("BICYCLE_HOME", "USEFUL", "poi_poiCategory_bicycleHome_android"),
    ("DRINKING_WATER", "USEFUL", "poi_poiCategory_drinkingWater_android"),
    ("PICNIC", "USEFUL", "poi_poiCategory_picnic_android"),
    ("TOILETS", "USEFUL", "poi_poiCategory_toilet_android"),
    ("CHARGING_STATION", "USEFUL", "poi_poiCategory_chargingStation_android"),
    ("ROADWORK", None, "poi_poiCategory_roadWork_android"),
    ("EVENT", None, "poi_poiCategory_event_android"),
    ("EVENT_CULTURAL", "EVENT", "poi_poiCategory_eventCultural_android"),
    ("EVENT_LOCAL", "EVENT", "poi_poiCategory_eventSport_android"),
    ("EVENT_VISIT", "EVENT", "poi_poiCategory_eventVisit_android"),
    ("EVENT_SPORT", "EVENT", "poi_poiCategory_eventSport_android"),
    ("EVENT_FLEA_MARKET", "EVENT", "poi_poiCategory_eventFleaMarket_android"),
    ("EVENT_MARKET", "EVENT", "poi_poiCategory_eventSport_android"),
]

# ReportTypeCode in its order: code and the string or plural that ReportTypeCode.getTitle names
# it by.
REPORT_TYPES = [
    ("BIKE_FACILITY", "report_types_bikeFacility"),
    ("BIKE_PARKING", "report_types_bikeParking"),
    ("CARTOGRAPHIC_ISSUE", "report_types_cartographicIssue"),
    ("RATE_CYCLABILITY", None),
    ("TO_DO_TO_SEE", "report_types_toDoToSee"),
    ("DANGEROUS", "report_types_dangerous_android"),
    ("ROADWORK", "report_types_roadwork_android"),
    ("ROAD_BLOCKED", "report_types_roadBlocked_android"),
    ("SUPPORT", None),
    ("POTHOLE", "report_types_pothole_android"),
    ("GCUM", None),
]

# The default strings, and the "one" form of the default plurals.
names = {}
values = os.path.join(root, "src/main/res/values")
for f in sorted(os.listdir(values)):
    for e in ET.parse(os.path.join(values, f)).getroot():
        if e.tag == "string":
            names[e.get("name")] = "".join(e.itertext())
        elif e.tag == "plurals":
            for item in e:
                if item.get("quantity") == "one":
                    names[e.get("name")] = "".join(item.itertext())

ids = {code: i + 1 for i, (code, _, _) in enumerate(POI_CATEGORIES)}
rows = {
    "PoiCategory": [{"id": ids[code], "title": names.get(name), "code": code,
                     "parent": str(ids[main]) if main else None}
                    for code, main, name in POI_CATEGORIES],
    "ReportType": [{"id": i + 1, "code": code, "title": names.get(name), "order": i + 1}
                   for i, (code, name) in enumerate(REPORT_TYPES)],
}

os.makedirs(os.path.dirname(db_file), exist_ok=True)
if os.path.exists(db_file):
    os.remove(db_file)
db = sqlite3.connect(db_file)
for statement in open(os.path.join(root, "build/precached-database.sql"), encoding="utf-8").read().split(";\n"):
    statement = "\n".join(line for line in statement.splitlines() if not line.startswith("--")).strip()
    if not statement:
        continue
    if re.search(r":\w", statement):
        db.executemany(statement, rows[re.search(r"INSERT INTO (\w+)", statement).group(1)])
    else:
        db.execute(statement)
db.commit()
db.close()
print("precached database: %d POI categories, %d report types" % (len(rows["PoiCategory"]), len(rows["ReportType"])))
