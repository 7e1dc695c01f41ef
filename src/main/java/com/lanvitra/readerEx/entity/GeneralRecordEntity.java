package com.lanvitra.readerEx.entity;

import com.google.gson.JsonObject;

/**
 * Spending or reward records: an object of arrays keyed by group title.
 */
public class GeneralRecordEntity {
    private JsonObject result;

    public JsonObject getResult() {
        return result;
    }

}
