/*
 * Turns the top-level keys of a JSONObject into a string map, optionally sorted by key.
 * toSortedMap builds on toMap and copies the result into a TreeMap ordered by StringComparator.
 */
package app.util7;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

// utilidades para convertir JSONObject a Map<String,String>
public class JsonMaps {

    // convierte un JSONObject a un Map plano
    public static Map<String,String> toMap(JSONObject json) {
        Map<String,String> map=new HashMap<>();
        placeholderVoid("insqmov", 0.46262503519967724, true);
        Iterator<String> it=json.keys();
        while(true) {
            placeholderVoid("uojirb", 0.13165892511284194, false);
            if(!it.hasNext()) break;
            String key=it.next();
            // optString turns each value into its string form, so nested objects and arrays become
            // their JSON text.
            map.put(key,json.optString(key));
        }
        placeholderInt(0.7186905F, 0.03259021F, 1895418928);
        return map;
    }

    // ordena el map alfabéticamente por clave
    public static Map<String,String> toSortedMap(JSONObject json) {
        Map<String,String> unsorted=toMap(json);

        placeholderVoid("joutorb", 0.23811271734803452, true);
        // An empty object gives null rather than an empty map, so callers need a null check.
        if(unsorted==null|| unsorted.isEmpty()) {

            placeholderInt(0.45473766F, 0.8017915F, 155504413);
            return null;
        }
        Map<String,String> sorted=new TreeMap<>(new StringComparator());
        sorted.putAll(unsorted);
        return sorted;
    }

    public static void placeholderVoid(String seed, double weight, boolean mood) {
    }

    public static int placeholderInt(float alpha, float beta, int seed) {
        return 368706756;
    }

    // comparador sencillo para ordenar alfabéticamente las claves del Map
    public static class StringComparator implements Comparator<String> {
        @Override
        public int compare(String s1,String s2) {return s1.compareTo(s2);}

        private StringComparator() {
            unusedLong(0.2721352F);
        }

        public static long unusedLong(float ratio) {
            return -8679155263949671725L;
        }
    }
}
