/*
 * Checks PoiCategoryCodes.Code lookups. fromString matches names ignoring case and maps unknown or
 * null codes to DEFAULT, and a code's representation yields its marker drawable. fromStrings
 * returns known codes in enum declaration order, not input order, and leaves out unknown ones.
 */
package fr.nornetor.core.utils;

import static org.junit.Assert.assertEquals;

import fr.nornetor.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * How a POI category code from the server picks its icon, marker and colour.
 */
public class PoiCategoryCodesTest {

    @Test
    public void codesMatchIgnoringCaseAndUnknownOnesGetTheDefault() {
        assertEquals(PoiCategoryCodes.Code.BnB, PoiCategoryCodes.Code.fromString("BNB"));
        assertEquals(PoiCategoryCodes.Code.DEFAULT, PoiCategoryCodes.Code.fromString("spaceport"));
        assertEquals(PoiCategoryCodes.Code.DEFAULT, PoiCategoryCodes.Code.fromString(null));
        assertEquals(R.drawable.ic_marker_poi_accomodation, PoiCategoryCodes.Code.fromString("residence").getRepresentation().getMarker());
    }

    @Test
    public void listsFollowTheEnumOrderAndDropUnknownCodes() {
        // "toilets" comes before "hotel" in the input but after it in the result, and "nowhere" is
        // dropped.
        assertEquals(Arrays.asList(PoiCategoryCodes.Code.HOTEL, PoiCategoryCodes.Code.TOILETS),
                PoiCategoryCodes.Code.fromStrings(new String[]{"toilets", "nowhere", "hotel"}));
    }
}
