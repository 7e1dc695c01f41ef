/*
 * Parses JSON whose top level is an object mapping group keys to arrays of records, producing flat
 * lists of title and body rows for a multi-type list. Each public method builds its own Gson with
 * a custom deserializer registered for a private wrapper type, so fromJson hands the whole object
 * to that deserializer. The deserializer emits one title row per key, followed by one body row per
 * array element decoded reflectively into LogsBean or GeneralBean. parseGeneralRecords must store
 * its unit in the static field before fromJson runs, because GeneralListDeserializer reads it
 * while building body rows.
 */
package com.lanvitra.readerEx.data;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanvitra.readerEx.entity.GeneralRecordMultipleItem;
import com.lanvitra.readerEx.entity.TopUpRecordMultipleItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordParser {
    /**
     * Written by parseGeneralRecords and read by GeneralListDeserializer, so it holds the unit from
     * the latest parseGeneralRecords call.
     */
    private static String unit;

    public static List<TopUpRecordMultipleItem> parseTopUpRecords(String json) throws IOException {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(LogsBeanList.class, new LogsListDeserializer());
        // The naming policy affects only the reflective decoding of the beans. Their field names
        // hold no capitals, so JSON keys match them as written, e.g. paytype, buytime, egold.
        Gson gson = builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // json must hold a non-empty JSON object; for empty input Gson returns null and reading
        // list.items throws NullPointerException.
        LogsBeanList list = gson.fromJson(json, LogsBeanList.class);
        System.out.println(list.items);
        return list.items;
    }

    public static List<GeneralRecordMultipleItem> parseGeneralRecords(String json, String unit) throws IOException {
        // Set before fromJson so that every body row created during this parse gets this unit as
        // its type.
        RecordParser.unit = unit;
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(GeneralBeanList.class, new GeneralListDeserializer());
        Gson gson = builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        GeneralBeanList list = gson.fromJson(json, GeneralBeanList.class);
        System.out.println(list.items);
        return list.items;
    }

    private static class LogsListDeserializer implements JsonDeserializer<LogsBeanList> {

        @Override
        public LogsBeanList deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            List<TopUpRecordMultipleItem> multipleItemList = new ArrayList<>();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            // Example: {"a":[x,y],"b":[z]} gives title a, body x, body y, title b, body z, which
            // is five rows in entry iteration order. A value that is not an array makes
            // getAsJsonArray throw, and an empty array yields a lone title row.
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                multipleItemList.add(new TopUpRecordMultipleItem(TopUpRecordMultipleItem.TOP_UP_RECORD_TITLE, entry.getKey()));
                JsonArray jsonArray = entry.getValue().getAsJsonArray();
                for (JsonElement jsonElement1 : jsonArray) {
                    // context.deserialize goes back through the same Gson, so the naming policy
                    // applies here. A missing key leaves a field null or 0, and a non-numeric
                    // egold fails the parse.
                    LogsBean log = context.deserialize(jsonElement1, LogsBean.class);
                    multipleItemList.add(new TopUpRecordMultipleItem(TopUpRecordMultipleItem.TOP_UP_RECORD_BODY, log));
                }
            }
            return new LogsBeanList(multipleItemList);
        }
    }

    private static class GeneralListDeserializer implements JsonDeserializer<GeneralBeanList> {

        @Override
        public GeneralBeanList deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            List<GeneralRecordMultipleItem> multipleItemList = new ArrayList<>();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                multipleItemList.add(new GeneralRecordMultipleItem(GeneralRecordMultipleItem.GENERAL_RECORD_TITLE, entry.getKey()));
                JsonArray jsonArray = entry.getValue().getAsJsonArray();
                for (JsonElement jsonElement1 : jsonArray) {
                    GeneralBean record = context.deserialize(jsonElement1, GeneralBean.class);
                    // Body rows carry the record plus the unit as their type, while title rows
                    // carry only the key as content.
                    multipleItemList.add(new GeneralRecordMultipleItem(GeneralRecordMultipleItem.GENERAL_RECORD_BODY, record, unit));
                }
            }
            return new GeneralBeanList(multipleItemList);
        }
    }

    /**
     * One record from a top-up array, filled by Gson through reflection; body rows expose it to
     * the list through these getters.
     */
    public static class LogsBean {
        private String paytype;
        private String buytime;
        private int egold;


        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getBuytime() {
            return buytime;
        }

        public void setBuytime(String buytime) {
            this.buytime = buytime;
        }

        public int getEgold() {
            return egold;
        }

        public void setEgold(int egold) {
            this.egold = egold;
        }

        @Override
        public String toString() {
            return "LogsBean{" +
                    "paytype='" + paytype + '\'' +
                    ", buytime='" + buytime + '\'' +
                    ", egold='" + egold + '\'' +
                    '}';
        }
    }

    /**
     * One record from a general array, decoded the same way as LogsBean; price is an int, so a
     * non-numeric value fails the parse.
     */
    public static class GeneralBean {
        private String articlename;
        private String buytime;
        private int price;

        public String getArticlename() {
            return articlename;
        }

        public void setArticlename(String articlename) {
            this.articlename = articlename;
        }

        public String getBuytime() {
            return buytime;
        }

        public void setBuytime(String buytime) {
            this.buytime = buytime;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Exists only as a target type so Gson routes the top-level object to LogsListDeserializer.
     */
    private static class LogsBeanList {
        List<TopUpRecordMultipleItem> items;

        private LogsBeanList(List<TopUpRecordMultipleItem> items) {
            this.items = items;
        }
    }

    /**
     * Target type that routes the top-level object to GeneralListDeserializer; its private
     * constructor means only that deserializer builds it.
     */
    private static class GeneralBeanList {
        List<GeneralRecordMultipleItem> items;

        private GeneralBeanList(List<GeneralRecordMultipleItem> items) {
            this.items = items;
        }
    }
}
