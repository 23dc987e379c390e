/*
 * Stores an IntegerListOfList as Gson JSON, compressed with GzipUtils when USE_GZIP_COMPRESSION is
 * set. Reading undoes the compression, then parses the JSON directly when it contains no quote
 * characters. Otherwise it reads nested string lists and turns each string into one integer taken
 * from its fourth comma-separated field.
 */
package fr.nornetor.core.common.repositories.room.converters;

import androidx.room.TypeConverter;

import fr.nornetor.core.common.IntegerList;
import fr.nornetor.core.common.IntegerListOfList;
import fr.nornetor.core.common.StringList;
import fr.nornetor.core.common.StringListOfList;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.GzipUtils;

import java.io.IOException;

public class IntegerListOfListRoomConverter {

    /**
     * Both directions read this on every call, so it must hold the same value when a row is
     * written and when it is read back.
     */
    public static boolean USE_GZIP_COMPRESSION = true;

    @TypeConverter
    public String getDBValue(final IntegerListOfList model) {
        if (model == null) return null;
        try {
            final String json = GsonWebservices.getInstance().toJson(model);
            return USE_GZIP_COMPRESSION ? GzipUtils.compress(json) : json;
        }
        catch (IOException ex) {
            ExceptionsHandler.handle(ex);
        }
        return null;
    }

    @TypeConverter
    public IntegerListOfList getModelValue(final String data) {
        if (data == null) return null;

        String jsonData = data;
        if (USE_GZIP_COMPRESSION) {
            try {
                jsonData = GzipUtils.decompress(data);
            }
            catch (IOException ex) {
                ExceptionsHandler.handle(ex);
                return null;
            }
        }

        // Plain integer lists
        if (!jsonData.contains("\"")) {
            return GsonWebservices.getInstance().fromJson(jsonData, IntegerListOfList.class);
        }
        // Lists of strings: keep the log-scaled fourth field of each entry
        else {
            StringListOfList stringListOfList = GsonWebservices.getInstance().fromJson(jsonData, StringListOfList.class);
            IntegerListOfList integerListOfList = new IntegerListOfList();

            for (StringList stringList : stringListOfList) {
                IntegerList integerList = new IntegerList();
                for (String jsonStrMaxSpeedType : stringList) {

                    if (jsonStrMaxSpeedType != null) {
                        // Quotes, brackets and spaces are stripped before splitting, so a string
                        // with fewer than four fields throws ArrayIndexOutOfBoundsException.
                        String[] separatedValue = jsonStrMaxSpeedType.replace("\"", "").replace("[", "").replace("]", "").replace(" ", "").split(",");
                        if (separatedValue != null) {
                            // The value is divided by 1000, its natural log is taken, and the
                            // result is multiplied by 1000 and truncated: a fourth field of 2000
                            // gives ln 2 ≈ 0.693, stored as 693.
                            integerList.add((int) (Math.log(Double.parseDouble(separatedValue[3]) / 1000.0f) * 1000f));
                        }
                    }
                }
                integerListOfList.add(integerList);
            }

            return integerListOfList;
        }
    }

}
